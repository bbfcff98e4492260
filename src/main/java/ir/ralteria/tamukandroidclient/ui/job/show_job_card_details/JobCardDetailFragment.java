/*
 * Shows a job card with a header and a two-tab pager. The header holds the advertiser's name,
 * profile image and a verified icon, and the pager's pages depend on the account type and
 * advertise type. onCreateView binds the required views and onViewCreated reads the card values
 * from the arguments. It then fills the header, chooses the tab titles and tab fragments, gives
 * the fragments to the pager adapter and links the pager to the tab layout through
 * TabLayoutMediator. tabTitles is kept on the fragment next to tabFragments and is not handed to
 * the adapter.
 */
package ir.ralteria.tamukandroidclient.ui.job.show_job_card_details;

import views.ViewFinder;

import binding.JobCardDetailBinding;

import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;
import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;

import pager.AdsPagerAdapter;

import sylafen.SylaFenDetailFragment;

public class JobCardDetailFragment extends Fragment {

    public JobCardDetailBinding binding;
    /**
     * These defaults stay in place when there are no arguments or a key is absent, because each
     * getString falls back to "" and getBoolean to false.
     */
    public String advertiseId = "";
    public String userId = "";
    public String accountType = "";
    public String advertiseType = "";
    public String name = "";
    public String profileImageUrl = "";
    public boolean isSpecial = false;
    /**
     * Set in onViewCreated by the account and advertise type branch; every branch puts the
     * advertise detail page first and a resume page second.
     */
    public ArrayList<Fragment> tabFragments;
    public ArrayList<String> tabTitles;

    /**
     * The framework uses this constructor when recreating the fragment; all card values come from
     * the arguments.
     */
    public JobCardDetailFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_job_card_detail, container, false);
        int missingId;
        // Bind every required child view; the first one that is absent ends the lookup.
        lookup:
        {
            // The appbar, content_lay and coordinator views are checked for presence only and are
            // not kept in the binding.
            missingId = R.id.appbar;
            if ((AppBarLayout) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.content_lay;
            if ((ConstraintLayout) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.coordinator;
            if ((CoordinatorLayout) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.ic_verify;
            ImageView iconVerify = (ImageView) ViewFinder.findView(root, missingId);
            if (iconVerify == null) break lookup;
            missingId = R.id.profile_circle;
            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findView(root, missingId);
            if (profileCircle == null) break lookup;
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findView(root, missingId);
            if (tabLayout == null) break lookup;
            missingId = R.id.txt_name;
            TextView txtName = (TextView) ViewFinder.findView(root, missingId);
            if (txtName == null) break lookup;
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(root, missingId);
            if (viewPager == null) break lookup;

            // The root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new JobCardDetailBinding(rootLayout, iconVerify, profileCircle, tabLayout, txtName, viewPager);
            return rootLayout;
        }
        // Reached only through a break; the message names the first required view that was not
        // found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is read separately, so a missing key leaves only that value at its default.
            advertiseId = bundle.getString("advertise_id", "");
            userId = bundle.getString("user_id", "");
            advertiseType = bundle.getString("advertise_type", "");
            accountType = bundle.getString("account_type", "");
            name = bundle.getString("name", "");
            profileImageUrl = bundle.getString("profile_image_url", "");
            isSpecial = bundle.getBoolean("is_special", false);
        }

        binding.profileCircle.bind(name, profileImageUrl);
        binding.txtName.setText(name);
        // The verified icon shows only when is_special is true; otherwise it is removed from the
        // layout.
        binding.iconVerify.setVisibility(isSpecial ? View.VISIBLE : View.GONE);

        // ready_cooperate uses SylaFenDetailFragment and hiring_colleague uses
        // EmploymentAdvertiseDetailFragment. A real account gets RealResumeFragment and a legal
        // account gets AccountResumeFragment. Each tab gets its ids through its constructor.
        if (accountType.equals("real") && advertiseType.equals("ready_cooperate")) {
            // The comparison uses equals, so both values must match exactly and with the same
            // case; any other pair skips all four branches and leaves both lists unassigned by
            // this method.
            tabTitles = new ArrayList<>(Arrays.asList("جزییات آگهی", "پیشه\u200cنامه فردی "));
            tabFragments = new ArrayList<>(Arrays.asList(new SylaFenDetailFragment(advertiseId),
                    new RealResumeFragment(userId)));
        } else if (accountType.equals("real") && advertiseType.equals("hiring_colleague")) {
            tabTitles = new ArrayList<>(Arrays.asList("جزییات آگهی", "پیشه\u200cنامه فردی"));
            tabFragments = new ArrayList<>(Arrays.asList(new EmploymentAdvertiseDetailFragment(advertiseId),
                    new RealResumeFragment(userId)));
        } else if (accountType.equals("legal") && advertiseType.equals("ready_cooperate")) {
            tabTitles = new ArrayList<>(Arrays.asList("جزییات آگهی", "پیشه\u200cنامه شرکتی "));
            tabFragments = new ArrayList<>(Arrays.asList(new SylaFenDetailFragment(advertiseId),
                    new AccountResumeFragment(userId)));
        } else if (accountType.equals("legal") && advertiseType.equals("hiring_colleague")) {
            tabTitles = new ArrayList<>(Arrays.asList("جزییات آگهی", "پیشه\u200cنامه شرکتی"));
            tabFragments = new ArrayList<>(Arrays.asList(new EmploymentAdvertiseDetailFragment(advertiseId),
                    new AccountResumeFragment(userId)));
        }

        // The adapter receives this fragment together with the chosen list.
        binding.viewPager.setAdapter(new AdsPagerAdapter(this, tabFragments));

        // With two tabs, a limit of 2 keeps both pages created, so swiping away from one page does
        // not destroy it.
        binding.viewPager.setOffscreenPageLimit(2);

        // attach must run after setAdapter, because TabLayoutMediator needs the pager to have an
        // adapter when it attaches and throws otherwise.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackDispatcher(23, this)).attach();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

}
