package com.elnoren.loadingdialog;

public final class R {
  public static final class drawable {
    public static final int bg_loading_dialog=0x7f080072;
    public static final int ic_areo_completed=0x7f08008d;
    public static final int ic_areo_fail=0x7f08008e;
    public static final int ic_areo_loading=0x7f08008f;

    private drawable() {}
  }

  public static final class id {
    public static final int iv_loading=0x7f0901d5;
    public static final int tv_loading=0x7f09035e;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_loading=0x7f0c003e;

    private layout() {}
  }

  public static final class style {
    public static final int LoadingDialog=0x7f11012e;

    private style() {}
  }
}
