/*
 * Holds one image file name, given to the constructor or setter and read back.
 */
package com.calraro.onepiece_luffy;

//ITEM CONTENT FROM STLIST
public class List_Item {

	String img;

	public List_Item(String img) {
		this.img = img;
	}

	public List_Item() {
	}

	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}
}
