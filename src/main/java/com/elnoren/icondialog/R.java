package com.elnoren.icondialog;

public final class R {
    public static final class array {
        public static final int device_info = 0x7f030001;

        private array() {}
    }

    public static final class attr {
        public static final int maxHeight = 0x7f0402db;

        private attr() {}
    }

    public static final class drawable {
        public static final int center_item_shape = 0x7f08007b;
        public static final int cursor_color = 0x7f08007d;
        public static final int edit_shape = 0x7f080087;
        public static final int ic_fed_delete = 0x7f080094;
        public static final int ic_fed_edit = 0x7f080095;
        public static final int ic_pme_camera = 0x7f0800d6;
        public static final int ic_pme_contact = 0x7f0800d7;
        public static final int ic_pme_info = 0x7f0800d8;
        public static final int ic_pme_location = 0x7f0800d9;
        public static final int ic_pme_mic = 0x7f0800da;
        public static final int ic_pme_storage = 0x7f0800db;
        public static final int ic_pme_vip = 0x7f0800dc;
        public static final int ic_pwd_password = 0x7f0800dd;

        private drawable() {}
    }

    public static final class id {
        public static final int center_item_content = 0x7f0900bd;
        public static final int center_item_group = 0x7f0900be;
        public static final int cli_btn_close = 0x7f0900cd;
        public static final int cli_data_list = 0x7f0900ce;
        public static final int cli_dialog_title = 0x7f0900cf;
        public static final int cli_frame_layout = 0x7f0900d0;
        public static final int ddi_btn_close = 0x7f0900f1;
        public static final int ddi_btn_submit = 0x7f0900f2;
        public static final int ddi_content_edit = 0x7f0900f3;
        public static final int ddi_edit_content = 0x7f0900f4;
        public static final int ddi_edit_hint = 0x7f0900f5;
        public static final int ddi_edit_title = 0x7f0900f6;
        public static final int ddi_frame_layout = 0x7f0900f7;
        public static final int ddi_pwd_img = 0x7f0900f8;
        public static final int ddi_title_edit = 0x7f0900f9;
        public static final int ll_item_group = 0x7f0901ec;
        public static final int pdi_btn_close = 0x7f090272;
        public static final int pdi_btn_submit = 0x7f090273;
        public static final int pdi_content_edit = 0x7f090274;
        public static final int pdi_edit_hint = 0x7f090275;
        public static final int pdi_edit_title = 0x7f090276;
        public static final int pdi_frame_layout = 0x7f090277;
        public static final int pdi_pwd_img = 0x7f090278;
        public static final int tdi_btn_close = 0x7f0902f1;
        public static final int tdi_btn_submit = 0x7f0902f2;
        public static final int tdi_btn_warrant = 0x7f0902f3;
        public static final int tdi_content_edit1 = 0x7f0902f4;
        public static final int tdi_content_edit2 = 0x7f0902f5;
        public static final int tdi_edit_content1 = 0x7f0902f6;
        public static final int tdi_edit_content2 = 0x7f0902f7;
        public static final int tdi_edit_hint = 0x7f0902f8;
        public static final int tdi_edit_title = 0x7f0902f9;
        public static final int tdi_frame_layout = 0x7f0902fa;
        public static final int tdi_icon_group1 = 0x7f0902fb;
        public static final int tdi_icon_group2 = 0x7f0902fc;
        public static final int tdi_icon_group3 = 0x7f0902fd;
        public static final int tdi_note_content = 0x7f0902fe;
        public static final int tdi_pme_img1 = 0x7f0902ff;
        public static final int tdi_pme_img2 = 0x7f090300;
        public static final int tdi_pme_img3 = 0x7f090301;
        public static final int tdi_title_edit = 0x7f090302;
        public static final int tdi_top_img = 0x7f090303;
        public static final int tdl_btn_close = 0x7f090304;
        public static final int tdl_data_list = 0x7f090305;
        public static final int tdl_frame_layout = 0x7f090306;
        public static final int tdl_icon_group1 = 0x7f090307;
        public static final int tdl_icon_group2 = 0x7f090308;
        public static final int tdl_icon_group3 = 0x7f090309;
        public static final int tdl_pme_img1 = 0x7f09030a;
        public static final int tdl_pme_img2 = 0x7f09030b;
        public static final int tdl_pme_img3 = 0x7f09030c;
        public static final int tv_item_hint = 0x7f09035c;
        public static final int tv_item_title = 0x7f09035d;

        private id() {}
    }

    public static final class layout {
        public static final int center_list_dialog = 0x7f0c0028;
        public static final int center_list_item = 0x7f0c0029;
        public static final int dialog_list_item = 0x7f0c003d;
        public static final int edit_double_dialog = 0x7f0c0041;
        public static final int edit_single_dialog = 0x7f0c0042;
        public static final int edit_three_dialog = 0x7f0c0043;
        public static final int icon_dialog_layout = 0x7f0c0058;
        public static final int list_dialog_layout = 0x7f0c0061;

        private layout() {}
    }

    public static final class style {
        public static final int IconDialogStyle = 0x7f11012c;

        private style() {}
    }

    public static final class styleable {
        public static final int[] MaxHeightListView = {0x7f0402db};
        public static final int MaxHeightListView_maxHeight = 0x00000000;

        private styleable() {}
    }
}
