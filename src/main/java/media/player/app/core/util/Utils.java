/*
 * Helpers that read default shared preferences: an int "theme" for AppCompat's night mode and a
 * language tag for the locale. Also formats file modification times for display.
 */
package media.player.app.core.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.*;

public class Utils {

    public static void applyTheme(Activity activity) {
        // The stored int passes straight to setDefaultNightMode, which applies to the whole
        // process. With no stored value the app follows the system.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
    }

    public static void applyLanguage(Activity activity) {
        String language = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", null);
        // With no stored language the device locale stays in effect.
        if (language == null) return;
        Configuration configuration = activity.getResources().getConfiguration();
        // The value must be a BCP 47 tag such as "fr" or "pt-BR".
        configuration.setLocale(Locale.forLanguageTag(language));
        activity.getResources().updateConfiguration(configuration, null);
    }

    public static String formatDetail(long lastModified) {
        // The time is in milliseconds since the epoch. Date.toString shows it in the default time
        // zone.
        return new Date(lastModified).toString();
    }
}
