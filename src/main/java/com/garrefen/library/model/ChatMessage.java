/*
 * Holds one chat line (a message, an English variant, an optional emoji resource and two flags)
 * and carries it through an Android Parcel. writeToParcel and the Parcel constructor must use the
 * same field order: loading, you, message, messageEn, emojiRes.
 */
package com.garrefen.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMessage implements Parcelable {
    private String message;
    private String messageEn;
    /**
     * Boxed so it can stay null when no emoji is set; writeValue and readValue carry that null
     * through a Parcel.
     */
    private Integer emojiRes;
    private boolean you;
    private boolean loading;

    public ChatMessage() {
    }

    public Integer getEmojiRes() {
        return emojiRes;
    }

    public String getEnMessage() {
        return messageEn;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isYou() {
        return you;
    }

    public void setEmojiRes(Integer emojiRes) {
        this.emojiRes = emojiRes;
    }

    public void setEnMessage(String messageEn) {
        this.messageEn = messageEn;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYou(boolean you) {
        this.you = you;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.loading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.you ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.messageEn);
        dest.writeValue(this.emojiRes);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later field.
     */
    protected ChatMessage(Parcel in) {
        this.loading = in.readByte() != 0;
        this.you = in.readByte() != 0;
        this.message = in.readString();
        this.messageEn = in.readString();
        this.emojiRes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
