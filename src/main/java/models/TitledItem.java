/*
 * Holds a code, a title and several optional text fields that start empty; toString and getTitle
 * both return the title.
 */
package models;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class TitledItem implements Serializable, Comparable {

    public String code;
    public String title;
    public String note;
    public String id = "";
    public String text = "";
    public String category = "";
    public String path = "";


    public TitledItem() {
        code = "";
        title = "";
        note = "";
    }


    /**
     * The second argument becomes title, not text; note, text and the other fields stay empty.
     */
    public TitledItem(String code, String text) {
        this.note = "";
        this.code = code;
        this.title = text;
    }


    public String getTitle() {
        return title;
    }


    @NonNull
    @Override
    public String toString() {
        return title;
    }


    @Override
    public int compareTo(Object o) {
        TitledItem other = (TitledItem) o;
        return 0;
    }
}
