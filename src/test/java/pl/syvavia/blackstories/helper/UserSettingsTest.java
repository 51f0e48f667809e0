/*
 * Checks, on a Robolectric application context, that UserSettings.isNumberOfStartPassed answers
 * true only on the fourth and seventh of seven calls, and that setDeccision stores a decision that
 * getDecision then returns.
 */
package pl.syvavia.blackstories.helper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    @Test
    public void rateDialogComesOnTheFourthStartThenEveryThirdUntilDecided() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Successive calls on the same context give different answers, so the method keeps state
        // between calls. This pattern holds only from a fresh application, which Robolectric gives
        // each test.
        assertFalse(UserSettings.isNumberOfStartPassed(ctx));
        assertFalse(UserSettings.isNumberOfStartPassed(ctx));
        assertFalse(UserSettings.isNumberOfStartPassed(ctx));
        assertTrue(UserSettings.isNumberOfStartPassed(ctx));
        assertFalse(UserSettings.isNumberOfStartPassed(ctx));
        assertFalse(UserSettings.isNumberOfStartPassed(ctx));
        assertTrue(UserSettings.isNumberOfStartPassed(ctx));

        // 0 is what getDecision returns while no decision has been stored.
        assertEquals(0, UserSettings.getDecision(ctx));
        UserSettings.setDeccision(ctx, 2);
        assertEquals(2, UserSettings.getDecision(ctx));
    }
}
