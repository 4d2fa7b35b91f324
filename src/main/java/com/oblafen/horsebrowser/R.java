package com.oblafen.horsebrowser;

public final class R {

    public static final class array {
        public static final int block_keywords = 2130903040;
        public static final int ext_item_title = 2130903042;
        public static final int ext_item_url = 2130903043;
        public static final int nav_book_icon = 2130903044;
        public static final int nav_book_label = 2130903045;
        public static final int nav_book_url = 2130903046;
        public static final int nav_music_icon = 2130903047;
        public static final int nav_music_label = 2130903048;
        public static final int nav_music_url = 2130903049;
        public static final int nav_search_icon = 2130903050;
        public static final int nav_search_label = 2130903051;
        public static final int nav_search_url = 2130903052;
        public static final int nav_shop_icon = 2130903053;
        public static final int nav_shop_label = 2130903054;
        public static final int nav_shop_url = 2130903055;
        public static final int nav_tools_hint = 2130903056;
        public static final int nav_tools_sort = 2130903057;
        public static final int nav_tools_url = 2130903058;
        public static final int nav_video_icon = 2130903059;
        public static final int nav_video_label = 2130903060;
        public static final int nav_video_url = 2130903061;
        public static final int search_engine_label = 2130903062;
        public static final int search_engine_list = 2130903063;
        public static final int start_item_title = 2130903064;
        public static final int start_item_url = 2130903065;
        public static final int uri_ignore_list = 2130903066;
        public static final int user_agent_label = 2130903067;
        public static final int user_agent_list = 2130903068;

        private array() {
        }
    }

