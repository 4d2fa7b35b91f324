/*
 * Asks the support fragment manager's fragments in list order and stops at the first one that is
 * visible, implements PageCallback and returns true from onBackPressed. An activity that isn't a
 * FragmentActivity never delegates.
 */
package helper;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import page.PageCallback;

/**
 * Gives the shown fragments of an activity the back press before the activity handles it.
 */
public class BackPressHelper {

    /**
     * @return true when a shown fragment that is a PageCallback handled the back press
     */
    public static boolean handleBackPress(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // isVisible is checked first, so hidden fragments are never asked. A false answer
                // lets the loop go on to the next fragment.
                if (fragment instanceof PageCallback && fragment.isVisible() && ((PageCallback) fragment).onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }
}
