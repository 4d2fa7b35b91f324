/*
 * Callback for a chosen row, with its position and text, or for close.
 */
package callback;

/**
 * List dialogs' callback: the chosen row's position and text, or the close button.
 */
public interface ListCallback {
    void onItemClick(int position, String item);

    void onClose();
}
