/*
 * Checks PackageActivity, the screen of one pack's cards: arrow paging, the play count and play
 * time texts, a pack cut down to one card, and restoring after the static state is cleared. Each
 * test reaches the screen as the app does, with the intent that OpenPackTest.openPack returns. It
 * then pumps the cards pager so its opening scrolls finish before any text is read.
 */
package pl.syvavia.blackstories.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.CardActivity.CardActivity;
import pl.syvavia.blackstories.activities.PackageActivity.CardFragment;
import pl.syvavia.blackstories.activities.PackageActivity.PackageActivity;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.syvavia.blackstories.Host.text;

@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void arrowsMoveBetweenTheCardsAndBackClosesThePack() {
        PackageActivity pack = startPack().get();

        // The first card of zestaw1 is shown with no plays and no time recorded.
        assertEquals("Strange Evenings", text(pack, R.id.titleText));
        assertEquals("The Last Show", text(pack, R.id.cardTitle));
        assertEquals("not played", text(pack, R.id.playsCountText));
        assertEquals("no time yet", text(pack, R.id.playsTimeText));
        pack.findViewById(R.id.rightArrow).performClick();
        // Each arrow moves the pager by one card; pumping lets the scroll settle before the title
        // is read.
        Host.pump(pack.cardsPager, 1000);
        assertEquals("Wet Footprints", text(pack, R.id.cardTitle));
        pack.findViewById(R.id.leftArrow).performClick();
        Host.pump(pack.cardsPager, 1000);
        assertEquals("The Last Show", text(pack, R.id.cardTitle));
        assertEquals("not played", text(pack, R.id.playsCountText));

        // The back control finishes the activity.
        pack.findViewById(R.id.backToCollection).performClick();
        assertTrue(pack.isFinishing());
    }

    @Test
    public void playCountAndPlayTimeTexts() {
        PackageActivity pack = startPack().get();
        // One blank card is reused; only its counter and time are changed before each call.
        CardModel card = new CardModel();

        // Zero plays reads "not played", and the wording differs between 1 and 3 plays.
        String[] counts = {"not played", "played 1 time", "played 3 times"};
        int[] plays = {0, 1, 3};
        for (int i = 0; i < plays.length; i++) {
            card.setPlayCounter(plays[i]);
            pack.setPlaysCount(card, false);
            assertEquals(counts[i], text(pack, R.id.playsCountText));
        }

        String[] times = {"no time yet", "played for 1 min", "played for 2 h 3 min"};
        // 30 seconds already shows as 1 min, and 7384 seconds, which is 2 h 3 min 4 s, shows as "2
        // h 3 min" without the seconds.
        long[] seconds = {0, 30, 7384};
        for (int i = 0; i < seconds.length; i++) {
            card.setTimePlayed(seconds[i]);
            pack.setPlaysTime(card, false);
            assertEquals(times[i], text(pack, R.id.playsTimeText));
        }
    }

    @Test
    public void aPackOfOneCardOpensItsCardAndTakesTheReturn() {
        Intent open = OpenPackTest.openPack();
        DatabaseManager db = DatabaseManager.getInstance();
        // The deletes happen after openPack, once the database is filled, so zestaw1 holds only
        // karta1 when PackageActivity loads.
        db.deleteCard(db.getCardForGuid("zestaw1_karta2"));
        db.deleteCard(db.getCardForGuid("zestaw1_karta3"));
        ActivityController<PackageActivity> pack = Robolectric.buildActivity(PackageActivity.class, open).setup();
        Host.pump(pack.get().cardsPager, 1000);

        // The tap opens CardActivity for the only card left.
        assertEquals("zestaw1_karta1", CardActivityTest.tapCard(pack.get()).getStringExtra("cardModelGUID"));
        // Coming back through restart and resume, as after CardActivity closes, must show the
        // cards info again after 1500 ms of scheduled time.
        pack.pause().stop().restart().resume();
        Host.settle(1500);
        assertEquals(View.VISIBLE, pack.get().findViewById(R.id.cardsInfo).getVisibility());
    }

    @Test
    public void aPackScreenRestoredInANewProcessShowsItsCardsAndOpensThem() throws Exception {
        ActivityController<PackageActivity> pack = startPack();
        // A new process: the static state goes, the database's holder with it.
        Host.reset();
        pack.recreate();
        Host.pump(pack.get().cardsPager, 1000);

        Intent open = null;
        for (Fragment page : pack.get().getSupportFragmentManager().getFragments()) {
            // Every restored page has its card back image loaded.
            assertNotNull(((ImageView) page.getView().findViewById(R.id.cardBackImageView)).getDrawable());
            // Only the page the pager shows has its user-visible hint set, which picks karta1 as
            // the page to tap.
            if (page.getUserVisibleHint()) {
                assertEquals("zestaw1_karta1", ((CardFragment) page).cardModel.getCardGuid());
                open = CardActivityTest.tapCard(pack.get(), (CardFragment) page);
            }
        }
        assertEquals("zestaw1_karta1", open.getStringExtra("cardModelGUID"));
        // The card screen restored in a new process.
        Host.reset();
        CardActivity card = Robolectric.buildActivity(CardActivity.class, open).setup().get();
        assertEquals("The Last Show", text(card, R.id.titleText));
    }

    /** PackageActivity as the tap on the first pack starts it, with its opening scrolls run. */
    static ActivityController<PackageActivity> startPack() {
        ActivityController<PackageActivity> pack = Robolectric.buildActivity(PackageActivity.class, OpenPackTest.openPack()).setup();
        Host.pump(pack.get().cardsPager, 1000);
        return pack;
    }
}
