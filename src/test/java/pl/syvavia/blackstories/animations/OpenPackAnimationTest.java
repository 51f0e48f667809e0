package pl.syvavia.blackstories.animations;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.listeners.OnPackOpenListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenPackAnimationTest {

    /** Chains the fan after the scale, as PackageFragment does, and counts the ends. */
    static class Listener implements OnPackOpenListener {
        OpenPackAnimation animation;
        int scaleEnds, slideEnds;

        @Override
        public void onPackOpenedAnimationEnd() {
        }

        @Override
        public void onPackClosedAnimationEnd() {
        }

        @Override
        public void onPackScaleAnimationEnd() {
            animation.slideCardsAbove();
            scaleEnds++;
        }

        @Override
        public void onPackSlideAnimationEnd() {
            slideEnds++;
        }
    }

    @Test
    public void closingCancelsTheSetStartedLastEvenFromAnotherSetsEnd() {
        ArrayList<ImageView> cards = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            cards.add(new ImageView(RuntimeEnvironment.getApplication()));
        }
        Listener listener = new Listener();
        listener.animation = new OpenPackAnimation(cards, listener);

        // The fan started from the scale's end: closing cancels it, so it ends at once.
        listener.animation.unlockPackage();
        runUntil(() -> listener.scaleEnds == 1);
        listener.animation.slideToStart();
        assertEquals(1, listener.slideEnds);
        Host.settle(1500);
        assertEquals(0f, cards.get(0).getRotation(), 0f);

        // A scale started over a running fan: the old fan's end leaves the newer sets tracked.
        listener.animation.slideCardsAbove();
        listener.animation.unlockPackage();
        runUntil(() -> listener.scaleEnds == 2 && listener.slideEnds == 2);
        listener.animation.slideToStart();
        assertEquals(3, listener.slideEnds);
    }

    /** Runs the main looper's tasks, animation frames among them, one by one until done holds. */
    private static void runUntil(BooleanSupplier done) {
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
