/*
 * Starts the app the way a launcher would. StandInServer serves docs and ad config from the stubs
 * directory on its fixed port, the launcher activity is resolved from the manifest through the
 * package manager, and Robolectric creates and resumes it. The test expects a dialog on top, draws
 * the activity and the dialog into target/start.png, prints the texts shown, and checks the
 * launcher class, the dialog texts and MainApp's database and search URLs. The server is stopped
 * in finally so a failed assertion does not leave the port bound.
 */
package com.oblafen.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * The app's start, as the README runs it: the launcher activity the manifest declares, with the
 * stand-in server up. Leaves target/start.png and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsThePrivacyDialog() throws Exception {
        HttpServer server = StandInServer.start(StandInServer.PORT, new File("stubs/standin/docs"),
                new File("stubs/standin/adconfig.json"));
        try {
            // Limiting the intent to this package makes resolution find the app's own launcher
            // activity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            // The latest dialog shown by any code during setup must be the one showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            View screen = activity.getWindow().getDecorView();
            View top = dialog.getWindow().getDecorView();
            // Math.max with 1 keeps createBitmap from failing on a zero-size view.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            // Centres the dialog by offsetting half the size difference; e.g. a 1080x1920 screen
            // and a 900x600 dialog give an offset of (90, 660).
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> texts = new ArrayList<>();
            // Texts are collected from the dialog's window only.
            visibleTexts(top, texts);
            System.out.println("Screen: " + png.getAbsolutePath() + "\n" + String.join("\n", texts));

            assertEquals("SplashActivity", launcher.getSimpleName());
            // The texts are joined because the expected phrase may be split across views.
            assertTrue(String.join("", texts).contains("用户协议和隐私政策"));
            assertTrue(texts.contains("退出"));
            assertTrue(texts.contains("进入"));
            // Launching must have initialised MainApp's static database and filled its search URL
            // list.
            assertNotNull(MainApp.sqLiteDatabase);
            assertTrue(MainApp.searchUrls.size() > 0);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first walk: an invisible or gone view skips its whole subtree, and TextViews with
     * empty text are skipped.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
