/*
 * Joins StateListener and EventObserver into one type with both callbacks.
 */
package app.listener;

public interface ExtendedListener extends StateListener, EventObserver {
}
