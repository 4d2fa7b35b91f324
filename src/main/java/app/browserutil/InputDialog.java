/*
 * Checks a two-field dialog on submit: an empty title or content shows the matching entry of
 * messages in the hint view and keeps the dialog open; otherwise the callback, if set, gets both
 * texts and the dialog closes.
 */
package app.browserutil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elnoren.icondialog.EditDoubleDialog;
import com.elnoren.icondialog.R;

public class InputDialog extends EditDoubleDialog {
    public String[] messages;

    public InputDialog(Context context) {
        super(context);
    }

    /**
     * Index 0 is the empty-title hint and index 1 the empty-content hint; set both before submit
     * is tapped.
     */
    public EditDoubleDialog setMessages(String[] messages) {
        this.messages = messages;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ddi_btn_submit) {
            String title = titleEdit.getText().toString();
            String content = contentEdit.getText().toString();
            if (TextUtils.isEmpty(title)) {
                hintView.setText(messages[0]);
                return;
            }
            if (TextUtils.isEmpty(content)) {
                hintView.setText(messages[1]);
                return;
            }
            if (callback != null)
                callback.onSubmit(title, content);
            dismiss();
        }
        if (view.getId() == R.id.ddi_btn_close) {
            dismiss();
        }
    }
}
