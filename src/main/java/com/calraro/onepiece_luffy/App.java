/*
 * Adds a standard-size AdMob banner to the end of a given layout and starts its ad request. The
 * application object serves as the banner view's context.
 */
package com.calraro.onepiece_luffy;

import android.app.Application;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

//APPLICATION WITH THE ADMOB BANNER
public class App extends Application {

	public void BannerAdmob(LinearLayout layout) {
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
