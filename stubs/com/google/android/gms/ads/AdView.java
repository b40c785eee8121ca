// Stand-in for AdMob's banner view: one line of text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	/**
	 * Here loadAd only sets the text Ad, while AdMob's AdView requests an ad asynchronously and
	 * needs its size and ad unit ID set first.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
