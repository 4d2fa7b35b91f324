// Stand-in for com.bigkoo.alertview.AlertView (iOS-style action sheet): a bottom dialog with an
// optional title and message, one row per "other" button and a cancel row. A tap dismisses it and
// reports the row's index (cancel is -1) to the OnItemClickListener.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {
    public enum Style { ActionSheet }

    private final Dialog dialog;

    private AlertView(final Builder b) {
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (b.title != null) root.addView(row(b.context, b.title, Color.GRAY, null));
        if (b.message != null) root.addView(row(b.context, b.message, Color.GRAY, null));
        String[] others = b.others == null ? new String[0] : b.others;
        for (int i = 0; i < others.length; i++) {
            root.addView(row(b.context, others[i], Color.BLACK, click(b.listener, i)));
        }
        if (b.cancel != null) root.addView(row(b.context, b.cancel, Color.BLACK, click(b.listener, -1)));
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView row(Context context, String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }

    private View.OnClickListener click(final OnItemClickListener listener, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onItemClick(AlertView.this, position);
            }
        };
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private Context context;
        private String title, message, cancel;
        private String[] others;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
