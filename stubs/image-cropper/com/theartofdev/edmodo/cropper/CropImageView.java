// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper), not the real code: only the
// scale types the callers name.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    private CropImageView() {
    }
}
