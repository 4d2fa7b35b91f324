/*
 * Receives the position of the tab the navigation bar switched to.
 */
package listener;

/**
 * Told the index of the tab SeNavigation switched to.
 */
public interface NavigationListener {
    void onNavigationSelected(int position);
}
