/*
 * Covers opening a pack from the MainActivity carousel. A tap on an unlocked page starts
 * PackageActivity with the pack's guid, but only after a click animation. A locked page takes no
 * tap, and pages restored after the static state is cleared still show and open. openPack is
 * shared with PackageActivityTest, which starts from the intent it returns.
 */
package pl.syvavia.blackstories.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.activities.MainActivty.PackageFragment;
import pl.syvavia.blackstories.activities.MainActivty.PackagePagerAdapter;
import pl.syvavia.blackstories.activities.PackageActivity.PackageActivity;
import pl.syvavia.blackstories.helper.SwipeControlPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenPackTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void tappingTheUnlockedPackOpensItAfterItsAnimation() {
        Intent open = openPack();

        assertEquals(PackageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("zestaw1", open.getStringExtra("packGuid"));
    }

    @Test
    public void aLockedPackTakesNoTap() {
        MainActivity main = Host.startMain().get();
        // Discards the first-start guide, so that a later null read means the tap started nothing.
        shadowOf(main).getNextStartedActivity();

        // performClick returns false when no click listener is attached, so the locked page's view
        // does not react to taps.
        assertFalse(packs(main).getItem(1).getView().performClick());
        Host.settle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCarouselRestoredInANewProcessShowsItsPacksAndOpensTheFreeOne() throws Exception {
        ActivityController<MainActivity> controller = Host.startMain();
        // A new process: the static state goes, the database's holder with it.
        Host.reset();
        controller.recreate();
        Host.settle(3000);
        MainActivity main = controller.get();
        shadowOf(main).getNextStartedActivity();

        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            PackageFragment page = (PackageFragment) fragment;
            // Each restored page has its four child views again, so the pages were rebuilt and not
            // left empty.
            assertEquals(4, ((ViewGroup) page.getView()).getChildCount());
            // Only zestaw1, the free pack, is tapped, as the intent checked below must be its own.
            if (page.packageModel.getPackGuid().equals("zestaw1")) {
                page.getView().performClick();
            }
        }
        Host.settle(500);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("zestaw1", open.getStringExtra("packGuid"));
    }

    /** Starts the app, taps its first pack (zestaw1) and returns what the end of its animation starts. */
    static Intent openPack() {
        MainActivity main = Host.startMain().get();
        shadowOf(main).getNextStartedActivity();
        // Page 0 of the adapter is zestaw1.
        packs(main).getItem(0).getView().performClick();
        // Nothing starts before the click animation has ended.
        assertNull(shadowOf(main).getNextStartedActivity());
        // 500 ms of scheduled time lets the click animation end, by which point PackageActivity
        // has been started.
        Host.settle(500);
        return shadowOf(main).getNextStartedActivity();
    }

    private static PackagePagerAdapter packs(MainActivity main) {
        return (PackagePagerAdapter) ((SwipeControlPager) main.findViewById(R.id.packagesPager)).getAdapter();
    }
}
