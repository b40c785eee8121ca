/*
 * Builds a shared static list of eight items in a fixed order and finds one by its id. LoadModel
 * must run before GetbyId, which otherwise loops over a null list.
 */
package com.calraro.onepiece_luffy;

import java.util.ArrayList;

//ARRAYLIST FOR LOADING
public class Model {

	public static ArrayList<CatItem> Items;

	public static void LoadModel(){
		Items = new ArrayList<CatItem>();

		Items.add(new CatItem(1, "img01.jpg", "Chooper", "CAT1"));
		Items.add(new CatItem(2, "img02.jpg", "Dracule", "CAT2"));
		Items.add(new CatItem(3, "img03.jpg", "Luffi", "CAT3"));
		Items.add(new CatItem(4, "img04.jpg", "Nami", "CAT4"));
		Items.add(new CatItem(5, "img05.jpg", "Robin", "CAT5"));
		Items.add(new CatItem(6, "img06.jpg", "Sanji", "CAT6"));
		Items.add(new CatItem(7, "img07.jpg", "Usop", "CAT7"));
		Items.add(new CatItem(8, "img08.jpg", "Zoro", "CAT8"));
	}

	public static CatItem GetbyId(int Id){
		// Linear scan returning the first match; an id outside 1 to 8 gives null.
		for(CatItem obj: Items){
			if(obj.Id == Id){ return obj; }
		}
		return null;
	}

}
