/*
 * ORMLite mapping for the "CardModel" table. Each row is one story card with a guid, title, front
 * and back text, background and image references, a done flag, play time and play count. A foreign
 * reference ties the card to its PackageModel. The id is generated by the database on insert. The
 * guid is stored in the "guid" column, which CARDGUID names for query builders.
 */
package pl.syvavia.blackstories.database.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CardModel")
public class CardModel {
    /**
     * Must match the columnName on cardGuid, because DatabaseManager.getCardForGuid filters on
     * this constant.
     */
    public static final String CARDGUID = "guid";
    /**
     * Assigned by the database when the card is created; no getter or setter exposes it.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "guid")
    private String cardGuid;
    @DatabaseField
    private String title;
    @DatabaseField
    private String frontText;
    @DatabaseField
    private String backText;
    @DatabaseField
    private String cardBacground;
    @DatabaseField
    private String cardImage;
    @DatabaseField
    private boolean done;
    @DatabaseField
    private long timePlayed;
    @DatabaseField
    private int playCounter;

    public String getCardGuid() {
        return cardGuid;
    }

    public void setCardGuid(String cardGuid) {
        this.cardGuid = cardGuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrontText() {
        return frontText;
    }

    public void setFrontText(String frontText) {
        this.frontText = frontText;
    }

    public String getBackText() {
        return backText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public String getCardBacground() {
        return cardBacground;
    }

    public void setCardBacground(String cardBacground) {
        this.cardBacground = cardBacground;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public PackageModel getPackageModel() {
        return packageModel;
    }

    public void setPackageModel(PackageModel packageModel) {
        this.packageModel = packageModel;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getPlayCounter() {
        return playCounter;
    }

    public void setPlayCounter(int playCounter) {
        this.playCounter = playCounter;
    }

    /**
     * Stored as the package's id in a column of this table, and this link is what fills
     * PackageModel.cards. Without foreignAutoRefresh, a loaded card carries a package object with
     * only its id set.
     */
    @DatabaseField(foreign = true)
    private PackageModel packageModel;


}
