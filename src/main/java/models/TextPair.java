/*
 * Holds two strings that can travel by Java serialization or as a Parcel. writeToParcel writes
 * first and then second, the Parcel constructor reads them back in that order, and CREATOR builds
 * single instances and arrays.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class TextPair implements Serializable, Parcelable {

    public String first;
    public String second;


    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }


    public TextPair(Parcel parcel) {
        first = "";
        second = "";

        // Read order must match writeToParcel, or first and second come back swapped.
        first = parcel.readString();
        second = parcel.readString();
    }


    public static final Creator<TextPair> CREATOR = new Creator<TextPair>() {

        @Override
        public TextPair createFromParcel(Parcel parcel) {
            return new TextPair(parcel);
        }


        @Override
        public TextPair[] newArray(int size) {
            return new TextPair[size];
        }
    };
}
