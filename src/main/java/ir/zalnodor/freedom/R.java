package ir.zalnodor.freedom;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;

        private anim() {
        }
    }

    public static final class array {

        public static final int allowinsecures = 0x7f030000;


        public static final int bypass_private_ip_address = 0x7f030001;

        public static final int core_loglevel = 0x7f030002;
        public static final int flows = 0x7f030003;
        public static final int header_type_kcp_and_quic = 0x7f030004;
        public static final int header_type_tcp = 0x7f030005;

        public static final int language_select = 0x7f030006;
        public static final int language_select_value = 0x7f030007;
        public static final int mode_entries = 0x7f030008;
        public static final int mode_type_grpc = 0x7f030009;
        public static final int mode_value = 0x7f03000a;
        public static final int mux_xudp_quic_entries = 0x7f03000b;
        public static final int mux_xudp_quic_value = 0x7f03000c;
        public static final int networks = 0x7f03000d;
        public static final int routing_domain_strategy = 0x7f03000e;
        public static final int routing_mode = 0x7f03000f;
        public static final int routing_mode_value = 0x7f030010;
        public static final int routing_tag = 0x7f030011;
        public static final int securitys = 0x7f030012;
        public static final int share_method = 0x7f030013;
        public static final int share_sub_method = 0x7f030014;
        public static final int ss_securitys = 0x7f030015;
        public static final int streamsecurity_alpn = 0x7f030016;
        public static final int streamsecurity_utls = 0x7f030017;
        public static final int streamsecuritys = 0x7f030018;
        public static final int streamsecurityxs = 0x7f030019;

        private array() {
        }
    }

    public static final class attr {
        public static final int colorMainBg = 0x7f04010a;
        public static final int colorMainText = 0x7f04010b;

        private attr() {
        }
    }

    public static final class bool {
        public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;

        private bool() {
        }
    }

    public static final class color {

        public static final int colorAccent = 0x7f060030;
        public static final int colorBg = 0x7f060031;


        public static final int colorError = 0x7f060032;
        public static final int colorMainTestBg = 0x7f060033;
        public static final int colorPing = 0x7f060034;
        public static final int colorPingRed = 0x7f060035;
        public static final int colorPrimary = 0x7f060036;

        public static final int colorPrimaryDark = 0x7f060037;
        public static final int colorSelected = 0x7f060038;

        public static final int colorText = 0x7f060039;

        public static final int colorUnselected = 0x7f06003a;
        public static final int color_fab_grey = 0x7f06003b;
        public static final int color_fab_orange = 0x7f06003c;
        public static final int color_highlight_material = 0x7f06003d;

        public static final int color_material_button = 0x7f06003e;
        public static final int color_material_button_text = 0x7f06003f;

        public static final int color_material_input = 0x7f060040;

        public static final int color_secondary = 0x7f060041;

        public static final int color_switch_fab_grey = 0x7f060042;

        public static final int disable_button = 0x7f060078;
        public static final int disable_button_fade = 0x7f060079;


        public static final int ic_launcher_background = 0x7f060083;

        public static final int primary_button_bg = 0x7f060313;


        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
        public static final int bypass_list_header_height = 0x7f070054;
        public static final int connection_test_height = 0x7f070060;
        public static final int edit_height = 0x7f070094;
        public static final int layout_margin_right_height = 0x7f0700a8;
        public static final int layout_margin_spacing = 0x7f0700a9;
        public static final int layout_margin_top_height = 0x7f0700aa;
        public static final int nav_header_height = 0x7f070313;
        public static final int nav_header_vertical_spacing = 0x7f070314;
        public static final int png_height = 0x7f070324;

        public static final int preference_category_padding_start = 0x7f070325;

        public static final int server_height = 0x7f07032e;


        private dimen() {
        }
    }

    public static final class drawable {
        public static final int check_network_ping = 0x7f080081;
        public static final int client_scheme = 0x7f080082;
        public static final int current_phone_number = 0x7f080096;
        public static final int donate = 0x7f08009c;
        public static final int failed_to_connect = 0x7f08009d;
        public static final int gathering_network_ping = 0x7f0800a0;
        public static final int ic_action_done = 0x7f0800a3;
        public static final int ic_add_24dp = 0x7f0800a4;

        public static final int ic_attach_money_24dp = 0x7f0800a7;

        public static final int ic_change_24dp = 0x7f0800ae;
        public static final int ic_close_grey_800_24dp = 0x7f0800b1;
        public static final int ic_cloud_download_24dp = 0x7f0800b2;
        public static final int ic_copy = 0x7f0800b3;
        public static final int ic_delete_24dp = 0x7f0800b4;
        public static final int ic_description_24dp = 0x7f0800b5;
        public static final int ic_edit_24dp = 0x7f0800b7;
        public static final int ic_fab_check = 0x7f0800b8;
        public static final int ic_feedback_24dp = 0x7f0800b9;
        public static final int ic_file_24dp = 0x7f0800ba;
        public static final int ic_image_photo = 0x7f0800bb;
        public static final int ic_info_24dp = 0x7f0800bc;

        public static final int ic_launcher_foreground = 0x7f0800be;
        public static final int ic_logcat_24dp = 0x7f0800bf;

        public static final int ic_outline_filter_alt_24 = 0x7f0800c7;
        public static final int ic_price = 0x7f0800c8;
        public static final int ic_qu_scan_24dp = 0x7f0800c9;
        public static final int ic_qu_settings_24dp = 0x7f0800ca;
        public static final int ic_qu_switch_24dp = 0x7f0800cb;
        public static final int ic_refresh_24 = 0x7f0800cc;
        public static final int ic_rounded_corner_active = 0x7f0800cd;
        public static final int ic_rounded_corner_grey = 0x7f0800ce;
        public static final int ic_save_24dp = 0x7f0800cf;
        public static final int ic_scan_24dp = 0x7f0800d0;

        public static final int ic_select_all_24dp = 0x7f0800d2;
        public static final int ic_settings_24dp = 0x7f0800d3;
        public static final int ic_share_24dp = 0x7f0800d4;
        public static final int ic_shortcut_background = 0x7f0800d5;
        public static final int ic_stat_direct = 0x7f0800d6;
        public static final int ic_stat_name = 0x7f0800d7;
        public static final int ic_stat_name_black = 0x7f0800d8;
        public static final int ic_stat_name_gray = 0x7f0800d9;
        public static final int ic_stat_proxy = 0x7f0800da;
        public static final int ic_subscriptions_24dp = 0x7f0800db;
        public static final int ic_warning = 0x7f0800dc;
        public static final int ic_whatshot_24dp = 0x7f0800dd;
        public static final int login = 0x7f0800de;
        public static final int nav_header_bg = 0x7f080119;

        public static final int net_scheme = 0x7f08011b;
        public static final int network_ping_bad = 0x7f08011c;
        public static final int network_ping_excellent = 0x7f08011d;
        public static final int network_ping_good = 0x7f08011e;
        public static final int network_ping_normal = 0x7f08011f;
        public static final int network_ping_very_bad = 0x7f080120;
        public static final int no_internet_connection = 0x7f080121;
        public static final int push_notification = 0x7f080131;
        public static final int resend_otp = 0x7f080136;
        public static final int row_button_bg = 0x7f080137;
        public static final int zalnodor_prox = 0x7f080138;
        public static final int service_connected = 0x7f080139;

        public static final int service_not_connected = 0x7f08013a;
        public static final int show_links = 0x7f08013b;
        public static final int side_nav_bar = 0x7f08013c;
        public static final int signup = 0x7f08013d;
        public static final int using_direct = 0x7f080141;
        public static final int using_tunnelling = 0x7f080142;
        public static final int verify_phone_otp = 0x7f080143;

        private drawable() {
        }
    }

    public static final class font {
        public static final int montserrat_thin = 0x7f090000;
        public static final int peyda_black = 0x7f090001;
        public static final int peyda_bold = 0x7f090002;
        public static final int peyda_medium = 0x7f090003;
        public static final int peyda_regular = 0x7f090004;

        private font() {
        }
    }

    public static final class id {
        public static final int add_config = 0x7f0a0048;
        public static final int add_file = 0x7f0a0049;
        public static final int asset_name = 0x7f0a0058;
        public static final int asset_properties = 0x7f0a0059;
        public static final int auto_update_check = 0x7f0a005f;
        public static final int calculate_price_layout = 0x7f0a006d;
        public static final int calculated_price_layout = 0x7f0a006e;
        public static final int calculated_price_text = 0x7f0a006f;
        public static final int card_view = 0x7f0a0073;
        public static final int check_box = 0x7f0a007d;

        public static final int check_calculated_price = 0x7f0a007e;
        public static final int check_connection_ping = 0x7f0a007f;
        public static final int checking_services = 0x7f0a0082;
        public static final int checking_services_text = 0x7f0a0083;
        public static final int chk_enable = 0x7f0a0084;
        public static final int clear_all = 0x7f0a0087;
        public static final int connect_service = 0x7f0a0094;
        public static final int connect_service_status = 0x7f0a0095;
        public static final int connection_type_layout = 0x7f0a0096;
        public static final int connection_type_schema = 0x7f0a0097;
        public static final int container_bypass_apps = 0x7f0a009a;
        public static final int container_per_app_proxy = 0x7f0a009b;
        public static final int copy_all = 0x7f0a00a1;
        public static final int customer_phone_help = 0x7f0a00a8;
        public static final int default_rules = 0x7f0a00b0;
        public static final int del_all_config = 0x7f0a00b1;

        public static final int del_config = 0x7f0a00b2;
        public static final int del_duplicate_config = 0x7f0a00b3;
        public static final int del_invalid_config = 0x7f0a00b4;
        public static final int del_routing = 0x7f0a00b5;
        public static final int download_file = 0x7f0a00c5;
        public static final int drawer_layout = 0x7f0a00ce;
        public static final int editor = 0x7f0a00d7;
        public static final int error_occurred = 0x7f0a00df;
        public static final int error_occurred_img = 0x7f0a00e0;
        public static final int error_occurred_text = 0x7f0a00e1;

        public static final int et_address = 0x7f0a00e2;
        public static final int et_alterId = 0x7f0a00e3;
        public static final int et_id = 0x7f0a00e4;
        public static final int et_keyword = 0x7f0a00e5;

        public static final int et_local_address = 0x7f0a00e6;
        public static final int et_local_mtu = 0x7f0a00e7;
        public static final int et_path = 0x7f0a00e8;
        public static final int et_port = 0x7f0a00e9;
        public static final int et_public_key = 0x7f0a00ea;
        public static final int et_remarks = 0x7f0a00eb;
        public static final int et_request_host = 0x7f0a00ec;
        public static final int et_reserved1 = 0x7f0a00ed;
        public static final int et_reserved2 = 0x7f0a00ee;
        public static final int et_reserved3 = 0x7f0a00ef;
        public static final int et_routing_content = 0x7f0a00f0;
        public static final int et_security = 0x7f0a00f1;
        public static final int et_short_id = 0x7f0a00f2;
        public static final int et_sni = 0x7f0a00f3;
        public static final int et_spider_x = 0x7f0a00f4;
        public static final int et_url = 0x7f0a00f5;
        public static final int export_all = 0x7f0a00f9;
        public static final int export_proxy_app = 0x7f0a00fa;
        public static final int fab = 0x7f0a00fb;


        public static final int fab2 = 0x7f0a00fc;
        public static final int fabProgressCircle = 0x7f0a00fd;
        public static final int fabProgressCircle2 = 0x7f0a00fe;
        public static final int feedback = 0x7f0a0100;
        public static final int filter_config = 0x7f0a0108;
        public static final int fragment_settings = 0x7f0a0113;
        public static final int group_id2 = 0x7f0a011c;
        public static final int group_main = 0x7f0a011d;
        public static final int header_view = 0x7f0a0121;

        public static final int home_layout = 0x7f0a0126;
        public static final int icon = 0x7f0a0129;

        public static final int imageView = 0x7f0a0131;
        public static final int imageView4 = 0x7f0a0132;
        public static final int image_switch = 0x7f0a0133;
        public static final int import_clipboard = 0x7f0a0135;
        public static final int import_config_custom_clipboard = 0x7f0a0136;
        public static final int import_config_custom_local = 0x7f0a0137;
        public static final int import_config_custom_url = 0x7f0a0138;
        public static final int import_config_custom_url_scan = 0x7f0a0139;
        public static final int import_manually_socks = 0x7f0a013a;
        public static final int import_manually_ss = 0x7f0a013b;
        public static final int import_manually_trojan = 0x7f0a013c;
        public static final int import_manually_vless = 0x7f0a013d;
        public static final int import_manually_vmess = 0x7f0a013e;
        public static final int import_manually_wireguard = 0x7f0a013f;
        public static final int import_proxy_app = 0x7f0a0140;
        public static final int import_qrcode = 0x7f0a0141;
        public static final int info_container = 0x7f0a0145;
        public static final int item_bg = 0x7f0a014a;
        public static final int item_cardview = 0x7f0a014b;

        public static final int iv_qcode = 0x7f0a014d;
        public static final int l1 = 0x7f0a0150;
        public static final int l2 = 0x7f0a0151;
        public static final int l3 = 0x7f0a0152;
        public static final int l4 = 0x7f0a0153;
        public static final int l5 = 0x7f0a0154;
        public static final int l6 = 0x7f0a0155;
        public static final int l7 = 0x7f0a0156;
        public static final int l8 = 0x7f0a0157;
        public static final int laptop_schema = 0x7f0a0159;
        public static final int layout_edit = 0x7f0a015b;


        public static final int layout_indicator = 0x7f0a015c;
        public static final int layout_remove = 0x7f0a015d;
        public static final int layout_share = 0x7f0a015e;
        public static final int layout_switch = 0x7f0a015f;
        public static final int layout_test = 0x7f0a0160;
        public static final int linearLayout = 0x7f0a0168;
        public static final int linearLayout2 = 0x7f0a0169;
        public static final int listview = 0x7f0a016c;
        public static final int loading_bar = 0x7f0a016d;
        public static final int logcat = 0x7f0a016f;
        public static final int main_content = 0x7f0a0172;
        public static final int name = 0x7f0a01af;
        public static final int nav_view = 0x7f0a01b0;
        public static final int network_ping_img = 0x7f0a01b8;
        public static final int network_ping_layout = 0x7f0a01b9;
        public static final int network_ping_text = 0x7f0a01ba;
        public static final int new_design_layout = 0x7f0a01be;
        public static final int no_internet_connection = 0x7f0a01c1;
        public static final int no_internet_img = 0x7f0a01c2;
        public static final int no_internet_text = 0x7f0a01c3;
        public static final int package_name = 0x7f0a01df;
        public static final int pb_waiting = 0x7f0a01e9;
        public static final int ping_all = 0x7f0a01ee;
        public static final int placeholder = 0x7f0a01ef;
        public static final int privacy_policy = 0x7f0a01f8;
        public static final int progressBar = 0x7f0a01f9;
        public static final int promotion = 0x7f0a01fd;
        public static final int purchase_service_layout = 0x7f0a01fe;
        public static final int real_ping_all = 0x7f0a0201;
        public static final int recycler_view = 0x7f0a0203;

        public static final int refresh_payment_status = 0x7f0a0204;
        public static final int remaining_days_text = 0x7f0a0205;
        public static final int remaining_of_service_layout = 0x7f0a0206;
        public static final int remaining_traffic_bar = 0x7f0a0207;
        public static final int remaining_traffic_text = 0x7f0a0208;
        public static final int resend_verify_code = 0x7f0a020a;
        public static final int row_button_icon = 0x7f0a0211;
        public static final int row_button_layout = 0x7f0a0212;
        public static final int row_button_text = 0x7f0a0213;
        public static final int save_config = 0x7f0a0216;

        public static final int save_routing = 0x7f0a0219;
        public static final int scan_append = 0x7f0a021c;
        public static final int scan_code = 0x7f0a021d;
        public static final int scan_replace = 0x7f0a021e;
        public static final int search_view = 0x7f0a022e;
        public static final int select_all = 0x7f0a0232;
        public static final int select_photo = 0x7f0a0234;
        public static final int select_proxy_app = 0x7f0a0235;
        public static final int service_restart = 0x7f0a0238;
        public static final int settings = 0x7f0a0239;
        public static final int share_link_layout = 0x7f0a023a;
        public static final int share_link_text = 0x7f0a023b;
        public static final int show_links_btn = 0x7f0a0242;
        public static final int signup_layout = 0x7f0a0243;

        public static final int signup_login_btn = 0x7f0a0244;
        public static final int signup_login_layout = 0x7f0a0245;
        public static final int signup_phone = 0x7f0a0246;
        public static final int signup_username = 0x7f0a0247;
        public static final int sort_by_test_results = 0x7f0a0250;
        public static final int sp_allow_insecure = 0x7f0a0252;
        public static final int sp_flow = 0x7f0a0253;
        public static final int sp_header_type = 0x7f0a0254;
        public static final int sp_header_type_title = 0x7f0a0255;
        public static final int sp_network = 0x7f0a0256;
        public static final int sp_security = 0x7f0a0257;
        public static final int sp_stream_alpn = 0x7f0a0258;
        public static final int sp_stream_fingerprint = 0x7f0a0259;
        public static final int sp_stream_security = 0x7f0a025a;
        public static final int sp_subscriptionId = 0x7f0a025b;
        public static final int sub_setting = 0x7f0a0272;
        public static final int sub_update = 0x7f0a0273;
        public static final int submit_request_1 = 0x7f0a0276;
        public static final int sv_logcat = 0x7f0a0278;
        public static final int switch_bypass_apps = 0x7f0a027a;
        public static final int switch_per_app_proxy = 0x7f0a027b;
        public static final int switch_start_service = 0x7f0a027c;

        public static final int tablayout = 0x7f0a027e;
        public static final int textView = 0x7f0a0293;
        public static final int textView2 = 0x7f0a0294;
        public static final int textView4 = 0x7f0a0295;
        public static final int textView5 = 0x7f0a0296;
        public static final int toolbar = 0x7f0a02a6;
        public static final int trying_to_connect_service = 0x7f0a02b3;
        public static final int tv_alterId = 0x7f0a02b4;

        public static final int tv_bypass_apps = 0x7f0a02b5;
        public static final int tv_logcat = 0x7f0a02b6;
        public static final int tv_name = 0x7f0a02b7;
        public static final int tv_statistics = 0x7f0a02b8;
        public static final int tv_subscription = 0x7f0a02b9;
        public static final int tv_test_result = 0x7f0a02ba;
        public static final int tv_test_state = 0x7f0a02bb;
        public static final int tv_type = 0x7f0a02bc;
        public static final int tv_url = 0x7f0a02bd;
        public static final int user_asset_setting = 0x7f0a02c3;
        public static final int verify_code = 0x7f0a02c4;

        public static final int verify_layout = 0x7f0a02c5;
        public static final int verify_title = 0x7f0a02c6;
        public static final int version = 0x7f0a02c7;
        public static final int viewpager = 0x7f0a02cf;
        public static final int vsp_selection = 0x7f0a02d2;
        public static final int wanted_traffic_bar = 0x7f0a02d3;
        public static final int wanted_traffic_text = 0x7f0a02d4;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_bypass_list = 0x7f0d001c;
        public static final int activity_logcat = 0x7f0d001d;
        public static final int activity_main = 0x7f0d001e;

        public static final int activity_none = 0x7f0d001f;

        public static final int activity_routing_settings = 0x7f0d0020;

        public static final int activity_server_custom_config = 0x7f0d0021;
        public static final int activity_server_shadowsocks = 0x7f0d0022;
        public static final int activity_server_socks = 0x7f0d0023;
        public static final int activity_server_trojan = 0x7f0d0024;
        public static final int activity_server_vless = 0x7f0d0025;
        public static final int activity_server_vmess = 0x7f0d0026;
        public static final int activity_server_wireguard = 0x7f0d0027;

        public static final int activity_settings = 0x7f0d0028;
        public static final int activity_sub_edit = 0x7f0d0029;
        public static final int activity_sub_setting = 0x7f0d002a;
        public static final int activity_tasker = 0x7f0d002b;


        public static final int dialog_config_filter = 0x7f0d003d;

        public static final int fragment_routing_settings = 0x7f0d003f;

        public static final int item_qrcode = 0x7f0d0043;
        public static final int item_recycler_bypass_list = 0x7f0d0044;
        public static final int item_recycler_footer = 0x7f0d0045;
        public static final int item_recycler_main = 0x7f0d0046;
        public static final int item_recycler_sub_setting = 0x7f0d0047;
        public static final int item_recycler_user_asset = 0x7f0d0048;

        public static final int nav_header = 0x7f0d007c;

        public static final int preference_with_help_link = 0x7f0d009c;

        public static final int tls_layout = 0x7f0d00a3;
        public static final int view_row_button = 0x7f0d00a4;
        public static final int widget_switch = 0x7f0d00a5;

        private layout() {
        }
    }

    public static final class menu {

        public static final int action_server = 0x7f0f0000;
        public static final int action_sub_setting = 0x7f0f0001;
        public static final int menu_asset = 0x7f0f0002;
        public static final int menu_bypass_list = 0x7f0f0003;
        public static final int menu_drawer = 0x7f0f0004;
        public static final int menu_logcat = 0x7f0f0005;
        public static final int menu_main = 0x7f0f0006;
        public static final int menu_routing = 0x7f0f0007;

        public static final int menu_scanner = 0x7f0f0008;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int licenses = 0x7f120000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13001c;
        public static final int app_tile_first_use = 0x7f13001d;
        public static final int app_tile_name = 0x7f13001e;
        public static final int app_widget_name = 0x7f13001f;
        public static final int asset_statements = 0x7f130021;

        public static final int calculated_costumer_price_text = 0x7f130028;
        public static final int check_connection_ping_text = 0x7f130033;

        public static final int connection_connected = 0x7f130048;
        public static final int connection_not_connected = 0x7f130049;
        public static final int connection_ping_text = 0x7f13004a;
        public static final int connection_test_available = 0x7f13004b;
        public static final int connection_test_error = 0x7f13004c;
        public static final int connection_test_error_status_code = 0x7f13004d;
        public static final int connection_test_fail = 0x7f13004e;
        public static final int connection_test_pending = 0x7f13004f;
        public static final int connection_test_testing = 0x7f130050;

        public static final int del_config_comfirm = 0x7f130052;
        public static final int filter_config_all = 0x7f130059;
        public static final int import_subscription_failure = 0x7f13005c;
        public static final int import_subscription_success = 0x7f13005d;
        public static final int logcat_clear = 0x7f13005f;

        public static final int logcat_copy = 0x7f130060;
        public static final int menu_item_add_config = 0x7f130087;
        public static final int menu_item_add_file = 0x7f130088;
        public static final int menu_item_del_config = 0x7f130089;
        public static final int menu_item_download_file = 0x7f13008a;
        public static final int menu_item_export_proxy_app = 0x7f13008b;
        public static final int menu_item_import_config_clipboard = 0x7f13008c;
        public static final int menu_item_import_config_custom = 0x7f13008d;
        public static final int menu_item_import_config_custom_clipboard = 0x7f13008e;
        public static final int menu_item_import_config_custom_local = 0x7f13008f;
        public static final int menu_item_import_config_custom_url = 0x7f130090;
        public static final int menu_item_import_config_custom_url_scan = 0x7f130091;
        public static final int menu_item_import_config_manually_socks = 0x7f130092;
        public static final int menu_item_import_config_manually_ss = 0x7f130093;
        public static final int menu_item_import_config_manually_trojan = 0x7f130094;
        public static final int menu_item_import_config_manually_vless = 0x7f130095;
        public static final int menu_item_import_config_manually_vmess = 0x7f130096;
        public static final int menu_item_import_config_manually_wireguard = 0x7f130097;
        public static final int menu_item_import_config_qrcode = 0x7f130098;
        public static final int menu_item_import_proxy_app = 0x7f130099;
        public static final int menu_item_save_config = 0x7f13009a;
        public static final int menu_item_search = 0x7f13009b;
        public static final int menu_item_select_all = 0x7f13009c;
        public static final int menu_item_select_proxy_app = 0x7f13009d;

        public static final int migration_fail = 0x7f13009e;

        public static final int migration_success = 0x7f13009f;
        public static final int msg_dialog_progress = 0x7f1300a0;
        public static final int msg_downloading_content = 0x7f1300a1;
        public static final int msg_enter_keywords = 0x7f1300a2;

        public static final int navigation_drawer_close = 0x7f1300e1;
        public static final int navigation_drawer_open = 0x7f1300e2;
        public static final int notification_action_more = 0x7f1300e4;
        public static final int notification_action_stop_v2ray = 0x7f1300e5;
        public static final int remaining_days_text = 0x7f1300ee;
        public static final int remaining_traffic_text = 0x7f1300ef;
        public static final int resend = 0x7f1300f0;
        public static final int routing_settings_default_rules = 0x7f1300f1;
        public static final int routing_settings_delete = 0x7f1300f2;
        public static final int routing_settings_save = 0x7f1300f3;
        public static final int routing_settings_scan_append = 0x7f1300f4;
        public static final int routing_settings_scan_replace = 0x7f1300f5;
        public static final int routing_settings_tips = 0x7f1300f6;
        public static final int routing_settings_title = 0x7f1300f7;
        public static final int server_customize_config = 0x7f1300fc;
        public static final int server_lab_address = 0x7f1300fd;
        public static final int server_lab_address3 = 0x7f1300fe;
        public static final int server_lab_allow_insecure = 0x7f1300ff;
        public static final int server_lab_alterid = 0x7f130100;
        public static final int server_lab_content = 0x7f130101;
        public static final int server_lab_encryption = 0x7f130102;
        public static final int server_lab_flow = 0x7f130103;
        public static final int server_lab_head_type = 0x7f130104;
        public static final int server_lab_id = 0x7f130105;
        public static final int server_lab_id3 = 0x7f130106;
        public static final int server_lab_id4 = 0x7f130107;
        public static final int server_lab_local_address = 0x7f130108;
        public static final int server_lab_local_mtu = 0x7f130109;
        public static final int server_lab_mode_type = 0x7f13010a;
        public static final int server_lab_more_function = 0x7f13010b;
        public static final int server_lab_need_inbound = 0x7f13010c;
        public static final int server_lab_network = 0x7f13010d;
        public static final int server_lab_path = 0x7f13010e;
        public static final int server_lab_port = 0x7f13010f;
        public static final int server_lab_port3 = 0x7f130110;
        public static final int server_lab_public_key = 0x7f130111;
        public static final int server_lab_remarks = 0x7f130112;
        public static final int server_lab_request_host = 0x7f130113;
        public static final int server_lab_request_host6 = 0x7f130114;
        public static final int server_lab_reserved = 0x7f130115;
        public static final int server_lab_secret_key = 0x7f130116;
        public static final int server_lab_security = 0x7f130117;
        public static final int server_lab_security3 = 0x7f130118;
        public static final int server_lab_security4 = 0x7f130119;
        public static final int server_lab_short_id = 0x7f13011a;
        public static final int server_lab_sni = 0x7f13011b;
        public static final int server_lab_spider_x = 0x7f13011c;
        public static final int server_lab_stream_alpn = 0x7f13011d;
        public static final int server_lab_stream_fingerprint = 0x7f13011e;
        public static final int server_lab_stream_security = 0x7f13011f;
        public static final int signin_app = 0x7f130122;

        public static final int signup_button_text = 0x7f130123;
        public static final int signup_phone = 0x7f130124;

        public static final int signup_username = 0x7f130125;
        public static final int sub_auto_update = 0x7f130127;
        public static final int sub_setting_enable = 0x7f130128;
        public static final int sub_setting_remarks = 0x7f130129;
        public static final int sub_setting_url = 0x7f13012a;
        public static final int summary_pref_allow_insecure = 0x7f13012c;
        public static final int summary_pref_auto_update_subscription = 0x7f13012d;
        public static final int summary_pref_confirm_remove = 0x7f13012e;
        public static final int summary_pref_domestic_dns = 0x7f13012f;
        public static final int summary_pref_fake_dns_enabled = 0x7f130130;
        public static final int summary_pref_feedback = 0x7f130131;
        public static final int summary_pref_http_port = 0x7f130132;
        public static final int summary_pref_local_dns_enabled = 0x7f130133;
        public static final int summary_pref_local_dns_port = 0x7f130134;
        public static final int summary_pref_mux_enabled = 0x7f130135;
        public static final int summary_pref_per_app_proxy = 0x7f130136;
        public static final int summary_pref_prefer_ipv6 = 0x7f130137;
        public static final int summary_pref_promotion = 0x7f130138;
        public static final int summary_pref_proxy_sharing_enabled = 0x7f130139;
        public static final int summary_pref_remote_dns = 0x7f13013a;
        public static final int summary_pref_sniffing_enabled = 0x7f13013b;
        public static final int summary_pref_socks_port = 0x7f13013c;
        public static final int summary_pref_speed_enabled = 0x7f13013d;
        public static final int summary_pref_start_scan_immediate = 0x7f13013e;
        public static final int summary_pref_tg_group = 0x7f13013f;
        public static final int switch_bypass_apps_mode = 0x7f130140;
        public static final int tasker_setting_confirm = 0x7f130141;
        public static final int tasker_start_service = 0x7f130142;
        public static final int title_advanced = 0x7f130143;
        public static final int title_core_loglevel = 0x7f130144;
        public static final int title_del_all_config = 0x7f130145;
        public static final int title_del_duplicate_config = 0x7f130146;
        public static final int title_del_duplicate_config_count = 0x7f130147;
        public static final int title_del_invalid_config = 0x7f130148;
        public static final int title_export_all = 0x7f130149;
        public static final int title_file_chooser = 0x7f13014a;
        public static final int title_filter_config = 0x7f13014b;
        public static final int title_language = 0x7f13014c;
        public static final int title_logcat = 0x7f13014d;

        public static final int title_mode = 0x7f13014e;
        public static final int title_mode_help = 0x7f13014f;
        public static final int title_ping_all_server = 0x7f130150;
        public static final int title_pref_allow_insecure = 0x7f130151;
        public static final int title_pref_auto_update_interval = 0x7f130152;
        public static final int title_pref_auto_update_subscription = 0x7f130153;
        public static final int title_pref_confirm_remove = 0x7f130154;
        public static final int title_pref_domestic_dns = 0x7f130155;
        public static final int title_pref_fake_dns_enabled = 0x7f130156;
        public static final int title_pref_feedback = 0x7f130157;
        public static final int title_pref_http_port = 0x7f130158;
        public static final int title_pref_local_dns_enabled = 0x7f130159;
        public static final int title_pref_local_dns_port = 0x7f13015a;
        public static final int title_pref_mux_concurency = 0x7f13015b;
        public static final int title_pref_mux_enabled = 0x7f13015c;
        public static final int title_pref_mux_xudp_concurency = 0x7f13015d;
        public static final int title_pref_mux_xudp_quic = 0x7f13015e;
        public static final int title_pref_per_app_proxy = 0x7f13015f;
        public static final int title_pref_prefer_ipv6 = 0x7f130160;
        public static final int title_pref_promotion = 0x7f130161;
        public static final int title_pref_proxy_sharing_enabled = 0x7f130162;
        public static final int title_pref_remote_dns = 0x7f130163;
        public static final int title_pref_routing = 0x7f130164;
        public static final int title_pref_routing_custom = 0x7f130165;
        public static final int title_pref_routing_domain_strategy = 0x7f130166;
        public static final int title_pref_routing_mode = 0x7f130167;
        public static final int title_pref_sniffing_enabled = 0x7f130168;
        public static final int title_pref_socks_port = 0x7f130169;
        public static final int title_pref_speed_enabled = 0x7f13016a;
        public static final int title_pref_start_scan_immediate = 0x7f13016b;
        public static final int title_pref_vpn_dns = 0x7f13016c;
        public static final int title_privacy_policy = 0x7f13016d;
        public static final int title_real_ping_all_server = 0x7f13016e;
        public static final int title_server = 0x7f13016f;
        public static final int title_service_restart = 0x7f130170;
        public static final int title_settings = 0x7f130171;
        public static final int title_sort_by_test_results = 0x7f130172;
        public static final int title_sub_setting = 0x7f130173;
        public static final int title_sub_update = 0x7f130174;
        public static final int title_ui_settings = 0x7f130175;
        public static final int title_user_asset_setting = 0x7f130176;
        public static final int title_vpn_settings = 0x7f130177;
        public static final int toast_asset_copy_failed = 0x7f130178;

        public static final int toast_config_file_invalid = 0x7f130179;
        public static final int toast_decoding_failed = 0x7f13017a;
        public static final int toast_failure = 0x7f13017b;
        public static final int toast_incorrect_protocol = 0x7f13017c;
        public static final int toast_invalid_url = 0x7f13017d;
        public static final int toast_malformed_josn = 0x7f13017e;
        public static final int toast_none_data = 0x7f13017f;
        public static final int toast_none_data_clipboard = 0x7f130180;
        public static final int toast_permission_denied = 0x7f130181;
        public static final int toast_require_file_manager = 0x7f130182;
        public static final int toast_services_failure = 0x7f130183;
        public static final int toast_services_start = 0x7f130184;
        public static final int toast_services_stop = 0x7f130185;
        public static final int toast_services_success = 0x7f130186;
        public static final int toast_success = 0x7f130187;
        public static final int toast_tg_app_not_found = 0x7f130188;

        public static final int toast_warning_pref_proxysharing_short = 0x7f130189;
        public static final int verify_title = 0x7f13018c;
        public static final int wanted_traffic_text = 0x7f13018d;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f14000b;
        public static final int AppThemeDayNight = 0x7f14000e;
        public static final int AppThemeDayNight_NoActionBar = 0x7f14000f;
        public static final int AppTheme_NoActionBar = 0x7f14000c;
        public static final int AppTheme_NoActionBar_Translucent = 0x7f14000d;
        public static final int HelpTextStyle = 0x7f140128;

        private style() {
        }
    }

    public static final class styleable {

        public static final int RowButton_android_src = 0x00000000;

        public static final int RowButton_android_text = 0x00000001;
        public static final int[] RowButton = {
                0x01010119, 0x0101014f
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int app_widget_provider = 0x7f160000;
        public static final int pref_settings = 0x7f160001;
        public static final int shortcuts = 0x7f160002;

        private xml() {
        }
    }
}
