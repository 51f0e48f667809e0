/*
 * Runs StoryParser.initStoriesFromFile twice against the DatabaseManager singleton on a
 * Robolectric context. It checks that a second read neither duplicates packages or cards nor
 * overwrites a stored pack status, and that a changed stored language renames the packs in place.
 * setUp resets Host and calls DatabaseManager.init before getInstance, and tearDown restores the
 * default locale that one test changes.
 */
package pl.syvavia.blackstories.reader;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.database.models.PackageStatus;
import pl.syvavia.blackstories.helper.UserSettings;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoryParserTest {

    /**
     * Captured when the test object is built, before any test changes the default, so tearDown can
     * restore it and later tests start from the device locale.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private Context ctx;
    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        ctx = RuntimeEnvironment.getApplication();
        DatabaseManager.init(ctx);
        db = DatabaseManager.getInstance();
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void secondReadKeepsStoredStatusAndAddsNothing() throws Exception {
        StoryParser.initStoriesFromFile(ctx);
        PackageModel shared = db.getStoryPackageForGuid("zestaw2");
        // A fresh read gives zestaw2 the status LockedForFb. Saving Unlocked before the second
        // read shows whether that read keeps stored statuses or resets them.
        assertEquals(PackageStatus.LockedForFb, shared.getPackStatus());
        shared.setPackStatus(PackageStatus.Unlocked);
        db.updatePackage(shared);

        StoryParser.initStoriesFromFile(ctx);

        assertEquals(PackageStatus.Unlocked, db.getStoryPackageForGuid("zestaw2").getPackStatus());
        // Three packages, nine cards and three cards in zestaw2 after two reads mean the second
        // read inserted nothing.
        assertEquals(3, db.getAllPackages().size());
        assertEquals(9, db.getAllCards().size());
        assertEquals(3, db.getStoryPackageForGuid("zestaw2").getCards().size());
    }

    @Test
    public void otherLanguageRenamesThePacksWithoutAddingAny() throws Exception {
        // No language stored yet: the device locale picks the file.
        Locale.setDefault(new Locale("pl"));
        StoryParser.initStoriesFromFile(ctx);
        assertEquals("Dziwne wieczory", db.getStoryPackageForGuid("zestaw1").getPackName());

        // With a language now stored, the stored value rather than the pl device locale decides
        // which file the next read uses.
        UserSettings.setLanguage("en", ctx);
        StoryParser.initStoriesFromFile(ctx);

        assertEquals("Strange Evenings", db.getStoryPackageForGuid("zestaw1").getPackName());
        assertEquals("Old Secrets", db.getStoryPackageForGuid("zestaw3").getPackName());
        // zestaw3 keeps its Locked status through the rename, so the language switch changes names
        // only.
        assertEquals(PackageStatus.Locked, db.getStoryPackageForGuid("zestaw3").getPackStatus());
        assertEquals(3, db.getAllPackages().size());
        assertEquals(9, db.getAllCards().size());
    }
}
