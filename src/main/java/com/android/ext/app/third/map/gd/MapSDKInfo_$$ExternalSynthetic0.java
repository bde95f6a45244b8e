/*
 * Empty class with no fields or methods.
 */
package com.android.ext.app.third.map.gd;

public class MapSDKInfo_$$ExternalSynthetic0 {
}
