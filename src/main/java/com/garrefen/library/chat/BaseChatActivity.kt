/*
 * Shows one order's chat thread as a list, with a message box and a list of canned messages that
 * is visible only while the thread is empty. onCreate reads the intent extras, builds the views,
 * fetches canned messages if the intent gave none, and then loads the thread. Sent text and
 * uploaded images both go through sendMessage, which reloads the whole thread when the send
 * succeeds. The two inner adapters read the activity's messages and preDefineMessages fields
 * directly, and updateEmptyState keeps the canned list and background tied to the message count.
 */
package com.garrefen.library.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.UploadRepository
import app.binding.BaseChatBinding
import app.binding.ImageMessageFriendBinding
import app.binding.ImageMessageUserBinding
import app.binding.PreDefineMessageItemBinding
import app.binding.TextMessageFriendBinding
import app.binding.TextMessageUserBinding
import app.util.DateFormatUtils
import app.util.ErrorMessages
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.chat.RDChatType
import com.garrefen.library.model.chat.RDReadStatus
import com.google.firebase.firestore.ListenerRegistration
import com.squareup.picasso.Picasso
import javax.inject.Inject
import livedata.repository.Status
import media.ImagePickerActivity

/**
 * Subclasses can override setupViews, openImagePreview and sendMessage; the activity registers
 * itself as both message-box listeners at the end of setupViews.
 */
