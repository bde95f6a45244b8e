package com.android.ext.app.basic;

public final class R {

    private R() {}

    public static final class attr {
        public static final int riv_border_color = 2130969586;
        public static final int riv_border_width = 2130969587;
        public static final int riv_corner_radius = 2130969588;
        public static final int riv_corner_radius_bottom_left = 2130969589;
        public static final int riv_corner_radius_bottom_right = 2130969590;
        public static final int riv_corner_radius_top_left = 2130969591;
        public static final int riv_corner_radius_top_right = 2130969592;
        public static final int riv_mutate_background = 2130969593;
        public static final int riv_oval = 2130969594;
        public static final int riv_tile_mode = 2130969595;
        public static final int riv_tile_mode_x = 2130969596;
        public static final int riv_tile_mode_y = 2130969597;
        public static final int sfl_activated = 2130969774;
        public static final int sfl_aspect_ratio = 2130969775;
        public static final int sfl_auto_check = 2130969776;
        public static final int sfl_border_color = 2130969777;
        public static final int sfl_border_width = 2130969778;
        public static final int sfl_checked = 2130969779;
        public static final int sfl_clip_bitmap = 2130969780;
        public static final int sfl_clip_padding = 2130969781;
        public static final int sfl_corner_radius = 2130969782;
        public static final int sfl_corner_type = 2130969783;
        public static final int sfl_fit_system_bar = 2130969784;
        public static final int sll_activated = 2130969845;
        public static final int sll_aspect_ratio = 2130969846;
        public static final int sll_auto_check = 2130969847;
        public static final int sll_border_color = 2130969848;
        public static final int sll_border_width = 2130969849;
        public static final int sll_checked = 2130969850;
        public static final int sll_clip_bitmap = 2130969851;
        public static final int sll_clip_padding = 2130969852;
        public static final int sll_corner_radius = 2130969853;
        public static final int sll_corner_type = 2130969854;
        public static final int sll_fit_system_bar = 2130969855;
        public static final int srl_activated = 2130969931;
        public static final int srl_aspect_ratio = 2130969932;
        public static final int srl_auto_check = 2130969933;
        public static final int srl_border_color = 2130969934;
        public static final int srl_border_width = 2130969935;
        public static final int srl_checked = 2130969936;
        public static final int srl_clip_bitmap = 2130969937;
        public static final int srl_clip_padding = 2130969938;
        public static final int srl_corner_radius = 2130969939;
        public static final int srl_corner_type = 2130969940;
        public static final int srl_fit_system_bar = 2130969941;

        private attr() {}
    }

    public static final class id {
        public static final int all = 2131296342;
        public static final int bottom = 2131296369;
        public static final int bottom_left = 2131296371;
        public static final int bottom_right = 2131296372;
        public static final int clamp = 2131296441;
        public static final int diagonal_from_top_left = 2131296478;
        public static final int diagonal_from_top_right = 2131296479;
        public static final int left = 2131296663;
        public static final int mirror = 2131296751;
        public static final int other_bottom_left = 2131296807;
        public static final int other_bottom_right = 2131296808;
        public static final int other_top_left = 2131296809;
        public static final int other_top_right = 2131296810;
        public static final int repeat = 2131296846;
        public static final int right = 2131296848;
        public static final int top = 2131297002;
        public static final int top_left = 2131297006;
        public static final int top_right = 2131297007;

        private id() {}
    }

    public static final class styleable {
        public static final int[] RoundedImageView = {
            16843037, 2130969586, 2130969587, 2130969588,
            2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969596,
            2130969597 };
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 1;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 3;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        public static final int[] SuperFrameLayout = {
            2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784 };
        public static final int SuperFrameLayout_sfl_activated = 0;
        public static final int SuperFrameLayout_sfl_aspect_ratio = 1;
        public static final int SuperFrameLayout_sfl_auto_check = 2;
        public static final int SuperFrameLayout_sfl_border_color = 3;
        public static final int SuperFrameLayout_sfl_border_width = 4;
        public static final int SuperFrameLayout_sfl_checked = 5;
        public static final int SuperFrameLayout_sfl_clip_bitmap = 6;
        public static final int SuperFrameLayout_sfl_clip_padding = 7;
        public static final int SuperFrameLayout_sfl_corner_radius = 8;
        public static final int SuperFrameLayout_sfl_corner_type = 9;
        public static final int SuperFrameLayout_sfl_fit_system_bar = 10;
        public static final int[] SuperLinearLayout = {
            2130969845, 2130969846, 2130969847, 2130969848,
            2130969849, 2130969850, 2130969851, 2130969852,
            2130969853, 2130969854, 2130969855 };
        public static final int SuperLinearLayout_sll_activated = 0;
        public static final int SuperLinearLayout_sll_aspect_ratio = 1;
        public static final int SuperLinearLayout_sll_auto_check = 2;
        public static final int SuperLinearLayout_sll_border_color = 3;
        public static final int SuperLinearLayout_sll_border_width = 4;
        public static final int SuperLinearLayout_sll_checked = 5;
        public static final int SuperLinearLayout_sll_clip_bitmap = 6;
        public static final int SuperLinearLayout_sll_clip_padding = 7;
        public static final int SuperLinearLayout_sll_corner_radius = 8;
        public static final int SuperLinearLayout_sll_corner_type = 9;
        public static final int SuperLinearLayout_sll_fit_system_bar = 10;
        public static final int[] SuperRelativeLayout = {
            2130969931, 2130969932, 2130969933, 2130969934,
            2130969935, 2130969936, 2130969937, 2130969938,
            2130969939, 2130969940, 2130969941 };
        public static final int SuperRelativeLayout_srl_activated = 0;
        public static final int SuperRelativeLayout_srl_aspect_ratio = 1;
        public static final int SuperRelativeLayout_srl_auto_check = 2;
        public static final int SuperRelativeLayout_srl_border_color = 3;
        public static final int SuperRelativeLayout_srl_border_width = 4;
        public static final int SuperRelativeLayout_srl_checked = 5;
        public static final int SuperRelativeLayout_srl_clip_bitmap = 6;
        public static final int SuperRelativeLayout_srl_clip_padding = 7;
        public static final int SuperRelativeLayout_srl_corner_radius = 8;
        public static final int SuperRelativeLayout_srl_corner_type = 9;
        public static final int SuperRelativeLayout_srl_fit_system_bar = 10;

        private styleable() {}
    }
}
