package com.elnoren.fileselector;

public final class R {
    public static final class anim {
        public static final int anim_button_show = 2130771982;
        public static final int anim_item_lv = 2130771983;
        public static final int list_load_anim = 2130772035;
        public static final int main_bottom_hide = 2130772036;
        public static final int main_bottom_show = 2130772037;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099691;
        public static final int white = 2131100344;

        private color() {
        }
    }

    public static final class drawable {
        public static final int color_gradient_program1 = 2131230844;
        public static final int ic_item_more = 2131230903;
        public static final int ic_selector_empty = 2131230949;
        public static final int ic_selector_permission = 2131230950;
        public static final int ic_tab_archive = 2131230990;
        public static final int ic_tab_audio = 2131230991;
        public static final int ic_tab_document = 2131230992;
        public static final int ic_tab_image = 2131230993;
        public static final int ic_tab_video = 2131230994;
        public static final int ic_top_bg = 2131230995;
        public static final int selector_audio_file = 2131231045;
        public static final int selector_doc_file = 2131231046;
        public static final int selector_image_file = 2131231047;
        public static final int selector_pdf_file = 2131231048;
        public static final int selector_ppt_file = 2131231049;
        public static final int selector_video_file = 2131231050;
        public static final int selector_xls_file = 2131231051;
        public static final int selector_zip_file = 2131231052;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ags_all_check = 2131296366;
        public static final int ags_btn_submit = 2131296367;
        public static final int ags_count_group = 2131296368;
        public static final int ags_data_list = 2131296369;
        public static final int ags_item_count = 2131296370;
        public static final int ags_tab_grid = 2131296371;
        public static final int ags_top_group = 2131296372;
        public static final int ags_txt_count = 2131296373;
        public static final int fbr_btn_check = 2131296560;
        public static final int fbr_btn_submit = 2131296561;
        public static final int fbr_data_list = 2131296562;
        public static final int fbr_empty_group = 2131296563;
        public static final int fbr_hint_group = 2131296564;
        public static final int fbr_icon_group = 2131296565;
        public static final int fbr_page_title = 2131296566;
        public static final int fbr_submit_group = 2131296567;
        public static final int fbr_submit_hint = 2131296568;
        public static final int fbr_top_group = 2131296569;
        public static final int fbr_txt_count = 2131296570;
        public static final int fbr_txt_hint = 2131296571;
        public static final int sli_check_box = 2131296945;
        public static final int sli_img_icon = 2131296946;
        public static final int sli_item_group = 2131296947;
        public static final int sli_more_btn = 2131296948;
        public static final int sli_radio_btn = 2131296949;
        public static final int sli_txt_hint = 2131296950;
        public static final int sli_txt_label = 2131296951;
        public static final int sli_txt_size = 2131296952;
        public static final int sli_txt_title = 2131296954;
        public static final int sli_type_icon = 2131296955;
        public static final int tgi_icon = 2131297058;
        public static final int tgi_shadow_group = 2131297059;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_group_selector = 2131492894;
        public static final int activity_selector = 2131492900;
        public static final int group_list_item = 2131492948;
        public static final int selector_list_item = 2131493023;
        public static final int tab_grid_item = 2131493028;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static final int CheckBox = 2131820826;
        public static final int CheckBox2 = 2131820827;

        private style() {
        }
    }
}
