/*
 * Draws a page indicator as a list that mirrors another pager. It has one item per item of the
 * bound RecyclerView's adapter. The item at selectedPosition is inflated from the selected layout
 * and the rest from the normal layout. Binding to a ViewPager2 or a RecyclerView installs
 * listeners that update selectedPosition and rebind the whole list. setIndicatorLayout must be
 * called before items are created, since both layout ids start as 0.
 */
package jo.android.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class JoIndicatorAdapter extends BaseRecyclerViewAdapter {
    private ViewPager2 viewPager2;
    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first item shows as selected before any page or scroll event.
     */
    private int selectedPosition = 0;
    private int layoutNormal;
    private int layoutSelected;

    public void setIndicatorLayout(@LayoutRes int layoutNormal, @LayoutRes int layoutSelected) {
        this.layoutNormal = layoutNormal;
        this.layoutSelected = layoutSelected;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == selectedPosition) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The holders bind nothing; each item's look comes only from its layout.
            return new BaseRecyclerViewHolder(layoutSelected, parent) {
                @Override
                public void onBindData(int position) {
                }
            };
        }
        return new BaseRecyclerViewHolder(layoutNormal, parent) {
            @Override
            public void onBindData(int position) {
            }
        };
    }

    @Deprecated
    public void bind(ViewPager2 viewPager2) {
        // Binding only a ViewPager2 leaves the item count to the base adapter, since getItemCount
        // reads only from a bound RecyclerView.
        this.viewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                // Rebinds every item, which runs getItemViewType again with the new selection.
                notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void bind(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus listener only prints the position.
                int focusPosition = recyclerView.getChildAdapterPosition(v);
                System.out.println("iii focus ==> " + focusPosition);
            }
        });
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The layout manager must be a LinearLayoutManager or the cast throws. When no
                // item is fully visible the position is -1, and no indicator matches the
                // selection.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstCompletelyVisibleItemPosition();
                System.out.println("iii scroll ==> " + firstPosition);
                selectedPosition = firstPosition;
                notifyDataSetChanged();

            }
        });
        // Rebinds at once so the count taken from the newly bound RecyclerView takes effect.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the bound RecyclerView's adapter count on every call, so a change there shows up
        // on the next layout pass here.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            int count = recyclerView.getAdapter().getItemCount();
            System.out.println("iii >>> " + count);
            return count;
        }
        return super.getItemCount();
    }
}
