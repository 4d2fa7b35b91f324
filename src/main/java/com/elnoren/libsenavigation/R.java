package com.elnoren.libsenavigation;

public final class R {

    public static final class anim {
        public static final int main_navig_hide = 2130772038;
        public static final int main_navig_show = 2130772039;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099691;
        public static final int purple_200 = 2131100240;
        public static final int purple_500 = 2131100241;
        public static final int purple_700 = 2131100242;
        public static final int teal_200 = 2131100256;
        public static final int teal_700 = 2131100257;
        public static final int white = 2131100344;

        private color() {
        }
    }

    public static final class id {
        public static final int nav_bottom_line = 2131296829;
        public static final int nav_btn_tab1 = 2131296830;
        public static final int nav_btn_tab2 = 2131296831;
        public static final int nav_btn_tab3 = 2131296832;
        public static final int nav_btn_tab4 = 2131296833;
        public static final int nav_btn_tab5 = 2131296834;
        public static final int nav_img_icon1 = 2131296835;
        public static final int nav_img_icon2 = 2131296836;
        public static final int nav_img_icon3 = 2131296837;
        public static final int nav_img_icon4 = 2131296838;
        public static final int nav_img_icon5 = 2131296839;
        public static final int nav_split_line = 2131296840;
        public static final int nav_tab_group = 2131296841;
        public static final int nav_txt_label1 = 2131296842;
        public static final int nav_txt_label2 = 2131296843;
        public static final int nav_txt_label3 = 2131296844;
        public static final int nav_txt_label4 = 2131296845;
        public static final int nav_txt_label5 = 2131296846;
        public static final int nav_view_pager = 2131296847;

        private id() {
        }
    }

    public static final class layout {
        public static final int navigation_main_layout = 2131493012;

        private layout() {
        }
    }
}
