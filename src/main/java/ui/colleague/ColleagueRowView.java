/*
 * Builds one colleague row by inflating a layout into this ConstraintLayout and collecting its
 * child views into a ProfileScreenBinding. The children are looked up one by one, and the first
 * missing id stops construction with a NullPointerException that names that resource, so a layout
 * that lacks any listed view never produces a half-filled binding.
 */
package ui.colleague;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import ui.binding.ProfileScreenBinding;

import views.ViewFinder;

public final class ColleagueRowView extends ConstraintLayout {
    public Context context;
    public ProfileScreenBinding binding;

    public ColleagueRowView(Context context) {
        super(context);

        this.context = context;

        // The layout is inflated with attachToRoot false and then added with addView, so view is
        // the inflated root rather than this, and that root is later cast to ConstraintLayout for
        // the binding.
        View view = LayoutInflater.from(context).
                inflate(R.layout.widget_row_item_colleague_in_business, this, false);
        addView(view);

        // 逐个查找子视图，缺少任一必需的视图时抛出异常
        int missingId = R.id.btn_delete;
        // missingId is updated before each lookup, so when a lookup returns null and breaks out,
        // it holds exactly the id that was not found; for example, a layout without txt_name
        // leaves missingId at R.id.txt_name.
        missing:
        {
            ConstraintLayout btnDelete = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_delete);
            if (btnDelete == null) break missing;
            missingId = R.id.btn_edit;
            ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.btn_edit);
            if (btnEdit == null) break missing;
            missingId = R.id.divider;
            // The divider only has to exist; it is not kept or passed to the binding.
            if (ViewFinder.findChildViewById(view, R.id.divider) == null) break missing;
            missingId = R.id.divider_2;
            View divider2 = ViewFinder.findChildViewById(view, R.id.divider_2);
            if (divider2 == null) break missing;
            missingId = R.id.first_row;
            ConstraintLayout firstRow = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.first_row);
            if (firstRow == null) break missing;
            missingId = R.id.horizontal_line;
            View horizontalLine = ViewFinder.findChildViewById(view, R.id.horizontal_line);
            if (horizontalLine == null) break missing;
            missingId = R.id.logo_ads;
            ImageView logoAds = (ImageView) ViewFinder.findChildViewById(view, R.id.logo_ads);
            if (logoAds == null) break missing;
            missingId = R.id.logo_biz;
            ImageView logoBiz = (ImageView) ViewFinder.findChildViewById(view, R.id.logo_biz);
            if (logoBiz == null) break missing;
            missingId = R.id.logo_edu;
            ImageView logoEdu = (ImageView) ViewFinder.findChildViewById(view, R.id.logo_edu);
            if (logoEdu == null) break missing;
            missingId = R.id.logo_job;
            ImageView logoJob = (ImageView) ViewFinder.findChildViewById(view, R.id.logo_job);
            if (logoJob == null) break missing;
            missingId = R.id.logo_shop;
            ImageView logoShop = (ImageView) ViewFinder.findChildViewById(view, R.id.logo_shop);
            if (logoShop == null) break missing;
            missingId = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
            if (profileCircle == null) break missing;
            missingId = R.id.second_row;
            ConstraintLayout secondRow = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.second_row);
            if (secondRow == null) break missing;
            missingId = R.id.services_lay;
            LinearLayout servicesLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.services_lay);
            if (servicesLay == null) break missing;
            missingId = R.id.txt_name;
            TextView txtName = (TextView) ViewFinder.findChildViewById(view, R.id.txt_name);
            if (txtName == null) break missing;
            missingId = R.id.txt_number;
            TextView txtNumber = (TextView) ViewFinder.findChildViewById(view, R.id.txt_number);
            if (txtNumber == null) break missing;

            // This line is reached only when all sixteen lookups succeed, and the return skips the
            // throw below.
            binding = new ProfileScreenBinding((ConstraintLayout) view, btnDelete, btnEdit, divider2, firstRow,
                    horizontalLine, logoAds, logoBiz, logoEdu, logoJob, logoShop, profileCircle, secondRow,
                    servicesLay, txtName, txtNumber);
            return;
        }
        // getResourceName turns the numeric id into its full resource name for the message; the
        // casts above also throw ClassCastException if a found view has a different type.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
