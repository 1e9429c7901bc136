package app.util;

/**
 * The preferences helper under the name AdManager calls (getString, setupAd).
 */
public final class AppPrefs extends app.common.util.prefs.AppPrefs {
}
