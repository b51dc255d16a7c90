/*
 * Contract for the host activity; both fragments cast their attaching context to it.
 */
package com.zentatix.ekyc.android;

public interface EkycActivityInterface {
    public void onCompleted(boolean isResultCardInfo, boolean isResultUserInfo, boolean isEkyc, boolean isTwoOcrMatching);
}
