/*
 * Provides a chat input row: an EditText with send and options buttons, plus a second row with
 * camera, image and close buttons that takes the input row's place. The constructor inflates the
 * layout, and the view fields stay null until onFinishInflate calls bindViews, so every other
 * method depends on that order. Clicks and the keyboard's send action go to two optional
 * listeners. Sending never clears the text; only clearMessage does.
 */
package com.garrefen.library.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrefen.library.R;

/**
 * Our custom {@link android.view.View} for the message actions.
 * <p>
 * It allows to send a message after the user hits the "send" button of the
 * keyboard and stops the enter key from adding lines once the maximum
 * number of lines is reached.
 * <p>
 * It notifies any attached {@link MessageSendListener} with the text to send.
 */
public class ChatMessageBoxView extends LinearLayout implements View.OnClickListener, TextView.OnEditorActionListener, View.OnKeyListener {

    /**
     * Enabled only while the box holds at least one character; the TextWatcher in bindViews keeps
     * it in step.
     */
    protected TextView sendButton;
    protected ImageButton optionsButton;
    protected EditText messageEditText;

    /**
     * actionLayout and inputLayout are shown one at a time: the options button switches to
     * actionLayout, and close, camera or image switch back.
     */
    protected View actionLayout;
    protected View inputLayout;
    protected View cameraButton;
    protected View imageButton;
    protected View closeButton;

    /**
     * Both listeners are optional and every call site checks them for null, so with none set, send
     * does nothing and the other buttons only swap rows.
     */
    protected MessageBoxOptionsListener messageBoxOptionsListener;
    protected MessageSendListener messageSendListener;

    public ChatMessageBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    /**
     * Hides the text input row and shows the action row; onClick calls it when the options tap is
     * not intercepted.
     */
    private void showInputLayout() {
        inputLayout.setVisibility(GONE);
        actionLayout.setVisibility(VISIBLE);
    }


    public void clearMessage() {
        messageEditText.setText("");
    }

    /**
     * Switches back to the input row. Returns true only when the action row was visible, so the
     * caller learns whether anything changed; otherwise it does nothing and returns false.
     */
    public boolean hideActionLayout() {
        if(actionLayout.getVisibility() == VISIBLE) {
            inputLayout.setVisibility(VISIBLE);
            actionLayout.setVisibility(GONE);
            return true;
        }


        return false;
    }

    protected void inflateLayout() {
        inflate(getContext(), R.layout.chat_sdk_view_message_box, this);
    }

    /**
     * Must run before any click, text or key handling, since every view field is looked up here.
     */
    protected void bindViews() {
        sendButton = (TextView) findViewById(R.id.chat_sdk_btn_chat_send_message);
        optionsButton = (ImageButton) findViewById(R.id.chat_sdk_btn_options);
        messageEditText = (EditText) findViewById(R.id.chat_sdk_et_message_to_send);

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even just spaces, enables send. setText from setMessageText
                // or clearMessage also passes through here, so clearMessage disables the button.
                if (editable != null && editable.length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });

        actionLayout = findViewById(R.id.action_layout);
        inputLayout = findViewById(R.id.input_layout);
        cameraButton = findViewById(R.id.camera_btn);
        imageButton = findViewById(R.id.image_btn);
        closeButton = findViewById(R.id.close_btn);

        sendButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Only fills the box; the text is sent when the user taps send or the keyboard's send action.
     */
    public void setMessageText(String text) {
        messageEditText.setText(text);
    }

    public String getMessageText() {
        return messageEditText.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Camera and image first switch back to the input row and then notify the listener; send
        // passes the current text and leaves it in the box.
        int viewId = view.getId();
        if (viewId == R.id.close_btn) {
            hideActionLayout();
        } else if (viewId == R.id.camera_btn) {
            hideActionLayout();
            if (messageBoxOptionsListener != null) {
                messageBoxOptionsListener.onCameraClicked();
            }
        } else if (viewId == R.id.image_btn) {
            hideActionLayout();
            if (messageBoxOptionsListener != null) {
                messageBoxOptionsListener.onImageClicked();
            }
        } else if (viewId == R.id.chat_sdk_btn_chat_send_message) {
            if (messageSendListener != null) {
                messageSendListener.onSend(getMessageText());
            }
        } else if (viewId == R.id.chat_sdk_btn_options) {
            // A listener that returns true from shouldInterceptOptions keeps the action row hidden
            // and handles the options tap itself.
            if (messageBoxOptionsListener == null || !messageBoxOptionsListener.shouldInterceptOptions()) {
                showInputLayout();
            }
        }
    }


    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (messageSendListener != null) {
                messageSendListener.onSend(getMessageText());
            }
        }

        // Returning false lets the keyboard's default handling of the action continue after the
        // send callback.
        return false;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();

        // In the layout editor the method stops after binding, so the editor-action and key
        // listeners are skipped.
        if (isInEditMode())
            return;

        sendButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);

        messageEditText.setOnEditorActionListener(this);
        messageEditText.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        EditText editText;
        // Only the key-down half of Enter is checked. When the box already shows at least as many
        // lines as the chat_sdk_max_message_lines resource, the event is consumed so no new line
        // is added; any other key passes through.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            editText = (EditText) view;

            if (editText.getLineCount() >= getResources().getInteger(R.integer.chat_sdk_max_message_lines)) {
                return true;
            }
        }

        return false;
    }

    public void setMessageBoxOptionsListener(MessageBoxOptionsListener boxOptionsListener) {
        this.messageBoxOptionsListener = boxOptionsListener;
    }

    public void setMessageSendListener(MessageSendListener sendListener) {
        this.messageSendListener = sendListener;
    }

    /**
     * Interface used to notify any listeners that the user has clicked on the "send" button,
     * and that a text message is ready to be sent.
     */
    public interface MessageSendListener {
        void onSend(String message);
    }

    public interface MessageBoxOptionsListener {
        void onImageClicked();

        void onCameraClicked();

        boolean shouldInterceptOptions();

    }

}
