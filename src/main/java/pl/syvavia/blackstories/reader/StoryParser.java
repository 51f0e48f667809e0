/*
 * Loads the story packs and their cards from a bundled JSON resource into the database.
 * initStoriesFromFile is the entry point: getFileForLocation picks the Polish or English raw file,
 * readFile joins its lines into one string, and parsePackages walks the top-level array. For each
 * pack it either inserts or updates a row through the DatabaseManager singleton, then hands the
 * same model to parseCards. parseCards does the same insert-or-update for that pack's cards, keyed
 * by GUID.
 */
package pl.syvavia.blackstories.reader;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.syvavia.blackstories.R;
import pl.syvavia.blackstories.database.DatabaseManager;
import pl.syvavia.blackstories.database.models.CardModel;
import pl.syvavia.blackstories.database.models.PackageModel;
import pl.syvavia.blackstories.helper.UserSettings;

/**
 * Parser responsible for reading story for specified language from file.
 */
public class StoryParser {

    /**
     * The whole file is read into memory before parsing. The JSONArray constructor rejects bad
     * syntax before anything is written. A missing key, however, throws inside the loop, after
     * earlier packs have already been stored.
     */
    public static void initStoriesFromFile(Context context) throws IOException, JSONException {
        InputStream inputStream = getFileForLocation(context);
        InputStreamReader inputReader = new InputStreamReader(inputStream);
        BufferedReader inputBuffer = new BufferedReader(inputReader, 8192);
        String allStories = readFile(inputBuffer);
        parsePackages(allStories);
        inputReader.close();
        inputStream.close();
    }

    /**
     * A stored setting of "none" means the device locale is used instead. Only "pl" selects the
     * Polish file; any other code, such as "de", falls back to English.
     */
    public static InputStream getFileForLocation(Context context) {
        String lang = UserSettings.getLanguage(context);
        if (lang.equals("none")) {
            lang = Locale.getDefault().getLanguage();
        }
        InputStream inputStream;
        if (lang.equals("pl")) {
            inputStream = context.getResources().openRawResource(R.raw.jsondata_pl); // getting polish version of stories
        } else {
            inputStream = context.getResources().openRawResource(R.raw.jsondata_en); // getting english version of stories
        }
        return inputStream;
    }

    /**
     * Lines are appended with no separator, so "a" and "b" become "ab". JSON treats line breaks
     * between tokens as whitespace, so this is harmless there. The buffer is closed here, before
     * returning.
     */
    private static String readFile(BufferedReader inputBuffer) throws IOException {

        StringBuilder buf = new StringBuilder();

        String line;
        while ((line = inputBuffer.readLine()) != null) {
            buf.append(line);
        }

        inputBuffer.close();
        return buf.toString();
    }

    /**
     * The file's root must be a JSON array of pack objects; getString, getDouble and getInt throw
     * if a listed key is missing.
     */
    private static void parsePackages(String stringFile) throws JSONException {
        JSONArray mainArr = new JSONArray(stringFile);
        for (int i = 0; i < mainArr.length(); i++) {
            JSONObject packCurrent = mainArr.getJSONObject(i);
            String packGuid = packCurrent.getString("PackGuid");
            String packName = packCurrent.getString("PackName");
            String packDesc = packCurrent.getString("PackDescription");
            double packPrice = packCurrent.getDouble("Price");
            String packBckg = packCurrent.getString("PackBackground");
            String cardBckg = packCurrent.getString("CardBackground");
            String themeColor = packCurrent.getString("ThemeColor");
            int packStatus = packCurrent.getInt("PackStatus");

            // The GUID lookup decides whether this pack is inserted or updated.
            PackageModel pack = DatabaseManager.getInstance().getStoryPackageForGuid(packGuid);
            boolean isNew = false;
            if (pack==null) {
                pack = new PackageModel();
                pack.setPackGuid(packGuid);
                // The status from the file is applied only to a pack that is not stored yet, so
                // re-importing never overwrites a status already in the database.
                pack.setPackStatus(packStatus);
                isNew = true;
            }
            pack.setPackName(packName);
            pack.setPackDescription(packDesc);
            // The double is turned into text by concatenation: 4.99 gives "4.99" and 5 gives
            // "5.0".
            pack.setPrice(packPrice + "");
            pack.setCardBackground(cardBckg);
            pack.setPackBackground(packBckg);
            pack.setThemeColor(themeColor);

            if (isNew)
                DatabaseManager.getInstance().addPackage(pack);
            else
                DatabaseManager.getInstance().updatePackage(pack);

            // The pack is saved before its cards so that each card can be linked to it.
            parseCards(pack, packCurrent);
        }

    }

    /**
     * Cards are only added or updated here; a stored card that no longer appears in the file is
     * left as it is.
     */
    private static void parseCards(PackageModel pack, JSONObject packCurrent) throws JSONException {
        JSONArray cardsArr = packCurrent.getJSONArray("Cards");
        for (int j = 0; j < cardsArr.length(); j++) {
            JSONObject cardCurrent = cardsArr.getJSONObject(j);
            String cardGuid = cardCurrent.getString("CardGuid");
            String cardTitle = cardCurrent.getString("Title");
            String cardFrontText = cardCurrent.getString("FrontText");
            String cardBackText = cardCurrent.getString("BackText");
            String cardBckg = cardCurrent.getString("CardBackground");
            String cardImg = cardCurrent.getString("CardImage");
            boolean isNew  =false;
            CardModel cardModelOld = DatabaseManager.getInstance().getCardForGuid(cardGuid);
            if (cardModelOld==null){
                isNew = true;
                cardModelOld = new CardModel();
                cardModelOld.setCardGuid(cardGuid);
            }
            cardModelOld.setTitle(cardTitle);
            cardModelOld.setFrontText(cardFrontText);
            cardModelOld.setBackText(cardBackText);
            cardModelOld.setCardBacground(cardBckg);
            cardModelOld.setCardImage(cardImg);
            // The card is relinked to the current pack on every import, so a card GUID listed
            // under a different pack moves to that pack.
            cardModelOld.setPackageModel(pack);
            if (isNew)
                DatabaseManager.getInstance().addCard(cardModelOld);
            else
                DatabaseManager.getInstance().updateCard(cardModelOld);
        }
    }

}
