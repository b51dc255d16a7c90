/*
 * Declares the single call that injects dependencies into an OrderNoteDialogFragment.
 */
package app.dialog2;

public interface OrderNoteDialogFragment_GeneratedInjector {
    void inject(OrderNoteDialogFragment dialog);
}
