package com.elnoren.permissiondialog;

public final class R {
  public static final class anim {
    public static final int dialog_top_hide=0x7f01002d;
    public static final int dialog_top_show=0x7f01002e;

    private anim() {}
  }

  public static final class color {
    public static final int black=0x7f06002b;
    public static final int purple_200=0x7f060250;
    public static final int purple_500=0x7f060251;
    public static final int purple_700=0x7f060252;
    public static final int teal_200=0x7f060260;
    public static final int teal_700=0x7f060261;
    public static final int white=0x7f0602b8;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_hint_success=0x7f08009c;

    private drawable() {}
  }

  public static final class id {
    public static final int dal_txt_hint=0x7f0900ec;
    public static final int dal_txt_title=0x7f0900ed;
    public static final int dli_dialog_group=0x7f09010f;
    public static final int fdi_dialog_group=0x7f09013d;
    public static final int fdi_img_icon=0x7f09013e;
    public static final int fdi_txt_hint=0x7f09013f;
    public static final int fdi_txt_title=0x7f090140;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_layout=0x7f0c003c;
    public static final int float_dialog_layout=0x7f0c0046;

    private layout() {}
  }

  public static final class string {
    public static final int app_name=0x7f10001c;

    private string() {}
  }

  public static final class style {
    public static final int FloatDialogAnimation=0x7f11012b;
    public static final int PermissionDialogStyle=0x7f110143;
    public static final int Theme_SlimTransport=0x7f110287;

    private style() {}
  }
}
