// Stand-in for com.bigkoo.alertview.OnItemClickListener: told which AlertView button was tapped
// (the index into the others, or -1 for cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
