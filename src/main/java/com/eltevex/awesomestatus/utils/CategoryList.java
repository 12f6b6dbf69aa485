/*
 * Holds one category's numeric id and display name and carries them between components as a
 * Parcelable. writeToParcel writes the id and then the name, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.eltevex.awesomestatus.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category of a language: its id in the status table and its name.
 */
public class CategoryList implements Parcelable {

    private int categoryId;
    private String category;

    public CategoryList(int categoryId, String category) {
        this.categoryId = categoryId;
        this.category = category;
    }

    protected CategoryList(Parcel in) {
        categoryId = in.readInt();
        category = in.readString();
    }

    /**
     * Android rebuilds parceled objects through this static CREATOR, for example the list put in a
     * Bundle with putParcelableArrayList.
     */
    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(category);
    }
}
