/*
 * Wraps a DatabaseHelper's two ORMLite DAOs, one for packages and one for cards, behind a single
 * process-wide instance. Callers reach it through getInstance after init has run once with a
 * Context. Every operation fetches its DAO from the helper, makes one call, and catches
 * SQLException by printing the stack trace. Failures therefore reach callers only as a null result
 * or as an operation that silently did nothing. Guid lookups build a where-equals query on the
 * "guid" column and take the first match.
 */
package pl.syvavia.blackstories.database;

import android.content.Context;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.database.models.PackageModel;

public class DatabaseManager
{
    /**
     * Set once by init; getInstance returns null until init has run.
     */
    static private DatabaseManager instance;

    /**
     * Later calls are ignored, so the helper keeps the Context from the first call.
     */
    static public void init(Context ctx) {
        if (null == instance) {
            instance = new DatabaseManager(ctx);
        }
    }

    static public DatabaseManager getInstance() {
        return instance;
    }


    private DatabaseHelper helper;

    private DatabaseManager(Context ctx) {
        helper = new DatabaseHelper(ctx);
    }

    private DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public List<PackageModel> getAllPackages() {
        List<PackageModel> packages = null;
        try {
            packages = getHelper().getStoryPackagesDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return packages;
    }

    public void addPackage(PackageModel packageModel) {
        try {
            getHelper().getStoryPackagesDao().create(packageModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updatePackage(PackageModel packageModel) {
        try {
            getHelper().getStoryPackagesDao().update(packageModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every package row through getAllPackages and passes that list to a single bulk delete
     * call.
     */
    public void deleteAllPackages() {
        try {
            getHelper().getStoryPackagesDao().delete(getAllPackages());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public PackageModel getStoryPackageForGuid(String guid) {
        PackageModel packageModel = null;

        try
        {
            QueryBuilder<PackageModel, Integer> qb = getHelper().getStoryPackagesDao().queryBuilder();
            qb.where().eq(PackageModel.PACKGUID, guid);
            PreparedQuery<PackageModel> query = qb.prepare();
            List<PackageModel> result = getHelper().getStoryPackagesDao().query(query);
            // Duplicate guids are not rejected: the first row the query returns is used, and no
            // match leaves the result null.
            if(result.size() > 0)
                packageModel = result.get(0);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return packageModel;
    }

    public List<CardModel> getAllCards() {
        List<CardModel> cards = null;
        try {
            cards = getHelper().getStoryCardsDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cards;
    }

    public void addCard(CardModel cardModel) {
        try {
            getHelper().getStoryCardsDao().create(cardModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateCard(CardModel cardModel) {
        try {
            getHelper().getStoryCardsDao().update(cardModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the row matching this card; the parameter is named carModel.
     */
    public void deleteCard(CardModel carModel) {
        try {
            getHelper().getStoryCardsDao().delete(carModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as deleteAllPackages: reads all cards, then deletes that list in one DAO call.
     */
    public void deleteAllCards() {
        try {
            getHelper().getStoryCardsDao().delete(getAllCards());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * ORMLite's queryForId returns null when no row has this id, so callers get null both for a
     * missing row and for a failed query.
     */
    public CardModel getStoryCardForId(int id) {
        CardModel cardModel = null;
        try {
            cardModel = getHelper().getStoryCardsDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cardModel;
    }

    public CardModel getCardForGuid(String guid) {
        CardModel cardModel = null;
        try {
            QueryBuilder<CardModel, Integer> qb = getHelper().getStoryCardsDao().queryBuilder();
            qb.where().eq(CardModel.CARDGUID, guid);
            PreparedQuery<CardModel> query = qb.prepare();
            List<CardModel> result = getHelper().getStoryCardsDao().query(query);
            // As with packages, several cards sharing a guid resolve to whichever row the database
            // returns first.
            if(result.size() > 0)
                cardModel = result.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cardModel;
    }

    /**
     * Deletes packages, then cards; each step catches its own SQLException, so a failure in the
     * first does not stop the second.
     */
    public void clearAllTables() {
        deleteAllPackages();
        deleteAllCards();
    }
}
