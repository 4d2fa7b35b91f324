/*
 * Dialog that inflates its binding in the constructor and sets it as the content. It turns off
 * dismissal by the back key or by a touch outside, so callers wire its buttons through the public
 * binding.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.DialogPrivacyBinding;

/**
 * The consent dialog of the first start (layout dialog_privacy). Its views exist from construction,
 * so the caller can look them up before show(). Only its own buttons close it.
 */
public class PrivacyDialog extends Dialog {
    public DialogPrivacyBinding binding;

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
    }
}
