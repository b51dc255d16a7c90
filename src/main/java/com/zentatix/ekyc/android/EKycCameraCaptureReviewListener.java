/*
 * Callbacks from EKycCameraCaptureReviewFragment, for each card side: a recapture request, OCR
 * success with the parsed model, or failure with error text.
 */
package com.zentatix.ekyc.android;

import com.zentatix.ekyc.android.model.EKycCameraOCRModel;

interface EKycCameraCaptureReviewListener {
    void onRecapture();
    void onOCRFrontIdSuccess(EKycCameraOCRModel eKycCameraOCRModel, String filePath);
    void onOCRBackIdSuccess(EKycCameraOCRModel eKycCameraOCRModel, String filePath);
    void onOCRFrontIdFailed(String errorDesc, String filePath);
    void onOCRBackIdFailed(String errorDesc, String filePath);
}
