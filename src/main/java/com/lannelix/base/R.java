package com.lannelix.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099684;
        public static final int colorAccent = 2131099699;
        public static final int colorPrimary = 2131099700;
        public static final int color_33 = 2131099703;
        public static final int color_8c = 2131099707;
        public static final int color_99 = 2131099708;
        public static final int color_bf = 2131099710;
        public static final int color_line = 2131099719;
        public static final int color_main = 2131099720;
        public static final int color_status_color = 2131099725;
        public static final int white = 2131100546;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_10 = 2131165339;
        public static final int dp_12 = 2131165341;
        public static final int sp_15 = 2131166007;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_white_five = 2131231161;
        public static final int clearfill = 2131231203;
        public static final int clearfills = 2131231204;
        public static final int ic_black_back = 2131231274;
        public static final int ic_write_back = 2131231443;
        public static final int xy_bg_circle_red = 2131231723;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_cancel = 2131296428;
        public static final int bt_right = 2131296510;
        public static final int bt_sure = 2131296532;
        public static final int icon = 2131297172;
        public static final int iv_right = 2131297303;
        public static final int message = 2131297960;
        public static final int my_view = 2131298004;
        public static final int textnum = 2131298475;
        public static final int title = 2131298500;
        public static final int toolbar = 2131298510;
        public static final int tv_info = 2131299045;
        public static final int tv_normal_refresh_footer_status = 2131299239;
        public static final int tv_normal_refresh_header_status = 2131299240;
        public static final int tv_right = 2131299404;

        private id() {
        }
    }

    public static final class layout {
        public static final int base_top = 2131493283;
        public static final int dialog_location_gps = 2131493324;
        public static final int dialog_login_out = 2131493325;
        public static final int dialog_net_error = 2131493329;
        public static final int dialog_permiss_error = 2131493331;
        public static final int dialog_permissions_error = 2131493332;
        public static final int footer_loadmore_loading = 2131493379;
        public static final int header_refresh = 2131493405;
        public static final int xtabitem = 2131493909;

        private layout() {
        }
    }

    public static final class string {
        public static final int getCode = 2131820793;
        public static final int loading_message_tip = 2131820885;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886090;
        public static final int AppTheme_AppBarOverlay = 2131886091;
        public static final int AppTheme_Base = 2131886092;
        public static final int AppTheme_PopupOverlay = 2131886093;
        public static final int coordinatorLayout_Style = 2131887257;
        public static final int coordinatorLayout_Style1 = 2131887258;
        public static final int dialogStyle = 2131887260;
        public static final int ll_m = 2131887266;
        public static final int ll_mv = 2131887267;
        public static final int ll_mv_item = 2131887268;
        public static final int ll_v = 2131887269;
        public static final int ll_w = 2131887270;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017169;

        private xml() {
        }
    }
}
