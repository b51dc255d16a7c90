/*
 * Host callbacks; the confirm sheet shown here calls only the last two.
 */
package com.zentatix.ekyc.android;

interface EKycConfirmBottomSheetListener {
    void showProgress();
    void hideProgress();
    void reShowConfirmBottomSheet();
    void onBtnNextClicked();
}
