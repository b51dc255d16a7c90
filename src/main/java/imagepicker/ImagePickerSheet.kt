/*
 * A bottom-sheet dialog that lists photo or video actions and reports the chosen action's type
 * code, along with the image URL, to a listener. newInstance stores the URL and three flags in the
 * arguments. onViewCreated reads them, builds the option list and attaches the adapter. Tapping a
 * row dismisses the sheet and then calls the listener. A sheet shown without arguments dismisses
 * itself.
 */
package imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogImageOptionsBinding
import app.binding.ItemImageOptionBinding
import com.garrefen.library.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImagePickerSheet : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the sheet holds no
     * view references after its view is gone.
     */
    private var binding: DialogImageOptionsBinding? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private var imageUrl: String? = null
    /**
     * Set by the caller. When it is null, a tap only dismisses the sheet.
     */
    var listener: SourceListener? = null
    /**
     * Filled in onViewCreated. The adapter's positions index straight into this list.
     */
    private val options = ArrayList<PickerOption>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImageOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            imageUrl = args.getString(ARG_IMAGE_URL)
            // The photo flags default to true when absent, while the video flag defaults to false.
            val takePhoto = args.getBoolean(ARG_RE_TAKE, true)
            val uploadPhoto = args.getBoolean(ARG_RE_UPLOAD, true)
            val recordVideo = args.getBoolean(ARG_RECORD_VIDEO)

            // With a URL, video gives only type 5. Otherwise it gives type 0, then 1 and 3
            // according to the flags. For example, takePhoto false and uploadPhoto true give types
            // 0 and 3. Without a URL, video gives type 5, and photo gives 2 and 4 according to the
            // flags.
            if (imageUrl != null) {
                if (recordVideo) {
                    options.add(PickerOption(5, R.string.retake_video, R.drawable.ic_retake_photo))
                } else {
                    options.add(PickerOption(0, R.string.view_your_photo, R.drawable.ic_review_photo))
                    if (takePhoto) {
                        options.add(PickerOption(1, R.string.retake_photo, R.drawable.ic_retake_photo))
                    }
                    if (uploadPhoto) {
                        options.add(PickerOption(3, R.string.re_upload_photo, R.drawable.ic_reupload_photo))
                    }
                }
            } else {
                if (recordVideo) {
                    options.add(PickerOption(5, R.string.take_video, R.drawable.ic_retake_photo))
                } else {
                    if (takePhoto) {
                        options.add(PickerOption(2, R.string.take_photo, R.drawable.ic_take_photo))
                    }
                    if (uploadPhoto) {
                        options.add(PickerOption(4, R.string.upload_photo, R.drawable.ic_reupload_photo))
                    }
                }
            }

            // Attached only after the list is complete, so getItemCount sees every option.
            binding!!.optionList.adapter = OptionAdapter()
        } else {
            dismiss()
        }
    }

    interface SourceListener {
        /**
         * source receives the chosen PickerOption's type. imageUrl is the URL passed to
         * newInstance, or null.
         */
        fun onSourceSelected(source: Int, imageUrl: String?)
    }

    internal inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
        internal inner class OptionViewHolder(val binding: ItemImageOptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            /**
             * The tag carries the bound position to the click handler, which is installed only
             * once per holder and so cannot capture the position itself.
             */
            holder.itemView.tag = position
            holder.binding.optionImg.setImageResource(options[position].icRes)
            holder.binding.optionTxt.text = getString(options[position].strRes)
        }

        override fun getItemCount(): Int = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val itemRoot = ItemImageOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder(itemRoot).also { holder ->
                holder.itemView.setOnClickListener { onItemClick(it) }
            }
        }

        private fun onItemClick(v: View) {
            // The sheet is dismissed before the listener runs. The position is then read back from
            // the row's tag.
            dismiss()
            val position = v.tag as Int
            listener?.onSourceSelected(options[position].type, imageUrl)
        }
    }

    companion object Factory {
        /**
         * Public, unlike the other keys.
         */
        const val ARG_IMAGE_URL = "image_url"
        private const val ARG_RE_TAKE = "re_take"
        private const val ARG_RE_UPLOAD = "re_upload"
        private const val ARG_RECORD_VIDEO = "record_video"

        /**
         * recordVideo takes priority over the two photo flags when onViewCreated builds the
         * options.
         */
        fun newInstance(imageUrl: String?, takePhoto: Boolean, uploadPhoto: Boolean, recordVideo: Boolean = false): ImagePickerSheet {
            val args = Bundle().apply {
                putString(ARG_IMAGE_URL, imageUrl)
                putBoolean(ARG_RE_TAKE, takePhoto)
                putBoolean(ARG_RE_UPLOAD, uploadPhoto)
                putBoolean(ARG_RECORD_VIDEO, recordVideo)
            }
            return ImagePickerSheet().apply { arguments = args }
        }
    }
}
