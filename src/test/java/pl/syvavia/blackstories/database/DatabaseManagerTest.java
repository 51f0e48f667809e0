/*
 * Exercises DatabaseManager directly, without an activity: adding packs and cards, reading them by
 * guid and by id, updating, deleting and clearing all tables. setUp resets the static state, then
 * inits the manager on the application context before getInstance. The helpers build a pack locked
 * for Facebook and a card linked to its pack.
 */
package pl.syvavia.blackstories.database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.syvavia.blackstories.Host;
import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.database.models.PackageStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        db = DatabaseManager.getInstance();
    }

    @Test
    public void storesPacksAndCardsAndReadsThemBackByGuid() {
        PackageModel pack = pack("p1");
        db.addPackage(pack);
        db.addPackage(pack("p2"));
        // The card is linked to p1 through setPackageModel, so p1 lists one card and p2 none.
        db.addCard(card("c1", pack));

        PackageModel read = db.getStoryPackageForGuid("p2");
        assertEquals("Pack p2", read.getPackName());
        assertEquals(0, read.getCards().size());
        read = db.getStoryPackageForGuid("p1");
        assertEquals(1, read.getCards().size());
        assertEquals("c1", read.getCards().iterator().next().getCardGuid());
        assertEquals("Title c1", db.getCardForGuid("c1").getTitle());
        // Unknown guids give null for both packs and cards.
        assertNull(db.getStoryPackageForGuid("none"));
        assertNull(db.getCardForGuid("none"));
    }

    @Test
    public void updatesDeletesAndClearsPacksAndCards() {
        PackageModel pack = pack("p1");
        db.addPackage(pack);
        CardModel first = card("c1", pack);
        db.addCard(first);
        db.addCard(card("c2", pack));

        pack.setPackStatus(PackageStatus.Unlocked);
        db.updatePackage(pack);
        first.setPlayCounter(2);
        first.setTimePlayed(65000);
        db.updateCard(first);
        assertEquals(PackageStatus.Unlocked, db.getStoryPackageForGuid("p1").getPackStatus());
        // Id 1 belongs to the first card added in this test, c1.
        CardModel read = db.getStoryCardForId(1);
        assertEquals("c1", read.getCardGuid());
        assertEquals(2, read.getPlayCounter());
        assertEquals(65000, read.getTimePlayed());

        // Deleting c1 leaves p1 with only c2.
        db.deleteCard(first);
        assertNull(db.getCardForGuid("c1"));
        assertEquals(1, db.getStoryPackageForGuid("p1").getCards().size());

        // clearAllTables empties both the pack list and the card list.
        db.clearAllTables();
        assertTrue(db.getAllPackages().isEmpty());
        assertTrue(db.getAllCards().isEmpty());
    }

    private static PackageModel pack(String guid) {
        PackageModel pack = new PackageModel();
        pack.setPackGuid(guid);
        pack.setPackName("Pack " + guid);
        // LockedForFb is only the starting status; the update test changes it to Unlocked.
        pack.setPackStatus(PackageStatus.LockedForFb);
        return pack;
    }

    private static CardModel card(String guid, PackageModel pack) {
        CardModel card = new CardModel();
        card.setCardGuid(guid);
        card.setTitle("Title " + guid);
        card.setPackageModel(pack);
        return card;
    }
}
