/*
 * A NestedScrollView that takes over child measurement. It measures its LinearLayout and then each
 * of that layout's children. Any JoRecyclerView gets the scroll view's raw specs, and the rest go
 * through the base margin-aware method.
 */
package jo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ScrollViewNestedRecyclerView extends NestedScrollView {

    private int mTouchSlop;

    public ScrollViewNestedRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollViewNestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The child argument is not used; getChildAt(0) is always taken and cast, so the first child
     * must be a LinearLayout or measuring throws ClassCastException.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        //唯一的直接子View为LinearLayout，先测量它
        LinearLayout directChild = (LinearLayout) getChildAt(0);

        super.measureChildWithMargins(directChild, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);

        //再逐个测量LinearLayout中的子View，recycler_view单独测量
        for (int i = 0; i < directChild.getChildCount(); i++) {
            View recyclerView = directChild.getChildAt(i);

            //处理滑动嵌套滑动
            if (recyclerView instanceof JoRecyclerView) {
                // The same parent specs are reused for each JoRecyclerView, so none of them is
                // limited by space taken by siblings or margins.
                recyclerView.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
            } else {
                super.measureChildWithMargins(recyclerView, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            }
        }
    }
}
