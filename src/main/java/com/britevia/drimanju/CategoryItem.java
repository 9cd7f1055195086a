/*
 * Holds one category as a mutable bean of an integer id, a name and an image URL string, each set
 * and read unchecked through its own accessors.
 */
package com.britevia.drimanju;

public class CategoryItem {
	
	private int CategoryId;
	
	private String CategoryName;
	
	
	private String CategoryImageUrl;

	public int getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	/**
	 * The image accessors map to the CategoryImageUrl field.
	 */
	public String getCategoryImage() {
		return CategoryImageUrl;
	}

	public void setCategoryImage(String categoryImage) {
		CategoryImageUrl = categoryImage;
	}
	

}
