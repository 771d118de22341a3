/*
 * A RecyclerView that reads an optional divider drawable and divider margin from XML, and supplies
 * a vertical linear layout when an adapter is set without one. setColumn can switch it to a grid.
 * The margin read in handleAttrs is used only later, by setColumn, which adds a
 * JoRecyclerViewMargin for grids, so it has effect only when setColumn runs after inflation.
 * setLoadMore attaches a scroll listener that calls back when scrolling stops with the last item
 * visible.
 */
package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.jo_library.R;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.util.JoCallback;

public class JoRecyclerView extends RecyclerView {

    /**
     * Holds the divider currently added, so setDividerDrawable can remove that exact instance
     * before replacing it.
     */
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Pixel gap from joDividerMargin; 0 means setColumn adds no margin decoration.
     */
    private int dividerMargin = 0;
    private RecyclerView.ItemDecoration marginItemDecoration;
    private OnScrollListener scrollListener;

    public JoRecyclerView(Context context) {
        super(context);
        handleAttrs(context, null);
    }

    public JoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleAttrs(context, attrs);
    }

    public JoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttrs(context, attrs);
    }

    private void handleAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoRecyclerView);
            Drawable itemDrawable = typedArray.getDrawable(R.styleable.JoRecyclerView_joDividerDrawable);
            if (itemDrawable != null) {
                // VERTICAL draws a line under each item of a vertical list, which matches the
                // layouts this class creates.
                dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(itemDrawable);
                addItemDecoration(dividerItemDecoration);
            }
            // getDimensionPixelSize returns pixels, and the default 0 leaves grid margins off.
            dividerMargin = typedArray.getDimensionPixelSize(R.styleable.JoRecyclerView_joDividerMargin, 0);
            typedArray.recycle();
        }
        // Fixed size is set here only when nested scrolling is already off; setAdapter and
        // setColumn set it themselves.
        if (!this.isNestedScrollingEnabled()) {
            setHasFixedSize(true);
        }
    }

    public void setDividerDrawable(int drawableId) {
        // A resource id of 0 means no divider: the current one is removed and none is added.
        if (drawableId == 0) {
            if (dividerItemDecoration != null) {
                removeItemDecoration(dividerItemDecoration);
            }
        } else {
            // Removing the previous decoration first keeps a single divider instead of stacking
            // them.
            if (dividerItemDecoration != null) {
                removeItemDecoration(dividerItemDecoration);
            }
            Drawable drawable = getContext().getResources().getDrawable(drawableId, getContext().getTheme());
            dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(drawable);
            addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // A layout manager already set, for example by setColumn before the adapter, is kept.
        if (getLayoutManager() == null) {
            // The anonymous subclass refuses horizontal scrolling, so only vertical scrolling
            // reaches this list.
            LinearLayoutManager layout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layout.setSmoothScrollbarEnabled(true);
            layout.setAutoMeasureEnabled(true);
            setLayoutManager(layout);
            setHasFixedSize(true);
            setNestedScrollingEnabled(false);
        }
        if (adapter != null) {
            // Asks the adapter for a full rebind once the layout manager is in place.
            adapter.notifyDataSetChanged();
        }
    }

    public void setColumn(int column) {
        // Values of 1 or less fall back to a plain vertical list.
        if (column > 1) {
            // The grid has column times column spans and a normal item takes column of them, so
            // column items fit in a row. For example, column 3 gives 9 spans at 3 per item, so 3
            // items per row, while a full-width item takes all 9.
            final int columnFull = column * column;
            GridLayoutManager layout = new GridLayoutManager(getContext(), columnFull, GridLayoutManager.VERTICAL, false);
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Full-width rows are recognised only for BaseRecyclerViewAdapter items whose
                    // view type is -2; other adapters always get one cell per item.
                    if (getAdapter() instanceof BaseRecyclerViewAdapter) {
                        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) getAdapter();
                        int type = adapter.getItemViewType(position);
                        // 该类型的条目占满整行
                        if (type == -2) {
                            return columnFull;
                        }
                    }
                    return column;
                }
            });
            layout.setSmoothScrollbarEnabled(true);
            layout.setAutoMeasureEnabled(true);
            setLayoutManager(layout);
            // The margin decoration is swapped rather than added again, so repeated calls don't
            // pile up gaps.
            if (dividerMargin > 0) {
                if (marginItemDecoration != null) {
                    removeItemDecoration(marginItemDecoration);
                }
                marginItemDecoration = new JoRecyclerViewMargin(column, dividerMargin);
                addItemDecoration(marginItemDecoration);
            }
        } else {
            LinearLayoutManager layout = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            layout.setSmoothScrollbarEnabled(true);
            layout.setAutoMeasureEnabled(true);
            setLayoutManager(layout);
        }
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
    }

    // 加载更多
    public void setLoadMore(JoCallback callback) {
        // The listener is created once with the first callback, and later calls re-register that
        // same instance. Removing it before adding keeps it registered only once.
        if (scrollListener == null) {
            scrollListener = new OnScrollListener(callback);
        }
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    private class OnScrollListener extends RecyclerView.OnScrollListener {

        private JoCallback callback;

        public OnScrollListener(JoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The cast holds for the LinearLayoutManager and GridLayoutManager this class
            // installs, since GridLayoutManager extends LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalCount = recyclerView.getAdapter().getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int childCount = recyclerView.getChildCount();
            // Fires only when scrolling comes to rest with the last adapter position visible and
            // at least one child laid out. For example, with 20 items it fires when position 19 is
            // visible at idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem == totalCount - 1
                    && childCount > 0) {
                callback.call();
            }
        }
    }
}
