/*
 * Holds a province and a city name, and can be passed either by Java serialization or as a Parcel.
 * writeToParcel writes the province and then the city name; the Parcel constructor reads them back
 * in the same order, and CREATOR uses that constructor to rebuild instances and sizes arrays.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class City implements Serializable, Parcelable {

    public String province;
    public String cityName;


    public City(String province, String citiesName) {
        this.province = province;
        this.cityName = citiesName;
    }


    /**
     * Replaces only the city name with a fixed label and keeps the province.
     */
    public void selectAllCities() {
        cityName = "همه شهرها";
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(cityName);
    }


    public City(Parcel parcel) {
        province = "";
        cityName = "";

        // Must read in the order writeToParcel wrote; swapping these reads would exchange the two
        // fields.
        province = parcel.readString();
        cityName = parcel.readString();
    }


    public static final Creator<City> CREATOR = new Creator<City>() {

        @Override
        public City createFromParcel(Parcel parcel) {
            return new City(parcel);
        }


        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
