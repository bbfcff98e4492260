/*
 * Keeps references to the views of one permissions layout in public final fields set once by the
 * constructor. Five fields hold nested ServicePermissionsBinding objects, so the views inside each
 * service block are reached through those nested holders rather than through this class.
 * permissionsLayout is a second name for bizLay, so both reach one nested binding.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds the teammate permissions screen: the business header and one permissions block per
 * service.
 */
public final class FragmentBinding2 {
    public final ConstraintLayout root;

    /**
     * A nested holder passed in already built; its own public fields give access to the views of
     * that service block.
     */
    public final ServicePermissionsBinding adsLay;

    public final ServicePermissionsBinding bizLay;

    public final ServicePermissionsBinding permissionsLayout;

    public final ConstraintLayout businessTitleLay;

    public final ConstraintLayout contentLay;

    public final ServicePermissionsBinding eduLay;

    public final BravitiaErrorScreen errorLay;

    public final BravitiaProfileCircle imgBusinessLogo;

    public final ServicePermissionsBinding jobLay;

    public final TextView link;

    public final SwipeRefreshLayout refreshLay;

    public final ServicePermissionsBinding shopLay;

    public final TextView txtIntroduction;

    public final TextView txtTitleJobFa;

    /**
     * Stores every argument as given, with no null checks, and fills permissionsLayout from the
     * same bizLay argument.
     */
    public FragmentBinding2(ConstraintLayout root, ServicePermissionsBinding adsLay,
            ServicePermissionsBinding bizLay, ConstraintLayout businessTitleLay,
            ConstraintLayout contentLay, ServicePermissionsBinding eduLay,
            BravitiaErrorScreen errorLay, BravitiaProfileCircle imgBusinessLogo,
            ServicePermissionsBinding jobLay, TextView link, SwipeRefreshLayout refreshLay,
            ServicePermissionsBinding shopLay, TextView txtIntroduction, TextView txtTitleJobFa) {
        this.root = root;
        this.adsLay = adsLay;
        this.bizLay = bizLay;
        // permissionsLayout aliases bizLay, so code written against either name changes the same
        // service block.
        this.permissionsLayout = bizLay;
        this.businessTitleLay = businessTitleLay;
        this.contentLay = contentLay;
        this.eduLay = eduLay;
        this.errorLay = errorLay;
        this.imgBusinessLogo = imgBusinessLogo;
        this.jobLay = jobLay;
        this.link = link;
        this.refreshLay = refreshLay;
        this.shopLay = shopLay;
        this.txtIntroduction = txtIntroduction;
        this.txtTitleJobFa = txtTitleJobFa;
    }
}
