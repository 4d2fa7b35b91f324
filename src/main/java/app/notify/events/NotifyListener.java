package app.notify.events;

/**
 * Events the file selector's adapters send to their activity.
 */
public interface NotifyListener {
    /** A tab of the tab grid was tapped. */
    void onCountChanged(int position);

    /** A row was tapped outside select mode (group list). */
    void onLabelChanged(int position, String path);

    /** A row was tapped outside select mode (file list). */
    void onStateChanged(int position);

    /** A row was unchecked: its position, file type and size. */
    void onDelayUpdate(int position, int type, long size);

    /** A row was checked: its position, file type and size. */
    void onTimingUpdate(int position, int type, long size);

    /** A row's more button was tapped. */
    void onTextReceived(int position, String path);

    void onIdReset(int count);
}
