// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config). There is no Remote
// Config server here: fetchAndActivate() returns a Task that fails, so nothing is ever activated, and getBoolean /
// getString answer from the in-app defaults. setDefaultsAsync(resId) really reads the defaults XML
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>) through the app's resources. reset() clears the
// defaults and the settings, as the SDK does. Tasks are the real ones of play-services-tasks.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final String TAG = "FirebaseRemoteConfig";
    private static volatile FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        FirebaseRemoteConfig config = instance;
        if (config == null) {
            synchronized (FirebaseRemoteConfig.class) {
                if (instance == null) {
                    instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
                }
                config = instance;
            }
        }
        return config;
    }

    @NonNull
    public synchronized Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings kept here are never read again, whereas the SDK applies them to its
        // fetches, such as the fetch timeout and the minimum fetch interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> parsed = readDefaults(resourceId);
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        // The defaults live only in memory and the task is already complete, whereas the SDK
        // writes the defaults to disk and completes its task after that write.
        return Tasks.forResult(null);
    }

    /** Deletes the activated, fetched and default configs and resets the settings. */
    @NonNull
    public synchronized Task<Void> reset() {
        defaults.clear();
        settings = new FirebaseRemoteConfigSettings.Builder().build();
        return Tasks.forResult(null);
    }

    /** No server can be reached here, so the fetch always fails and nothing is activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException(
                "The client is offline: no Remote Config server is reachable (stand-in)."));
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String v = value.trim().toLowerCase(Locale.ROOT);
        switch (v) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "0": case "false": case "f": case "no": case "n": case "off": case "":
                return false;
            default:
                Log.w(TAG, "Value \"" + value + "\" of key \"" + key + "\" is not a boolean; using the static default.");
                return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    @NonNull
    private Map<String, String> readDefaults(@XmlRes int resourceId) {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int event = xml.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) {
                            result.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML lacks a key or a value.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = xml.getText();
                    } else if ("value".equals(tag)) {
                        value = xml.getText();
                    }
                }
                event = xml.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        return result;
    }
}
