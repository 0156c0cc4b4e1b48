/*
 * Holds one SharedPreferences instance in a static field so it can be shared.
 */
package app.elderex;

import android.content.SharedPreferences;

public class PrefsStore
{
    public static SharedPreferences prefs;
}
