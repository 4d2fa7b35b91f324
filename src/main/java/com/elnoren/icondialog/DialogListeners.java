/*
 * Namespace class that holds the row click interface used by DialogAdapters.ListItemAdapter.
 */
package com.elnoren.icondialog;

import app.model3.StringPair;

/**
 * Listeners of the icon dialogs' lists.
 */
public class DialogListeners {

    /**
     * ListDialog's row tap: the row's position and its pair.
     */
    public interface ItemClickListener {
        void onItemClick(int position, StringPair item);
    }
}
