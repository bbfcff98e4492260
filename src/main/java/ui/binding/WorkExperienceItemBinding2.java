/*
 * Keeps the ten views of one work experience row as public final fields. The constructor sets each
 * field once from its matching parameter, with no aliases and no checks.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one work experience row of a legal resume: title, name, dates, description, image, links
 * and the edit button.
 */
public final class WorkExperienceItemBinding2 {
    public final ConstraintLayout root;

    public final ConstraintLayout editButton;

    public final TextView dateText;

    public final TextView descriptionText;

    public final ImageView imageView;

    public final View divider;

    public final RecyclerView linksRecycler;

    public final TextView nameText;

    public final Space photoSpace;

    public final TextView titleText;

    /**
     * Each argument goes into the field of the same name, so a null argument leaves that field
     * null for any code that reads it.
     */
    public WorkExperienceItemBinding2(ConstraintLayout root, ConstraintLayout editButton,
            TextView dateText, TextView descriptionText, ImageView imageView, View divider,
            RecyclerView linksRecycler, TextView nameText, Space photoSpace, TextView titleText) {
        this.root = root;
        this.editButton = editButton;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.divider = divider;
        this.linksRecycler = linksRecycler;
        this.nameText = nameText;
        this.photoSpace = photoSpace;
        this.titleText = titleText;
    }
}
