/*
 * Only success must be implemented; fail defaults to doing nothing.
 */
package app.ad;

public interface AdSuccessListener {
    void success();

    /** The ad SDK could not be started. */
    default void fail() {
    }
}
