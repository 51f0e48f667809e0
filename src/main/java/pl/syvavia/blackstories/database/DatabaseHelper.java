package pl.syvavia.blackstories.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.database.models.PackageModel;

/**
 * ORMLite helper that opens the stories database and hands out the DAOs of its two tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "blackstories.db";
    /**
     * Raising this drops both tables on the next start, so every stored pack and card is lost.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<PackageModel, Integer> storyPackagesDao;
    private Dao<CardModel, Integer> storyCardsDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, PackageModel.class);
            TableUtils.createTable(connectionSource, CardModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The stories are read again from the file on start, so the old rows are not kept.
            TableUtils.dropTable(connectionSource, PackageModel.class, true);
            TableUtils.dropTable(connectionSource, CardModel.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Made on the first call and reused after that.
     */
    public Dao<PackageModel, Integer> getStoryPackagesDao() throws SQLException {
        if (storyPackagesDao == null) {
            storyPackagesDao = getDao(PackageModel.class);
        }
        return storyPackagesDao;
    }

    public Dao<CardModel, Integer> getStoryCardsDao() throws SQLException {
        if (storyCardsDao == null) {
            storyCardsDao = getDao(CardModel.class);
        }
        return storyCardsDao;
    }
}
