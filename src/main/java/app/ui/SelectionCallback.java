/*
 * Declares four callbacks: index, count and range changes, and item selection.
 */
package app.ui;

import app.model2.CodeHolder;

public interface SelectionCallback {
    void onIndexChanged(int index);

    void onCountChanged(int count);

    void onItemSelected(CodeHolder item);

    void onRangeChanged(int range);
}