open class BaseChatActivity : ComponentChatActivity(),
    ChatMessageBoxView.MessageSendListener,
    ChatMessageBoxView.MessageBoxOptionsListener {

    /**
     * Injected and lateinit, so injection must happen before uploadPendingImage runs; it is used
     * only to upload chat images.
     */
    @Inject
    lateinit var adminRepository: UploadRepository
    private lateinit var binding: BaseChatBinding
    private var title: String? = null
    private var phoneNumber: String? = null
    private var subTitle: String? = null
    /**
     * Serves as the thread id for both loading and sending; while it is null both of those return
     * early without doing anything.
     */
    private var orderId: String? = null
    private var appId: String? = null
    /**
     * Chooses between the user and driver hint strings; readIntentExtras defaults it to true when
     * the extra is absent.
     */
    private var fromUser: Boolean = false
    /**
     * Both hint views are looked up in onCreate and dereferenced with !! in setupViews, so the
     * lookup has to come first.
     */
    private var hintContentView: TextView? = null
    private var hintHeaderView: TextView? = null
    /**
     * Filled from the intent or fetched by appId; the canned-message adapter indexes it by
     * position, so replacing it needs a new adapter or a notify.
     */
    var preDefineMessages = arrayOf<String>()
    /**
     * Replaced as a whole on each load rather than appended to; MessageAdapter positions index
     * straight into it.
     */
    private var messages: ArrayList<RDChatMessage> = ArrayList()
    private var messageListener: ListenerRegistration? = null

    private var hideChatUi: Boolean = false

    companion object

    protected open fun setupViews() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.predefinedMessagesList.layoutManager = linearLayoutManager
        binding.predefinedMessagesList.adapter = PreDefineMessageAdapter()
        binding.titleText.text = title
        binding.subTitleText.text = subTitle
        binding.chatList.adapter = MessageAdapter()
        // Sets the starting visibility only; updateEmptyState later decides the background and
        // canned list by message count.
        binding.messageBox.visibility = if (hideChatUi) View.GONE else View.VISIBLE
        binding.predefinedMessagesList.visibility = if (hideChatUi) View.GONE else View.VISIBLE
        binding.backgroundLayout.visibility = if (hideChatUi) View.GONE else View.VISIBLE


        if (fromUser) {

            hintHeaderView!!.setText(R.string.chat_hint_header)

            hintContentView!!.setText(R.string.chat_hint_content)
        } else {
            hintHeaderView!!.setText(R.string.chat_hint_header_driver)
            hintContentView!!.setText(R.string.chat_hint_content_driver)

        }

        binding.messageBox.messageSendListener = this
        binding.messageBox.messageBoxOptionsListener = this
    }

    override fun shouldInterceptOptions(): Boolean {
        return false
    }

    override fun onImageClicked() {
        openGallery()
    }

    override fun onCameraClicked() {
        openCamera()
    }

    /**
     * Empty by default; MessageAdapter.onClick calls it with the payload of a tapped image row.
     */
    open fun openImagePreview(url: String) {
    }

    /**
     * Skipped when appId is null; the callback installs a fresh adapter so the list rebinds to the
     * fetched array, but it does not re-run updateEmptyState.
     */
    private fun loadPreDefineMessages() {
        this.appId?.let { appId ->
            ChatRepository.loadUserMessageIds(appId) { fetch ->
                this.preDefineMessages = fetch
                binding.predefinedMessagesList.adapter = PreDefineMessageAdapter()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.closeIcon.setOnClickListener { onBackClick(it) }

        // These lookups have to run after setContentView, or they find nothing in the inflated
        // layout.
        hintHeaderView = findViewById<TextView>(R.id.hint_header_txt)
        hintContentView = findViewById<TextView>(R.id.hint_content_txt)


        // The extras must be read before setupViews, which uses title, subTitle, fromUser and
        // hideChatUi; canned messages are fetched only when the intent carried none.
        readIntentExtras()
        setupViews()
        if (preDefineMessages.isEmpty()) {
            loadPreDefineMessages()

        }
        // Runs after setupViews; for these two views the message count decides visibility unless
        // hideChatUi keeps them hidden.
        refreshEmptyState()
        loadMessages()
    }

    /** The order's thread, read as the order screens read it: the list shows its messages. */
    private fun loadMessages() {
        // Without an order id nothing is fetched, so the list stays empty and the canned messages
        // stay visible.
        val threadId = orderId ?: return
        // On success the list is swapped and fully redrawn, then updateEmptyState runs, so the
        // canned list hides once the first message exists.
        ChatRepository.loadMessages(threadId, BaseApplication.instance.userPhone ?: "", { loaded ->
            messages = ArrayList(loaded)
            binding.chatList.adapter?.notifyDataSetChanged()
            updateEmptyState()
        }, { e ->
            e?.printStackTrace()
            ErrorMessages.showError(this, e, R.string.something_went_wrong)
        })
    }

    private fun refreshEmptyState() {
        updateEmptyState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe: nothing is removed when no registration was stored.
        messageListener?.remove()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSend(text: String?) {
        // Typed text is always sent as a text message and clears the box on success.
        sendMessage(text, RDChatType.TYPE_TEXT.type, true)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Example: with hideChatUi false and 0 messages both views are shown; after one message loads,
     * both are gone.
     */
    private fun updateEmptyState() {
        if (hideChatUi || messages.size > 0) {
            binding.backgroundLayout.visibility = View.GONE
            binding.predefinedMessagesList.visibility = View.GONE

        } else {
            binding.backgroundLayout.visibility = View.VISIBLE
            binding.predefinedMessagesList.visibility = View.VISIBLE

        }
    }

    fun readIntentExtras() {
        intent?.let {
            // A missing extra becomes an empty array, and that is what triggers
            // loadPreDefineMessages in onCreate.
            preDefineMessages = it.getStringArrayExtra("pre_define_messages") ?: arrayOf()
            title = it.getStringExtra("extra_title")
            phoneNumber = it.getStringExtra("phone_number")
            subTitle = it.getStringExtra("extra_sub_title")
            orderId = it.getStringExtra("order_id")
            appId = it.getStringExtra("app_id")
            fromUser = it.getBooleanExtra("from_user", true);
            hideChatUi = it.getBooleanExtra("hide_chat_ui", false)
        }
    }

    /**
     * Open so subclasses can change sending; blank or null content is dropped before any trimming
     * or network call.
     */
    open fun sendMessage(content: String?, type: Int, clearText: Boolean) {
        if (!content.isNullOrBlank()) {
            // Strips leading and trailing whitespace and control characters
            fun CharSequence.trimNotFound(): CharSequence {
                var startIndex = 0
                var endIndex = length - 1
                var startFound = false
                while (startIndex <= endIndex) {
                    val index = if (!startFound) startIndex else endIndex
                    // Any char at or below the space counts as trimmable, so tabs, newlines and
                    // other control characters are stripped, not just spaces.
                    val match = get(index) <= ' '

                    if (!startFound) {
                        if (!match) startFound = true
                        else startIndex += 1
                    } else {
                        if (!match) break
                        else endIndex -= 1
                    }
                }
                // Example: for "  hi\n" startIndex moves from 0 to 2 at 'h', endIndex drops from 4
                // to 3 at 'i', and subSequence(2, 4) gives "hi".
                return subSequence(startIndex, endIndex + 1)
            }

            // Input made only of control characters passes isNullOrBlank, which does not treat
            // them as blank, and trims here to an empty string.
            val msg = content.trimNotFound().toString()
            // Nothing is sent if the "order_id" extra was missing, and a null auth token is sent
            // as an empty string. On failure the stack trace is only printed and the box keeps its
            // text.
            val threadId = orderId ?: return
            ChatRepository.sendMessage(BaseApplication.instance.userPhone ?: "", msg, threadId,
                type, {
                    if (clearText) {
                        binding.messageBox.clearMessage()
                    }
                    // After a send the whole thread is reloaded rather than the new message added
                    // locally.
                    loadMessages()
                }, { e ->
                    e?.printStackTrace()
                })
        }
    }

    override fun uploadPendingImage() {
        super.uploadPendingImage()
        // Uploads the picked image's path under the order id; the returned LiveData is observed
        // with this activity as lifecycle owner.
        adminRepository.uploadImage(
            ImagePickerActivity.imageUri?.path,
            orderId,
            "chat"
        ).observe(this, { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoading()
                }

                // The uploaded location is sent as an image message; a null location is dropped by
                // sendMessage's blank check.
                Status.SUCCESS -> {
                    sendMessage(
                        resource.data?.location,
                        RDChatType.TYPE_IMAGE.type,
                        true
                    )
                    // Both pending URIs are cleared only on success, and the loading indicator is
                    // hidden afterwards.
                    ImagePickerActivity.imageUri = null
                    pendingImageUri = null
                    hideLoading()
                }
                // On error the message is shown and the pending URIs are left as they were.
                Status.ERROR -> {
                    ErrorMessages.showError(this, resource.message, R.string.something_went_wrong)
                    hideLoading()
                }
            }
        })
    }

    inner class PreDefineMessageAdapter :
        RecyclerView.Adapter<PreDefineMessageAdapter.PreDefineViewHolder>(), View.OnClickListener {
        override fun onBindViewHolder(holder: PreDefineViewHolder, position: Int) {
            // The position is passed along so the row can store it as its tag for onClick.
            holder.bindPreDefineMessage(preDefineMessages[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreDefineViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_pre_define_message_item, parent, false)
            return PreDefineViewHolder(
                PreDefineMessageItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return preDefineMessages.size
        }

        /**
         * Reads the position stored by bindPreDefineMessage, copies that text into the box, and
         * hides the list and background until updateEmptyState runs again.
         */
        override fun onClick(view: View) {
            val position = view.tag as Int
            binding.messageBox.setMessageText(preDefineMessages.get(position))
            binding.predefinedMessagesList.visibility = View.GONE
            if (binding.backgroundLayout != null) {
                binding.backgroundLayout.visibility = View.GONE
            }
        }

        inner class PreDefineViewHolder(private val binding: PreDefineMessageItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.textView.setOnClickListener(this@PreDefineMessageAdapter)
            }

            fun bindPreDefineMessage(message: String, pos: Int) {
                binding.textView.text = message
                binding.textView.tag = pos
                // Only the first row shows the header, so it appears once at the top of the list.
                binding.headerView.visibility = if (pos == 0) View.VISIBLE else View.GONE
            }
        }

    }


    inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

        override fun getItemCount(): Int {
            return messages.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Each chat type maps to its own holder class; a type that matches none of the four
            // falls back to the user text holder.
            if (viewType == RDChatType.TYPE_TEXT.type) {
                return TextViewHolder(TextMessageUserBinding.inflate(inflater, parent, false))
            } else if (viewType == RDChatType.TYPE_TEXT_FRIEND.type) {
                return TextFriendViewHolder(
                    TextMessageFriendBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                );
            } else if (viewType == RDChatType.TYPE_IMAGE.type) {
                val v = ImageViewHolder(ImageMessageUserBinding.inflate(inflater, parent, false))
                // Only image holders get the click listener, so MessageAdapter.onClick fires only
                // for image rows.
                v.itemView.setOnClickListener(this@MessageAdapter)
                return v
            } else if (viewType == RDChatType.TYPE_IMAGE_FRIEND.type) {
                val v =
                    ImageFriendViewHolder(ImageMessageFriendBinding.inflate(inflater, parent, false))
                v.itemView.setOnClickListener(this@MessageAdapter)
                return v
            }

            return TextViewHolder(TextMessageUserBinding.inflate(inflater, parent, false))
        }

        // Messages whose sender id matches the chat partner get the view type offset by 3
        override fun getItemViewType(position: Int): Int {
            // The sender id is compared with the phone number taken from the intent extras.
            return if (messages.get(position).userFirebaseId == phoneNumber) {
                messages.get(position).type + 3
            } else {
                messages.get(position).type + 0
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages.get(position)
            val timeTextView: TextView? = holder.itemView.findViewById(R.id.txt_time)
            // The row stores its position as a tag so onClick can find its message.
            holder.itemView.tag = position
            timeTextView?.text = DateFormatUtils.formatHourMinute(message.date.toLong())
            // Only the newest message shows its time; if the current user sent it, an icon shows
            // whether the partner has read it.
            if (position == messages.size - 1) {
                timeTextView?.visibility = View.VISIBLE
                if (message.userFirebaseId == BaseApplication.instance.userPhone) {
                    // The read map is keyed by the partner's phone; a missing entry counts as
                    // unread and gets group_1.
                    val readStatus = message.read.get(phoneNumber)
                    if (readStatus == null || readStatus != RDReadStatus.TYPE_READ.status) {
                        timeTextView?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.group_1,
                            0
                        );
                    } else {
                        timeTextView?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.group_2,
                            0
                        );
                    }
                } else {
                    // The icon is cleared explicitly because recycled holders could still carry
                    // one from an earlier bind.
                    timeTextView?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    );
                }

            } else {
                // Older rows hide the time, since only the last row shows it.
                timeTextView?.let { timeTextView.visibility = View.GONE }
            }
            // The casts below depend on onCreateViewHolder mapping each type to the same holder
            // class; a type matching none of the four gets no content set.
            val viewType = getItemViewType(position);
            if (viewType == RDChatType.TYPE_TEXT.type) {
                val textViewHolder = holder as TextViewHolder
                textViewHolder.itemView.findViewById<TextView>(R.id.txt_content).text =
                    message.payload

            } else if (viewType == RDChatType.TYPE_TEXT_FRIEND.type) {
                val textViewHolder = holder as TextFriendViewHolder
                textViewHolder.itemView.findViewById<TextView>(R.id.txt_content).text =
                    message.payload


            } else if (viewType == RDChatType.TYPE_IMAGE.type) {
                val imageViewHolder = holder as ImageViewHolder
                Picasso.get()
                    .load(message.payload)
                    .into(imageViewHolder.binding.photoView)
            } else if (viewType == RDChatType.TYPE_IMAGE_FRIEND.type) {
                val imageFriendViewHolder = holder as ImageFriendViewHolder
                Picasso.get()
                    .load(message.payload)
                    .into(imageFriendViewHolder.binding.photoView)
            }
        }

        inner class ImageFriendViewHolder(val binding: ImageMessageFriendBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class TextFriendViewHolder(private val binding: TextMessageFriendBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class ImageViewHolder(val binding: ImageMessageUserBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class TextViewHolder(private val binding: TextMessageUserBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onClick(view: View?) {
            /**
             * The tag set in onBindViewHolder gives the position; both image types open the same
             * preview.
             */
            val position = view!!.tag as Int
            val message = messages.get(position)
            val viewType = getItemViewType(position)
            if (viewType == RDChatType.TYPE_IMAGE.type) {
                openImagePreview(message.payload);
            } else if (viewType == RDChatType.TYPE_IMAGE_FRIEND.type) {
                openImagePreview(message.payload);
            }
        }

    }

}
