package com.android.ext.app.third.lib.map.gd;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int CountryCodes = 0x7f030000;
    }

    public static final class id {
        private id() {}

        public static final int status_bar_view = 0x7f0902b6;
        public static final int statusbarutil_fake_status_bar_view = 0x7f0902b7;
    }

    public static final class xml {
        private xml() {}

        public static final int social_share_paths = 0x7f120004;
    }

}
