/*
 * A text view that always draws as a thin divider: each constructor applies the split-line
 * background and a height of 0.5 dp converted with the vertical density helper.
 */
package com.wellatix.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.wellatix.R;

import jo.android.util.DensityUtil;

public class AppSplitLine extends AppCompatTextView {  
  
    public AppSplitLine(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        setStyle();
    }  
  
    public AppSplitLine(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        setStyle();
    }  
  
    public AppSplitLine(Context context) {  
        super(context);  
        setStyle();
    }  
  
	/**
	 * Public, so callers can reapply it; setHeight fixes both minimum and maximum height to the
	 * converted pixel value.
	 */
	public void setStyle(){
		setBackgroundResource(R.drawable.app_split_line);
	    setHeight(DensityUtil.dp2pxVertical(0.5f));
	}

}
