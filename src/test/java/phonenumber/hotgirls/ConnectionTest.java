/*
 * Robolectric tests of how MainActivity and DetailActivity report connectivity: a snackbar whose
 * text colour depends on the state, and a retry dialog that stays up while offline. Each test
 * switches the shadow ConnectivityManager's active network on or off and sends CONNECTIVITY_ACTION
 * broadcasts. It then runs the main looper before reading the newest child of the coordinator
 * layout as the snackbar.
 */
package phonenumber.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    private static final String GOOD = "Good! Connected to Internet";
    private static final String SORRY = "Sorry! Not connected to internet";
    private ConnectivityManager manager;
    private NetworkInfo network;

    @Before
    public void setUp() {
        manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default active network so that connect(true) can restore it. This runs before
        // each test, so every test starts online.
        network = manager.getActiveNetworkInfo();
    }

    private void connect(boolean connected) {
        // A null active network is what ConnectivityReceiver.isConnected reads as offline.
        shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
    }

    private static void assertSnackbar(Activity screen, String message, int color) {
        // Advances the main looper by 500 ms so that posted work showing the snackbar runs before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewGroup coordinator = screen.findViewById(R.id.coordinator);
        // The snackbar is expected to be the child added to the coordinator most recently, so the
        // last index is taken.
        TextView text = coordinator.getChildAt(coordinator.getChildCount() - 1).findViewById(R.id.snackbar_text);
        assertEquals(message, text.getText().toString());
        assertEquals(color, text.getCurrentTextColor());
    }

    private static void broadcast() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void bothScreensReportTheConnectionWhenOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSnackbar(main, GOOD, Color.WHITE);
        assertNull(ShadowDialog.getLatestDialog());

        connect(false);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertSnackbar(detail, SORRY, Color.RED);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void retryDialogStaysUntilTheConnectionIsBack() {
        // The same sequence runs for both screens. Each pass calls connect(false) again because
        // the previous pass ended online.
        for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, DetailActivity.class)) {
            connect(false);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Check Internet...", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
            // A back press and a touch outside the window at (-50, -50) must both leave the dialog
            // showing.
            dialog.onBackPressed();
            dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
            assertTrue(dialog.isShowing());

            // Pressing the button while still offline must replace the dialog with a new one.
            dialog.findViewById(R.id.btn).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            assertNotSame(dialog, again);
            assertFalse(dialog.isShowing());
            assertTrue(again.isShowing());

            // A change while offline opens a second dialog; each button closes its own.
            broadcast();
            // Lets the receiver's work run so that the second dialog exists before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog newer = ShadowDialog.getLatestDialog();
            // The connection comes back before the older dialog's button is pressed, so pressing
            // it only closes that dialog. The newer one stays up and remains the latest.
            connect(true);
            again.findViewById(R.id.btn).performClick();
            assertFalse(again.isShowing());
            assertTrue(newer.isShowing());
            assertSame(newer, ShadowDialog.getLatestDialog());
            assertSnackbar(screen, GOOD, Color.WHITE);
        }
    }

    @Test
    public void connectivityChangeReachesTheScreenResumedLast() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping main leaves only the detail screen resumed when the broadcast
        // arrives.
        main.pause().stop();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class).setup();
        connect(false);
        broadcast();
        assertSnackbar(detail.get(), SORRY, Color.RED);

        detail.pause().stop().destroy();
        // Once detail is destroyed and main is resumed again, the next broadcast is expected to
        // reach main.
        main.restart().start().resume();
        broadcast();
        assertSnackbar(main.get(), SORRY, Color.RED);
    }
}
