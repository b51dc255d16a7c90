/*
 * Declares the single inject call that ComponentChatActivity makes on its generated component.
 */
package com.garrefen.library.chat;

public interface ChatActivityInjector {
    void inject(BaseChatActivity activity);
}
