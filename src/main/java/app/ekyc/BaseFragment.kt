package app.ekyc

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.binding.FragmentEkycBinding
import com.garrefen.library.model.User
import com.garrefen.library.model.ekyc.DocumentImageItem
import com.garrefen.library.model.ekyc.DocumentImageRow
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.userprofile.verification.EKYCViewModel
import com.garrefen.userprofile.verification.VerificationActionHandler
import com.garrefen.userwidget.CameraIntentHelperFragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import livedata.repository.Status

/**
 * The document-photo page of the account verification, under EKYCFragment (written from its
 * callers there and in its Hilt base): rows of ID, avatar and video pictures (getRows), each
 * picked from the camera or the gallery and uploaded through the eKYC view model as soon as it is
 * chosen, the user's documents shown in their rows, and the continue button under the rows.
 */
abstract class BaseFragment : CameraIntentHelperFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    protected val viewModel: EKYCViewModel by viewModels()
    protected var actionHandler: VerificationActionHandler? = null
    private var currentItem: DocumentImageItem? = null
    private var continueBtn: Button? = null
    private val adapter = RowAdapter()

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    protected open fun injectIfNeeded() {}

    open fun isEkycEnabled(): Boolean = false

    abstract fun getRows(): ArrayList<DocumentImageRow>

    open fun getPermissions(): Array<String> = permissions

    /** Called before the user's documents are laid into the rows again. */
    open fun resetRows() {}

    /** Continue is enabled once every picture of every row is there. */
    open fun updateContinueButton(continueBtn: Button?) {
        continueBtn?.isEnabled = getRows().all { row ->
            row.image1.photoDocument != null && (row.image2 == null || row.image2?.photoDocument != null)
        }
    }

    open fun onContinue() {}

    /** Called at each resume of the page. */
    open fun onResumeVerification() {}

    fun currentDocumentType(): DocumentType? = currentItem?.type

    fun permissionsGranted(): Boolean = getPermissions().all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun captureIdDocument() = startCameraIntent()

    fun captureAvatar() = startCameraIntent()

    fun isVerifyFromCreateOrder(): Boolean =
        activity?.intent?.getBooleanExtra("is_verify_from_create_order", false) == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionHandler = context as? VerificationActionHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEkycBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userLiveData.observe(viewLifecycleOwner) { res -> res.data?.let(::showDocuments) }
        // An uploaded picture is read back with the user's documents.
        viewModel.documentUploadResult.observe(viewLifecycleOwner) { res ->
            if (res.status == Status.SUCCESS) viewModel.observeUser()
        }
    }

    override fun onResume() {
        super.onResume()
        // After the resume: the step it picks may replace this page, which its fragment manager
        // can't do while it is still resuming it.
        view?.post { if (isResumed) onResumeVerification() }
    }

    override fun onPhotoUriFound() {
        super.onPhotoUriFound()
        viewModel.setFrontId(currentDocumentType(), photoUri?.path)
    }

    private fun showDocuments(user: User) {
        resetRows()
        val documents = user.extra?.documents.orEmpty()
        getRows().forEach { row ->
            listOfNotNull(row.image1, row.image2).forEach { item ->
                item.photoDocument = documents.lastOrNull { it.type == item.type.type }
            }
        }
        adapter.notifyDataSetChanged()
        updateContinueButton(continueBtn)
    }

    private fun onItemClick(item: DocumentImageItem) {
        currentItem = item
        startPhotoPicker(item.photoDocument?.imageUrl, true, true)
    }

    /** One view per row (its title and its one or two pictures), then the continue button. */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = getRows().size + 1

        override fun getItemViewType(position: Int) = if (position < getRows().size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 0) {
                LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            } else {
                Button(parent.context).apply { setOnClickListener { onContinue() } }
            }
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is Button) {
                continueBtn = view
                updateContinueButton(view)
                return
            }
            val row = getRows()[position]
            val layout = view as LinearLayout
            layout.removeAllViews()
            layout.addView(TextView(layout.context).apply { setText(row.titleRes) })
            val pictures = LinearLayout(layout.context)
            listOfNotNull(row.image1, row.image2).forEach { item ->
                pictures.addView(ImageView(layout.context).apply {
                    val url = item.photoDocument?.imageUrl
                    if (url.isNullOrEmpty()) setImageResource(item.imageHolderRes) else Picasso.get().load(url).into(this)
                    setOnClickListener { onItemClick(item) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            layout.addView(pictures)
        }
    }
}
