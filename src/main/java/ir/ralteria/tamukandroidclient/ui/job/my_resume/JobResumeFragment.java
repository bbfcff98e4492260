/*
 * Shows the user's own page in a one-tab pager, or an empty-state text when the account check
 * fails. onCreateView inflates the layout and packs its three required views into a TabsBinding,
 * throwing on the first missing one. onViewCreated reads that binding, picks the single page from
 * the stored account type, and ties it to the tabs with an AdsPagerAdapter and a
 * TabLayoutMediator. tabTitles and fragments are matched by pager position, so they must keep the
 * same length and order.
 */
package ir.ralteria.tamukandroidclient.ui.job.my_resume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.bravitia.R;

import ui.binding.TabsBinding;

import business.BusinessInfoFragment;

import app.cache2.UserPrefs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

import pager.AdsPagerAdapter;

import resume2.ResumeFragment;

import app.util.Utils;

public class JobResumeFragment extends Fragment {


    public TabsBinding binding;
    /**
     * One title for the one page that onViewCreated puts in fragments.
     */
    public ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("\u067e\u06cc\u0634\u0647\u200c\u0646\u0627\u0645\u0647 \u0645\u0646"));
    public ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_job_resume, container, false);
        // id always names the view being looked up, so the exception reports the first missing
        // one; with no tab_layout in the layout, the message names tab_layout.
        int id = R.id.empty_lay;
        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.empty_lay);
        if (titleText != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new TabsBinding(root, titleText, tabLayout, viewPager);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the check fails, the pager gets no adapter and only the empty text is shown.
        if (Utils.requireJobAccount(requireContext())) {
            ((TextView) binding.titleText).setVisibility(View.GONE);

            final int accountType= UserPrefs.getProfileAccountType(requireContext());

            // Type 1 gets the resume page and type 2 the business info page, each a single page in
            // step with the single title.
            if (accountType==1){
               fragments = new ArrayList<>(Arrays.asList(new ResumeFragment()));

            }else if (accountType==2){

                fragments = new ArrayList<>(Arrays.asList(new BusinessInfoFragment()));
            }

            AdsPagerAdapter pagerAdapter = new AdsPagerAdapter(this, fragments);
            ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
            ((ViewPager2) binding.viewPager).setOffscreenPageLimit(2);
            // attach must follow setAdapter, because TabLayoutMediator throws if the ViewPager2
            // has no adapter yet.
            new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager,
                    (tab, position) -> tab.setText(tabTitles.get(position))).attach();

        } else
            ((TextView) binding.titleText).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
