/*
 * A ViewPager whose swiping can be switched off from layout XML. The two-argument constructor
 * reads a boolean style attribute into scrollHorizontal, and both touch handlers pass events to
 * ViewPager only while it is true. When it is false the pager neither intercepts nor consumes
 * touches, so child views still receive them.
 */
package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class JoViewPager
		extends ViewPager
{
	/**
	 * Defaults to true, so instances built with the one-argument constructor can always swipe.
	 */
	private boolean scrollHorizontal = true;

	public JoViewPager(Context context)
	{
		super(context);
	}

	public JoViewPager(
			Context context,
			AttributeSet attrs)
	{
		super(context,
				attrs);
		initAttrs(context,
				attrs);
	}

	private void initAttrs(
			Context context,
			AttributeSet attrs)
	{
		TypedArray ta = context.obtainStyledAttributes(attrs,
				com.wellatix.jo_library.R.styleable.JoViewPager);
		scrollHorizontal = ta.getBoolean(com.wellatix.jo_library.R.styleable.JoViewPager_jo_scroll_horizontal,
				true);
		ta.recycle();
	}

	// 改写是否消耗事件的方法，true我能相应，并且消耗事件
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (scrollHorizontal)
			return super.onTouchEvent(event);
		else
			return false;
	}

	// 重写该方法，是否让自己不可滑动，False就是不拦截，就会到子View中去处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (scrollHorizontal)
			return super.onInterceptTouchEvent(event);
		else
			return false;
	}
}
