package com.calraro.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

//VIEW PAGER OF THE LAYOUT; A ZOOMED PAGE KEEPS ITS DRAGS (TouchImage_Activity)
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
