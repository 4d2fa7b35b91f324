// Stand-in for the GDT ad SDK's ViewStatusListener (com.qq.e.ads.nativ.widget), which no reachable
// registry serves: the callbacks the project's NativeAdContainer makes.
package com.qq.e.ads.nativ.widget;

import android.view.MotionEvent;

public interface ViewStatusListener {
    void onAttachToWindow();

    void onDetachFromWindow();

    void onWindowFocusChanged(boolean hasFocus);

    void onWindowVisibilityChanged(int visibility);

    void onDispatchTouchEvent(MotionEvent event);
}
