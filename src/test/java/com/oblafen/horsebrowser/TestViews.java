/*
 * Helpers that drive Robolectric views by what they show. find walks the tree depth-first for a
 * shown TextView whose text matches exactly. click climbs from that view to the nearest parent
 * with a click listener, clicks it, and idles the main looper so posted work and new dialogs
 * appear. dialog returns the newest dialog's decor view, for searching in.
 */
package com.oblafen.horsebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finding and clicking what a screen shows, as a user would. */
public final class TestViews {
    private TestViews() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView find(View view, String text) {
        // isShown rules out views that are invisible themselves or sit under an invisible parent.
        // The first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest parent of it that listens for clicks. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
