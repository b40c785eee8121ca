/*
 * Holds one catalogue entry. toString returns only the name, so an ArrayAdapter of these shows
 * each entry's name as its row text.
 */
package com.calraro.onepiece_luffy;

//CATALOGUE ITEM: ID, IMAGE FILE, NAME AND ASSET FOLDER OF THE STEPS
public class CatItem {

	public int Id;
	public String Img, Name, Folder;

	public CatItem(int Id, String Img, String Name, String Folder) {
		this.Id = Id;
		this.Img = Img;
		this.Name = Name;
		this.Folder = Folder;
	}

	@Override
	public String toString() {
		return Name;
	}
}
