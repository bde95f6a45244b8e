package com.fq.live;

public final class R {
    private R() {}

    public static final class attr {
        public static final int gif = 2130969161;

        private attr() {}
    }

    public static final class color {
        public static final int dialog = 2131099778;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_cicle_00b893 = 2131230814;
        public static final int bg_oval_1bac83 = 2131230818;
        public static final int bg_oval_4d000000 = 2131230819;
        public static final int bg_oval_f5f5f5 = 2131230820;
        public static final int bg_oval_ffff9233 = 2131230821;
        public static final int bg_oval_white = 2131230822;
        public static final int bg_rect_000000_radius_1000 = 2131230826;
        public static final int bg_rect_000000_radius_2 = 2131230827;
        public static final int bg_rect_0d8d8d8_end = 2131230828;
        public static final int bg_rect_0d8d8d8_radius_circle = 2131230829;
        public static final int bg_rect_1bac83_radius4 = 2131230830;
        public static final int bg_rect_1bac83_radius_circle = 2131230831;
        public static final int bg_rect_1bac83_radius_circle_left = 2131230832;
        public static final int bg_rect_33ffffff_radius_circle = 2131230833;
        public static final int bg_rect_4d000000_radius_1000 = 2131230834;
        public static final int bg_rect_4d000000_radius_12 = 2131230835;
        public static final int bg_rect_66000000_radius_circle = 2131230836;
        public static final int bg_rect_80000000_radius_12 = 2131230837;
        public static final int bg_rect_80000000_radius_8000 = 2131230838;
        public static final int bg_rect_80000000_radius_8040 = 2131230839;
        public static final int bg_rect_80ffaa00_radius_12 = 2131230840;
        public static final int bg_rect_a9adb6_radius_1000 = 2131230841;
        public static final int bg_rect_aaffb433_radius0088 = 2131230842;
        public static final int bg_rect_cccccc_radius_circle = 2131230843;
        public static final int bg_rect_ff25d195_ff06b68f_circle = 2131230844;
        public static final int bg_rect_ff7700_radius_circle_left = 2131230845;
        public static final int bg_rect_ff9233_radius4 = 2131230846;
        public static final int bg_rect_ff9233_radius_circle = 2131230847;
        public static final int bg_rect_fff5f5f5_radius_1000 = 2131230848;
        public static final int bg_rect_fff6f2_radius_12 = 2131230849;
        public static final int bg_rect_ffff5a00_00ffc500_radius_circle = 2131230850;
        public static final int bg_rect_ffffb899_radius_2 = 2131230851;
        public static final int bg_rect_ffffe3d6_radius_14 = 2131230852;
        public static final int bg_rect_gradi_07bf7e_07bd8c_radius = 2131230853;
        public static final int bg_rect_gradi_25d195_06b68f_radius100 = 2131230854;
        public static final int bg_rect_gradi_99000000_00000000 = 2131230855;
        public static final int bg_rect_gradi_e5ff5500_00ff5500_radius_0800 = 2131230856;
        public static final int bg_rect_gradi_ffcccccc_ffc2c2c2_radius_14 = 2131230857;
        public static final int bg_rect_gradi_ffffcc00_ffff4d00_radius_4 = 2131230858;
        public static final int bg_rect_gradi_ffffcc00_ffff4d00_radius_r14 = 2131230859;
        public static final int bg_rect_grey_radius = 2131230860;
        public static final int bg_rect_radius_14 = 2131230861;
        public static final int bg_rect_white_circle = 2131230862;
        public static final int bg_rect_white_radius = 2131230863;
        public static final int bg_rect_white_radius_12 = 2131230864;
        public static final int bg_rect_white_radius_8 = 2131230865;
        public static final int bg_rect_white_radius_top_12 = 2131230866;
        public static final int bg_shop_right = 2131230870;
        public static final int bg_smg_itme = 2131230871;
        public static final int common_bg_cursor_app = 2131230902;
        public static final int ic_logo_color_white = 2131230941;
        public static final int ic_splash_logo_center = 2131230954;
        public static final int icon_circle_green = 2131230955;
        public static final int icon_circle_red = 2131230956;
        public static final int icon_close_1 = 2131230957;
        public static final int icon_close_2 = 2131230958;
        public static final int icon_copy_link = 2131230960;
        public static final int icon_default = 2131230961;
        public static final int icon_delete = 2131230962;
        public static final int icon_delete_1 = 2131230963;
        public static final int icon_dianzan = 2131230966;
        public static final int icon_download = 2131230967;
        public static final int icon_fenxiang = 2131230968;
        public static final int icon_fenxiang2 = 2131230969;
        public static final int icon_gouwuche = 2131230970;
        public static final int icon_gouwuche2 = 2131230971;
        public static final int icon_gouwuche3 = 2131230972;
        public static final int icon_gouwudai = 2131230973;
        public static final int icon_haibao = 2131230974;
        public static final int icon_hengping = 2131230975;
        public static final int icon_home_live_normal_green = 2131230976;
        public static final int icon_home_live_normal_yellow = 2131230977;
        public static final int icon_hot = 2131230978;
        public static final int icon_jubao = 2131230979;
        public static final int icon_kefu = 2131230980;
        public static final int icon_likai = 2131230981;
        public static final int icon_live_coupon = 2131230982;
        public static final int icon_loading = 2131230983;
        public static final int icon_loading2 = 2131230984;
        public static final int icon_logo2 = 2131230985;
        public static final int icon_more = 2131230986;
        public static final int icon_order = 2131230987;
        public static final int icon_play_loading = 2131230988;
        public static final int icon_qiang = 2131230989;
        public static final int icon_qingping = 2131230990;
        public static final int icon_qingxidu = 2131230991;
        public static final int icon_quanping = 2131230992;
        public static final int icon_rv_top_bg = 2131230994;
        public static final int icon_sell_out = 2131230995;
        public static final int icon_small_windows = 2131230996;
        public static final int icon_tixing = 2131230997;
        public static final int icon_tixing_no = 2131230998;
        public static final int icon_wechat = 2131230999;
        public static final int icon_xuanze_def = 2131231000;
        public static final int icon_xuanze_sel = 2131231001;
        public static final int icon_yuanfang_haowu = 2131231002;
        public static final int icon_zhibo = 2131231003;
        public static final int icon_zhibo2 = 2131231004;
        public static final int icon_zhibozhong = 2131231005;
        public static final int icon_zhibozhong_1 = 2131231006;
        public static final int like_cao = 2131231008;
        public static final int like_hai = 2131231009;
        public static final int like_hu = 2131231010;
        public static final int like_li = 2131231011;
        public static final int like_lin = 2131231012;
        public static final int like_sha = 2131231013;
        public static final int like_shan = 2131231014;
        public static final int like_shui = 2131231015;
        public static final int like_tian = 2131231016;
        public static final int like_xin = 2131231017;
        public static final int like_xing = 2131231018;
        public static final int like_xue = 2131231019;
        public static final int like_yuanfang = 2131231020;
        public static final int like_zan = 2131231021;

