/*
 * Lists user types as clickable rows, each with a name, a description, an optional icon and a next
 * arrow for types that have sub-categories. The list is kept in userTypes, set through
 * setUserTypes. Binding and clicks both read it by position and do nothing for a null list or an
 * out-of-range position. A click passes the UserType at the holder's current position to onClick.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.UserType
import app.userprofile.binding.ItemUserTypeBinding
import app.util.DisplayUtils
import app.util.TextHelper.setTextSafely

class UserTypeAdapter(
    context: Context,
    private val onClick: (UserType) -> Unit,
) : RecyclerView.Adapter<UserTypeAdapter.UserTypeViewHolder>() {

    private var userTypes: List<UserType>? = null
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return userTypes?.size ?: 0
    }

    override fun onBindViewHolder(holder: UserTypeViewHolder, position: Int) {
        userTypes?.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTypeViewHolder {
        val binding: ItemUserTypeBinding = ItemUserTypeBinding.inflate(inflater, parent, false)
        return UserTypeViewHolder(binding)
    }

    fun getUserTypes(): List<UserType>? {
        return userTypes
    }

    fun setUserTypes(userTypes: List<UserType>?) {
        // Only stores the list; the rows change only when the caller notifies the adapter.
        this.userTypes = userTypes
    }

    inner class UserTypeViewHolder(private val binding: ItemUserTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // Looks up the item when the click happens rather than holding it, so a null list
                // or a stale position does nothing.
                userTypes?.getOrNull(absoluteAdapterPosition)?.let {
                    onClick.invoke(it)
                }
            }
        }

        fun bind(userType: UserType) {
            setTextSafely(binding.categoryTxt, userType.localeName)
            setTextSafely(binding.descriptionTxt, userType.localeDescription)
            // The run block sets the arrow's visibility and returns iconName. The icon is loaded
            // only when that name is non-null and non-empty; otherwise the image from an earlier
            // bind stays.
            binding.run {
                nextImg.visibility = if (userType.hasSubcategory) View.VISIBLE else View.GONE
                userType.iconName
            }
                ?.takeIf { it.isNotEmpty() }
                ?.let { path ->
                    binding.categoryImg.setImageDrawable(
                        DisplayUtils.getDrawableInPackage(
                            path,
                            binding.categoryImg.context.packageName
                        )
                    )
                }
            // Tags the root view with the adapter position it holds at bind time.
            binding.root.tag = absoluteAdapterPosition
        }
    }
}
