/*
 * Wraps one string that toString returns unchanged; the no-argument constructor starts it empty.
 */
package models;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class TextItem implements Serializable, Comparable {

    public String text;


    public TextItem() {
        text = "";
    }


    public TextItem(String text) {
        this.text = text;
    }


    @NonNull
    @Override
    public String toString() {
        return text;
    }


    @Override
    public int compareTo(Object o) {
        TextItem other = (TextItem) o;
        return 0;
    }
}
