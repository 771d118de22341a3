/*
 * Renders a list of condition strings in one of four layouts, chosen by view type. Type 1 shows a
 * text with an icon whose resource name comes from the text's pinyin, and type 3 shows only text;
 * both mark the row equal to the inherited selectedPosition. Type 4 marks every row listed in
 * selectedPositions, which allows several choices. Type 5 shows removable condition chips, whose
 * close icon deletes that entry from the data.
 */
package com.wellatix.ui.car_select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoBase;

public class CarSelectConditionAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Data indices of the selected items for view type 4; they refer to the data as it was when
     * setSelectedPositions ran.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private View.OnClickListener removeConditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is unboxed to an int, so remove(int) deletes by index rather than by value.
            int position = (int) v.getTag();
            getData().remove(position);
            // The full refresh rebinds every chip, so each close icon's tag is reset to its new
            // index after the removal.
            notifyDataSetChanged();
        }
    };

    /**
     * Looks up each string's index in the current data, so the data must be set first; a string
     * not in the data maps to -1 and marks nothing, and for a repeated string only its first index
     * is marked.
     */
    public void setSelectedPositions(List<String> list) {
        selectedPositions.clear();
        for (String item : list) {
            selectedPositions.add(getData().indexOf(item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseRecyclerViewHolder(R.layout.car_select_adapter_item_1, parent) {
                private ImageView image;
                private TextView name;

                @Override
                public void onBindData(int position) {
                    String item = getItem(position);
                    name.setText(item);
                    if (selectedPosition == position) {
                        name.setSelected(true);
                    } else {
                        name.setSelected(false);
                    }
                    // Strips the two suffixes and converts to pinyin with no separator; text that
                    // is not Chinese passes through, e.g. "SUV" gives "car_type_suv_1", or
                    // "car_type_suv_2" when selected.
                    String imageName = Pinyin.toPinyin(item.replace("型车", "").replace("车", ""), "");
                    // Looks up the icon by name in mipmap resources; the suffix picks the selected
                    // (2) or plain (1) version.
                    int imageResId = JoBase.getIdentifier("car_type_" + imageName.toLowerCase() + "_" + (selectedPosition == position ? 2 : 1), "mipmap");
                    image.setImageResource(imageResId);
                }
            };
        }
        if (viewType == 3) {
            return new BaseRecyclerViewHolder(R.layout.car_select_adapter_item_2, parent) {
                private LinearLayout nameLayout;
                private TextView name;

                @Override
                public void onBindData(int position) {
                    String item = getItem(position);
                    name.setText(item);
                    if (selectedPosition == position) {
                        nameLayout.setSelected(true);
                        name.setSelected(true);
                    } else {
                        nameLayout.setSelected(false);
                        name.setSelected(false);
                    }
                }
            };
        }
        if (viewType == 4) {
            return new BaseRecyclerViewHolder(R.layout.car_select_adapter_item_2, parent) {
                private LinearLayout nameLayout;
                private TextView name;

                @Override
                public void onBindData(int position) {
                    String item = getItem(position);
                    name.setText(item);
                    // Multi-selection: each row checks its own position against the list.
                    if (selectedPositions.contains(position)) {
                        nameLayout.setSelected(true);
                        name.setSelected(true);
                    } else {
                        nameLayout.setSelected(false);
                        name.setSelected(false);
                    }
                }
            };
        }
        if (viewType == 5) {
            return new BaseRecyclerViewHolder(R.layout.car_select_condition_item, parent) {
                private TextView condition;
                private ImageView close;

                @Override
                public void onBindData(int position) {
                    condition.setText(getItem(position));
                    // The position is stored on the close icon so the shared listener knows which
                    // entry to remove.
                    close.setTag(position);
                    close.setOnClickListener(removeConditionClickListener);
                }
            };
        }
        // Any other view type gets null.
        return null;
    }

}
