package com.android.ext.app.ui;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int CountryCodes = 0x7f030000;
    }

    public static final class attr {
        private attr() {}

        public static final int item_click_anim_type = 0x7f0402b1;
        public static final int item_custom_match = 0x7f0402b2;
        public static final int item_drawable_dire = 0x7f0402b3;
        public static final int item_drawable_padding = 0x7f0402b4;
        public static final int item_text_bold = 0x7f0402b5;
        public static final int item_text_color = 0x7f0402b6;
        public static final int item_text_select_color = 0x7f0402b7;
        public static final int item_text_size = 0x7f0402b8;
        public static final int item_unread_red_dot_text_background = 0x7f0402b9;
        public static final int item_unread_red_dot_text_padding = 0x7f0402ba;
        public static final int riv_border_color = 0x7f0403f2;
        public static final int riv_border_width = 0x7f0403f3;
        public static final int riv_corner_radius = 0x7f0403f4;
        public static final int riv_corner_radius_bottom_left = 0x7f0403f5;
        public static final int riv_corner_radius_bottom_right = 0x7f0403f6;
        public static final int riv_corner_radius_top_left = 0x7f0403f7;
        public static final int riv_corner_radius_top_right = 0x7f0403f8;
        public static final int riv_mutate_background = 0x7f0403f9;
        public static final int riv_oval = 0x7f0403fa;
        public static final int riv_tile_mode = 0x7f0403fb;
        public static final int riv_tile_mode_x = 0x7f0403fc;
        public static final int riv_tile_mode_y = 0x7f0403fd;
        public static final int sfl_activated = 0x7f0404ae;
        public static final int sfl_aspect_ratio = 0x7f0404af;
        public static final int sfl_auto_check = 0x7f0404b0;
        public static final int sfl_border_color = 0x7f0404b1;
        public static final int sfl_border_width = 0x7f0404b2;
        public static final int sfl_checked = 0x7f0404b3;
        public static final int sfl_clip_bitmap = 0x7f0404b4;
        public static final int sfl_clip_padding = 0x7f0404b5;
        public static final int sfl_corner_radius = 0x7f0404b6;
        public static final int sfl_corner_type = 0x7f0404b7;
        public static final int sfl_fit_system_bar = 0x7f0404b8;
        public static final int sll_activated = 0x7f0404f5;
        public static final int sll_aspect_ratio = 0x7f0404f6;
        public static final int sll_auto_check = 0x7f0404f7;
        public static final int sll_border_color = 0x7f0404f8;
        public static final int sll_border_width = 0x7f0404f9;
        public static final int sll_checked = 0x7f0404fa;
        public static final int sll_clip_bitmap = 0x7f0404fb;
        public static final int sll_clip_padding = 0x7f0404fc;
        public static final int sll_corner_radius = 0x7f0404fd;
        public static final int sll_corner_type = 0x7f0404fe;
        public static final int sll_fit_system_bar = 0x7f0404ff;
        public static final int srl_activated = 0x7f04054b;
        public static final int srl_aspect_ratio = 0x7f04054c;
        public static final int srl_auto_check = 0x7f04054d;
        public static final int srl_border_color = 0x7f04054e;
        public static final int srl_border_width = 0x7f04054f;
        public static final int srl_checked = 0x7f040550;
        public static final int srl_clip_bitmap = 0x7f040551;
        public static final int srl_clip_padding = 0x7f040552;
        public static final int srl_corner_radius = 0x7f040553;
        public static final int srl_corner_type = 0x7f040554;
        public static final int srl_fit_system_bar = 0x7f040555;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int black20 = 0x7f060022;
        public static final int black_30 = 0x7f060023;
        public static final int black_40 = 0x7f060024;
        public static final int black_60 = 0x7f060025;
        public static final int black_70 = 0x7f060026;
        public static final int black_80 = 0x7f060027;
        public static final int color_white = 0x7f060058;
        public static final int transparent = 0x7f060288;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_red_dot_message_shape = 0x7f080093;
        public static final int bg_red_dot_shape = 0x7f080094;
        public static final int ui_circle_loading = 0x7f080162;
    }

    public static final class id {
        private id() {}

        public static final int all = 0x7f090056;
        public static final int bottom = 0x7f090071;
        public static final int bottom_left = 0x7f090073;
        public static final int bottom_right = 0x7f090074;
        public static final int clamp = 0x7f0900b9;
        public static final int diagonal_from_top_left = 0x7f0900de;
        public static final int diagonal_from_top_right = 0x7f0900df;
        public static final int iv_item_navigation_bar_unread = 0x7f090174;
        public static final int iv_item_navigation_bar_unread_msg = 0x7f090175;
        public static final int left = 0x7f090197;
        public static final int line_view_navigation_custom_tab = 0x7f0901a2;
        public static final int line_view_navigation_left_tab = 0x7f0901a3;
        public static final int line_view_navigation_right_tab = 0x7f0901a4;
        public static final int mirror = 0x7f0901ef;
        public static final int none = 0x7f09021e;
        public static final int other_bottom_left = 0x7f090227;
        public static final int other_bottom_right = 0x7f090228;
        public static final int other_top_left = 0x7f090229;
        public static final int other_top_right = 0x7f09022a;
        public static final int repeat = 0x7f09024e;
        public static final int right = 0x7f090250;
        public static final int scale = 0x7f09027a;
        public static final int status_bar_view = 0x7f0902b6;
        public static final int statusbarutil_fake_status_bar_view = 0x7f0902b7;
        public static final int top = 0x7f0902ea;
        public static final int top_left = 0x7f0902ee;
        public static final int top_right = 0x7f0902ef;
        public static final int tv_item_navigation_bar_title = 0x7f09031b;
    }

    public static final class layout {
        private layout() {}

        public static final int item_navigation_bar_layout = 0x7f0c005f;
        public static final int ui_navigation_bottom_bar_layout = 0x7f0c00c3;
    }

    public static final class styleable {
        private styleable() {}

        public static final int NavigationBottomBar_item_click_anim_type = 0;
        public static final int NavigationBottomBar_item_custom_match = 1;
        public static final int NavigationBottomBar_item_drawable_dire = 2;
        public static final int NavigationBottomBar_item_drawable_padding = 3;
        public static final int NavigationBottomBar_item_text_bold = 4;
        public static final int NavigationBottomBar_item_text_color = 5;
        public static final int NavigationBottomBar_item_text_select_color = 6;
        public static final int NavigationBottomBar_item_text_size = 7;
        public static final int NavigationBottomBar_item_unread_red_dot_text_background = 8;
        public static final int NavigationBottomBar_item_unread_red_dot_text_padding = 9;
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
        public static final int[] NavigationBottomBar = {
            0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4,
            0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8,
            0x7f0402b9, 0x7f0402ba
        };
        public static final int[] RoundedImageView = {
            0x0101011d, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4,
            0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8,
            0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc,
            0x7f0403fd
        };
        public static final int[] SuperFrameLayout = {
            0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1,
            0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 0x7f0404b5,
            0x7f0404b6, 0x7f0404b7, 0x7f0404b8
        };
        public static final int[] SuperLinearLayout = {
            0x7f0404f5, 0x7f0404f6, 0x7f0404f7, 0x7f0404f8,
            0x7f0404f9, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc,
            0x7f0404fd, 0x7f0404fe, 0x7f0404ff
        };
        public static final int[] SuperRelativeLayout = {
            0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e,
            0x7f04054f, 0x7f040550, 0x7f040551, 0x7f040552,
            0x7f040553, 0x7f040554, 0x7f040555
        };
    }

}
