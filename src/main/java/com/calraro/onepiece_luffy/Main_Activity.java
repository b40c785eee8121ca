/*
 * Shows the catalogue as a plain text list built from Model.Items after loading the model. A tap
 * opens ViewPager_Activity with the tapped entry's Folder as the "Folder" extra.
 */
package com.calraro.onepiece_luffy;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

//CATALOGUE LIST, THE APP'S START
public class Main_Activity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Model.LoadModel();
		setListAdapter(new ArrayAdapter<CatItem>(this, android.R.layout.simple_list_item_1, Model.Items));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, ViewPager_Activity.class);
		// position indexes Model.Items directly, which holds because the adapter wraps that same
		// list in the same order.
		i.putExtra("Folder", Model.Items.get(position).Folder);
		startActivity(i);
	}
}
