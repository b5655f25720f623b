/*
 * Keeps the app's settings and run state in one private SharedPreferences file, one key per value,
 * each read with a fixed default and written through apply(). The time gates (optional update,
 * mode tutorial, rate dialog, open ads) compare System.currentTimeMillis() with a stamp saved by a
 * matching update call, so each gate opens again only once its interval has passed since that
 * call. JSON values (remote config and multiple-extract results) go through the shared Gson in
 * JsonHelper. When their stored text is missing or malformed, they fall back to a default object
 * or an empty list instead of throwing.
 */
package vn.syvelix.app.common.data.helper;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import vn.hn_team.zip.data.di.JsonHelper;
import vn.syvelix.app.common.domain.ForceUpdateRemote;
import vn.syvelix.app.common.domain.ShowAdRemote;
import vn.syvelix.app.features.Constants;
import vn.syvelix.app.features.service.ExtractFilesWorker;

/**
 * The app's settings and state, kept in one SharedPreferences file. Written with get/set/is names so that
 * Kotlin callers may use each value both as a property and as a call. A value saved under one name and read
 * under another (saveValueForceUpdate / valueForceUpdate, saveConfigShowAdInApp / configShowAd,
 * saveExtractMultipleData / extractMultipleData) shares one key.
 */
public class AppPreference {
    /** modeTheme before the user has chosen one. */

    private static final String PREF_NAME = "app_preference";
    /**
     * The 24L makes every product a long, so 7 * DAY gives 604,800,000 ms and 2 * DAY gives
     * 172,800,000 ms exactly.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** An optional update is offered again one day after the user last saw it. */
    private static final long FORCE_UPDATE_INTERVAL = DAY;
    /** The mode tutorial comes back after a week unless the user said never. */
    private static final long ASK_MODE_INTERVAL = 7 * DAY;
    /** The rate dialog waits two days after it was last shown. */
    private static final long RATE_INTERVAL = 2 * DAY;
    /** An app-open ad waits a minute after the last one. */
    private static final long OPEN_ADS_INTERVAL = 60L * 1000;

    /**
     * Ids of the running workers; "" is read back when none is stored, and clearAllUUID drops all
     * four at once.
     */
    private static final String KEY_UUID_COMPRESS = "uuid_compress_process";
    private static final String KEY_UUID_EXTRACT = "uuid_extract_process";
    private static final String KEY_UUID_DOWNLOAD = "uuid_download_process";
    private static final String KEY_UUID_EXTRACT_MULTIPLE = "uuid_extract_multiple_process";
    private static final String KEY_SHOW_DONE_SCREEN = "show_done_screen";
    private static final String KEY_PREMIUM = "premium";
    private static final String KEY_PREMIUM_SUB = "premium_sub";
    private static final String KEY_TIME_SALE_OFF = "time_sale_off";
    private static final String KEY_FORCE_UPDATE = "value_force_update";
    private static final String KEY_CONFIG_SHOW_AD = "config_show_ad";
    private static final String KEY_TIME_LOCK_PROCESS = "time_lock_process";
    private static final String KEY_ENABLE_VALIDATE_BUTTON = "enable_validate_button";
    private static final String KEY_PRIORITY_AD = "priority_ad";
    private static final String KEY_NEW_VERSION_AVAILABLE = "new_version_available";
    private static final String KEY_FORCE_TIME = "force_time";
    private static final String KEY_FILE_DATA_STRING = "file_data_string";
    private static final String KEY_EXTRACT_MULTIPLE_DATA = "extract_multiple_data";
    private static final String KEY_FILE_PATH_FROM_OTHER_APP = "file_path_from_other_app";
    private static final String KEY_MODE_THEME = "mode_theme";
    private static final String KEY_NEVER_ASK_MODE = "never_ask_mode";
    private static final String KEY_TIME_ASK_MODE = "time_ask_mode";
    private static final String KEY_BLOCK_LANGUAGE_SCREEN = "block_language_screen";
    private static final String KEY_CURRENT_LANGUAGE = "current_language";
    private static final String KEY_NEVER_SHOW_RATE = "never_show_rate";
    private static final String KEY_TIME_SHOW_RATE = "time_show_rate";
    private static final String KEY_TIME_OPEN_ADS = "time_open_ads";

