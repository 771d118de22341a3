/*
 * Base holder that inflates its row layout without attaching it to the parent and binds its
 * annotated fields with FindView; one constructor inflates with the given Activity and the other
 * with the context from BaseApp.getContext().
 */
package jo.android.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jo.android.findview.FindView;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(Activity context, int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        FindView.bind(this.itemView, this);
    }

    public BaseRecyclerViewHolder(int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(BaseApp.getContext()).inflate(layoutId, parent, false));
        FindView.bind(this.itemView, this);
    }

    /**
     * Called from the adapter's onBindViewHolder with the adapter position.
     */
    public abstract void onBindData(int position);
}
