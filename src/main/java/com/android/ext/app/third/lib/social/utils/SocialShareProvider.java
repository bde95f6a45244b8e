/*
 * FileProvider subclass whose authority is the app package name with a fixed suffix. For example,
 * package a.b gives a.b.socialshare.fileprovider.
 */
package com.android.ext.app.third.lib.social.utils;

import android.content.Context;

import androidx.core.content.FileProvider;

public class SocialShareProvider extends FileProvider {

    /**
     * 获取 FileProvider 的 authorities 值
     */
    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".socialshare.fileprovider";
    }

}
