/*
 * Turns a local file into a content URI another app can read.
 */
package com.android.ext.app.third.lib.social.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.android.ext.app.utils.ContextUtils;

import java.io.File;

public class SharePathUtils {

    /**
     * 文件路径转为 SocialShareProvider 的 content uri，并授权给分享目标应用读取
     */
    public static String getFilePath(String path, String pkg) {
        Context context = ContextUtils.getContext();
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, SocialShareProvider.getFileProviderName(context), new File(path));
        // The read grant goes only to package pkg and lasts until it is revoked or the device
        // restarts.
        context.grantUriPermission(pkg, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
