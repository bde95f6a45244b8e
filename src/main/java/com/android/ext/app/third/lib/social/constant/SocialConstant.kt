/*
 * Empty object with no members.
 */
package com.android.ext.app.third.lib.social.constant

object SocialConstant
