/*
 * Shows a bottom sheet with a close icon and two insert-ad choices. onCreateView inflates the
 * layout, checks that its four required child views exist and wraps them in a LayoutHolder.
 * onViewCreated then makes the sheet's parent container transparent and attaches a click listener
 * to the close icon and to each of the two choices. It relies on binding having been set by a
 * successful onCreateView.
 */
package ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise;

import views.ViewFinder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bravitia.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.adapter.DispatchingClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.ScreenClickListener;

import ui.binding.LayoutHolder;

public class InsertAdBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_INT = 0;

    public LayoutHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_insert_ad_bottom_sheet_dialog, container, false);

        // Every required view must be present; the first missing one is reported below
        int missingId;
        // Each lookup records its id in missingId before the null check, so a break leaves the
        // block with the id of the first absent view for the exception below.
        bindViews:
        {
            missingId = R.id.ic_close;
            ImageView icClose = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_close);
            if (icClose == null) break bindViews;

            missingId = R.id.insert_employment_ad;
            TextView insertEmploymentAd = (TextView) ViewFinder.findChildViewById(view, R.id.insert_employment_ad);
            if (insertEmploymentAd == null) break bindViews;

            missingId = R.id.insert_job_ad;
            TextView insertJobAd = (TextView) ViewFinder.findChildViewById(view, R.id.insert_job_ad);
            if (insertJobAd == null) break bindViews;

            missingId = R.id.txt_title;
            TextView txtTitle = (TextView) ViewFinder.findChildViewById(view, R.id.txt_title);
            if (txtTitle == null) break bindViews;

            // The root view is cast to LinearLayout, so the layout's root must be a LinearLayout
            // or this throws ClassCastException.
            binding = new LayoutHolder((LinearLayout) view, icClose, insertEmploymentAd, insertJobAd, txtTitle, 0);
            return binding.getContainerLayout();
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parent is the container the bottom sheet dialog supplies, and its background is
        // drawn behind this layout, so it is made transparent.
        View parentView = (View) view.getParent();
        // setBackgroundTintMode and setBackgroundTintList exist on View only from API 21
        // (LOLLIPOP), so the tint is cleared only there; setBackgroundColor below runs on every
        // API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            parentView.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
            parentView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }
        parentView.setBackgroundColor(Color.TRANSPARENT);

        ((ImageView) binding.closeIcon).setOnClickListener(new MultiActionClickListener(18, this));

        ((TextView) binding.insertJobAd).setOnClickListener(new app.adapter.ActionClickListener(18, this));

        ((TextView) binding.insertEmploymentAd).setOnClickListener(new DispatchingClickListener(19, this));
    }
}
