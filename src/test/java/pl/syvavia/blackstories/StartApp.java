package pl.syvavia.blackstories;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pl.syvavia.blackstories.activities.MainActivty.MainActivity;

import static org.robolectric.Shadows.shadowOf;
import static pl.syvavia.blackstories.Host.text;

/**
 * Starts the app as Android does: MainActivity from its launcher intent under Robolectric, the
 * host here. Not a test (surefire's test run does not pick up this name); README's start command
 * runs it and it prints what the screen shows once the start has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pl.syvavia.blackstories", MainActivity.class.getName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        System.out.println("== " + text(main, R.id.titleText));
        System.out.println("pack:        " + text(main, R.id.packageTitleText));
        System.out.println("description: " + text(main, R.id.packageSubtitleText));
        System.out.println("cards:       " + text(main, R.id.packageCardsCountValueText) + " " + text(main, R.id.packageCardsCountText));
        System.out.println("status:      " + text(main, R.id.packagePriceText));
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            System.out.println("started:     " + started.getComponent().getClassName());
        }
    }
}
