package app.ui;

import java.util.List;

/**
 * Lifecycle, visibility, level, loading, selection and error events, all sent to one listener.
 */
public interface StateListener {
    void onStart();

    void onStop();

    void setVisible(boolean bl);

    void setLevel(int n);

    void setLoading(boolean bl);

    void onComplete();

    void onSelectionChanged(List<Integer> list);

    void onError(int n);

    void onRetry(int n);

    void onUserAgentChanged(int index);
}
