/*
 * Shows each file of an asset folder as a swipeable page, with previous and next buttons and a
 * step counter. onCreate reads the start page and folder name from the launching intent and lists
 * that folder's files into a static array. The inner adapter opens each file from the assets as
 * its page is needed. The counter and the buttons read the file count from a static field.
 */
package com.calraro.onepiece_luffy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calraro.util.ExtendedViewPager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

//VIEW PAGER FOR LOAD IMAGES
public class ViewPager_Activity extends Activity {

	private static String[] arrImagesStrings;
	private int currentPosition = 0;

	public static App app;

	StringBuilder sb;
	Button btnback, btnnext;
	TextView tv, txtstep;
	static Dialog d;
	private static int TOTAL_IMAGES;
	String Foldername;

	ExtendedViewPager mViewPager;
	TouchImage_Activity img;

	int pos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		app = (App) getApplication();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_viewpager);
		
		LinearLayout ll = findViewById(R.id.bannerads);
		app.BannerAdmob(ll);
		
		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator)
		.append(getString(R.string.app_name));
		
		mViewPager = this.findViewById(R.id.view_pager);
		btnback = findViewById(R.id.prev_image);
		btnnext = findViewById(R.id.next_image);
		txtstep = findViewById(R.id.textView_stepsize);


		//GETTING INTENT VALUES
		Intent i = getIntent();
		pos = i.getIntExtra("position", 0);
		Foldername = i.getStringExtra("Folder");
		
		// The folder must hold at least one file, since listAssetFiles gives null otherwise and
		// both the adapter and the length below read this array.
		arrImagesStrings = listAssetFiles(Foldername);
		
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);
		TOTAL_IMAGES = arrImagesStrings.length;

		final Uri folder = Uri.parse("file:///android_asset/" + Foldername + "/"+mViewPager);
		Picasso.with(getApplicationContext()).load(folder);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions start at zero, so the first of 5 pages shows Step:1/5.
				txtstep.setText("Step:" + String.valueOf(position + 1) + "/" + TOTAL_IMAGES);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		//SET TEXT

		txtstep.setText("Step:" + String.valueOf(mViewPager.getCurrentItem() + 1) + "/" + TOTAL_IMAGES);
		
		//FOR REWIND
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				// Going back from page 0 would give -1, so the pager stays on page 0.
				if ( --positionToMoveTo < 0 ) {
					positionToMoveTo = currentPosition;
				} 
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		
		//FOR NEXT
		btnnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				++positionToMoveTo;
				// ViewPager clamps targets past the end, so from the last of 5 pages (index 4)
				// asking for 5 keeps it on 4.
				if ( currentPosition == TOTAL_IMAGES ) {
					positionToMoveTo = TOTAL_IMAGES;
				} 
				mViewPager.setCurrentItem(positionToMoveTo);
			}
		});
		
	}

	//FUNCTION TO LOAD IMAGES
	private String[] listAssetFiles(String path) {
		try {
            // Names come back relative to the folder and are joined with the folder name when
            // opened.
            String[] paths = getAssets().list(path);
            // An empty folder returns null, the same as a listing error.
            if (paths.length > 0) {
                System.out.println(paths.length);
				return paths;
            }
		} catch (IOException e) {
			return null;
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}



	//FOR TOUCH AND CLICK IMAGES

	public class TouchImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// One page per listed file, in listing order.
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Each page gets a new view, and img keeps only the one made last.
			img = new TouchImage_Activity(container.getContext());
			InputStream ims = null;
			try 
			{
				ims = getAssets().open(Foldername+"/" + arrImagesStrings[position]);
			} 
			catch (IOException e) {
				e.printStackTrace();
			}

			Drawable d = Drawable.createFromStream(ims, null);
			// The stream is closed once the drawable has been decoded from it.
			if (ims != null) try { ims.close(); } catch (IOException e) { }
			img.setImageDrawable(d);
			// This same view is returned as the page key, which destroyItem removes and
			// isViewFromObject compares.
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) 
		{
			container.removeView( (View)object );
		}


		@Override
		public boolean isViewFromObject(View view, Object object) 
		{
			// An identity check is enough because instantiateItem returns the page view itself as
			// its key.
			return view == object;
		}
	}

}
