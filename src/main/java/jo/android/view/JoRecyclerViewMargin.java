/*
 * Adds a pixel gap after every item except the last, choosing the sides by layout manager type:
 * right for grids, bottom for linear lists, and margins on all sides with edge handling otherwise.
 */
package jo.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class JoRecyclerViewMargin extends RecyclerView.ItemDecoration {
    private int margin;
    private final int columns;

    public JoRecyclerViewMargin(int columns, int margin) {
        this.columns = columns;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Grid is tested first because GridLayoutManager is a subclass of LinearLayoutManager and
        // would otherwise take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.setEmpty();
            } else {
                outRect.right = margin;
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) { // 纵向
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.setEmpty();
            } else {
                outRect.bottom = margin;
            }
        } else {
            int position = parent.getChildLayoutPosition(view);
            if (position == state.getItemCount() - 1) {
                outRect.setEmpty();
            } else {
                outRect.right = margin;
                outRect.bottom = margin;
                // The first row gets a top gap and the first column a left gap. With 3 columns,
                // position 3 gets a left gap, while position 4 gets only right and bottom.
                if (position < columns) {
                    outRect.top = margin;
                }
                if (position % columns == 0) {
                    outRect.left = margin;
                }
            }
        }
    }
}
