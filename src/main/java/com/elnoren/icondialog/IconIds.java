/*
 * Gathers the library's built-in drawable ids as public constants, ready to pass to the dialogs'
 * setIcon methods, which take @DrawableRes ints.
 */
package com.elnoren.icondialog;

import androidx.annotation.DrawableRes;

/**
 * 内置Icon
 */
public class IconIds {
    public static final @DrawableRes int ICON_STORAGE = R.drawable.ic_pme_storage;
    public static final @DrawableRes int ICON_CAMERA = R.drawable.ic_pme_camera;
    public static final @DrawableRes int ICON_MIC = R.drawable.ic_pme_mic;
    public static final @DrawableRes int ICON_LOCATION = R.drawable.ic_pme_location;
    public static final @DrawableRes int ICON_CONTACT = R.drawable.ic_pme_contact;

    /**
     * Blank lines only group the constants; every entry is a plain drawable resource id of the
     * same kind.
     */
    public static final @DrawableRes int ICON_INFO = R.drawable.ic_pme_info;
    public static final @DrawableRes int ICON_VIP = R.drawable.ic_pme_vip;

    public static final @DrawableRes int ICON_PASSWORD = R.drawable.ic_pwd_password;
    public static final @DrawableRes int ICON_EDIT = R.drawable.ic_fed_edit;
    public static final @DrawableRes int ICON_DELETE = R.drawable.ic_fed_delete;
}
