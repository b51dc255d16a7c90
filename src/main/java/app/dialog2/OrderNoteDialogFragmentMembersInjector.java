/*
 * Assigns the given FileUploader to the dialog's apiController field, replacing whatever it held
 * before.
 */
package app.dialog2;

import app.config2.FileUploader;

public final class OrderNoteDialogFragmentMembersInjector {
    public static void injectApiController(OrderNoteDialogFragment dialog, FileUploader fileUploader) {
        dialog.apiController = fileUploader;
    }
}
