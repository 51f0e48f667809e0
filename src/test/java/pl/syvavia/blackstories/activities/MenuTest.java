/*
 * Exercises the side menu of MainActivity: opening and closing the drawer, the About entry,
 * switching the language to Polish, the store links, and the rating dialog across repeated starts.
 * Drawer and panel animations run only as far as Host.pump or Host.settle advance them, so each
 * click is followed by one of these before its result is read. Started activities are read from
 * the Robolectric shadow of the activity, which records their intents.
 */
package pl.syvavia.blackstories.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.AboutActivity.AboutActivity;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.UserSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.syvavia.blackstories.Host.text;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Scheme and path of a Play Store app page, to which each store entry appends its package
     * name.
     */
    private static final String STORE = "market://details?id=";

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void menuButtonOpensTheDrawerAndBackClosesItBeforeLeaving() {
        MainActivity main = Host.startMain().get();
        DrawerLayout drawer = openMenu(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // The first back closes the drawer instead of leaving, so the activity is not finishing;
        // only the second back finishes it.
        main.onBackPressed();
        Host.pump(drawer, 500);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutEntryOpensAboutActivity() {
        MainActivity main = Host.startMain().get();
        openMenu(main);
        main.findViewById(R.id.aboutPanel).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void polishRereadsTheStoriesRelabelsTheScreenAndClosesTheMenu() {
        MainActivity main = Host.startMain().get();
        List<PackageModel> before = DatabaseManager.getInstance().getAllPackages();
        DrawerLayout drawer = openMenu(main);
        View languages = main.findViewById(R.id.languageChoosePanel);
        // The language entry toggles its choice panel: the first click expands it to a positive
        // height, the second collapses it back to 0.
        main.findViewById(R.id.languagePanel).performClick();
        Host.settle(400);
        assertTrue(languages.getLayoutParams().height > 0);
        main.findViewById(R.id.languagePanel).performClick();
        Host.settle(400);
        assertEquals(0, languages.getLayoutParams().height);

        // Opens the panel again so the Polish entry can be clicked.
        main.findViewById(R.id.languagePanel).performClick();
        Host.settle(400);
        main.findViewById(R.id.polishPanel).performClick();
        Host.pump(drawer, 600);

        assertEquals("pl", UserSettings.getLanguage(main));
        // The stories are read again in Polish, but each of the three packs keeps its guid and
        // status in the same order, so unlocks survive a language change.
        List<PackageModel> after = DatabaseManager.getInstance().getAllPackages();
        assertEquals(3, after.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(before.get(i).getPackGuid(), after.get(i).getPackGuid());
            assertEquals(before.get(i).getPackStatus(), after.get(i).getPackStatus());
        }
        assertEquals("Dziwne wieczory", after.get(0).getPackName());
        assertEquals("Stare sekrety", after.get(2).getPackName());
        assertEquals("Dziwne wieczory", text(main, R.id.packageTitleText));
        assertEquals("zasady", text(main, R.id.rulesText));
        assertEquals("Mroczne Zagadki", text(main, R.id.titleText));
        // Choosing a language also collapses the choice panel and closes the drawer.
        assertEquals(0, languages.getLayoutParams().height);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void storeEntriesOpenTheirStorePagesAndTheWebPageWithoutAStoreApp() {
        MainActivity main = Host.startMain().get();
        openMenu(main);
        // Each of the three entries opens a market URI for its own package.
        assertEquals(STORE + "pl.syvavia.blackstories", clickAndOpen(main, R.id.rateAppPanel));
        assertEquals(STORE + "pl.itmagination.expenso", clickAndOpen(main, R.id.expensoLayout));
        assertEquals(STORE + "pl.itmagination.doubleselfie", clickAndOpen(main, R.id.doubleSelfieLayout));

        // No store app answers, only a browser.
        String web = "http://play.google.com/store/apps/details?id=pl.syvavia.blackstories";
        // Registers a browser only for the web form of the page, so no activity answers the market
        // URI.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves; the rate entry is then expected to open the http page instead.
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(web, clickAndOpen(main, R.id.rateAppPanel));
    }

    @Test
    public void rateDialogOnTheDecidingStartSendsYesToTheStore() {
        MainActivity main = null;
        // Four starts, each accepting the guide, reach the start on which the rating dialog
        // appears.
        for (int start = 1; start <= 4; start++)
            main = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        // Yes opens the app's store page, stores decision 2 and dismisses the dialog.
        rate.findViewById(R.id.rateYes).performClick();
        assertEquals(STORE + "pl.syvavia.blackstories", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(2, UserSettings.getDecision(main));
        assertFalse(rate.isShowing());
    }

    @Test
    public void rateDialogShowsEveryThirdStartWhileTheAnswerIsLater() {
        // R marks a start that asks; the first answer is "later", the second "no".
        StringBuilder shown = new StringBuilder();
        MainActivity main = null;
        for (int start = 1; start <= 10; start++) {
            // Comparing the count of shown dialogs before and after each start tells a start that
            // asked from one that did not, since the latest dialog could still be an older one.
            int dialogs = ShadowDialog.getShownDialogs().size();
            main = start();
            boolean asked = ShadowDialog.getShownDialogs().size() > dialogs;
            shown.append(asked ? 'R' : '-');
            // Start 4 answers later and start 7 answers no. The pattern expects the dialog three
            // starts after later and not again after no, leaving decision 1.
            if (asked)
                ShadowDialog.getLatestDialog().findViewById(start == 4 ? R.id.rateLater : R.id.rateNo).performClick();
        }
        assertEquals("---R--R---", shown.toString());
        assertEquals(1, UserSettings.getDecision(main));
    }

    /** One start of the app; the first one's guide is accepted. */
    private static MainActivity start() {
        MainActivity main = Host.startMain().get();
        // Records the first open in the settings, as accepting the guide would, before the next
        // start.
        UserSettings.setfirstOpen(main);
        return main;
    }

    private static DrawerLayout openMenu(MainActivity main) {
        main.findViewById(R.id.menuButton).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Gives the drawer 500 ms of pumped time to slide open before callers check it.
        Host.pump(drawer, 500);
        return drawer;
    }

    private static String clickAndOpen(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Returns the data of the intent the click started, so each entry's target compares as a
        // plain string.
        return shadowOf(main).getNextStartedActivity().getDataString();
    }
}
