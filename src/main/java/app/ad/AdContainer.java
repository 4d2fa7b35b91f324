/*
 * Base for ads drawn into a view of the current activity. Subclasses implement initialize and
 * release, while the helpers here find the target container by its resource id name and swap the
 * single ad view in it.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.util.MapUtil;

/**
 * An ad drawn into a container of the screen: the view whose id name the "containerid" param
 * gives (for example FL_sort). AdManager releases it when the screen is destroyed.
 */
public abstract class AdContainer {
    public Context context;
    public Map params = new HashMap();
    public ViewGroup adLayout;
    public View adView;
    public AdCodeListener listener;

    public abstract void initialize(Context context);

    public abstract void release();

    /**
     * Showing is just initializing; subclasses do all the loading in initialize.
     */
    public void show(Context context) {
        initialize(context);
    }

    public void addParam(String key, Object value) {
        MapUtil.putValue(params, key, value);
    }

    public void setListener(AdCodeListener listener) {
        this.listener = listener;
    }

    public void notifyCode(int code) {
        if (listener != null) {
            listener.onCode(code);
        }
    }

    /**
     * getIdentifier returns 0 for an unknown or empty name, which leaves adLayout null; context
     * must be an Activity for the cast.
     */
    public final void findContainer() {
        int id = context.getResources().getIdentifier(MapUtil.getString(params, "containerid", ""), "id", context.getPackageName());
        adLayout = id == 0 ? null : ((Activity) context).findViewById(id);
    }

    public final void resetBannerView() {
        if (adLayout != null) {
            adLayout.removeAllViews();
        }
        adView = null;
    }

    /**
     * Requires a container found by findContainer; only resetBannerView tolerates a missing one.
     */
    public final void addBannerView(View view) {
        adView = view;
        adLayout.addView(view);
    }
}
