package jo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 默认为纵向控件加上ScrollView包裹
 */
public class JoScrollLinearLayout extends LinearLayout {
    public JoScrollLinearLayout(Context context) {
        super(context);
        setupScroll(context);
    }

    public JoScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScroll(context);
    }

    public JoScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScroll(context);
    }

    public JoScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupScroll(context);
    }

    /**
     * Only a vertical layout is wrapped. The view is moved into a new ScrollView that takes its
     * layout params and its old index, so its siblings keep their order. A view gets its parent
     * only after construction, so the move runs once it is attached.
     */
    private void setupScroll(Context context) {
        if (getOrientation() == VERTICAL) {
            post(() -> {
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                parent.removeView(this);
                ScrollView scrollView = new ScrollView(context);
                scrollView.setLayoutParams(getLayoutParams());
                scrollView.addView(this);
                parent.addView(scrollView, index);
            });
        }
    }
}
