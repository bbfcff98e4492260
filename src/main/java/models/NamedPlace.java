/*
 * Pairs a City with a TextPair detail and chooses display text from whichever is filled in. A
 * non-null detail whose first text is not empty takes precedence in both getDisplayName and
 * toString.
 */
package models;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class NamedPlace implements Serializable, Comparable {

    public City place;
    public TextPair detail;


    public NamedPlace() {
        place = new City("", "");
        detail = new TextPair("", "");
    }


    public NamedPlace(City place, TextPair detail) {
        this.place = place;
        this.detail = detail;
    }


    public City getPlace() {
        return place;
    }


    public String getDisplayName() {
        return detail != null && !detail.first.equals("") ? detail.first : place.province;
    }


    @NonNull
    @Override
    public String toString() {
        // City name X with detail (A, B) gives "X - B"; a detail whose first text is empty yields
        // just "X".
        return detail != null && !detail.first.equals("") ? place.cityName + " - " + detail.second : place.cityName;
    }


    @Override
    public int compareTo(Object o) {
        NamedPlace other = (NamedPlace) o;
        return 0;
    }
}
