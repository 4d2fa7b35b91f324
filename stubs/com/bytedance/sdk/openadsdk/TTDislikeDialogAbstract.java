// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry
// serves: the base of an app's own dislike dialog: a Dialog showing the layout the
// subclass names.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            View view = getLayoutInflater().inflate(getLayoutId(), null);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                setContentView(view, params);
            } else {
                setContentView(view);
            }
        }
    }
}
