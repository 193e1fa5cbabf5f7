/*
 * Draws a horizontally centred row of dots, one per page of an attached ViewPager, with the
 * current page's dot filled and the rest outlined. Nothing is drawn until setViewPager is called.
 * After that, a page-change listener keeps the current index up to date and asks for a redraw, and
 * onDraw reads the page count from the pager's adapter each time.
 */
package phonenumber.hotgirls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current one filled.
 */
public class CirclePageIndicator extends View {
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uses the same colour as filled and differs only in its stroke style, so the two paints can
     * only be told apart by style.
     */
    private final Paint outlined = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(0xE9, 0x1E, 0x63));
        outlined.setColor(filled.getColor());
        outlined.setStyle(Paint.Style.STROKE);
        // The outline is 2 dp converted to pixels, so at density 3.0 it is 6 px wide.
        outlined.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Seeds the index from the pager, so the right dot is filled before the first page change.
        current = viewPager.getCurrentItem();
        // addOnPageChangeListener, since the pager's owner may set its own with setOnPageChangeListener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // For example, height 40, width 400 and 9 pages give radius 10 and step 30 (a 20 px dot
        // plus a 10 px gap). Then left is (400 - 240) / 2 = 80, and the last centre is 320, which
        // keeps the row centred on 200.
        float left = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, getHeight() / 2f, radius, i == current ? filled : outlined);
        }
    }
}
