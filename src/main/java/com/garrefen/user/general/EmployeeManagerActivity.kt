/*
 * Lets the user link employee accounts by phone number and activation code, list them and unlink
 * them through DataGateway. Adding takes two calls in order. First, submitPhone normalizes the
 * typed number, stores it in phone, sends it and on success opens the activation dialog. The
 * dialog's String result then reaches onItemAdded and addEmployee, which sends that stored phone
 * with the code. The employees list backs EmployeeAdapter and is changed in place by each callback
 * before notifyDataSetChanged; each request maps known exceptions to its own message and leaves
 * the rest to RequestCallback.
 */
package com.garrefen.user.general

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.model.Employee
import com.garrefen.library.model.ListOfEmployee
import com.garrefen.user.R
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.squareup.picasso.Picasso

import com.amulyakhare.textdrawable.TextDrawable
import app.exception.ConflictException
import app.exception.AuthException
import app.exception.CodeLengthException
import app.exception.EmployeeHasOrderException
import app.exception.ErrorEvent
import app.gateway.DataGateway
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import app.task.RequestCallback
import app.ui.DialogHelper
import app.util.ErrorMessages
import app.util.NumberFormatter

import java.util.Locale

import javax.inject.Inject

class EmployeeManagerActivity : EmployeeManagerBaseActivity(), View.OnClickListener, UserDialogUtils.DialogListener {
    private var addButton: Button? = null
    private var phoneInput: EditText? = null
    private var employeeList: RecyclerView? = null
    /**
     * Starts from the intent extra, if any, and is then replaced by the server list; while null,
     * the adapter shows no rows.
     */
    private var employees: MutableList<Employee>? = null
    private var adapter : EmployeeAdapter? = null
    /**
     * Set by submitPhone and read later by addEmployee, so activation always uses the number that
     * was last submitted.
     */
    private var phone: String? = null

    @Inject
    lateinit var apiController: DataGateway

    private fun loadEmployees() {
        apiController.fetchChildAccounts(object : RequestCallback<List<Employee>>(this) {
            override fun onRequest() {}
            override fun onSuccess(result: List<Employee>) {
                // Replaces the whole list, including any entries read from the intent extra.
                employees = result as MutableList<Employee>?
                adapter!!.notifyDataSetChanged()
            }
        })
    }

