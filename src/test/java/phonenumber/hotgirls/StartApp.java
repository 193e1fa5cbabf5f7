/*
 * Launches whichever activity the manifest's launch intent names and runs the main looper's
 * pending work. It then draws the window's decor view into a bitmap and writes that bitmap as a
 * PNG. NATIVE graphics mode lets the Canvas draw real pixels into the bitmap.
 */
package phonenumber.hotgirls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from its launch intent, and saves a screenshot of the window to
 * target/start.png. The README's start command runs it; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the intent's component, so the cast is unchecked and needs the
        // suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // Runs posted layout and ad callbacks so they show up in the capture.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + activity.getClass().getSimpleName());

        View window = activity.getWindow().getDecorView();
        // The size comes from the decor view after visible(). A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist. try-with-resources closes the stream even if
        // compression fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