        private drawable() {}
    }

    public static final class id {
        public static final int banner = 2131296357;
        public static final int book_user_one = 2131296365;
        public static final int book_user_three = 2131296366;
        public static final int book_user_two = 2131296367;
        public static final int bottom_item = 2131296370;
        public static final int cl_root = 2131296437;
        public static final int cl_root_view = 2131296438;
        public static final int cl_show_view = 2131296439;
        public static final int cl_speaking = 2131296440;
        public static final int fl_content = 2131296537;
        public static final int fl_live_content = 2131296541;
        public static final int fl_message = 2131296542;
        public static final int flow_layout = 2131296547;
        public static final int group_playing = 2131296560;
        public static final int group_pre = 2131296561;
        public static final int iv = 2131296607;
        public static final int iv_action_loading = 2131296608;
        public static final int iv_bg = 2131296613;
        public static final int iv_book_live = 2131296614;
        public static final int iv_calendar = 2131296615;
        public static final int iv_check = 2131296616;
        public static final int iv_content = 2131296619;
        public static final int iv_content_loading_center = 2131296620;
        public static final int iv_delete = 2131296622;
        public static final int iv_head = 2131296625;
        public static final int iv_head_playing = 2131296626;
        public static final int iv_image_loading = 2131296627;
        public static final int iv_landscape = 2131296630;
        public static final int iv_like = 2131296631;
        public static final int iv_more = 2131296634;
        public static final int iv_play_good = 2131296635;
        public static final int iv_playing = 2131296636;
        public static final int iv_post = 2131296637;
        public static final int iv_pre = 2131296638;
        public static final int iv_qiang = 2131296641;
        public static final int iv_qr = 2131296642;
        public static final int iv_shop_list = 2131296645;
        public static final int iv_shop_logo = 2131296646;
        public static final int iv_top_bg = 2131296650;
        public static final int iv_user = 2131296652;
        public static final int iv_zhibo = 2131296653;
        public static final int layout_book_live = 2131296659;
        public static final int layout_cant_view = 2131296660;
        public static final int layout_end_live = 2131296661;
        public static final int layout_go_away = 2131296662;
        public static final int ll_action = 2131296680;
        public static final int ll_art = 2131296681;
        public static final int ll_banner_layout = 2131296682;
        public static final int ll_bottom_view = 2131296683;
        public static final int ll_check_box = 2131296684;
        public static final int ll_clear_text = 2131296685;
        public static final int ll_content = 2131296686;
        public static final int ll_content_live = 2131296687;
        public static final int ll_copy_link = 2131296688;
        public static final int ll_full = 2131296690;
        public static final int ll_go_shop = 2131296691;
        public static final int ll_hot_sell = 2131296692;
        public static final int ll_kefu = 2131296693;
        public static final int ll_layout = 2131296694;
        public static final int ll_like_views = 2131296695;
        public static final int ll_online_user = 2131296696;
        public static final int ll_order = 2131296698;
        public static final int ll_pre_play_view = 2131296699;
        public static final int ll_report = 2131296701;
        public static final int ll_root = 2131296702;
        public static final int ll_share_post = 2131296708;
        public static final int ll_share_wechat = 2131296709;
        public static final int ll_shop_car = 2131296710;
        public static final int ll_shop_sell_out = 2131296711;
        public static final int ll_total_comment = 2131296713;
        public static final int ll_total_views = 2131296714;
        public static final int ll_user_info = 2131296715;
        public static final int lpv_live_player = 2131296723;
        public static final int money_text = 2131296752;
        public static final int msv = 2131296760;
        public static final int refresh_layout = 2131296845;
        public static final int rim = 2131296854;
        public static final int rl = 2131296856;
        public static final int rl_close = 2131296859;
        public static final int rl_close_windows = 2131296860;
        public static final int rl_index = 2131296862;
        public static final int rl_loading = 2131296863;
        public static final int rl_play_good_shop = 2131296865;
        public static final int rl_qr_code = 2131296866;
        public static final int rl_room_info = 2131296867;
        public static final int rl_root = 2131296868;
        public static final int rl_save_post = 2131296869;
        public static final int rl_sell_out = 2131296871;
        public static final int rl_small_windows = 2131296872;
        public static final int root_view = 2131296873;
        public static final int rv = 2131296876;
        public static final int rv_user = 2131296878;
        public static final int state_layout = 2131296947;
        public static final int top_guideline = 2131297005;
        public static final int tv = 2131297018;
        public static final int tv_action = 2131297019;
        public static final int tv_book_live = 2131297025;
        public static final int tv_book_person_num = 2131297026;
        public static final int tv_calendar = 2131297027;
        public static final int tv_cancel = 2131297028;
        public static final int tv_cant_view_reason = 2131297029;
        public static final int tv_content_live_playing = 2131297033;
        public static final int tv_coupon = 2131297034;
        public static final int tv_day_div1 = 2131297035;
        public static final int tv_day_div2 = 2131297036;
        public static final int tv_day_text = 2131297037;
        public static final int tv_focus = 2131297041;
        public static final int tv_go_home = 2131297043;
        public static final int tv_good_num = 2131297044;
        public static final int tv_hot_sell = 2131297046;
        public static final int tv_hot_sell_view = 2131297047;
        public static final int tv_index = 2131297048;
        public static final int tv_input = 2131297049;
        public static final int tv_invite_title = 2131297050;
        public static final int tv_iv_play_good_title = 2131297052;
        public static final int tv_know = 2131297053;
        public static final int tv_like_num = 2131297054;
        public static final int tv_like_views = 2131297055;
        public static final int tv_line = 2131297056;
        public static final int tv_live_speak = 2131297057;
        public static final int tv_live_time = 2131297058;
        public static final int tv_money_icon = 2131297063;
        public static final int tv_money_icon2 = 2131297064;
        public static final int tv_money_one = 2131297065;
        public static final int tv_money_two = 2131297066;
        public static final int tv_more_msg = 2131297067;
        public static final int tv_new_msg = 2131297069;
        public static final int tv_online_num = 2131297072;
        public static final int tv_open_mini_program = 2131297073;
        public static final int tv_pinned_money = 2131297076;
        public static final int tv_play = 2131297077;
        public static final int tv_play_title = 2131297078;
        public static final int tv_pre_play_view = 2131297079;
        public static final int tv_send_msg = 2131297091;
        public static final int tv_shop_title = 2131297093;
        public static final int tv_shopping_view = 2131297094;
        public static final int tv_speaking_coupon = 2131297095;
        public static final int tv_sub_title = 2131297098;
        public static final int tv_time_day = 2131297103;
        public static final int tv_time_down = 2131297104;
        public static final int tv_time_hour = 2131297105;
        public static final int tv_time_live_down = 2131297106;
        public static final int tv_time_minus = 2131297107;
        public static final int tv_time_second = 2131297108;
        public static final int tv_title = 2131297109;
        public static final int tv_title_playing = 2131297112;
        public static final int tv_top = 2131297113;
        public static final int tv_total_comment = 2131297114;
        public static final int tv_total_views = 2131297115;
        public static final int tv_user_name = 2131297117;
        public static final int tv_view_num = 2131297122;
        public static final int tv_watch_count = 2131297123;
        public static final int video_view = 2131297131;
        public static final int view_circle_pre = 2131297133;
        public static final int view_like_container = 2131297135;
        public static final int view_line = 2131297136;
        public static final int view_live_play = 2131297138;
        public static final int view_msg_bottom = 2131297139;
        public static final int view_shadow_end = 2131297143;
        public static final int view_shadow_top = 2131297144;
        public static final int vp2 = 2131297153;
        public static final int yf_check_box = 2131297163;

