/*
 * Enum selecting between the two navigation bar layouts.
 */
package mode;

/**
 * SeNavigation's bar styles: a rounded bar floating over the pages, or a normal bar below them.
 */
public enum NavigationMode {
    SE_NAVIGATION_MODE_FLOAT,
    SE_NAVIGATION_MODE_NORMAL
}
