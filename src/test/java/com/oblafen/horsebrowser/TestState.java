/*
 * Resets static state that outlives a single Robolectric test. adsOff puts new AdManager and
 * AdSdkManager instances in place and clears AdConfig.fullScreenAdShowing.
 * fileProviderRootsForgotten empties FileProvider's root cache through reflection. Tests call
 * these before building activities.
 */
package com.oblafen.horsebrowser;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import app.ad.AdConfig;
import app.ads.AdManager;
import app.ads.AdSdkManager;

/**
 * Static state that Robolectric's shared class loader carries from one test into the next, put
 * back as a fresh process has it.
 */
public final class TestState {
    private TestState() {
    }

    /** Ads as before any config came: no config (so "isad" is off), SDK not started, no interstitial up. */
    public static void adsOff() {
        AdManager.instance = new AdManager();
        AdSdkManager.instance = new AdSdkManager();
        AdConfig.fullScreenAdShowing = false;
    }

    /** FileProvider keeps each authority's roots in a static cache, but every test has its own storage dirs. */
    public static void fileProviderRootsForgotten() throws ReflectiveOperationException {
        // The field is looked up by its declared name and made accessible because it is not
        // public. Clearing the map lets the next lookup compute the roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
