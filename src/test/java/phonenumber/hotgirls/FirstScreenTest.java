/*
 * Robolectric tests of FirstScreen, the launch activity. They cover its three app cards and
 * banner, the Proceed button's interstitial followed by MainActivity, and the buttons and cards
 * that open store pages through ACTION_VIEW intents. Each test starts the screen from the
 * manifest's launch intent, and started activities are read from the shadow activity's queue.
 */
package phonenumber.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** Starts the app as Android does, from the launch intent of its manifest. */
    private FirstScreen start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest names any activity other than FirstScreen as the launcher.
        assertEquals(FirstScreen.class.getName(), launch.getComponent().getClassName());
        // visible() attaches the window, so the RecyclerView lays out its cards before the tests
        // count its children.
        return Robolectric.buildActivity(FirstScreen.class, launch).setup().visible().get();
    }

    private static void assertOpens(String address, FirstScreen screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in click order.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void listsThreeAppsWithTitleAndIconAndShowsTheBanner() {
        FirstScreen screen = start();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adMob).getVisibility());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        int[] icons = {R.drawable.paki_icon, R.drawable.icon80, R.drawable.skin_icon64};
        // All three cards must be laid out as children, in the same order as screen.titles and the
        // icons array.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View card = list.getChildAt(i);
            assertEquals(screen.titles.get(i), ((TextView) card.findViewById(R.id.textViewName)).getText());
            ImageView icon = card.findViewById(R.id.img);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void proceedShowsTheLoadedInterstitialFirstThenOpensThePicturesAndTheNextLoadsOnClose() {
        FirstScreen screen = start();
        screen.findViewById(R.id.proceed).performClick();
        // The first Proceed shows the loaded interstitial and still starts MainActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The interstitial is used up: the pictures open without one.
        screen.findViewById(R.id.proceed).performClick();
        // No second dialog appears, because showing the ad cleared its loaded flag.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Closing it loads the next one for the next Proceed.
        ShadowDialog.getLatestDialog().cancel();
        // Lets the dismiss callback run, so onAdClosed loads the next ad before the third Proceed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.proceed).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void buttonsOpenTheStorePages() {
        FirstScreen screen = start();
        screen.findViewById(R.id.btn_more_apps).performClick();
        // Each click must start exactly one ACTION_VIEW intent with this exact data string.
        assertOpens("http://play.google.com/store/apps/developer?id=ExampleStudio", screen);
        screen.findViewById(R.id.rakhi_app).performClick();
        assertOpens(STORE + "pakistani.girls.phone.number", screen);
    }

    @Test
    public void cardTapOpensTheStorePageOfItsPosition() {
        FirstScreen screen = start();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        String[] apps = {"pakistani.girls.phone.number", "best.pickup.lines", "skincare.beauty.app"};
        for (int i = 0; i < 3; i++) {
            // Card i must open the store page for apps[i], the package names in list order.
            list.getChildAt(i).performClick();
            assertOpens(STORE + apps[i], screen);
        }
    }
}
