/*
 * A Material TabLayout whose tabs are built from a comma-separated XML list. Each tab uses a
 * custom view whose text size, typeface and background switch between normal and selected values
 * read from attributes. handleCustomAttrs stores those values and registers the selection listener
 * before addTabs runs, so tabs are created and restyled with them. addTabs also blocks long
 * presses, applies optional per-tab weights and selects the first tab; setTabs and addTab reuse it
 * at runtime.
 */
package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatix.jo_library.R;
import com.google.android.material.tabs.TabLayout;

public class JoTabLayout extends TabLayout {

    private Drawable tabBackground, tabSelectedBackground;
    /**
     * Sizes are in pixels; styles are Typeface style constants passed to
     * Typeface.defaultFromStyle.
     */
    private int textSize, selectedTextSize, textStyle, selectedTextStyle;
    /**
     * Comma list of per-tab weights, kept as a field because addTabs also runs from setTabs and
     * addTab after construction.
     */
    private String joTabWidthWeight;

    public JoTabLayout(Context context) {
        // Without attributes no selection listener is registered, and the style fields stay 0 and
        // null.
        super(context);
    }

    public JoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleCustomAttrs(context, attrs);
    }

    public JoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleCustomAttrs(context, attrs);
    }

    private void handleCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoTabLayout);
        // The defaults are 14 pixels, not sp, and style 1, which Typeface.defaultFromStyle treats
        // as bold.
        textSize = typedArray.getDimensionPixelSize(R.styleable.JoTabLayout_joTabTextSize, 14);
        selectedTextSize = typedArray.getDimensionPixelSize(R.styleable.JoTabLayout_joTabSelectedTextSize, 14);
        textStyle = typedArray.getInt(R.styleable.JoTabLayout_joTabTextTypeStyle, 1);
        selectedTextStyle = typedArray.getInt(R.styleable.JoTabLayout_joTabSelectedTextTypeStyle, 1);
        tabBackground = typedArray.getDrawable(R.styleable.JoTabLayout_joTabBackground);
        tabSelectedBackground = typedArray.getDrawable(R.styleable.JoTabLayout_joTabSelectedBackground);
        Drawable tabMiddleDivider = typedArray.getDrawable(R.styleable.JoTabLayout_joTabMiddleDivider);
        if (tabMiddleDivider != null) {
            // The first child is the strip holding the tab views; the middle divider is drawn
            // between them.
            LinearLayout linearLayout = (LinearLayout) getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(tabMiddleDivider);
        }

        String joTabs = typedArray.getString(R.styleable.JoTabLayout_joTabs);
        joTabWidthWeight = typedArray.getString(R.styleable.JoTabLayout_joTabWidthWeight);
        typedArray.recycle();
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tabSelectedBackground != null) {
                    // Relies on each tab carrying the custom view from addTabs, which holds the
                    // text1 TextView.
                    tab.getCustomView().setBackground(tabSelectedBackground);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                textView.setTypeface(Typeface.defaultFromStyle(selectedTextStyle));
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tabBackground != null) {
                    tab.getCustomView().setBackground(tabBackground);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTypeface(Typeface.defaultFromStyle(textStyle));
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
        if (joTabs != null) {
            // Only the whole string is trimmed, so spaces around inner commas stay in the labels;
            // for example, "A, B" gives "A" and " B".
            String[] tabTexts = joTabs.trim().split(",");
            addTabs(tabTexts);
        }
    }

    private void addTabs(String[] texts) {
        for (int i = 0; i < texts.length; i++) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.jo_tablayout_custom_view);
            if (tabBackground != null) {
                tab.getCustomView().setBackground(tabBackground);
            }
            ImageView imageView = tab.getCustomView().findViewById(android.R.id.icon);
            imageView.setVisibility(View.GONE);
            TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
            // The custom TextView takes the TabLayout's own text colour state list.
            textView.setTextColor(getTabTextColors());
            textView.setTypeface(Typeface.defaultFromStyle(textStyle));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            super.addTab(tab);
            tab.setText(texts[i]);
        }

        // 屏蔽长按的提示
        LinearLayout tabsContainer = ((LinearLayout) getChildAt(0));
        // Loops over every tab view in the strip, including those from earlier calls. Returning
        // true consumes the long press, so the default hint is not shown.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TabView) tabsContainer.getChildAt(i)).setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        // 权重分配和居中
        if (joTabWidthWeight != null) {
            String[] perWeis = joTabWidthWeight.split(",");
            tabsContainer.getLayoutParams();
            // Each tab wraps its content and fills the height, and the weight shares out the
            // leftover width. When the list is shorter than the tab count the last weight repeats:
            // "1,2" over three tabs gives 1, 2, 2.
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                TabView tabView = (TabView) tabsContainer.getChildAt(i);
                LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                tabParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                tabView.setGravity(Gravity.CENTER);
                tabParams.gravity = Gravity.CENTER;
                // 权重不足时沿用最后一个
                if (perWeis.length > i) {
                    tabParams.weight = Float.valueOf(perWeis[i]);
                } else {
                    tabParams.weight = Float.valueOf(perWeis[perWeis.length - 1]);
                }
                tabView.setLayoutParams(tabParams);
            }
        }
        // Selecting the first tab after every call leaves it selected, even when addTab appends a
        // later tab.
        getTabAt(0).select();
    }

    //////////////////////////////// public start ////////////////////////

    public void setTabs(String[] texts) {
        // Clears the old tabs so the new list starts at index 0.
        removeAllTabs();
        addTabs(texts);
    }

    public void addTab(String text) {
        addTabs(new String[]{text});
    }


    //////////////////////////////// public end ////////////////////////
}
