/*
 * Integer constants for the kinds of share content, checked at compile time by IntDef. Source
 * retention means nothing is kept at runtime.
 */
package com.android.ext.app.third.lib.social.model.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ShareContentType.IDLE, ShareContentType.TEXT, ShareContentType.PIC, ShareContentType.MULTI_PIC,
        ShareContentType.VIDEO, ShareContentType.WEBPAGE, ShareContentType.MUSIC, ShareContentType.MINI_PROGRAM,
        ShareContentType.EMOJI})
public @interface ShareContentType {
    // Each value is the previous one plus one, giving 0 for IDLE up to 8 for EMOJI. Inserting a
    // constant shifts every value after it.
    int IDLE = 0;
    int TEXT = IDLE + 1;
    int PIC = TEXT + 1;
    int MULTI_PIC = PIC + 1;
    int VIDEO = MULTI_PIC + 1;
    int WEBPAGE = VIDEO + 1;
    int MUSIC = WEBPAGE + 1;
    int MINI_PROGRAM = MUSIC + 1;
    int EMOJI = MINI_PROGRAM + 1;
}
