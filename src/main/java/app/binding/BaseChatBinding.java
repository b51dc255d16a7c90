/*
 * Holds typed references to the views of the activity_base_chat layout, so callers do not repeat
 * id lookups. A caller gets an instance in one of two ways: by inflating the layout through
 * inflate or inflateWithParent, or by passing an already inflated root to bind. Both paths end in
 * bind, which resolves every required child and hands them to the private constructor. The root
 * must be a LinearLayout. A missing child stops construction with an exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrefen.library.R;
import com.garrefen.library.chat.ChatMessageBoxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class BaseChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backgroundLayout;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final ProgressBar chatProgressBar;

    /**
     * contentRoot is not found by id. bind assigns the root view itself, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final TextView hintContentText;

    @NonNull
    public final TextView hintHeaderText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ChatMessageBoxView messageBox;

    @NonNull
    public final RecyclerView predefinedMessagesList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private, so every instance passes through bind and its null checks.
     */
    private BaseChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backgroundLayout,
            @NonNull LinearLayout cardContainer, @NonNull RecyclerView chatList,
            @NonNull ProgressBar chatProgressBar, @NonNull LinearLayout contentRoot,
            @NonNull TextView hintContentText, @NonNull TextView hintHeaderText,
            @NonNull AppCompatImageView closeIcon, @NonNull ChatMessageBoxView messageBox,
            @NonNull RecyclerView predefinedMessagesList, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.cardContainer = cardContainer;
        this.chatList = chatList;
        this.chatProgressBar = chatProgressBar;
        this.contentRoot = contentRoot;
        this.hintContentText = hintContentText;
        this.hintHeaderText = hintHeaderText;
        this.closeIcon = closeIcon;
        this.messageBox = messageBox;
        this.predefinedMessagesList = predefinedMessagesList;
        this.refreshLayout = refreshLayout;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container, and the caller must add it to a hierarchy.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BaseChatBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns this root and not the parent.
        // The parent, when given, only supplies layout params, and attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.activity_base_chat, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseChatBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path below. Only a
        // run in which every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.backgroundLayout;
            // Each lookup searches the children of rootView for the id. A child that has the id
            // but the wrong class throws ClassCastException at the cast, not the missing-view
            // error.
            LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.card_container;
            LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.chatList;
            RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }

            id = R.id.chat_sdk_progressbar;
            ProgressBar chatProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (chatProgressBar == null) {
                break missingId;
            }

            // The root itself serves as contentRoot, so no check is needed. A root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout contentRoot = (LinearLayout) rootView;

            id = R.id.hint_content_txt;
            TextView hintContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintContentText == null) {
                break missingId;
            }

            id = R.id.hint_header_txt;
            TextView hintHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintHeaderText == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.messageBoxView;
            ChatMessageBoxView messageBox = (ChatMessageBoxView) ViewBindings.findChildViewById(rootView, id);
            if (messageBox == null) {
                break missingId;
            }

            id = R.id.preDefinedMessagesList;
            RecyclerView predefinedMessagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (predefinedMessagesList == null) {
                break missingId;
            }

            id = R.id.ptr_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.subTitleTxt;
            TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and contentRoot refer to
            // the same view.
            return new BaseChatBinding((LinearLayout) rootView, backgroundLayout, cardContainer,
                    chatList, chatProgressBar, contentRoot, hintContentText, hintHeaderText,
                    closeIcon, messageBox, predefinedMessagesList, refreshLayout, subTitleText,
                    titleText, toolbar);
        }
        // id still holds the last id tried, which is the one whose lookup returned null. For
        // example, if chatList is absent, the message carries the resource name of R.id.chatList
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The check stops at the first miss, so any later missing views go unreported until that
        // one is fixed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
