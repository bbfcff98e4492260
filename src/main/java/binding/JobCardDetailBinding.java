/*
 * Keeps references to the views of a job card detail page: the verify icon, profile circle, name
 * text, and the TabLayout with its ViewPager2, all set once in the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the job card detail screen: owner name, avatar and verify icon, and the ads tabs.
 */
public final class JobCardDetailBinding {
    public final ImageView iconVerify;

    public final BravitiaProfileCircle profileCircle;

    public final TabLayout tabLayout;

    public final TextView txtName;

    public final ViewPager2 viewPager;

    /**
     * rootView is accepted but not stored in any field.
     */
    public JobCardDetailBinding(ConstraintLayout rootView, ImageView iconVerify,
            BravitiaProfileCircle profileCircle, TabLayout tabLayout, TextView txtName,
            ViewPager2 viewPager) {
        this.iconVerify = iconVerify;
        this.profileCircle = profileCircle;
        this.tabLayout = tabLayout;
        this.txtName = txtName;
        this.viewPager = viewPager;
    }
}