        private id() {}
    }

    public static final class layout {
        public static final int activity_live_player = 2131492897;
        public static final int activity_live_player_view = 2131492898;
        public static final int dialog_conform_live_small_windows = 2131492932;
        public static final int dialog_good_list = 2131492933;
        public static final int dialog_im_input = 2131492934;
        public static final int dialog_jump_mini_program = 2131492935;
        public static final int dialog_list_select = 2131492936;
        public static final int dialog_more = 2131492937;
        public static final int dialog_open_float_windon_permission = 2131492939;
        public static final int dialog_share = 2131492942;
        public static final int dialog_share_post = 2131492943;
        public static final int dialog_shop_list = 2131492945;
        public static final int float_live_dialog = 2131492946;
        public static final int item_good_list = 2131492957;
        public static final int item_list_select = 2131492958;
        public static final int item_user_list = 2131492960;
        public static final int list_item_live_normal = 2131492968;
        public static final int list_item_live_top = 2131492969;
        public static final int list_item_recommend_header_banner = 2131492971;
        public static final int message_view = 2131492992;
        public static final int rl_view_message = 2131493032;
        public static final int view_circle_live_playing = 2131493061;
        public static final int view_circle_live_pre = 2131493062;
        public static final int view_coupon = 2131493063;
        public static final int view_gif_image = 2131493064;
        public static final int view_live_cant_view = 2131493072;
        public static final int view_live_end = 2131493073;
        public static final int view_live_go_away = 2131493074;
        public static final int view_live_player = 2131493075;
        public static final int view_live_pre_view = 2131493076;
        public static final int view_money_text = 2131493078;
        public static final int view_play_empty = 2131493080;
        public static final int view_share_post = 2131493084;
        public static final int view_yf_check_box = 2131493085;

        private layout() {}
    }

    public static final class styleable {
        public static final int[] GifImageView = {2130969161};
        public static final int GifImageView_gif = 0;

        private styleable() {}
    }
}
