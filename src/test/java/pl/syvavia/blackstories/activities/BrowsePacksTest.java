/*
 * Checks the main screen's pack browser. Each arrow tap moves the packs pager one page, and the
 * pack title, description, price label, Facebook icon and title colour then follow the pack now
 * shown. The index saved on pause is where the next start opens. Each test begins with Host.reset,
 * so the app's static state from an earlier test cannot carry over.
 */
package pl.syvavia.blackstories.activities;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.helper.UserSettings;

import static org.junit.Assert.assertEquals;
import static pl.syvavia.blackstories.Host.text;

@RunWith(RobolectricTestRunner.class)
public class BrowsePacksTest {

    /**
     * Runs before each test. It clears the database singleton, the billing helper and the Facebook
     * session, so startMain builds them anew.
     */
    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void arrowsMoveBetweenPacksAndTheNextStartOpensThePackLeftOnPause() {
        // The controller is kept as well as the activity, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<MainActivity> controller = Host.startMain();
        MainActivity main = controller.get();

        // One right tap from the first pack lands on index 1, the pack checked below.
        arrow(main, R.id.rightArrow);
        assertEquals("Cold Cases", text(main, R.id.packageTitleText));
        assertEquals("Clues that waited years to be noticed.", text(main, R.id.packageSubtitleText));
        // This pack is unlocked through Facebook, so the price label shows that string and the
        // icon is visible.
        assertEquals(main.getString(R.string.facebook_unlock), text(main, R.id.packagePriceText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.facebookIcon).getVisibility());
        assertEquals(Color.parseColor("#4FB8E0"), titleColor(main));

        arrow(main, R.id.rightArrow);
        assertEquals("Old Secrets", text(main, R.id.packageTitleText));
        assertEquals("Some secrets keep for decades. Not forever.", text(main, R.id.packageSubtitleText));
        // This pack is bought instead, so its icon is GONE and not only hidden.
        assertEquals(main.getString(R.string.buy_pack), text(main, R.id.packagePriceText));
        assertEquals(View.GONE, main.findViewById(R.id.facebookIcon).getVisibility());
        assertEquals(Color.parseColor("#E0584F"), titleColor(main));

        // Going back to index 1 sets up the value the pause below must save.
        arrow(main, R.id.leftArrow);
        assertEquals("Cold Cases", text(main, R.id.packageTitleText));
        assertEquals(main.getString(R.string.facebook_unlock), text(main, R.id.packagePriceText));

        controller.pause();
        // The saved index is read here, before destroy, so it comes from the pause and not from a
        // later step.
        assertEquals(1, UserSettings.getLastOpenedPack(main));
        controller.stop().destroy();

        // No reset runs before this start, so the new MainActivity must open the pager on the
        // saved index 1 instead of 0.
        MainActivity next = Host.startMain().get();
        assertEquals(1, ((ViewPager) next.findViewById(R.id.packagesPager)).getCurrentItem());
        assertEquals("Cold Cases", text(next, R.id.packageTitleText));
    }

    /** Taps an arrow and runs the pager's smooth scroll to its end. */
    private static void arrow(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // The pager's smooth scroll only advances through computeScroll. Pumping 1000 ms in 16 ms
        // steps gives 63 frames, and the scroll must end within them or the texts still show the
        // old pack.
        Host.pump(main.findViewById(R.id.packagesPager), 1000);
    }

    private static int titleColor(MainActivity main) {
        // This is the colour the TextView actually applies, so it compares directly with
        // Color.parseColor's int.
        return ((TextView) main.findViewById(R.id.packageTitleText)).getCurrentTextColor();
    }
}
