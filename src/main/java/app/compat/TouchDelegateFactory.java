/*
 * Wraps a map of touch delegates in the platform's AccessibilityNodeInfo.TouchDelegateInfo through
 * one static factory method.
 */
package app.compat;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegateFactory {

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map delegatesProvider) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(delegatesProvider);
    }
}
