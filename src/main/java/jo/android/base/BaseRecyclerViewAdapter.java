/*
 * List adapter that keeps its own copy of the data and can surround it with optional header,
 * footer and empty-state rows, each enabled by a nonzero layout id. Row positions are mapped to
 * data indexes by getItemViewType, getItemCount and getItem. The header takes position 0 and
 * shifts the data by one. The footer is the last row, shown only when there is data. The empty row
 * replaces everything when the data is empty. Binding stores each row's position as the view's
 * tag, and the click listeners read it back to skip decoration rows and report the data item.
 */
package jo.android.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int DEFAULT_VIEW_TYPE = 0x00;
    public static final int EMPTY_VIEW_TYPE = -1;
    public static final int FOOTER_VIEW_TYPE = -2;
    public static final int HEADER_VIEW_TYPE = -3;
    private List<T> dataList = new ArrayList<>();
    /**
     * -1 means no selection; setSelectedPosition maps null to this value.
     */
    protected int selectedPosition = -1;
    public Activity context;
    protected OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    protected int viewType = 0x00;
    protected int emptyViewLayout = 0;
    protected int headerViewLayout = 0;
    protected int footerViewLayout = 0;
    protected RecyclerView mRecyclerView;

    /**
     * Performs a click on ACTION_DOWN and returns false, so the touch still reaches the view's
     * normal handling.
     */
    protected onTouchListenerImpl touchListener = new onTouchListenerImpl();

    class onTouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();
            }
            return false;
        }
    }

    @Deprecated
    public BaseRecyclerViewAdapter setData(List<T> dataList) {
        this.dataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
            return this;
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * Page 0 replaces the content and any other page appends, for example page 1 adds a second
     * batch after the first.
     */
    public void setData(List<T> dataList,int page){
        if (page==0){
            setData(dataList);
        }else {
            appendData(dataList);
        }
    }

    public void setData2(List<T> dataList,int page){
        if (page==0){
            setData(dataList);
        }else {
            appendData(dataList);
        }
    }
    @Deprecated
    public void appendData(List<T> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            if (getData() != null) {
                getData().removeAll(dataList);
            }
            getData().addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return dataList;
    }

    public BaseRecyclerViewAdapter setSelectedPosition(Integer selectedPosition) {
        if (selectedPosition == null) {
            this.selectedPosition = -1;
        } else {
            this.selectedPosition = selectedPosition;
        }
        return this;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public BaseRecyclerViewAdapter setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Turns an adapter position into a data item: the header row gives null, and with a header
     * position 3 reads dataList index 2.
     */
    public T getItem(int position) {
        if (headerViewLayout != 0 && position == 0) {
            return null;
        }
        if (headerViewLayout != 0) {
            return dataList.get(position - 1);
        }
        return dataList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setEmptyView(int emptyViewLayout) {
        this.emptyViewLayout = emptyViewLayout;
    }

    public void setHeaderViewLayout(int headerViewLayout) {
        this.headerViewLayout = headerViewLayout;
    }

    /**
     * Every footer shares the FOOTER_VIEW_TYPE id, so switching to a different nonzero layout
     * clears the recycled pool to keep old footer holders from being reused. That switch reads
     * mRecyclerView, so it needs the adapter already attached.
     */
    public void setFooterView(int footerViewLayout) {
        if (this.footerViewLayout != 0 && this.footerViewLayout != footerViewLayout) {
            mRecyclerView.getRecycledViewPool().clear();
        }
        this.footerViewLayout = footerViewLayout;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-state check comes first and ignores position, so with empty data and an empty
        // layout the only row is EMPTY_VIEW_TYPE.
        if (emptyViewLayout != 0 && dataList.isEmpty()) {
            return EMPTY_VIEW_TYPE;
        }
        if (headerViewLayout != 0 && position == 0) {
            return HEADER_VIEW_TYPE;
        }
        // With 3 items, a header and a footer, the count is 5, so position 4 is the footer.
        if (!dataList.isEmpty() && footerViewLayout != 0 && position == getItemCount() - 1) {
            return FOOTER_VIEW_TYPE;
        }
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // The cast requires the RecyclerView to be created with an Activity context; the holders
        // built below inflate through this field.
        context = (Activity)recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            return new BaseRecyclerViewHolder(context, emptyViewLayout, viewGroup) {
                @Override
                public void onBindData(int position) {
                }
            };
        }
        if (viewType == HEADER_VIEW_TYPE) {
            return new BaseRecyclerViewHolder(context, headerViewLayout, viewGroup) {
                @Override
                public void onBindData(int position) {
                }
            };
        }
        if (viewType == FOOTER_VIEW_TYPE) {
            return new BaseRecyclerViewHolder(context, footerViewLayout, viewGroup) {
                @Override
                public void onBindData(int position) {
                }
            };
        }
        throw new RuntimeException("onCreateViewHolder未设置正确的layout");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must extend BaseRecyclerViewHolder, because binding goes through
        // onBindData.
        BaseRecyclerViewHolder baseViewHolder = (BaseRecyclerViewHolder) holder;
        // The tag records the position at bind time, and the click listeners use it instead of
        // asking the holder.
        holder.itemView.setTag(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(longClickListener);
        }
        baseViewHolder.onBindData(position);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Header, footer and empty rows are not reported as item clicks.
            if (getItemViewType(position) == FOOTER_VIEW_TYPE || getItemViewType(position) == HEADER_VIEW_TYPE || getItemViewType(position) == EMPTY_VIEW_TYPE) {
                return;
            }
            if (onItemClickListener != null) {
                T item = getItem(position);
                onItemClickListener.onItemClick(position, item);
            }
        }
    };

    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                // Only footer and empty rows are skipped, so a header row reports a null item.
                // Returning false leaves the long press unconsumed.
                int position = (int) v.getTag();
                if (getItemViewType(position) == FOOTER_VIEW_TYPE || getItemViewType(position) == EMPTY_VIEW_TYPE) {
                    return false;
                }
                T item = getItem(position);
                onItemLongClickListener.onItemLongClick(position, item);
            }
            return false;
        }
    };

    @Override
    public int getItemCount() {
        // With empty data the count is 1 if an empty layout or a header layout is set, otherwise
        // 0. A footer is never counted without data.
        if (emptyViewLayout != 0 && dataList.isEmpty()) {
            return 1;
        }
        if (dataList.isEmpty()) {
            if (headerViewLayout != 0) {
                return 1;
            }
            return 0;
        }
        int itemCount = dataList.size();
        if (headerViewLayout != 0) {
            itemCount = itemCount + 1;
        }
        if (footerViewLayout != 0) {
            itemCount = itemCount + 1;
        }
        return itemCount;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,Object obj);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position,Object obj);
    }

    /**
     * Integer division by ten: 25 items gives 2 and 9 items gives 0, while an empty list gives -1.
     */
    public int getPage(){
        if (dataList!=null&&!dataList.isEmpty()){
            return dataList.size()/10;
        }
        return -1;
    }
}
