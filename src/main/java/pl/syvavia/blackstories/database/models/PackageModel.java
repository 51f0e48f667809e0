/*
 * ORMLite mapping for the "PackageModel" table. Each row is one story pack with a guid, name,
 * description, price, integer status, background references, an unlock value and a theme colour.
 * Its cards are not a column of this table. The eager foreign collection is filled from the
 * CardModel rows whose packageModel points at this pack, whenever the pack is read through its
 * DAO.
 */
package pl.syvavia.blackstories.database.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PackageModel")
public class PackageModel {
    /**
     * Must equal the columnName on packGuid, because DatabaseManager.getStoryPackageForGuid
     * filters on this constant.
     */
    public static final String PACKGUID = "guid";
    /**
     * Assigned by the database on create; it is the value CardModel rows store to reference this
     * pack.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "guid")
    private String packGuid;
    @DatabaseField
    private String packName;
    @DatabaseField
    private String packDescription;
    @DatabaseField
    private String price;
    @DatabaseField
    private int packStatus;
    @DatabaseField
    private String packBackground;
    @DatabaseField
    private String cardBackground;
    /**
     * Persisted as text rather than a boolean, so callers compare string values.
     */
    @DatabaseField
    private String isUnlocked;
    @DatabaseField
    private String themeColor;



    /**
     * Eager loading means every package query, including getAllPackages, also reads all of that
     * package's cards.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<CardModel> cards;

    public ForeignCollection<CardModel> getCards() {
        return cards;
    }

    public void setCards(ForeignCollection<CardModel> cards) {
        this.cards = cards;
    }

    public String getPackGuid() {
        return packGuid;
    }

    public void setPackGuid(String packGuid) {
        this.packGuid = packGuid;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getPackDescription() {
        return packDescription;
    }

    public void setPackDescription(String packDescription) {
        this.packDescription = packDescription;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPackStatus() {
        return packStatus;
    }

    public void setPackStatus(int packStatus) {
        this.packStatus = packStatus;
    }

    public String getPackBackground() {
        return packBackground;
    }

    public void setPackBackground(String packBackground) {
        this.packBackground = packBackground;
    }

    public String getCardBackground() {
        return cardBackground;
    }

    public void setCardBackground(String cardBackground) {
        this.cardBackground = cardBackground;
    }

    public String getIsUnlocked() {
        return isUnlocked;
    }

    public void setIsUnlocked(String isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
