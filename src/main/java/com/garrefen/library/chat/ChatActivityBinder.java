/*
 * Copies an UploadRepository into a BaseChatActivity's adminRepository field; bind does nothing
 * else.
 */
package com.garrefen.library.chat;

import app.api.UploadRepository;

public final class ChatActivityBinder {
    public static void bind(BaseChatActivity chatActivity, UploadRepository adminRepository) {
        chatActivity.adminRepository = adminRepository;
    }
}
