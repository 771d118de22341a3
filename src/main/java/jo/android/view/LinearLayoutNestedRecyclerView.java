/*
 * A LinearLayout that measures any JoRecyclerView child directly with the parent's own measure
 * specs, skipping the margin and used-space adjustment the base class applies; every other child
 * is measured normally.
 */
package jo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutNestedRecyclerView extends LinearLayout {


    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        System.out.println(child.getClass().getName());
        // 处理滑动嵌套滑动
        if (child instanceof JoRecyclerView) {
            // widthUsed, heightUsed and the child's margins are ignored here, so the list is
            // offered the full space this layout was given, even after earlier children took some
            // of it.
            child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        }
    }

    public LinearLayoutNestedRecyclerView(Context context) {
        super(context);
    }

    public LinearLayoutNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutNestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayoutNestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
