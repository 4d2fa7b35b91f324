/*
 * Checks that InventoryActivity, opened with index 1, shows the whole user_privacy.txt asset
 * decoded as UTF-8 in its privacy text view, along with the matching title.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class InventoryActivityTest {
    @Test
    public void showsTheAssetOfItsIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, InventoryActivity.class).putExtra("index", 1);
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class, intent).setup().get();
        // The expected text is read straight from the app's assets, so the check follows the
        // asset's current content.
        try (InputStream asset = app.getAssets().open("user_privacy.txt")) {
            assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8),
                    inventory.binding.ainPrivacyContent.getText().toString());
        }
        assertEquals("个人信息收集清单", inventory.binding.ainTxtTitle.getText().toString());
    }
}
