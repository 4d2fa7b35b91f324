/*
 * Builds a dislike-reason dialog for the ad SDK from a layout and list view that are looked up by
 * name at run time. The constructor flattens the nested filter-word tree into a list once. The
 * inner adapter renders that shared list as one centered black text row per word. In onCreate the
 * list view gets the adapter, and a tap dismisses the dialog and then passes the tapped word to
 * the listener set through setListener.
 */
package ad.reward;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    public Context context;
    public final List<FilterWord> words;
    public DislikeSelectListener listener;

    public DislikeDialog(@NonNull Context context, List<FilterWord> options) {
        super(context);
        this.context = context;
        // The adapter reads this flattened list, and it is built only here, so later changes to
        // options never reach the rows.
        words = flattenWords(options);
    }

    public void setListener(DislikeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        try {
            // getIdentifier returns 0 when no resource has that name. The catch also maps any
            // lookup exception to 0.
            return context.getResources().getIdentifier("tt_ad_dlg_dislike_custom", "layout", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 返回ListView的的id
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        try {
            return new int[]{context.getResources().getIdentifier("tt_ad_lv_dislike_custom", "id", context.getPackageName())};
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while finding or wiring the list view is swallowed, including a null view
        // when the id lookup gave 0. The dialog still opens, but its list may not work.
        try {
            int id = context.getResources().getIdentifier("tt_ad_lv_dislike_custom", "id", context.getPackageName());
            TTDislikeListView listView = findViewById(id);
            listView.setAdapter(new FilterWordAdapter());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed before the listener runs, so the callback sees it
                    // already closing.
                    dismiss();
                    if (listener != null) {
                        FilterWord filterWord = null;
                        try {
                            // If the item lookup or cast throws, filterWord stays null and the
                            // listener is still called, with null.
                            filterWord = (FilterWord) (parent.getAdapter().getItem(position));
                        } catch (Throwable e) {
                        }
                        listener.onSelected(filterWord);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Recursively replaces each word that has second-level options with its own flattened options.
     * For example, [A, B{C, D{E}}] becomes [A, C, E]. A null list gives an empty list, so the
     * result is never null.
     */
    public final List<FilterWord> flattenWords(List<FilterWord> list) {
        List<FilterWord> filterWords = new ArrayList<>();
        if (list != null) {
            for (FilterWord word : list) {
                if (word.hasSecondOptions()) {
                    filterWords.addAll(flattenWords(word.getOptions()));
                } else {
                    filterWords.add(word);
                }
            }
        }

        return filterWords;
    }

    public interface DislikeSelectListener {
        void onSelected(FilterWord filterWord);
    }

    public class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return words == null ? 0 : words.size();
        }

        @Override
        public Object getItem(int position) {
            return words == null ? null : words.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // convertView is ignored, so every row builds a fresh TextView with 40 px padding on
            // each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
