package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserTypeAdapter
import com.garrefen.library.model.UserType

/**
 * The user type chooser of the business-information step (written from its caller,
 * VerifyBusinessFragment.showCategoryDialog): the types in rows; a tapped type is handed to
 * onSelect and the dialog closes. An upgrade or a verified account passes its current type, which
 * is not offered again unless its verification was rejected.
 */
class CategoryDialog : DialogFragment() {
    private var types: List<UserType> = emptyList()
    private var onSelect: ((UserType) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = UserTypeAdapter(context) {
                onSelect?.invoke(it)
                dismiss()
            }.apply { setUserTypes(types) }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun newInstance(
            types: ArrayList<UserType>,
            selected: UserType?,
            currentTypeCode: String?,
            isVerifyRejected: Boolean?,
            onSelect: (UserType) -> Unit
        ) = CategoryDialog().apply {
            this.types = types.filter { currentTypeCode == null || isVerifyRejected == true || it.code != currentTypeCode }
            this.onSelect = onSelect
        }
    }
}
