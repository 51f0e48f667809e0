// Stand-in for the Crashlytics crash reporting service in this build: start only logs a line,
// nothing is reported anywhere.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

    public static void start(Context context) {
        Log.i("Crashlytics", "Crash reporting stand-in started");
    }
}
