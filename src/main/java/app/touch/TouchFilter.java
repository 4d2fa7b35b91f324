/*
 * Answers per child view whether refresh or load-more may start. Each call goes to the delegate
 * when one is set; otherwise accepts asks SmartUtil.canRefresh and rejects asks
 * SmartUtil.canLoadMore with the anchor point, the latter also passing strict, which starts true.
 */
package app.touch;

import app.listener.ViewFilter;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import android.graphics.PointF;
import android.view.View;

/**
 * 根据视图与触摸点进行判断的ViewFilter，设置了委托时交由委托处理
 */
public class TouchFilter implements ViewFilter {
    public PointF anchor;
    public ViewFilter delegate;
    public boolean strict = true;

    @Override
    public boolean accepts(View child) {
        if (delegate != null) {
            // 如果有委托ViewFilter，则优先使用委托的accepts方法
            return delegate.accepts(child);
        }
        // 否则根据触摸点判断
        return SmartUtil.canRefresh(child, anchor);
    }

    @Override
    public boolean rejects(View child) {
        if (delegate != null) {
            // 如果有委托ViewFilter，则优先使用委托的rejects方法
            return delegate.rejects(child);
        }
        // 否则根据触摸点判断
        return SmartUtil.canLoadMore(child, anchor, strict);
    }
}
