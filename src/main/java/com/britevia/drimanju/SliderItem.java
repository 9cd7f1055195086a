/*
 * Holds one slider entry as a plain mutable bean of three strings, a name, an image and a link,
 * stored without validation.
 */
package com.britevia.drimanju;

public class SliderItem {

	private String Name;
	private String Image;
	private String Link;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getImage() {
		return Image;
	}
	public void setImage(String image) {
		Image = image;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	
	

}
