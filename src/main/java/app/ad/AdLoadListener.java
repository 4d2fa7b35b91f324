/*
 * One-method callback, onError, which carries no details about the failure.
 */
package app.ad;

public interface AdLoadListener {
    void onError();
}
