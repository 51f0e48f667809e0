/*
 * Loads six typefaces from the app's assets into public static fields that views read directly;
 * RatePopUp, for example, reads SEAGRAM, LIGHT and MEDIUM. init must run with a Context before any
 * field is read, because every field stays null until then.
 */
package pl.syvavia.blackstories.helper;

import android.content.Context;
import android.graphics.Typeface;

public class Font
{
    public static  Typeface SEAGRAM;
    public static  Typeface REGULAR;
    public static  Typeface MEDIUM;
    public static  Typeface LIGHT;
    public static  Typeface EAGLE_LAKE;
    public static Typeface FACEBOOK;
    /**
     * Each call reads all six font files from assets again and replaces the previously stored
     * objects.
     */
    public static void init(Context context){
        SEAGRAM = Typeface.createFromAsset(context.getAssets(),
                "fonts/Seagram-tfb.ttf");
        REGULAR = Typeface.createFromAsset(context.getAssets(),
                "fonts/RobotoCondensed-Regular.ttf");
        MEDIUM = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Medium.ttf");
        LIGHT = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto-Light.ttf");
        EAGLE_LAKE = Typeface.createFromAsset(context.getAssets(),
                "fonts/EagleLake-Regular.ttf");
        FACEBOOK = Typeface.createFromAsset(context.getAssets(),
                "fonts/FACEBOLF.otf");
    }
}