    /**
     * Every accessor reads and writes this one object, so a value set here is seen by the next get
     * on it.
     */
    private final SharedPreferences pref;

    public AppPreference(@NonNull Context context) {
        // Taking the application context keeps no activity alive, and instances built from
        // different contexts share the same file.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // ---- ids of the running workers

    @NonNull public String getUuidCompressProcess() { return pref.getString(KEY_UUID_COMPRESS, ""); }
    /**
     * apply() updates memory at once and writes the disk in the background, so a get right after
     * the set already sees the new id.
     */
    public void setUuidCompressProcess(@NonNull String value) { pref.edit().putString(KEY_UUID_COMPRESS, value).apply(); }

    @NonNull public String getUuidExtractProcess() { return pref.getString(KEY_UUID_EXTRACT, ""); }
    public void setUuidExtractProcess(@NonNull String value) { pref.edit().putString(KEY_UUID_EXTRACT, value).apply(); }

    @NonNull public String getUuidDownloadProcess() { return pref.getString(KEY_UUID_DOWNLOAD, ""); }
    public void setUuidDownloadProcess(@NonNull String value) { pref.edit().putString(KEY_UUID_DOWNLOAD, value).apply(); }

    @NonNull public String getUuidExtractMultipleProcess() { return pref.getString(KEY_UUID_EXTRACT_MULTIPLE, ""); }
    public void setUuidExtractMultipleProcess(@NonNull String value) { pref.edit().putString(KEY_UUID_EXTRACT_MULTIPLE, value).apply(); }

    /**
     * The four removals are batched in one edit and commit together; every other key keeps its
     * value.
     */
    public void clearAllUUID() {
        pref.edit().remove(KEY_UUID_COMPRESS).remove(KEY_UUID_EXTRACT).remove(KEY_UUID_DOWNLOAD)
                .remove(KEY_UUID_EXTRACT_MULTIPLE).apply();
    }

    // ---- purchase state (set only by the billing flow)

    public boolean isProVersion() { return pref.getBoolean(KEY_PREMIUM, false) || pref.getBoolean(KEY_PREMIUM_SUB, false); }

    /**
     * The no-argument form sets the one-time purchase flag to true.
     */
    public void upgradePremium() { upgradePremium(true); }
    public void upgradePremium(boolean value) { pref.edit().putBoolean(KEY_PREMIUM, value).apply(); }

    /**
     * The subscription flag is kept apart from the one-time purchase flag. isProVersion stays true
     * while either flag is set, so clearing one does not end pro if the other remains.
     */
    public void upgradePremiumSub(boolean value) { pref.edit().putBoolean(KEY_PREMIUM_SUB, value).apply(); }

    /** The sale deadline, epoch milliseconds; 0 when there is no sale. */
    public long getTimeSaleOff() { return pref.getLong(KEY_TIME_SALE_OFF, 0L); }

    /**
     * True only while the deadline is still ahead; with the default 0 it is false.
     */
    public boolean isFlashSale() { return getTimeSaleOff() > System.currentTimeMillis(); }

    // ---- remote config values

    public void saveValueForceUpdate(@NonNull String json) { pref.edit().putString(KEY_FORCE_UPDATE, json).apply(); }

    /**
     * Returns DEFAULT when the key is empty or the text is not valid JSON. It also returns DEFAULT
     * when parsing succeeds but leaves getForceUpdateData() null, as "{}" would.
     */
    @NonNull public ForceUpdateRemote getValueForceUpdate() {
        ForceUpdateRemote value = fromJson(pref.getString(KEY_FORCE_UPDATE, ""), ForceUpdateRemote.class);
        return value == null || value.getForceUpdateData() == null ? ForceUpdateRemote.Companion.getDEFAULT() : value;
    }

    public void saveConfigShowAdInApp(@NonNull String json) { pref.edit().putString(KEY_CONFIG_SHOW_AD, json).apply(); }

    /**
     * Like getValueForceUpdate: an empty key, bad JSON or a parse with getAds() null all give
     * ShowAdRemote's DEFAULT.
     */
    @NonNull public ShowAdRemote getConfigShowAd() {
        ShowAdRemote value = fromJson(pref.getString(KEY_CONFIG_SHOW_AD, ""), ShowAdRemote.class);
        return value == null || value.getAds() == null ? ShowAdRemote.Companion.getDEFAULT() : value;
    }

    public long getTimeLockProcess() { return pref.getLong(KEY_TIME_LOCK_PROCESS, 0L); }
    public void setTimeLockProcess(long value) { pref.edit().putLong(KEY_TIME_LOCK_PROCESS, value).apply(); }

    public boolean isEnableValidateButton() { return pref.getBoolean(KEY_ENABLE_VALIDATE_BUTTON, false); }
    public void setEnableValidateButton(boolean value) { pref.edit().putBoolean(KEY_ENABLE_VALIDATE_BUTTON, value).apply(); }

    public long getPriorityAd() { return pref.getLong(KEY_PRIORITY_AD, 0L); }
    public void setPriorityAd(long value) { pref.edit().putLong(KEY_PRIORITY_AD, value).apply(); }

    /**
     * Unlike the other flags this defaults to true, so the done screen shows until it is set
     * false.
     */
    public boolean isShowDoneScreen() { return pref.getBoolean(KEY_SHOW_DONE_SCREEN, true); }
    public void setShowDoneScreen(boolean value) { pref.edit().putBoolean(KEY_SHOW_DONE_SCREEN, value).apply(); }

    public boolean getNewVersionAvailable() { return pref.getBoolean(KEY_NEW_VERSION_AVAILABLE, false); }
    public void setNewVersionAvailable(boolean value) { pref.edit().putBoolean(KEY_NEW_VERSION_AVAILABLE, value).apply(); }

    /** An optional update is offered at most once a day (updateForceTime marks when it was last offered). */
    public boolean canShowForceUpdate() {
        // With no stamp yet the stored 0 makes the gap the whole epoch time, so the first check
        // passes. Offered at T, a check at T+23h gives false and one at T+24h gives true.
        return System.currentTimeMillis() - pref.getLong(KEY_FORCE_TIME, 0L) >= FORCE_UPDATE_INTERVAL;
    }

    /**
     * Call this when the update dialog is shown, otherwise canShowForceUpdate keeps returning
     * true.
     */
    public void updateForceTime() { pref.edit().putLong(KEY_FORCE_TIME, System.currentTimeMillis()).apply(); }

    // ---- hand-over between screens and workers

    @NonNull public String getFileDataString() { return pref.getString(KEY_FILE_DATA_STRING, ""); }
    public void setFileDataString(@NonNull String value) { pref.edit().putString(KEY_FILE_DATA_STRING, value).apply(); }

    /** ExtractFilesWorker's per-archive results, read back by the multiple-extract screen. */
    public void saveExtractMultipleData(@NonNull List<ExtractFilesWorker.ZipOutputData> data) {
        // The whole list is replaced each time. An empty list is stored as "[]" and reads back as
        // an empty list.
        pref.edit().putString(KEY_EXTRACT_MULTIPLE_DATA, JsonHelper.INSTANCE.getGson().toJson(data)).apply();
    }

    @NonNull public List<ExtractFilesWorker.ZipOutputData> getExtractMultipleData() {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds ZipOutputData
        // objects instead of generic maps.
        List<ExtractFilesWorker.ZipOutputData> value = fromJson(pref.getString(KEY_EXTRACT_MULTIPLE_DATA, ""),
                new TypeToken<List<ExtractFilesWorker.ZipOutputData>>() {}.getType());
        // A missing or unparsable value gives a new empty ArrayList, so callers never get null.
        return value == null ? new ArrayList<>() : value;
    }

    /**
     * Removing the key makes getExtractMultipleData return an empty list until the next save.
     */
    public void clearExtractMultipleData() { pref.edit().remove(KEY_EXTRACT_MULTIPLE_DATA).apply(); }

    @NonNull public String getFilePathGetFromOtherApp() { return pref.getString(KEY_FILE_PATH_FROM_OTHER_APP, ""); }
    public void setFilePathGetFromOtherApp(@NonNull String value) { pref.edit().putString(KEY_FILE_PATH_FROM_OTHER_APP, value).apply(); }

    // ---- theme, language, tutorial

    /** AppCompatDelegate night mode, or Constants.MODE_THEME_NOT_CONFIG before the user chose one. */
    public int getModeTheme() { return pref.getInt(KEY_MODE_THEME, Constants.MODE_THEME_NOT_CONFIG); }
    public void setModeTheme(int value) { pref.edit().putInt(KEY_MODE_THEME, value).apply(); }

    public boolean getNeverAskMode() { return pref.getBoolean(KEY_NEVER_ASK_MODE, false); }
    public void setNeverAskMode(boolean value) { pref.edit().putBoolean(KEY_NEVER_ASK_MODE, value).apply(); }

    public void updateTimeAskMode() { pref.edit().putLong(KEY_TIME_ASK_MODE, System.currentTimeMillis()).apply(); }

    /** First run (no mode chosen yet), or a week after the last time unless the user said never. */
    public boolean isShowModeTutorial() {
        // Before any mode is chosen the tutorial shows even if never-ask is set.
        if (getModeTheme() == Constants.MODE_THEME_NOT_CONFIG) return true;
        // Never-ask stops the tutorial once a mode is chosen. Otherwise, stamped on day 0, a check
        // on day 6 gives false and one on day 7 gives true; with no stamp the gap check passes at
        // once.
        return !getNeverAskMode() && System.currentTimeMillis() - pref.getLong(KEY_TIME_ASK_MODE, 0L) >= ASK_MODE_INTERVAL;
    }

    /**
     * Once blockShowLanguageScreen runs this stays false, since no method here writes the key back
     * to false.
     */
    public boolean canShowLanguageApp() { return !pref.getBoolean(KEY_BLOCK_LANGUAGE_SCREEN, false); }

    public void blockShowLanguageScreen() { pref.edit().putBoolean(KEY_BLOCK_LANGUAGE_SCREEN, true).apply(); }

    /**
     * English is assumed until the user picks a language.
     */
    @NonNull public String getCurrentLanguage() { return pref.getString(KEY_CURRENT_LANGUAGE, "en"); }
    public void setCurrentLanguage(@NonNull String value) { pref.edit().putString(KEY_CURRENT_LANGUAGE, value).apply(); }

    // ---- rate dialog and open ads

    public boolean isNeverShowRate() { return pref.getBoolean(KEY_NEVER_SHOW_RATE, false); }
    public void setNeverShowRate(boolean value) { pref.edit().putBoolean(KEY_NEVER_SHOW_RATE, value).apply(); }

    public void updateShowRateDelay() { pref.edit().putLong(KEY_TIME_SHOW_RATE, System.currentTimeMillis()).apply(); }

    public boolean canShowDialogRate() {
        // Never-show wins over the stamp. Shown at T, the dialog may come back from T+48h on, and
        // with no stamp it may show at once.
        return !isNeverShowRate() && System.currentTimeMillis() - pref.getLong(KEY_TIME_SHOW_RATE, 0L) >= RATE_INTERVAL;
    }

    public boolean canShowOpenAds() {
        // Pro users never get app-open ads. Others wait 60,000 ms after the last
        // updateShowOpenAds; with no stamp an ad may show at once.
        return !isProVersion() && System.currentTimeMillis() - pref.getLong(KEY_TIME_OPEN_ADS, 0L) >= OPEN_ADS_INTERVAL;
    }

    /**
     * Stamp this when an app-open ad is shown so the one-minute wait starts from it.
     */
    public void updateShowOpenAds() { pref.edit().putLong(KEY_TIME_OPEN_ADS, System.currentTimeMillis()).apply(); }

    /**
     * Both the Class and the TypeToken callers land here, and the result is cast to the caller's T
     * without a check.
     */
    private static <T> T fromJson(String json, Type type) {
        // Empty text is the default for the JSON keys, so it means nothing saved yet.
        if (json == null || json.isEmpty()) return null;
        try {
            return JsonHelper.INSTANCE.getGson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // Malformed JSON is treated like a missing value; only JsonSyntaxException is caught,
            // so other exceptions still reach the caller.
            return null;
        }
    }
}
