/*
 * Declares an empty class GlideExt with no members.
 */
package com.android.ext.app.utils.ext

class GlideExt