    private fun addEmployee(code: String) {
        apiController.activateChildAccount(phone, code, object : RequestCallback<Employee>(this) {
            // AuthException is shown as employee not found, ErrorEvent or ConflictException as
            // adding failed, and CodeLengthException as an invalid activation code; anything else
            // goes to the base handler.
            override fun onError(e: Throwable): Boolean {
                if (e is AuthException) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_find_employee)
                    return true
                }
                if (e is ErrorEvent || e is ConflictException) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_add_employee)
                    return true
                }
                if (e is CodeLengthException) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.activation_code_invalid)
                    return true
                }
                return super.onError(e)
            }

            override fun onRequest() {}
            override fun onSuccess(result: Employee) {
                // Creates a list if none was loaded yet and appends the new employee without
                // reloading; the phone field is cleared only on success.
                if (employees == null) {
                    employees = ArrayList()
                }
                if (result != null) {
                    employees!!.add(result)
                }
                adapter?.notifyDataSetChanged()
                phoneInput?.setText("")
            }
        })
    }

    private fun submitPhone() {
        val p = phoneInput!!.text.toString()
        if (!TextUtils.isEmpty(p)) {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var number: Phonenumber.PhoneNumber? = null
            try {
                // Parsing uses a fixed default region, so a local number such as 0912345678 gives
                // country code 84 and national number 912345678, which is stored as 84912345678; a
                // number that parses but is invalid only shows a toast and is still sent.
                number = phoneUtil.parse(p, "VN")
                val isValid = phoneUtil.isValidNumber(number)
                if (!isValid) {
                    Toast.makeText(this, R.string.empty_supplier_phone, Toast.LENGTH_LONG).show()
                }
            } catch (e: NumberParseException) {
                // On a parse failure number stays null, so the raw text is sent unchanged.
                e.printStackTrace()
            }
            // Country code followed by the national number when the input parses, the raw text otherwise
            phone = if (number != null) {
                "" + number.countryCode + number.nationalNumber
            } else {
                p
            }
            // Success here only opens the code dialog; the employee enters the list later, through
            // addEmployee, once a code is entered.
            apiController.addChildAccount(phone, object : RequestCallback<Unit>(this) {
                override fun onError(e: Throwable): Boolean {
                    if (e is AuthException) {
                        ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_find_employee)
                        return true
                    }
                    if (e is ErrorEvent || e is ConflictException) {
                        ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_add_employee)
                        return true
                    }
                    return super.onError(e)
                }

                override fun onRequest() {}
                override fun onSuccess(result: Unit) {
                    showPicker()
                }
            })
        }
    }

    fun removeEmployee(id: String) {
        apiController.removeChildAccount(id, object : RequestCallback<Unit>(this) {
            override fun onError(e: Throwable): Boolean {
                // Unlike in addEmployee, CodeLengthException is reported here as a missing
                // employee, and EmployeeHasOrderException gets its own message.
                if (e is AuthException || e is CodeLengthException) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_find_employee)
                    return true
                } else if (e is ErrorEvent) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.cannot_remove_employee)
                    return true
                } else if (e is EmployeeHasOrderException) {
                    ErrorMessages.showError(this@EmployeeManagerActivity, e, R.string.employee_has_order)
                    return true
                }
                return super.onError(e)
            }

            override fun onRequest() {}
            override fun onSuccess(result: Unit) {
                // With a null list the range 0..0 is used; getOrNull then returns null, no id
                // matches and the index is -1, so nothing is removed.
                val employeesIndices = employees?.indices ?: IntRange(0,0)
                val selectedIndex = employeesIndices.firstOrNull { employees?.getOrNull(it)?.id == id } ?: -1

                // The row is dropped locally only after the server confirms, and it is matched by
                // id rather than by position.
                if (selectedIndex >= 0) {
                    employees?.removeAt(selectedIndex)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    fun showPicker() {
        DialogHelper.showActivateDialog(this, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_btn -> submitPhone()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_manager)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle(R.string.add_employee)
        }
        addButton = findViewById(R.id.add_btn)
        phoneInput = findViewById(R.id.phone_number)
        employeeList = findViewById(R.id.list_employees)
        addButton?.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        employeeList?.layoutManager = layoutManager
        val intent = intent
        if (intent != null) {
            // API 33 and above use the typed lookup; older versions fetch an untyped Parcelable
            // and safe-cast it, which yields null on a type mismatch.
            val listEmployee: ListOfEmployee? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("lis_employee", ListOfEmployee::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("lis_employee") as? ListOfEmployee
            }
            if (listEmployee != null) {
                employees = listEmployee.employees?.toMutableList()
            }
        }
        adapter = EmployeeAdapter()
        employeeList?.adapter = adapter
        // Requested only after the adapter is set, because the success callback dereferences
        // adapter with !!.
        loadEmployees()
    }

    override fun onItemAdded(item: Any?) {
        // Other item types from the dialog are ignored, so no activation request is sent for them.
        if (item is String) {
            addEmployee(item.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing does not consume the event; the return value still comes from super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class EmployeeAdapter : RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder>() {

        inner class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var avatar: ImageView
                private set
            var nameText: TextView
                private set
            var phoneText: TextView
                private set
            var deleteButton: ImageButton
                private set

            init {
                avatar = itemView.findViewById(R.id.avatar)
                nameText = itemView.findViewById(R.id.name)
                phoneText = itemView.findViewById(R.id.phone)
                deleteButton = itemView.findViewById(R.id.delete_btn)
                deleteButton.setOnClickListener(View.OnClickListener { v ->
                    val position = v.tag as Int
                    val e = employees?.getOrNull(position)
                    if (e != null) {
                        // A row whose employee has no id cannot be removed.
                        e.id?.let { removeEmployee(it) }
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
            val view = layoutInflater.inflate(R.layout.employee_item, parent, false)
            return EmployeeViewHolder(view)
        }

        override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
            val e = employees?.getOrNull(position)
            if (e!=null) {
                // The placeholder shows the name's first letter in upper case, with a colour
                // picked on each bind, so the colour can change between binds; it stays until the
                // avatar image loads.
                val drawable = TextDrawable.builder().build(e.name?.take(1)?.uppercase(Locale.ROOT), ColorGenerator.DEFAULT.getRandomColor())
                Picasso.get().load(e.employeeAvatar)
                        .placeholder(drawable)
                        .into(holder.avatar)
                holder.nameText.text = e.name
                // The employee id is what gets formatted and shown as the phone line.
                holder.phoneText.text = NumberFormatter.instance.formatPhone(this@EmployeeManagerActivity, e.id)
                holder.deleteButton.tag = position
            }
        }

        override fun getItemCount(): Int {
            return employees?.size ?: 0
        }
    }

    companion object
}
