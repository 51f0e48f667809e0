/*
 * Static accessors for one private SharedPreferences file named by PREF_KEY. The file holds the
 * language, last opened pack position, first-open and story-init flags, an app-start counter and
 * the rating decision. Every call looks the preferences up again from the given Context, so
 * nothing is cached here. Most setters use apply, which writes asynchronously. The start counter
 * and the decision use commit, which writes before returning.
 */
package pl.syvavia.blackstories.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSettings
{
    private static final String PREF_KEY = "CzarneHistorie";
    private static final String LANGUAGE = "language";
    private static final String LAST_OPENED_PACK = "last_opened_pack";
    private static final String START_APP = "start_app";
    private static final String FIRST_OPEN = "first_open";
    private static final String STORY_INIT = "story_init";
    private static final String DECISION = "decision";

    public static final String PUBLIC_KEY = "YOUR_PLAY_LICENSE_PUBLIC_KEY";


    /**
     * Only ever stores true; getStoryInit reports false until this has been called once.
     */
    public static void setStoryInit(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(STORY_INIT, true).apply();
    }

    public static boolean getStoryInit(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(STORY_INIT, false);
    }

    public static void setLanguage(String language, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY , Context.MODE_PRIVATE);
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    public static String getLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY,Context.MODE_PRIVATE);
        // Returns "none" when no language has been saved.
        return preferences.getString(LANGUAGE, "none");
    }

    public static void setLastOpenedPack(int packPos, Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        preferences.edit().putInt(LAST_OPENED_PACK, packPos).apply();
    }

    public static int getLastOpenedPack(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // Defaults to position 0 when nothing has been saved.
        return preferences.getInt(LAST_OPENED_PACK, 0);
    }

    /**
     * Stores false, so getFirstOpen returns true only until this has been called once.
     */
    public static void setfirstOpen(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(FIRST_OPEN, false).apply();
    }

    public static Boolean getFirstOpen(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(FIRST_OPEN, true);
    }


    /**
     * Reads the counter without changing it; the value is 0 before isNumberOfStartPassed first
     * runs.
     */
    public static int numberOfStartsApp(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        return  preferences.getInt(START_APP, 0);
    }

    /** Counts app starts; returns true on every third start and restarts the count. */
    public static boolean isNumberOfStartPassed(Context context)
    {
        boolean result = false;
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        int starts = numberOfStartsApp(context);
        // From a fresh install the stored count goes 0 to 1 to 2 to 3 over the first three calls,
        // so the first true comes on the fourth call. The count is then reset to 1, not 0, so
        // after that every third call returns true.
        if(starts == 3) {
            starts = 1;
            preferences.edit().putInt(START_APP,starts).commit();
            result = true;
        }
        else {
            starts++;
            preferences.edit().putInt(START_APP,starts).commit();
        }
      return result;
    }

    public static void setDeccision(Context context, int deccision)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // Called by RatePopUp with 0, 1 or 2; commit writes synchronously before the dialog is
        // dismissed.
        preferences.edit().putInt(DECISION, deccision).commit();
    }

    public static int getDecision(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // The default of 0 matches the code RatePopUp stores for "later".
        return preferences.getInt(DECISION, 0);
    }
}
