/*
 * A two-field input dialog. On submit it shows the message for the first empty field and stays
 * open; otherwise it passes both texts to the callback and closes.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.elnoren.icondialog.EditDoubleDialog;
import com.elnoren.icondialog.R;

public class IconInputDialog extends EditDoubleDialog{
    public String firstHint;
    public String secondHint;
    public IconInputDialog(Context context) {
        super(context);
    }

    /**
     * Expects at least two entries: the first is shown when the first field is empty, the second
     * when the second field is empty.
     */
    public EditDoubleDialog setEmptyErrors(String[] texts) {
        firstHint=texts[0];
        secondHint=texts[1];
        return this;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ddi_btn_submit){
            String title=titleEdit.getText().toString();
            String content=contentEdit.getText().toString();
            // 任一输入为空时显示对应提示
            if(title.isEmpty()){
                hintView.setText(firstHint);
                return;
            }
            if(content.isEmpty()){
                hintView.setText(secondHint);
                return;
            }
            // Reached only when both fields are non-empty; the dialog closes after the callback
            // returns.
            callback.onSubmit(title,content);
            dismiss();
        }
        if(v.getId()==R.id.ddi_btn_close){
            dismiss();
        }
    }
}
