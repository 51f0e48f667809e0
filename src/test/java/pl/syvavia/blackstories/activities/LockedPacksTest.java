/*
 * Drives MainActivity through the ways a locked pack gets unlocked: buying zestaw3 through the
 * billing helper, and sharing on Facebook for zestaw2. Each test picks the pack the carousel opens
 * on by storing it as the last opened pack before the start. It then clicks the price label and
 * checks the label's text, the pack's stored status and, once unlocked, the cover image.
 * Host.reset runs before every test, so each test reads only the database and settings its own
 * starts produce.
 */
package pl.syvavia.blackstories.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.NativeProtocol;
import com.facebook.widget.FacebookDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.activities.MainActivty.PackagePagerAdapter;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.helper.UserSettings;
import pl.syvavia.blackstories.helper.util.IabHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockedPacksTest {

    /**
     * Product id handed to IabHelper when the purchase tests make zestaw3 purchasable or already
     * owned.
     */
    private static final String SKU = "pl.syvavia.blackstories.zestaw3";

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void buyingZestaw3UnlocksItOnlyWhenPaid() {
        // Index 2 is the third page of the carousel, zestaw3, which starts with the buy_pack label
        // and a title in the colour #E0584F.
        MainActivity main = startOnPack(2).get();
        assertEquals(main.getString(R.string.buy_pack), text(main));
        assertEquals(Color.parseColor("#E0584F"), ((TextView) main.findViewById(R.id.packageTitleText)).getCurrentTextColor());

        // With nothing set up in IabHelper, the click changes nothing: the label still offers the
        // purchase and the stored status stays 3.
        main.findViewById(R.id.packagePriceText).performClick();
        assertEquals(main.getString(R.string.buy_pack), text(main));
        assertEquals(3, status("zestaw3"));

        // Once the SKU is purchasable at 4.99, the same click unlocks the pack. The status turns
        // to 1, the label to unlocked, and the pager's third page loads its cover from
        // pack3_cover.
        IabHelper.setPurchasable(SKU, "4.99");
        main.findViewById(R.id.packagePriceText).performClick();
        assertEquals(main.getString(R.string.unlocked), text(main));
        assertEquals(1, status("zestaw3"));
        assertEquals(drawable(main, "pack3_cover"), cover(main, 2));
    }

    @Test
    public void anOwnedZestaw3IsUnlockedOnBuyingAndOnTheNextStart() {
        ActivityController<MainActivity> controller = startOnPack(2);
        MainActivity main = controller.get();

        // An already owned SKU makes the click report the ownership in a toast and unlock the pack
        // without a new purchase.
        IabHelper.setOwned(SKU, "4.99");
        main.findViewById(R.id.packagePriceText).performClick();
        assertEquals("You already own this pack", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.unlocked), text(main));
        assertEquals(1, status("zestaw3"));

        // A full teardown and a fresh start show that the unlock was written to the database and
        // not only to the views.
        controller.pause().stop().destroy();
        MainActivity next = Host.startMain().get();
        assertEquals(main.getString(R.string.unlocked), text(next));
        assertEquals(1, status("zestaw3"));
    }

    @Test
    public void facebookLabelLogsInThenSaysThereIsNoFacebookApp() {
        MainActivity main = startOnPack(1).get();
        // Discards the guide that the first start opens, so the next started activity read is the
        // one the click starts.
        shadowOf(main).getNextStartedActivity(); // the guide of the first run
        main.findViewById(R.id.packagePriceText).performClick();
        // Clicking the label of zestaw2 (index 1) first starts the Facebook LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The login ends with an opened session; the app then goes on to share.
        Session.openActiveSessionWithAccessToken(main, AccessToken.createFromExistingAccessToken("token", null, null,
                AccessTokenSource.TEST_USER, Arrays.asList("public_profile")), null);
        // Lets the session callbacks run. With no Facebook app to share through, the app shows
        // no_fb, and the pack keeps its facebook_unlock label and status 2.
        Host.settle(100);
        assertEquals(main.getString(R.string.no_fb), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.facebook_unlock), text(main));
        assertEquals(2, status("zestaw2"));
    }

    @Test
    public void aCompletedShareUnlocksZestaw2() {
        // The share dialog's call is pending when MainActivity starts again from its saved state.
        FacebookDialog.PendingCall call = new FacebookDialog.PendingCall(NativeProtocol.DIALOG_REQUEST_CODE);
        // A helper on a bare Activity only serves to write the pending call into a Bundle the way
        // UiLifecycleHelper saves it, so MainActivity can read it back as its own saved state.
        UiLifecycleHelper shareHelper = new UiLifecycleHelper(Robolectric.setupActivity(Activity.class), null);
        shareHelper.trackPendingDialogCall(call);
        Bundle state = new Bundle();
        shareHelper.onSaveInstanceState(state);
        // Makes the restored MainActivity open on zestaw2, whose label reads facebook_unlock until
        // the share result arrives.
        UserSettings.setLastOpenedPack(1, RuntimeEnvironment.getApplication());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pl.syvavia.blackstories", MainActivity.class.getName());
        // setup(state) hands the Bundle to onCreate and onRestoreInstanceState, so the share call
        // is pending again when the result comes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup(state).get();
        Host.settle(3000);
        assertEquals(main.getString(R.string.facebook_unlock), text(main));

        // The result carries the same call id and a post completion gesture. The test expects this
        // to count as a finished share: a share_success toast, the unlocked label, status 1 and
        // the pack2_cover image.
        main.onActivityResult(call.getRequestCode(), Activity.RESULT_OK, new Intent()
                .putExtra(NativeProtocol.EXTRA_PROTOCOL_CALL_ID, call.getCallId().toString())
                .putExtra("com.facebook.platform.extra.COMPLETION_GESTURE", "post"));
        assertEquals(main.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.unlocked), text(main));
        assertEquals(1, status("zestaw2"));
        assertEquals(drawable(main, "pack2_cover"), cover(main, 1));
    }

    /**
     * Stores the pack index before MainActivity is built, so its first layout opens the carousel
     * on that pack.
     */
    private static ActivityController<MainActivity> startOnPack(int pack) {
        UserSettings.setLastOpenedPack(pack, RuntimeEnvironment.getApplication());
        return Host.startMain();
    }

    /**
     * Reads the status straight from the database, where an unlock has to land to survive a
     * restart.
     */
    private static int status(String guid) {
        return DatabaseManager.getInstance().getStoryPackageForGuid(guid).getPackStatus();
    }

    /** The resource the pack's cover (the last card of its fragment) was loaded from. */
    private static int cover(MainActivity main, int pack) {
        // The cover is read through the adapter's fragment for the given pack, not the visible
        // page, so any pager index can be checked.
        ViewPager pager = (ViewPager) main.findViewById(R.id.packagesPager);
        ViewGroup cards = (ViewGroup) ((PackagePagerAdapter) pager.getAdapter()).getItem(pack).getView();
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which lets a cover be compared with a resource id.
        return shadowOf(((ImageView) cards.getChildAt(cards.getChildCount() - 1)).getDrawable()).getCreatedFromResId();
    }

    private static int drawable(MainActivity main, String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt name fails the comparison
        // instead of throwing.
        return main.getResources().getIdentifier(name, "drawable", main.getPackageName());
    }

    private static String text(MainActivity main) {
        return Host.text(main, R.id.packagePriceText);
    }
}
