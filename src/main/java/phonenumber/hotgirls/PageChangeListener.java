/*
 * Adds no methods to ViewPager.OnPageChangeListener; it only gives that interface a name in this
 * package.
 */
package phonenumber.hotgirls;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
