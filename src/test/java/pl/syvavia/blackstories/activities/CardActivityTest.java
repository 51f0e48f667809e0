/*
 * Runs the card screen end to end. A card is opened from a pack by a real tap, its faces are
 * stepped through with the start button (riddle, instructions, solution, then the running game),
 * and the play count and time saved on ending show on the pack screen again. The other tests check
 * that back closes the card from each face, that no view the code hid stays drawn by a held
 * animation, and how the timer text is formatted. tapCard captures the intent the pack screen
 * starts, and startCard builds a CardActivity from it, so every card comes from the pack's own
 * intent.
 */
package pl.syvavia.blackstories.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.CardActivity.CardActivity;
import pl.syvavia.blackstories.activities.PackageActivity.CardFragment;
import pl.syvavia.blackstories.activities.PackageActivity.CardPagerAdapter;
import pl.syvavia.blackstories.activities.PackageActivity.PackageActivity;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.syvavia.blackstories.Host.text;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static database, billing and session state before each test.
        Host.reset();
    }

    @Test
    public void playingTheCardSavesItsPlayAndTimeAndThePackShowsThem() throws Exception {
        // The pack screen is kept as a controller so it can be resumed after the card closes.
        ActivityController<PackageActivity> pack = PackageActivityTest.startPack();
        Intent open = tapCard(pack.get());
        // The pack is paused and stopped before the card starts, as Android does when a new
        // activity covers it. The later restart then runs its return path.
        pack.pause().stop();
        ActivityController<CardActivity> controller = startCard(open);
        CardActivity card = controller.get();

        assertEquals("The Last Show", text(card, R.id.titleText));
        assertTrue(text(card, R.id.cardFrontText).startsWith("Every evening a woman buys one ticket"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.cardImageView).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.cardFrontText).getVisibility());

        // The first tap shows the instructions and relabels the button.
        tap(card, R.id.startGameText);
        assertEquals(View.VISIBLE, card.findViewById(R.id.instructionPanel).getVisibility());
        assertEquals("I'M READY", text(card, R.id.startGameText));
        // The second tap hides the instructions and shows the solution.
        tap(card, R.id.startGameText);
        assertEquals(View.INVISIBLE, card.findViewById(R.id.instructionPanel).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.riddleSolutionScrollView).getVisibility());
        assertTrue(text(card, R.id.riddleSolutionText).startsWith("She owns the cinema."));
        assertEquals("start game", text(card, R.id.startGameText));

        // The third tap starts the game. The timer reads 00:00 until its first tick.
        tap(card, R.id.startGameText);
        assertEquals(View.VISIBLE, card.findViewById(R.id.gameOnPanel).getVisibility());
        assertEquals("00:00", text(card, R.id.gameTimerText));
        // Back is ignored while the game runs; its timer ticks first 2 s after the start, in real time.
        card.onBackPressed();
        // The looper is given 3 s to run anything the back press posted. The activity must still
        // not be finishing.
        Host.settle(3000);
        assertFalse(card.isFinishing());
        // The timer counts on the real clock, so real time must pass. Sleeping 2.5 s and then
        // settling lets the tick due at 2 s post its text. The pattern accepts 1 to 9 s because
        // real time varies from run to run.
        Thread.sleep(2500);
        Host.settle(100);
        assertTrue(text(card, R.id.gameTimerText).matches("00:0[1-9]"));

        // Ending the game finishes the activity and stores the play. The stored time is only
        // checked to be above 0, since it depends on real time.
        tap(card, R.id.endGameText);
        assertTrue(card.isFinishing());
        CardModel saved = DatabaseManager.getInstance().getCardForGuid("zestaw1_karta1");
        assertEquals(1, saved.getPlayCounter());
        assertTrue(saved.getTimePlayed() > 0);

        controller.pause().stop().destroy();
        // Restarting and resuming the pack screen lets it show the stored values. The 1500 ms
        // settle runs what that refresh posts.
        pack.restart().resume();
        Host.settle(1500);
        assertEquals("played 1 time", text(pack.get(), R.id.playsCountText));
        assertEquals("played for 1 min", text(pack.get(), R.id.playsTimeText));
    }

    @Test
    public void backClosesTheCardFromEachFace() {
        // One intent is reused to build three fresh card screens.
        Intent open = tapCard(PackageActivityTest.startPack().get());
        // 0 taps on start: the riddle; 1: the instructions; 2: the solution.
        for (int taps = 0; taps < 3; taps++) {
            // Round 0 backs out of the riddle, round 1 out of the instructions and round 2 out of
            // the solution.
            CardActivity card = startCard(open).get();
            for (int i = 0; i < taps; i++) {
                tap(card, R.id.startGameText);
            }
            card.onBackPressed();
            // The 3000 ms settle lets any closing animation end before finishing is checked.
            Host.settle(3000);
            assertTrue("after " + taps + " taps", card.isFinishing());
        }
    }

    @Test
    public void theSolutionFaceDrawsNoViewThatTheCodeHid() {
        // Two taps on start reach the solution face, where the front text has been set INVISIBLE.
        CardActivity card = startCard(tapCard(PackageActivityTest.startPack().get())).get();
        tap(card, R.id.startGameText);
        tap(card, R.id.startGameText);
        assertEquals(View.VISIBLE, card.findViewById(R.id.riddleSolutionScrollView).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.cardFrontText).getVisibility());
        assertNotDrawnWhileHidden(card.getWindow().getDecorView());
    }

    /**
     * ViewGroup draws a child that is VISIBLE or has an animation attached; an ended animation
     * stays attached only with fillAfter, and is then drawn at its end alpha.
     */
    private static void assertNotDrawnWhileHidden(View view) {
        Animation held = view.getAnimation();
        // Only a hidden view that still holds an ended fillAfter animation can be drawn. Any other
        // hidden view is skipped.
        if (view.getVisibility() != View.VISIBLE && held != null && held.hasEnded() && held.getFillAfter()) {
            Transformation end = new Transformation();
            // Half of Long.MAX_VALUE lies past the end of any animation, yet subtracting the start
            // time from it cannot overflow. The transformation therefore holds the end state.
            held.getTransformation(Long.MAX_VALUE / 2, end);
            // The alpha must be exactly 0 (a delta of 0). The message names the view by its
            // resource entry name.
            assertEquals(view.getResources().getResourceEntryName(view.getId()) + " alpha", 0f, end.getAlpha(), 0f);
        }
        // The check recurses through every child of the decor view, so the whole window is
        // covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNotDrawnWhileHidden(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void timerTextShowsMinutesAndSecondsWithTwoDigits() throws Exception {
        CardActivity card = startCard(tapCard(PackageActivityTest.startPack().get())).get();
        // The timer and the paused time count in real time (a thread, System.currentTimeMillis), so
        // the seconds are set here and shown by the method each tick and each resume calls.
        Field seconds = CardActivity.class.getDeclaredField("secondsElapsed");
        // setGameTimerText is private, so it is reached through reflection.
        Method show = CardActivity.class.getDeclaredMethod("setGameTimerText");
        seconds.setAccessible(true);
        show.setAccessible(true);

        // 65 s is 1 min 5 s, shown as 01:05. 610 s is 10 min 10 s, shown as 10:10, so both parts
        // are padded to two digits.
        seconds.set(card, 65L);
        show.invoke(card);
        assertEquals("01:05", text(card, R.id.gameTimerText));
        seconds.set(card, 610L);
        show.invoke(card);
        assertEquals("10:10", text(card, R.id.gameTimerText));
    }

    /** Taps the current card of the pack and returns the CardActivity intent the fade-out ends with. */
    static Intent tapCard(PackageActivity pack) {
        // Reads the pack's cardsPager field directly and picks the fragment on the current page.
        CardPagerAdapter cards = (CardPagerAdapter) pack.cardsPager.getAdapter();
        return tapCard(pack, cards.getItem(pack.cardsPager.getCurrentItem()));
    }

    static Intent tapCard(PackageActivity pack, CardFragment card) {
        card.getView().findViewById(R.id.cardView).performClick();
        // The 1000 ms settle runs the fade-out, which ends by starting the card screen. If nothing
        // was started, null is returned.
        Host.settle(1000);
        return shadowOf(pack).getNextStartedActivity();
    }

    /** CardActivity started and focused, as its window gets focus, with its opening animations run. */
    private static ActivityController<CardActivity> startCard(Intent intent) {
        // setup runs create, start and resume. Window focus is then given by hand, and 2000 ms of
        // settling lets the opening animations end.
        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class, intent).setup();
        card.windowFocusChanged(true);
        Host.settle(2000);
        return card;
    }

    private static void tap(CardActivity card, int id) {
        // Each tap settles 2000 ms, so flips and fades have ended before the next assertion.
        card.findViewById(id).performClick();
        Host.settle(2000);
    }
}
