/*
 * Holds one selectable category entry (title, subtitle and a selected flag) and lets Android pass
 * it between components as a Parcelable. writeToParcel writes title, subtitle, then the flag as
 * one byte, and the Parcel constructor reads them back in that same order, so the two must change
 * together. The server-side string fields are not parcelled and come back as empty strings after a
 * round trip.
 */
package app.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CategoryItem implements Parcelable {
    public String title;
    public String subtitle;
    public boolean isSelected;
    /**
     * Server-side ids and values of the item; they are not written to a Parcel.
     */
    public String id = "";
    public String key = "";
    public String value = "";
    public String text = "";
    public String accountId = "";

    /**
     * Used by CREATOR; the empty defaults are overwritten at once, so a null written for title or
     * subtitle is read back as null.
     */
    public CategoryItem(Parcel source) {
        this.title = "";
        this.subtitle = "";
        this.isSelected = false;
        this.title = source.readString();
        this.subtitle = source.readString();
        this.isSelected = source.readByte() != 0;
    }

    public CategoryItem() {
        this.title = "";
        this.subtitle = "";
        this.isSelected = false;
    }

    public CategoryItem(String title, String subtitle) {
        this.title = "";
        this.subtitle = "";
        this.isSelected = false;
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = false;
    }

    /**
     * The int argument is ignored; the result matches the two-string constructor.
     */
    public CategoryItem(String title, String subtitle, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // One byte per flag: 1 for true, 0 for false; the reading constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel source) {
            return new CategoryItem(source);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
