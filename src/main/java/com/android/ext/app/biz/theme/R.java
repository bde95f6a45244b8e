package com.android.ext.app.biz.theme;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int back_bold = 2130968643;
        public static final int back_color = 2130968644;
        public static final int back_size = 2130968645;
        public static final int back_title_text = 2130968646;
        public static final int driver_line_color = 2130969047;
        public static final int driver_line_height_size = 2130969048;
        public static final int driver_line_paddingLeft = 2130969049;
        public static final int driver_line_paddingRight = 2130969050;
        public static final int driver_line_visible = 2130969051;
        public static final int main_title_bold = 2130969386;
        public static final int main_title_color = 2130969387;
        public static final int main_title_limit = 2130969388;
        public static final int main_title_max = 2130969389;
        public static final int main_title_size = 2130969390;
        public static final int main_title_text = 2130969391;
        public static final int option_bold = 2130969511;
        public static final int option_color = 2130969512;
        public static final int option_size = 2130969513;
        public static final int option_title_text = 2130969514;

        private attr() {}
    }

    public static final class color {
        public static final int btn_common_login_text_color = 2131099694;
        public static final int color_009688 = 2131099706;
        public static final int color_00B68F = 2131099707;
        public static final int color_0EC17C = 2131099708;
        public static final int color_0EC17C_40 = 2131099709;
        public static final int color_0EC17C_50 = 2131099710;
        public static final int color_11CA83 = 2131099711;
        public static final int color_13D188 = 2131099712;
        public static final int color_13D188_50 = 2131099713;
        public static final int color_22222 = 2131099714;
        public static final int color_333333 = 2131099716;
        public static final int color_3D3D47 = 2131099717;
        public static final int color_55555 = 2131099718;
        public static final int color_666666 = 2131099719;
        public static final int color_999999 = 2131099720;
        public static final int color_A9ADB6 = 2131099721;
        public static final int color_B9BDC7 = 2131099722;
        public static final int color_BFBFBF = 2131099723;
        public static final int color_D3D7DF = 2131099724;
        public static final int color_D9D9D9 = 2131099725;
        public static final int color_F2F3F6 = 2131099726;
        public static final int color_F2F3F6_50 = 2131099727;
        public static final int color_F5F7F9 = 2131099728;
        public static final int color_F9FBFB = 2131099729;
        public static final int color_FF4800 = 2131099730;
        public static final int color_FF4800_65 = 2131099731;
        public static final int color_FFCB03 = 2131099732;
        public static final int color_d6d6d6 = 2131099733;
        public static final int color_d8d8d8 = 2131099734;
        public static final int color_f2f2f2 = 2131099735;

        private color() {}
    }

    public static final class dimen {
        public static final int actionbar_height_size = 2131165266;
        public static final int actionbar_option_text_size = 2131165267;
        public static final int actionbar_title_text_size = 2131165268;
        public static final int common_line_divider = 2131165274;
        public static final int dialog_message_has_drawable_margin_top = 2131165333;
        public static final int dialog_message_margin_top = 2131165334;
        public static final int dialog_message_no_drawable_margin_top = 2131165335;
        public static final int dialog_title_drawable_padding = 2131165336;
        public static final int dialog_title_drawable_padding_negative = 2131165337;
        public static final int loading_dialog_lottie_height = 2131165360;
        public static final int loading_dialog_lottie_width = 2131165361;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn_common_jg_login_shape = 2131230879;
        public static final int btn_common_login_shape = 2131230880;
        public static final int common_bg_confirm_dialog = 2131230901;
        public static final int common_bg_no_data_page = 2131230903;
        public static final int ic_common_left_top_back = 2131230929;
        public static final int icon_default = 2131230961;

        private drawable() {}
    }

    public static final class id {
        public static final int LinearLayout = 2131296270;
        public static final int btn_cancel = 2131296379;
        public static final int btn_enter = 2131296383;
        public static final int btn_state_view_action = 2131296397;
        public static final int fl_center_container = 2131296536;
        public static final int fl_left_container = 2131296540;
        public static final int fl_right_container = 2131296543;
        public static final int iv_state_view_prompt_res = 2131296647;
        public static final int iv_svga = 2131296648;
        public static final int ll_content = 2131296686;
        public static final int loading_view = 2131296721;
        public static final int progressBar1 = 2131296832;
        public static final int rl_root = 2131296868;
        public static final int tv = 2131297018;
        public static final int tv_back = 2131297024;
        public static final int tv_content = 2131297032;
        public static final int tv_options = 2131297074;
        public static final int tv_state_view_prompt_content = 2131297096;
        public static final int tv_state_view_prompt_title = 2131297097;
        public static final int tv_title = 2131297109;
        public static final int tv_title_debug_url = 2131297111;
        public static final int view_title_bar_driver_line = 2131297145;

        private id() {}
    }

    public static final class layout {
        public static final int common_dialog_confirm_content = 2131492912;
        public static final int dialog_net_loading = 2131492938;
        public static final int ui_common_app_header_layout = 2131493055;
        public static final int ui_common_refresh_state_view = 2131493056;
        public static final int ui_common_state_view = 2131493057;
        public static final int ui_common_title_bar_layout = 2131493058;

        private layout() {}
    }

    public static final class string {
        public static final int home_error_btn_location = 2131689544;
        public static final int home_error_btn_place = 2131689545;
        public static final int home_error_btn_refresh_again = 2131689546;
        public static final int home_error_btn_refresh_once = 2131689547;
        public static final int home_error_msg_no_location = 2131689548;
        public static final int home_error_msg_no_service = 2131689549;
        public static final int home_error_msg_no_signal = 2131689550;
        public static final int home_error_msg_too_much_people = 2131689551;
        public static final int no_net_work_error = 2131689633;

        private string() {}
    }

    public static final class style {
        public static final int dialog = 2131756066;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CommonTitleBar = {
                2130968643, 2130968644, 2130968645, 2130968646, 2130969047,
                2130969048, 2130969049, 2130969050, 2130969051, 2130969386,
                2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
                2130969511, 2130969512, 2130969513, 2130969514
        };
        public static final int CommonTitleBar_back_bold = 0;
        public static final int CommonTitleBar_back_color = 1;
        public static final int CommonTitleBar_back_size = 2;
        public static final int CommonTitleBar_back_title_text = 3;
        public static final int CommonTitleBar_driver_line_color = 4;
        public static final int CommonTitleBar_driver_line_height_size = 5;
        public static final int CommonTitleBar_driver_line_paddingLeft = 6;
        public static final int CommonTitleBar_driver_line_paddingRight = 7;
        public static final int CommonTitleBar_driver_line_visible = 8;
        public static final int CommonTitleBar_main_title_bold = 9;
        public static final int CommonTitleBar_main_title_color = 10;
        public static final int CommonTitleBar_main_title_limit = 11;
        public static final int CommonTitleBar_main_title_max = 12;
        public static final int CommonTitleBar_main_title_size = 13;
        public static final int CommonTitleBar_main_title_text = 14;
        public static final int CommonTitleBar_option_bold = 15;
        public static final int CommonTitleBar_option_color = 16;
        public static final int CommonTitleBar_option_size = 17;
        public static final int CommonTitleBar_option_title_text = 18;

        private styleable() {}
    }
}
