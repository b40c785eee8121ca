/*
 * Behaves as a plain ViewPager. Its two-argument constructor passes the context and attributes on,
 * which lets a layout inflate it from XML.
 */
package com.calraro.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

//VIEW PAGER OF THE STEP IMAGES
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
