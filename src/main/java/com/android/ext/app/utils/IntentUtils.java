package com.android.ext.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class IntentUtils {

    /**
     * Opens the system settings page of the app packageName.
     */
    public static Intent getAppDetailsSettingsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
