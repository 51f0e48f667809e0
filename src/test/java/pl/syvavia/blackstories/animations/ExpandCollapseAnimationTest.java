/*
 * Tests ExpandCollapseAnimation on a bare View. Expand grows the layout height from 0, and
 * collapse brings it back to 0, telling the listening context that the panel is hidden only when
 * its flag is true. The animation gets its listener as the Context passed to its constructor.
 */
package pl.syvavia.blackstories.animations;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.listeners.OnLanguageOpenListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpandCollapseAnimationTest {

    /** Stands where MainActivity stands: the context that hears the panel close. */
    static class Listener extends ContextWrapper implements OnLanguageOpenListener {
        /**
         * Counts the hide callbacks, the only visible effect of the collapse flag.
         */
        int hidden;

        Listener(Context base) {
            super(base);
        }

        @Override
        public void OnLanguagePanelHide() {
            hidden++;
        }
    }

    @Test
    public void expandOpensThePanelAndCollapseClosesItReportingOnlyWhenAsked() {
        Listener listener = new Listener(RuntimeEnvironment.getApplication());
        ExpandCollapseAnimation animation = new ExpandCollapseAnimation(listener);
        View panel = new View(listener);
        // The panel starts at layout height 0 with a minimum height of 40, so a height above 0
        // after expand shows that it grew.
        panel.setMinimumHeight(40);
        panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        animation.expand(panel);
        Host.settle(500);
        assertTrue(panel.getLayoutParams().height > 0);

        // Collapsing with false leaves the count at 0; the second round, collapsing with true,
        // counts exactly one hide.
        animation.collapse(panel, false);
        Host.settle(500);
        assertEquals(0, panel.getLayoutParams().height);
        assertEquals(0, listener.hidden);

        animation.expand(panel);
        Host.settle(500);
        animation.collapse(panel, true);
        Host.settle(500);
        assertEquals(0, panel.getLayoutParams().height);
        assertEquals(1, listener.hidden);
    }
}
