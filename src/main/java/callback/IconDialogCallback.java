/*
 * Two-outcome callback for a confirm or cancel dialog.
 */
package callback;

/**
 * IconNoteDialog's callback: onConfirm for the warrant button, onCancel for the close button.
 */
public interface IconDialogCallback {
    void onConfirm();

    void onCancel();
}
