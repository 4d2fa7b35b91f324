// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry
// serves: an express (template) ad. render() builds a blank placeholder of the slot's
// size with a close mark; the close mark opens the dislike dialog (the app's own, or a plain list
// of the reasons that reports to the app's dislike callback).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for an express ad with a blank placeholder of the slot's size and no ad content;
 * render() succeeds on the next main-loop turn, where the real SDK fetches and renders the
 * template and can report onRenderFail.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo =
            new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了")));
    private FrameLayout adView;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always the browser type here; the real SDK reports the loaded ad's own interaction type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Ignores the listener, so no download callbacks ever arrive.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    public void render() {
        adView = new FrameLayout(context);
        adView.addView(TTAdNative.placeholder(context));
        float density = context.getResources().getDisplayMetrics().density;
        adView.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressWidth * density),
                (int) (slot.expressHeight * density)));
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> showDislike());
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TTAdNative.main().post(() -> {
            if (listener != null) listener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight);
            if (listener != null) listener.onAdShow(adView, getInteractionType());
        });
    }

    /** Shows the rendered ad as an interstitial over the activity. */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.show();
    }

    public void destroy() {
        listener = null;
    }

    private void showDislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            List<FilterWord> words = dislikeInfo.getFilterWords();
            String[] names = new String[words.size()];
            for (int i = 0; i < names.length; i++) names[i] = words.get(i).getName();
            new AlertDialog.Builder(dislikeActivity)
                    .setItems(names, (d, which) -> dislikeCallback.onSelected(which, names[which], false))
                    .setOnCancelListener(d -> dislikeCallback.onCancel())
                    .show();
            dislikeCallback.onShow();
        }
    }
}
