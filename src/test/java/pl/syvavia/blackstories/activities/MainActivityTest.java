/*
 * Checks a first start of MainActivity after Host.reset. The story packs are loaded into the
 * database, and the carousel shows the first pack's title, subtitle, card count and unlocked
 * label. The rules guide is started.
 */
package pl.syvavia.blackstories.activities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.activities.RulesActivity.GuideActivity;
import pl.syvavia.blackstories.database.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.syvavia.blackstories.Host.text;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void firstStartLoadsTheStoriesAndShowsTheFirstPack() {
        MainActivity main = Host.startMain().get();

        // Three packs in the database after a single start show that the start itself imported the
        // stories.
        assertEquals(3, DatabaseManager.getInstance().getAllPackages().size());
        assertEquals("Strange Evenings", text(main, R.id.packageTitleText));
        assertEquals("Quiet places where something is not right.", text(main, R.id.packageSubtitleText));
        assertEquals("3", text(main, R.id.packageCardsCountValueText));
        assertEquals("unlocked", text(main, R.id.packagePriceText));
        // The guide is the activity this start opens; other tests discard it before reading what
        // their own clicks start.
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
