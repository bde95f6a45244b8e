/*
 * Declares an empty public class with no members.
 */
package com.android.ext.app.utils;

public class utils {

}