    public static final class attr {
        public static final int currentSegment = 2130968879;
        public static final int max = 2130969302;
        public static final int progress = 2130969420;
        public static final int progressBg = 2130969423;
        public static final int progressColor = 2130969424;
        public static final int progressColors = 2130969425;
        public static final int segmentBackgroundColor = 2130969460;
        public static final int segmentCount = 2130969461;
        public static final int segmentRadius = 2130969462;
        public static final int segmentSelectedColor = 2130969463;
        public static final int segmentUnselectedColor = 2130969464;
        public static final int textColor = 2130969678;
        public static final int textSize = 2130969696;
        public static final int thumbColor = 2130969705;
        public static final int thumbRadius = 2130969707;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099691;
        public static final int white = 2131100344;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dot_background = 2131230852;
        public static final int dot_disable = 2131230853;
        public static final int dot_enable = 2131230854;
        public static final int home_item_shape = 2131230858;
        public static final int home_page_title = 2131230859;
        public static final int ic_areo_back = 2131230860;
        public static final int ic_border_main = 2131230864;
        public static final int ic_edit_minus = 2131230866;
        public static final int ic_edit_plus = 2131230867;
        public static final int ic_file_apk = 2131230870;
        public static final int ic_file_archive = 2131230871;
        public static final int ic_file_audio = 2131230872;
        public static final int ic_file_document = 2131230873;
        public static final int ic_file_image = 2131230874;
        public static final int ic_file_video = 2131230875;
        public static final int ic_home_bg1 = 2131230877;
        public static final int ic_home_bg2 = 2131230878;
        public static final int ic_home_menu = 2131230879;
        public static final int ic_home_page = 2131230880;
        public static final int ic_hot_favorites = 2131230881;
        public static final int ic_hot_hao123 = 2131230882;
        public static final int ic_hot_history = 2131230883;
        public static final int ic_hot_jd = 2131230884;
        public static final int ic_hot_more = 2131230885;
        public static final int ic_hot_weibo = 2131230886;
        public static final int ic_item_add = 2131230887;
        public static final int ic_item_back = 2131230888;
        public static final int ic_item_browser = 2131230889;
        public static final int ic_item_collect = 2131230890;
        public static final int ic_item_cookie = 2131230891;
        public static final int ic_item_dir = 2131230892;
        public static final int ic_item_disable = 2131230893;
        public static final int ic_item_edit = 2131230894;
        public static final int ic_item_file = 2131230895;
        public static final int ic_item_file1 = 2131230896;
        public static final int ic_item_goto = 2131230897;
        public static final int ic_item_home = 2131230898;
        public static final int ic_item_img = 2131230899;
        public static final int ic_item_layers = 2131230900;
        public static final int ic_item_light = 2131230901;
        public static final int ic_item_minus = 2131230902;
        public static final int ic_item_more = 2131230903;
        public static final int ic_item_next = 2131230904;
        public static final int ic_item_pull = 2131230905;
        public static final int ic_item_refresh = 2131230906;
        public static final int ic_item_scan = 2131230907;
        public static final int ic_item_search = 2131230908;
        public static final int ic_item_selected = 2131230909;
        public static final int ic_item_storage = 2131230910;
        public static final int ic_item_task = 2131230911;
        public static final int ic_item_ua = 2131230912;
        public static final int ic_item_url = 2131230913;
        public static final int ic_item_warn = 2131230914;
        public static final int ic_launcher_background = 2131230916;
        public static final int ic_launcher_foreground = 2131230917;
        public static final int ic_menu_download = 2131230921;
        public static final int ic_menu_exit = 2131230922;
        public static final int ic_menu_history = 2131230923;
        public static final int ic_menu_logo = 2131230924;
        public static final int ic_menu_private = 2131230925;
        public static final int ic_menu_refresh = 2131230926;
        public static final int ic_menu_setting = 2131230927;
        public static final int ic_menu_star = 2131230928;
        public static final int ic_new_window = 2131230933;
        public static final int ic_sdk_info = 2131230942;
        public static final int ic_search_360 = 2131230943;
        public static final int ic_search_bd = 2131230944;
        public static final int ic_search_bing = 2131230945;
        public static final int ic_search_empty = 2131230946;
        public static final int ic_search_kk = 2131230947;
        public static final int ic_search_sg = 2131230948;
        public static final int ic_setting_download = 2131230951;
        public static final int ic_setting_page = 2131230952;
        public static final int ic_setting_privacy = 2131230953;
        public static final int ic_setting_search = 2131230954;
        public static final int ic_setting_storage = 2131230955;
        public static final int ic_setting_style = 2131230956;
        public static final int ic_sort_1688 = 2131230957;
        public static final int ic_sort_360 = 2131230958;
        public static final int ic_sort_5sing = 2131230959;
        public static final int ic_sort_baidu = 2131230960;
        public static final int ic_sort_bilibili = 2131230961;
        public static final int ic_sort_bing = 2131230962;
        public static final int ic_sort_cctv = 2131230963;
        public static final int ic_sort_dy = 2131230964;
        public static final int ic_sort_fq = 2131230965;
        public static final int ic_sort_hk = 2131230966;
        public static final int ic_sort_jd = 2131230967;
        public static final int ic_sort_jingdong = 2131230968;
        public static final int ic_sort_kg = 2131230969;
        public static final int ic_sort_kw = 2131230970;
        public static final int ic_sort_ma = 2131230971;
        public static final int ic_sort_mg = 2131230972;
        public static final int ic_sort_mgyy = 2131230973;
        public static final int ic_sort_pdd = 2131230974;
        public static final int ic_sort_qd = 2131230975;
        public static final int ic_sort_qqyd = 2131230976;
        public static final int ic_sort_qqyy = 2131230977;
        public static final int ic_sort_sh = 2131230978;
        public static final int ic_sort_sougou = 2131230979;
        public static final int ic_sort_taobao = 2131230980;
        public static final int ic_sort_tianmao = 2131230981;
        public static final int ic_sort_tool = 2131230982;
        public static final int ic_sort_txsp = 2131230983;
        public static final int ic_sort_wxds = 2131230984;
        public static final int ic_sort_wyy = 2131230985;
        public static final int ic_sort_xianyu = 2131230986;
        public static final int ic_sort_yk = 2131230987;
        public static final int ic_switch_off = 2131230988;
        public static final int ic_switch_on = 2131230989;
        public static final int ic_user_issues = 2131230996;
        public static final int ic_user_pact = 2131230997;
        public static final int ic_user_privacy = 2131230998;
        public static final int item_stroke_shape = 2131230999;
        public static final int progress_bar_shape = 2131231043;
        public static final int search_edit_shape = 2131231044;
        public static final int tab_indicator = 2131231053;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FL_back = 2131296265;
        public static final int FL_eper = 2131296266;
        public static final int FL_home = 2131296267;
        public static final int FL_maer = 2131296268;
        public static final int FL_onrs = 2131296269;
        public static final int FL_page = 2131296270;
        public static final int FL_sech = 2131296271;
        public static final int FL_sort = 2131296272;
        public static final int TV_config = 2131296299;
        public static final int acs_btn_light = 2131296336;
        public static final int acs_custom = 2131296337;
        public static final int aex_btn_back = 2131296361;
        public static final int aex_data_list = 2131296362;
        public static final int aex_top_group = 2131296363;
        public static final int aex_txt_title = 2131296364;
        public static final int afu_frame_layout = 2131296365;
        public static final int ain_preview_group = 2131296374;
        public static final int ain_privacy_content = 2131296375;
        public static final int ain_top_group = 2131296376;
        public static final int ain_txt_title = 2131296377;
        public static final int ama_controller_group = 2131296384;
        public static final int ama_menu_part = 2131296385;
        public static final int ama_page_group = 2131296386;
        public static final int ama_pager_controller = 2131296387;
        public static final int ama_top_group = 2131296388;
        public static final int ama_view_pager = 2131296389;
        public static final int amg_btn_back = 2131296390;
        public static final int amg_file_list = 2131296391;
        public static final int amg_load_view = 2131296392;
        public static final int amg_tab_grid = 2131296393;
        public static final int amg_top_group = 2131296394;
        public static final int amg_txt_title = 2131296395;
        public static final int asc_light_hint = 2131296402;
        public static final int ase_btn_clear = 2131296403;
        public static final int ase_btn_scan = 2131296404;
        public static final int ase_btn_start = 2131296405;
        public static final int ase_frame_layout = 2131296406;
        public static final int ase_history_empty = 2131296407;
        public static final int ase_info_recycler = 2131296408;
        public static final int ase_txt_edit = 2131296409;
        public static final int aso_btn_back = 2131296410;
        public static final int aso_page_title = 2131296411;
        public static final int aso_sort_list = 2131296412;
        public static final int aso_tab_layout = 2131296413;
        public static final int aso_top_group = 2131296414;
        public static final int btn_enter = 2131296431;
        public static final int btn_exit = 2131296432;
        public static final int cli_item_check = 2131296465;
        public static final int cli_item_group = 2131296466;
        public static final int cli_item_icon = 2131296467;
        public static final int cli_item_title = 2131296468;
        public static final int cli_item_url = 2131296469;
        public static final int dli_btn_goto = 2131296526;
        public static final int dli_img_icon = 2131296528;
        public static final int dli_txt_date = 2131296529;
        public static final int dli_txt_hint = 2131296530;
        public static final int dli_txt_size = 2131296531;
        public static final int dli_txt_title = 2131296532;
        public static final int fco_user_collect = 2131296572;
        public static final int fdo_data_list = 2131296577;
        public static final int fdo_storage_capacity = 2131296578;
        public static final int fdo_storage_group = 2131296579;
        public static final int fdo_storage_progress = 2131296580;
        public static final int fdo_txt_clear = 2131296581;
        public static final int ffs_add_group = 2131296582;
        public static final int ffs_edit_group = 2131296583;
        public static final int fgi_item_count = 2131296584;
        public static final int fgi_item_group = 2131296585;
        public static final int fgi_item_icon = 2131296586;
        public static final int fgi_item_label = 2131296587;
        public static final int fhi_btn_clear = 2131296588;
        public static final int fhi_collect_list = 2131296589;
        public static final int fhi_data_list = 2131296590;
        public static final int fhi_txt_count = 2131296591;
        public static final int fho_bg_img = 2131296592;
        public static final int fho_bottom_group = 2131296593;
        public static final int fho_btn_menu = 2131296594;
        public static final int fho_btn_page = 2131296595;
        public static final int fho_hot_list = 2131296596;
        public static final int fho_page_group = 2131296597;
        public static final int fho_search_group = 2131296598;
        public static final int fli_item_date = 2131296609;
        public static final int fli_item_group = 2131296610;
        public static final int fli_item_icon = 2131296611;
        public static final int fli_item_more = 2131296612;
        public static final int fli_item_size = 2131296613;
        public static final int fli_item_title = 2131296614;
        public static final int fow_btn_back = 2131296618;
        public static final int fow_top_group = 2131296619;
        public static final int fow_txt_title = 2131296620;
        public static final int fow_view_pager = 2131296621;
        public static final int fpa_btn_back = 2131296622;
        public static final int fpa_btn_home = 2131296623;
        public static final int fpa_btn_menu = 2131296624;
        public static final int fpa_btn_page = 2131296625;
        public static final int fpa_info_group = 2131296626;
        public static final int fpa_refresh_group = 2131296627;
        public static final int fpa_web_title = 2131296628;
        public static final int fsc_bottom_group = 2131296631;
        public static final int fsc_btn_clear = 2131296632;
        public static final int fsc_check_box = 2131296633;
        public static final int fsc_setting_list = 2131296634;
        public static final int fsc_storage_hint = 2131296635;
        public static final int fsd_btn_back = 2131296636;
        public static final int fsd_btn_minus = 2131296637;
        public static final int fsd_btn_plus = 2131296638;
        public static final int fsd_download_switch = 2131296639;
        public static final int fsd_task_count = 2131296640;
        public static final int fsd_top_group = 2131296641;
        public static final int fsd_txt_title = 2131296642;
        public static final int fse_about_list = 2131296643;
        public static final int fse_btn_back = 2131296644;
        public static final int fse_sdk_list = 2131296645;
        public static final int fse_setting_list = 2131296646;
        public static final int fse_top_group = 2131296647;
        public static final int fse_txt_title = 2131296648;
        public static final int fsp_btn_back = 2131296649;
        public static final int fsp_cookie_group = 2131296650;
        public static final int fsp_cookie_hint = 2131296651;
        public static final int fsp_http_switch = 2131296652;
        public static final int fsp_ssl_switch = 2131296653;
        public static final int fsp_storage_group = 2131296654;
        public static final int fsp_storage_hint = 2131296655;
        public static final int fsp_top_group = 2131296656;
        public static final int fsp_txt_title = 2131296657;
        public static final int fss_btn_back = 2131296658;
        public static final int fss_top_group = 2131296659;
        public static final int fss_txt_title = 2131296660;
        public static final int fst_btn_back = 2131296661;
        public static final int fst_edit_group = 2131296662;
        public static final int fst_item_bg1 = 2131296663;
        public static final int fst_item_bg2 = 2131296664;
        public static final int fst_item_bg3 = 2131296665;
        public static final int fst_top_group = 2131296666;
        public static final int fst_txt_title = 2131296667;
        public static final int fsw_btn_back = 2131296668;
        public static final int fsw_btn_ua = 2131296669;
        public static final int fsw_dir_switch = 2131296670;
        public static final int fsw_gear_bar = 2131296671;
        public static final int fsw_pull_switch = 2131296672;
        public static final int fsw_refresh_switch = 2131296673;
        public static final int fsw_top_group = 2131296674;
        public static final int fsw_txt_title = 2131296675;
        public static final int fsw_ua_hint = 2131296676;
        public static final int fwo_tab_group = 2131296678;
        public static final int fwo_tab_hint1 = 2131296679;
        public static final int fwo_tab_hint2 = 2131296680;
        public static final int fwo_tab_hint3 = 2131296681;
        public static final int fwo_tab_item1 = 2131296682;
        public static final int fwo_tab_item2 = 2131296683;
        public static final int fwo_tab_item3 = 2131296684;
        public static final int hhi_item_group = 2131296696;
        public static final int hhi_item_icon = 2131296697;
        public static final int hhi_item_label = 2131296698;
        public static final int hih_txt_label = 2131296700;
        public static final int hli_item_group = 2131296701;
        public static final int hli_item_icon = 2131296702;
        public static final int hli_item_title = 2131296703;
        public static final int hli_item_url = 2131296704;
        public static final int layout_privacy_title = 2131296732;
        public static final int layout_to_do = 2131296733;
        public static final int ldd_btn_cancel = 2131296734;
        public static final int ldd_btn_delete = 2131296735;
        public static final int ldd_check_box = 2131296736;
        public static final int line = 2131296740;
        public static final int main = 2131296751;
        public static final int mdi_icon_incognito = 2131296775;
        public static final int mdi_icon_label = 2131296776;
        public static final int mdi_item_group = 2131296777;
        public static final int mdi_label_download = 2131296778;
        public static final int mdi_label_exit = 2131296779;
        public static final int mdi_label_history = 2131296780;
        public static final int mdi_label_private = 2131296781;
        public static final int mdi_label_refresh = 2131296782;
        public static final int mdi_label_star = 2131296783;
        public static final int mdi_layout_group = 2131296784;
        public static final int mdi_menu_collect = 2131296785;
        public static final int mdi_menu_download = 2131296786;
        public static final int mdi_menu_exit = 2131296787;
        public static final int mdi_menu_group = 2131296788;
        public static final int mdi_menu_history = 2131296789;
        public static final int mdi_menu_incognito = 2131296790;
        public static final int mdi_menu_refresh = 2131296791;
        public static final int mdi_menu_setting = 2131296792;
        public static final int mdi_top_line = 2131296793;
        public static final int sli_btn_item = 2131296944;
        public static final int sli_img_icon = 2131296946;
        public static final int sli_txt_tag = 2131296953;
        public static final int ssi_check_box = 2131296974;
        public static final int ssi_item_group = 2131296975;
        public static final int ssi_item_icon = 2131296976;
        public static final int ssi_item_title = 2131296977;
        public static final int sti_item_group = 2131296987;
        public static final int sti_item_icon = 2131296988;
        public static final int sti_item_title = 2131296989;
        public static final int text_privacy_title = 2131297051;
        public static final int tsi_img_icon = 2131297077;
        public static final int tsi_item_group = 2131297078;
        public static final int tsi_more_btn = 2131297079;
        public static final int tsi_radio_btn = 2131297080;
        public static final int tsi_txt_hint = 2131297081;
        public static final int tsi_txt_label = 2131297082;
        public static final int tsi_type_icon = 2131297083;
        public static final int tv_content = 2131297113;
        public static final int tv_note = 2131297119;
        public static final int tv_privacy_tips = 2131297122;
        public static final int vis_btn_add = 2131297140;
        public static final int vis_indicator_group = 2131297141;
        public static final int vis_switch_group = 2131297142;
        public static final int vis_view_pager = 2131297143;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_explorer = 2131492892;
        public static final int activity_function = 2131492893;
        public static final int activity_inventory = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_manager = 2131492897;
        public static final int activity_scan = 2131492898;
        public static final int activity_search = 2131492899;
        public static final int activity_setting = 2131492901;
        public static final int activity_sort = 2131492902;
        public static final int activity_term = 2131492903;
        public static final int collect_list_item = 2131492906;
        public static final int dialog_exit = 2131492923;
        public static final int dialog_privacy = 2131492927;
        public static final int download_list_item = 2131492928;
        public static final int file_grid_item = 2131492932;
        public static final int file_list_item = 2131492933;
        public static final int fragment_collect = 2131492935;
        public static final int fragment_download = 2131492936;
        public static final int fragment_history = 2131492937;
        public static final int fragment_home = 2131492938;
        public static final int fragment_owners = 2131492939;
        public static final int fragment_page = 2131492940;
        public static final int fragment_setting = 2131492941;
        public static final int fragment_setting_down = 2131492942;
        public static final int fragment_setting_privacy = 2131492943;
        public static final int fragment_setting_search = 2131492944;
        public static final int fragment_setting_space = 2131492945;
        public static final int fragment_setting_style = 2131492946;
        public static final int fragment_setting_web = 2131492947;
        public static final int history_item_head = 2131492949;
        public static final int history_list_item = 2131492950;
        public static final int home_hot_item = 2131492951;
        public static final int list_delete_dialog = 2131492960;
        public static final int menu_part = 2131492981;
        public static final int search_list_item = 2131493019;
        public static final int setting_list_item = 2131493024;
        public static final int setting_search_item = 2131493025;
        public static final int setting_space_item = 2131493026;
        public static final int tools_sort_item = 2131493045;
        public static final int viewpage_switch = 2131493056;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MinulixBrowser = 2131820661;
        public static final int CheckBox = 2131820826;
        public static final int ExitThemeDialog = 2131820841;
        public static final int NoAnimationTheme = 2131820866;
        public static final int PrivacyThemeDialog = 2131820883;
        public static final int TabLayoutTextStyle = 2131820955;
        public static final int Theme_MinulixBrowser = 2131821190;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951618;
        public static final int file_paths = 2131951619;
        public static final int network_security_config = 2131951621;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] ProgressButton = {R.attr.max, R.attr.progress, R.attr.progressBg, R.attr.progressColor};
        public static final int ProgressButton_max = 0;
        public static final int ProgressButton_progress = 1;
        public static final int ProgressButton_progressBg = 2;
        public static final int ProgressButton_progressColor = 3;
        public static final int[] SegmentSeekBarView = {R.attr.currentSegment, R.attr.progressColors, R.attr.segmentBackgroundColor, R.attr.segmentCount, R.attr.segmentRadius, R.attr.segmentSelectedColor, R.attr.segmentUnselectedColor, R.attr.textColor, R.attr.textSize, R.attr.thumbColor, R.attr.thumbRadius};
        public static final int SegmentSeekBarView_currentSegment = 0;
        public static final int SegmentSeekBarView_progressColors = 1;
        public static final int SegmentSeekBarView_segmentBackgroundColor = 2;
        public static final int SegmentSeekBarView_segmentCount = 3;
        public static final int SegmentSeekBarView_segmentRadius = 4;
        public static final int SegmentSeekBarView_segmentSelectedColor = 5;
        public static final int SegmentSeekBarView_segmentUnselectedColor = 6;
        public static final int SegmentSeekBarView_textColor = 7;
        public static final int SegmentSeekBarView_textSize = 8;
        public static final int SegmentSeekBarView_thumbColor = 9;
        public static final int SegmentSeekBarView_thumbRadius = 10;

        private styleable() {
        }
    }
}
