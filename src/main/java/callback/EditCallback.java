/*
 * Two-outcome callback: submit with varargs values, or cancel.
 */
package callback;

/**
 * Input dialogs' callback: onSubmit gets the field values in the dialog's order, onCancel the
 * close button.
 */
public interface EditCallback {
    void onSubmit(String... values);

    void onCancel();
}
