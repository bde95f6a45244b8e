/*
 * Social account user id, name and icon; each is nullable and defaults to an empty string.
 */
package com.android.ext.app.third.lib.social.model.bean

data class SocialUserInfo(val userId: String? = "", val userName: String? = "", val userIcon: String? = "")
