/*
 * Robolectric tests of MainActivity's picture pager. They cover nine pages with a picture and info
 * text, the circle indicator following the page, an interstitial on every third page, taps versus
 * swipes on ClickableViewPager, and DetailActivity's text for each position. Helpers open
 * MainActivity the way FirstScreen's Proceed button does, bring a page on screen, and find the
 * filled dot by drawing the indicator on a recording Canvas.
 */
package phonenumber.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /** MainActivity as the launch screen's Proceed button starts it. */
    private static MainActivity openPictures() {
        // Proceed shows FirstScreen's interstitial as a dialog, so each test starts with that
        // dialog open.
        FirstScreen first = Robolectric.buildActivity(FirstScreen.class).setup().get();
        first.findViewById(R.id.proceed).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        // Built from the intent that FirstScreen actually started, so its extras match the real
        // flow.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    private static View showPage(MainActivity main, int page) {
        // Jumps without animation. The idle that follows lets layout and scrolling settle.
        main.viewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < main.viewPager.getChildCount(); i++) {
            View child = main.viewPager.getChildAt(i);
            // The pager can keep neighbouring pages as children, so the shown page is the child
            // whose left edge equals the scroll offset. For example, with a 480 px pager on page
            // 3, that is the child at 1440.
            if (child.getLeft() == main.viewPager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("page " + page + " is not shown");
    }

    /** Draws the indicator and gives the index of its filled dot, checking that there are nine. */
    private static int filledDot(View indicator) {
        final List<Paint.Style> dots = new ArrayList<>();
        // A Canvas subclass records the paint style of each drawCircle call instead of drawing
        // anything.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dots.add(paint.getStyle());
            }
        });
        assertEquals(9, dots.size());
        // Equal first and last indexes of FILL mean at most one dot is filled. If none is filled,
        // -1 is returned.
        assertEquals(dots.indexOf(Paint.Style.FILL), dots.lastIndexOf(Paint.Style.FILL));
        return dots.indexOf(Paint.Style.FILL);
    }

    private static void touch(View view, int action, float x) {
        // The event sits at the view's vertical middle and at the given x.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0));
    }

    private static void assertDetailOpens(MainActivity main, int pos) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pos, intent.getIntExtra("pos", -1));
        // Showing the interstitial clears its loaded flag, so false here means it was shown when
        // the details opened.
        assertFalse("the interstitial was shown", main.interstitialAd.isLoaded());
    }

    @Test
    public void pagerShowsNinePicturesInOrderWithTheirInfoAndTheIndicatorFollows() {
        MainActivity main = openPictures();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adMob).getVisibility());
        int[] pictures = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
                R.drawable.img10, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15};
        View indicator = main.findViewById(R.id.pageIndicatorView);
        assertEquals(0, filledDot(indicator));
        assertEquals(9, main.viewPager.getAdapter().getCount());
        List<String> infos = new ArrayList<>();
        for (int page = 0; page < 9; page++) {
            View shown = showPage(main, page);
            // The picture is read from the image view's background, not from its image source.
            assertEquals(pictures[page], shadowOf(shown.findViewById(R.id.imageView).getBackground()).getCreatedFromResId());
            infos.add(((TextView) shown.findViewById(R.id.info)).getText().toString());
            assertEquals(page, filledDot(indicator));
        }
        assertTrue(infos.get(0).startsWith(" Name : Alice"));
        assertTrue(infos.get(8).startsWith(" Name : Hanna"));
    }

    @Test
    public void everyThirdPageShowsAnInterstitialAndClosingItLoadsTheNext() {
        MainActivity main = openPictures();
        // Each pass first cancels the latest dialog so that the ad reloads, then moves to the
        // page. Only pages 2, 5 and 8 must leave it unloaded, which means the ad was shown there.
        for (int page = 1; page < 9; page++) {
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            main.viewPager.setCurrentItem(page, false);
            assertEquals("page " + page, page % 3 == 2, !main.interstitialAd.isLoaded());
        }
    }

    @Test
    public void tapOnThePictureOpensItsDetailsAndASwipeDoesNot() {
        MainActivity main = openPictures();
        showPage(main, 3);
        int width = main.viewPager.getWidth();
        touch(main.viewPager, MotionEvent.ACTION_DOWN, width / 2f);
        // A down and an up at the same point make a single tap, which must open the details for
        // page 3.
        touch(main.viewPager, MotionEvent.ACTION_UP, width / 2f);
        assertDetailOpens(main, 3);

        touch(main.viewPager, MotionEvent.ACTION_DOWN, width * 0.8f);
        touch(main.viewPager, MotionEvent.ACTION_MOVE, width * 0.5f);
        touch(main.viewPager, MotionEvent.ACTION_MOVE, width * 0.2f);
        // Moving from 80% to 20% of the width makes a swipe, which must not start any activity.
        touch(main.viewPager, MotionEvent.ACTION_UP, width * 0.2f);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailsButtonOpensTheDetailsOfItsPage() {
        MainActivity main = openPictures();
        // The details button sits inside the page view, so its click comes from the page rather
        // than the pager's tap detector.
        showPage(main, 4).findViewById(R.id.btn).performClick();
        assertDetailOpens(main, 4);
    }

    private static String detailText(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The banner must be visible on the detail screen too.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.adMob).getVisibility());
        return ((TextView) detail.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void detailShowsTheNumberForItsPosition() {
        MainActivity main = openPictures();
        showPage(main, 1).findViewById(R.id.btn).performClick();
        assertEquals("Save the number and chat on Whatsup,  Phone Number is +91 0000000002",
                detailText(shadowOf(main).getNextStartedActivity()));
        Intent intent = new Intent(main, DetailActivity.class);
        // Three intents are checked: one with no pos extra, one with pos 8 (the last page), and
        // one with pos 9, which is past the nine pages and must show R.string.detail.
        assertEquals("Save the number and chat on Whatsup, Phone Number is +91 0000000001 ", detailText(intent));
        assertEquals("Save the number and chat on Whatsup,  Phone Number is +91 0000000004",
                detailText(intent.putExtra("pos", 8)));
        assertEquals(main.getString(R.string.detail), detailText(intent.putExtra("pos", 9)));
    }
}
