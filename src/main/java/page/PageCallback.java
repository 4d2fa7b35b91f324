/*
 * Contract a page implements so BackPressHelper can offer it back presses.
 */
package page;

/**
 * What the hosting activity asks of the page: handle back, and show it.
 */
public interface PageCallback {
    boolean onBackPressed();

    void show();
}
