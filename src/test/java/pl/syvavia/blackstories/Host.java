package pl.syvavia.blackstories;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.helper.util.IabHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: Robolectric keeps the app's static state between tests, so reset clears
 * it; the rest starts and settles the app the way Android would.
 */
public final class Host {

    private Host() {
    }

    public static void reset() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        IabHelper.reset();
        Session.setActiveSession(null);
    }

    /** MainActivity from its launcher intent, created, resumed and settled. */
    public static ActivityController<MainActivity> startMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("pl.syvavia.blackstories", MainActivity.class.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle(3000);
        return main;
    }

    /** Runs what the main looper has due within the given time: posted delays and animations. */
    public static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the frames of a scroll that the view drives through computeScroll, as drawing would. */
    public static void pump(View view, long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** What the activity's TextView with the given id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
