/*
 * Covers the guide and rules screens. On a fresh install MainActivity starts the guide, and that
 * guide can be left only by accepting on its last page, which clears the first-open flag. Opened
 * from the drawer's rules entry, the guide shows a close button and back closes it. The rules
 * screen shows its four rule texts, and a recreated guide keeps one distinct page per title. Page
 * indicators are read as the drawable resource each ImageView was created from.
 */
package pl.syvavia.blackstories.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.activities.MainActivty.MainActivity;
import pl.syvavia.blackstories.activities.RulesActivity.GuideActivity;
import pl.syvavia.blackstories.activities.RulesActivity.RulesActivity;
import pl.syvavia.blackstories.helper.UserSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        // The reset makes each start look like a fresh install, so MainActivity starts the guide.
        Host.reset();
    }

    @Test
    public void firstStartGuideIsLeftOnlyByAcceptOnTheLastPage() {
        GuideActivity guide = firstStartGuide();
        // On the first page only the first indicator is full. The close button stays hidden on
        // first start.
        assertEquals(R.drawable.full_indicator, indicator(guide, R.id.indicator1));
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.guideClose).getVisibility());
        // Back does nothing while the guide is still unaccepted.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        ((ViewPager) guide.findViewById(R.id.guidePager)).setCurrentItem(2);
        // The 2200 ms settle covers the move to the last page plus the accept button's delay. The
        // next test splits this time to place the delay.
        Host.settle(2200);
        View accept = guide.findViewById(R.id.guideAccept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        assertTrue(guide.isFinishing());
        // Accepting clears the first-open flag, so a later start does not show the guide again.
        assertFalse(UserSettings.getFirstOpen(guide));
    }

    @Test
    public void acceptFadesInOnlyAfterTheLastPageAndItsDelay() {
        GuideActivity guide = firstStartGuide();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePager);
        View accept = guide.findViewById(R.id.guideAccept);
        // On the middle page the indicators move on, but accept stays hidden even after 3000 ms.
        pager.setCurrentItem(1);
        Host.settle(3000);
        assertEquals(R.drawable.empty_indicator, indicator(guide, R.id.indicator1));
        assertEquals(R.drawable.full_indicator, indicator(guide, R.id.indicator2));
        assertEquals(View.INVISIBLE, accept.getVisibility());

        pager.setCurrentItem(2);
        // After 1400 ms on the last page accept is still hidden. After 700 ms more (2100 in all)
        // it is visible, so the delay lies between the two.
        Host.settle(1400);
        assertEquals(R.drawable.full_indicator, indicator(guide, R.id.indicator3));
        assertEquals(View.INVISIBLE, accept.getVisibility());
        Host.settle(700);
        assertEquals(View.VISIBLE, accept.getVisibility());
        // Until accepted, back stays blocked even on the last page.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
    }

    @Test
    public void rulesEntryOpensTheGuideWithCloseAndBack() {
        MainActivity main = Host.startMain().get();
        // Changes the stored first-open setting before the guide is opened from the menu. That
        // guide is then expected to show its close button.
        UserSettings.setfirstOpen(main);
        main.findViewById(R.id.menuButton).performClick();
        // The drawer opens by a scroll that only advances through computeScroll, so it is pumped
        // in frames.
        Host.pump(main.findViewById(R.id.drawer_layout), 500);
        // The rules entry starts GuideActivity and not RulesActivity, as the next check confirms.
        main.findViewById(R.id.rulesPanel).performClick();
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), rules.getComponent().getClassName());

        // Built from the drawer's intent, the guide shows close, and back finishes it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, rules).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guideClose).getVisibility());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());

        // A second instance checks the close button on its own.
        guide = Robolectric.buildActivity(GuideActivity.class, rules).setup().get();
        guide.findViewById(R.id.guideClose).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void rulesScreenShowsTheFourRulesAndItsButtonCloses() {
        Intent explicit = new Intent(RuntimeEnvironment.getApplication(), RulesActivity.class);
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, explicit).setup().get();
        // The two arrays are matched by index: each view id goes with its string.
        int[] texts = {R.id.lp1Instr, R.id.lp2Instr, R.id.lp3Instr, R.id.lp4Instr};
        int[] strings = {R.string.lp1Instr, R.string.lp2Instr, R.string.lp3Instr, R.string.lp4Instr};
        for (int i = 0; i < 4; i++) {
            TextView rule = (TextView) rules.findViewById(texts[i]);
            assertEquals(rules.getString(strings[i]), rule.getText().toString());
            // isShown also requires every ancestor to be visible, so a rule inside a hidden parent
            // fails.
            assertTrue(rule.isShown());
        }
        rules.findViewById(R.id.backToCollection).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aRecreatedGuideKeepsEachPageOnItsOwnContent() {
        Intent explicit = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, explicit).setup();
        // recreate destroys the activity and rebuilds it from saved state, so the pages come back
        // through the fragment manager.
        guide.recreate();

        List<String> titles = new ArrayList<>();
        for (Fragment page : guide.get().getSupportFragmentManager().getFragments()) {
            titles.add(((TextView) page.getView().findViewById(R.id.titleText)).getText().toString());
        }
        // Both lists are sorted, so page order does not matter. A page repeated in place of
        // another still fails the comparison.
        Collections.sort(titles);
        List<String> expected = new ArrayList<>();
        for (int title : new int[]{R.string.guide_title_0, R.string.guide_title_1, R.string.guide_title_2}) {
            expected.add(guide.get().getString(title));
        }
        Collections.sort(expected);
        assertEquals(expected, titles);
    }

    /** The guide MainActivity starts on a fresh install. */
    private static GuideActivity firstStartGuide() {
        MainActivity main = Host.startMain().get();
        // On a fresh install the first activity MainActivity starts is the guide.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
    }

    private static int indicator(GuideActivity guide, int id) {
        // Robolectric's shadow gives the resource id the drawable was created from, for comparison
        // with R.drawable ids.
        return shadowOf(((ImageView) guide.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
