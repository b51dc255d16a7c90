/*
 * Lets the user pick a bank, or a branch of a bank passed in by the caller, from a searchable
 * list, and returns the choice as the activity result. onCreate reads the optional "bank" extra,
 * which fixes bank or branch mode, then observes the view model's bank list. Each emission sets
 * sourceBanks to either all banks or the matched bank's branches. Each text change and each new
 * emission runs the adapter's filter, whose results replace filteredBanks. A tapped row's stored
 * position indexes filteredBanks to build the result intent.
 */
package com.garrefen.user.balance.bank.add

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchBankNameBinding
import app.databinding.SearchBankNameBinding
import app.util.hide
import app.util.show
import com.garrefen.library.model.bank.Bank
import com.garrefen.user.R
import com.squareup.picasso.Picasso
import java.util.Locale

class SearchBankNameActivity : BankAddActivityBase() {
    companion object

    private lateinit var binding: SearchBankNameBinding
    private lateinit var adapter: BankNameAdapter
    private val viewModel by viewModels<BankListViewModel>()
    private var isBranchSearch: Boolean = false
    private var selectedBank: Bank? = null
    /**
     * filteredBanks is what the adapter shows and sourceBanks is the unfiltered list; both are
     * swapped for new list objects rather than edited in place.
     */
    private var filteredBanks: ArrayList<Bank> = ArrayList()
    private var sourceBanks: ArrayList<Bank> = ArrayList()

    private fun applyFilter(keyword: String) {
        adapter.filter.filter(keyword)
    }

    /**
     * position must be an index into the current filteredBanks; the chosen Bank is returned under
     * "bank".
     */
    fun selectBank(position: Int) {
        val intent = Intent()
        intent.putExtra("bank", filteredBanks[position])
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the bank this screen was opened with, or the loaded entry that replaced it, under
     * "bank", plus the tapped branch's name under "branch".
     */
    fun selectBranch(position: Int) {
        val intent = Intent()
        intent.putExtra("bank", selectedBank)
        intent.putExtra("branch", filteredBanks[position].name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBankNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The typed getParcelableExtra overload exists only from API 33; older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            selectedBank = intent.getParcelableExtra("bank", Bank::class.java)
        } else {
            selectedBank = intent.getParcelableExtra("bank")
        }
        supportActionBar?.let {
            it.setTitle(
                if (selectedBank == null) R.string.title_activity_search_bank else R.string.title_activity_search_branch)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        // Branch mode is fixed here once. selectedBank is later only ever reassigned to a non-null
        // list entry, so the mode stays consistent with it.
        isBranchSearch = selectedBank != null

        adapter = BankNameAdapter()
        if (selectedBank != null) {
            binding.searchBankLayout.hint = getString(R.string.branch_name)
        } else {
            binding.searchBankLayout.hint = getString(R.string.bank_name)
        }
        viewModel.banks.observe(this) {
            it?.let {
                sourceBanks = it as ArrayList<Bank>
                if (selectedBank != null) {
                    for (i in sourceBanks) {
                        // The incoming bank's name is compared with both name and shortName of
                        // each loaded bank, and the first match replaces selectedBank so that its
                        // branch list comes from loaded data. With no match, the incoming object's
                        // own branch list is used, or an empty list if it has none.
                        if (i.name == selectedBank?.name || i.shortName == selectedBank?.name) {
                            selectedBank = i
                            break
                        }
                    }
                    // When searching branches, the list shows the selected bank's branches
                    sourceBanks = selectedBank?.branch ?: arrayListOf()
                }
                adapter.notifyDataSetChanged()
                // Re-run the filter with the current keyword so the new data is shown, even
                // if text is already typed.
                applyFilter(binding.searchEdit.text.toString())
            }
        }
        // Loading starts before the adapter is attached. The adapter reads filteredBanks lazily,
        // so the order does not matter for what is drawn.
        viewModel.loadBanks()
        binding.bankList.adapter = adapter
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                applyFilter(edit.toString())
            }
        })
        // An empty keyword shows all of sourceBanks, which stays empty until the first emission
        // arrives.
        applyFilter("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing here sets no result, so the caller receives the default RESULT_CANCELED.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class BankNameAdapter : RecyclerView.Adapter<BankNameAdapter.BankViewHolder>(),
        Filterable {

        override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
            // The click listener is set once per holder in onCreateViewHolder, so the current
            // position is kept in the tag for it to read at click time.
            holder.itemView.tag = position
            filteredBanks.getOrNull(position)?.let {
                holder.binding.bankNameTxt.text = it.getBankName()
                // The icon view is visible only in branch mode. In bank mode the image is still
                // loaded into the hidden view.
                if (isBranchSearch) {
                    holder.binding.imvBankIcon.show()
                } else {
                    holder.binding.imvBankIcon.hide()
                }
                val bankIcon = filteredBanks.getOrNull(position)?.icon
                if (bankIcon != null) {
                    Picasso.get()
                        .load(bankIcon)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_bank_default)
                        .into(
                            holder.binding.imvBankIcon
                        )
                } else {
                    holder.binding.imvBankIcon.setImageResource(R.drawable.ic_bank_default)
                }
            }
        }

        /**
         * Each call builds a new filter instance. Filtering runs on a worker thread and results
         * are published on the UI thread.
         */
        override fun getFilter(): Filter {
            return BankNameFilter()
        }

        override fun getItemCount(): Int {
            return filteredBanks.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                ItemSearchBankNameBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            val cardViewHolder = BankViewHolder(binding)
            cardViewHolder.itemView.setOnClickListener {
                if (isBranchSearch) {
                    selectBranch(cardViewHolder.itemView.tag as Int)
                } else {
                    selectBank(cardViewHolder.itemView.tag as Int)
                }
            }
            return cardViewHolder
        }

        inner class BankViewHolder(val binding: ItemSearchBankNameBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class BankNameFilter : Filter() {
            // Invoked in a worker thread to filter the data according to the constraint.
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchKeyword = charSequence.toString()
                // An empty keyword returns sourceBanks itself, so filteredBanks then refers to the
                // same list object.
                val result = if (searchKeyword.isEmpty()) {
                    sourceBanks
                } else {
                    ArrayList<Bank>().apply {
                        sourceBanks.forEach { item ->
                            val locale = Locale.getDefault()
                            item.name?.let {
                                // Matching is a case-insensitive substring test in the default
                                // locale. For example, keyword "CEN" becomes "cen" and matches the
                                // name "Central Bank". The return@forEach skips the shortName
                                // check, so an item matching both fields is added only once.
                                if (it.lowercase(locale)
                                        .contains(searchKeyword.lowercase(locale))
                                ) {
                                    add(item)
                                    return@forEach
                                }
                            }
                            // This is reached only when name is null or did not match, so items
                            // found only through shortName are still included.
                            item.shortName?.let {

                                if (it.lowercase(locale)
                                        .contains(searchKeyword.lowercase(locale))
                                ) {
                                    add(item)
                                    return@let
                                }
                            }
                        }
                    }
                }
                return FilterResults().apply { values = result }
            }

            // Invoked in the UI thread to publish the filtering results in the user interface.
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                try {
                    // If values is not an ArrayList, the cast throws and is swallowed, and the
                    // previous list stays shown.
                    filteredBanks = filterResults.values as ArrayList<Bank>
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }
}
