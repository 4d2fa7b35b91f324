/*
 * Callback interface from the file selector's adapters to their activity. Check and uncheck events
 * carry the row's type and size along with its position, so totals can be kept from the events
 * alone.
 */
package app.notify.events;

/**
 * Events the file selector's adapters send to their activity.
 */
public interface NotifyListener {
    /** A tab of the tab grid was tapped. */
    void onTabClick(int position);

    /** A row was tapped outside select mode (group list). */
    void onFileClick(int position, String path);

    /** A row was tapped outside select mode (file list). */
    void onItemClick(int position);

    /** A row was unchecked: its position, file type and size. */
    void onItemUnchecked(int position, int type, long size);

    /** A row was checked: its position, file type and size. */
    void onItemChecked(int position, int type, long size);

    /** A row's more button was tapped. */
    void onMoreClick(int position, String path);

    void onIdReset(int count);
}
