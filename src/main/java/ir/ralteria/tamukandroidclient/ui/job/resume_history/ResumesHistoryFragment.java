/*
 * Shows two resume lists, ReceivedResumesFragment and TeldaZaFragment, as tabs of a pager that
 * can't be swiped. onCreateView binds the tab layout and pager, throwing if either is missing.
 * onViewCreated then sets the adapter and links the tab titles to the pages by position through a
 * TabLayoutMediator.
 */
package ir.ralteria.tamukandroidclient.ui.job.resume_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.bravitia.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.ResumesHistoryBinding;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

import pager.AdsPagerAdapter;

import app.employment.receivedresumes.ReceivedResumesFragment;

import teldaza.TeldaZaFragment;

public class ResumesHistoryFragment extends Fragment {

    public ResumesHistoryBinding binding;
    /**
     * The order must match fragments: title 0 labels ReceivedResumesFragment and title 1 labels
     * TeldaZaFragment.
     */
    public ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList(
            "\u067e\u06cc\u0634\u0647\u200c\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc",
            "\u067e\u06cc\u0634\u0647\u200c\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u06cc"));
    /**
     * Built once per instance of this fragment, so if its view is recreated, onViewCreated hands
     * these same two page objects to a new adapter.
     */
    public ArrayList<Fragment> fragments =
            new ArrayList<>(Arrays.asList(new ReceivedResumesFragment(), new TeldaZaFragment()));

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_resumes_history, container, false);
        // Tracks the view being looked up so the exception names the first missing one.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ResumesHistoryBinding(root, tabLayout, viewPager);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);

        AdsPagerAdapter pagerAdapter = new AdsPagerAdapter(this, fragments);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(2);
        // Attached after setAdapter, since TabLayoutMediator throws without an adapter; tabs 0 and
        // 1 take their text from tabTitles at the same index.
        new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager,
                (tab, position) -> tab.setText(tabTitles.get(position))).attach();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
