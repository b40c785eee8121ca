/*
 * Runs the app under Robolectric and checks the catalogue list, the page count and images, the
 * next and back buttons, the step label, the banner, Model lookup, and pinch-zoom and pan. The
 * helpers start activities from intents, find the page on screen and send synthetic touch
 * sequences to the pager.
 */
package com.calraro.onepiece_luffy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepViewerTest {

	/**
	 * Grows by 10 on each synthetic event, so every event has a later event time than the one
	 * before.
	 */
	long time;

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views are laid out.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	ViewPager_Activity open(String folder, int position) {
		// The position extra picks the first shown page, as labelNamesTheShownPage checks with
		// Step:3/3.
		return start(ViewPager_Activity.class, new Intent().putExtra("Folder", folder).putExtra("position", position));
	}

	String label(Activity a) {
		return ((TextView) a.findViewById(R.id.textView_stepsize)).getText().toString();
	}

	ViewPager pager(Activity a) {
		return a.findViewById(R.id.view_pager);
	}

	TouchImage_Activity shown(ViewPager pager) {
		for (int k = 0;; k++) {
			// The pager's children are not kept in page order, so the shown one is the child whose
			// left edge lies at the current item times the pager width.
			if (pager.getChildAt(k).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return (TouchImage_Activity) pager.getChildAt(k);
			}
		}
	}

	void touch(View v, int action, float... xy) {
		// xy holds one x,y pair per pointer, and the pointer ids run from 0 upward.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int k = 0; k < n; k++) {
			p[k] = new MotionEvent.PointerProperties();
			p[k].id = k;
			c[k] = new MotionEvent.PointerCoords();
			c[k].x = xy[2 * k];
			c[k].y = xy[2 * k + 1];
		}
		// Sent through dispatchTouchEvent, so the pager's interception decides before the page
		// sees the event.
		v.dispatchTouchEvent(MotionEvent.obtain(0, time += 10, action, n, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	void drag(View v, float... xs) {
		// Sends DOWN, then a MOVE at every x including the first, then UP at the last x, all at y
		// 200. For example, 300,280,150,20 moves the finger 280 to the left.
		touch(v, MotionEvent.ACTION_DOWN, xs[0], 200);
		for (float x : xs) {
			touch(v, MotionEvent.ACTION_MOVE, x, 200);
		}
		touch(v, MotionEvent.ACTION_UP, xs[xs.length - 1], 200);
	}

	void pinch(View v, float... spans) {
		touch(v, MotionEvent.ACTION_DOWN, 300, 200);
		for (float d : spans) {
			// The first span adds the second finger, and later ones move it. The gap between the
			// fingers equals the span, so the focus sits at x 300 minus half the span. Spans after
			// the first must differ from it, because the action is chosen by value.
			touch(v, d == spans[0] ? MotionEvent.ACTION_POINTER_2_DOWN : MotionEvent.ACTION_MOVE, 300, 200, 300 - d, 200);
		}
		touch(v, MotionEvent.ACTION_POINTER_2_UP, 300, 200, 300 - spans[spans.length - 1], 200);
		touch(v, MotionEvent.ACTION_UP, 300, 200);
	}

	@Test
	public void launcherListsCatalogueAndTapOpensFolder() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming Main_Activity, so the
		// test also checks which screen starts the app.
		Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calraro.onepiece_luffy");
		ListActivity list = (ListActivity) start(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
		ListView view = list.getListView();
		assertEquals(8, view.getAdapter().getCount());
		assertEquals("Robin", view.getAdapter().getItem(4).toString());
		shadowOf(view).performItemClick(4);
		// The intent the click started is replayed, which checks that the Folder extra reaches the
		// step screen.
		ViewPager_Activity steps = start(ViewPager_Activity.class, shadowOf(list).getNextStartedActivity());
		assertEquals("CAT5", steps.Foldername);
		assertEquals("Step:1/3", label(steps));
	}

	@Test
	public void folderOpensOnePagePerImage() {
		int[] colours = {0xffc81e1e, 0xff1e961e, 0xff1e3cc8};
		for (int k = 0; k < 3; k++) {
			ViewPager pager = pager(open("CAT3", k));
			assertEquals(3, pager.getAdapter().getCount());
			// The pixel at 32,32 of page k must match colours[k], which proves the pages show the
			// folder's images in order.
			assertEquals(colours[k], ((BitmapDrawable) shown(pager).getDrawable()).getBitmap().getPixel(32, 32));
		}
		// The activity is built, destroyed and dropped. After gc the weak reference must be
		// cleared, so nothing may still hold the destroyed activity.
		WeakReference<Activity> left = new WeakReference<Activity>(Robolectric.buildActivity(ViewPager_Activity.class, new Intent().putExtra("Folder", "CAT3")).setup().destroy().get());
		System.gc();
		assertNull(left.get());
	}

	@Test
	public void nextAndBackMoveOnePageAndStayAtTheEnds() {
		ViewPager_Activity a = open("CAT3", 0);
		// From page 0, next reaches 1, then 2, then stays at 2. Back then reaches 1, then 0, then
		// stays at 0.
		for (int k : new int[] {1, 2, 2}) {
			a.findViewById(R.id.next_image).performClick();
			assertEquals(k, pager(a).getCurrentItem());
		}
		for (int k : new int[] {1, 0, 0}) {
			a.findViewById(R.id.prev_image).performClick();
			assertEquals(k, pager(a).getCurrentItem());
		}
	}

	@Test
	public void labelNamesTheShownPage() {
		assertEquals("Step:3/3", label(open("CAT3", 2)));
		ViewPager_Activity a = open("CAT3", 0);
		// A 280-pixel drag to the left on page 0 turns to page 1, and the label must follow.
		drag(pager(a), 300, 280, 150, 20);
		assertEquals("Step:2/3", label(a));
	}

	@Test
	public void bannerLandsInBannerads() {
		assertTrue(((android.view.ViewGroup) open("CAT3", 0).findViewById(R.id.bannerads)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void getbyIdFindsItemOrGivesNull() {
		Model.LoadModel();
		assertEquals("Robin", Model.GetbyId(5).Name);
		// Id 9 matches no item, so the lookup gives null.
		assertNull(Model.GetbyId(9));
	}

	@Test
	public void pinchZoomsWithinBoundsAndZoomedDragPans() {
		ViewPager pager = pager(open("CAT3", 0));
		TouchImage_Activity page = shown(pager);
		float[] v = new float[9];
		// Each span doubles the last, so the scale reaches the MAX_ZOOM cap before the pinch ends.
		pinch(pager, 100, 200, 400, 800, 1600);
		page.zoom.getValues(v);
		assertEquals(TouchImage_Activity.MAX_ZOOM, v[Matrix.MSCALE_X], 0.01);
		assertEquals(-100, v[Matrix.MTRANS_X], 1);
		// At scale 3 the finger moves 0, then -60, then -60, so the image pans from -100 to -220.
		// The pager stays on page 0 because the page asked it not to intercept.
		drag(pager, 160, 100, 40);
		page.zoom.getValues(v);
		assertEquals(-220, v[Matrix.MTRANS_X], 1);
		assertEquals(0, pager.getCurrentItem());
		// The factors 0.8, 0.5 and 0.5 take the scale from 3 to 2.4, then 1.2, then the floor of
		// 1. After that the same drag as labelNamesTheShownPage turns the page.
		pinch(pager, 1000, 800, 400, 200);
		page.zoom.getValues(v);
		assertEquals(1, v[Matrix.MSCALE_X], 0.01);
		drag(pager, 300, 280, 150, 20);
		assertEquals(1, pager.getCurrentItem());
	}
}
