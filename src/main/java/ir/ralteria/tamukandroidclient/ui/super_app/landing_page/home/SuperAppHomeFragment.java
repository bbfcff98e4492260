/*
 * Home page hosted by SuperAppLandingPageActivity: six sub-app tiles, a mobile-number login box,
 * an account button, a search box and a list of posts. onCreateView builds the binding, and
 * onViewCreated wires the tiles to the host activity and the buttons to this fragment. It also
 * subscribes to a WpPostsViewModel's posts and error LiveData. onResume swaps between the login
 * box and the account button on every return to the page, depending on Utils.isOffline.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.landing_page.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.adapter.MultiActionClickListener;
import app.adapter.ViewClickListener;
import app.api.UiEventHandler;
import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.storage.WpPost;
import app.util.Utils;

import accounts.ui.WpPostAdapter;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;

import java.util.ArrayList;

import landing.AdsClickListener;
import landing.BizClickListener;
import landing.EduClickListener;
import landing.JobClickListener;
import landing.MagazineClickListener;
import landing.ShopClickListener;

import ui.binding.SuperAppHomeBinding;

import views.ViewFinder;

import wp.posts.WpPostsViewModel;

/**
 * The landing page's home: the sub-app tiles, a quick login with a mobile number, a search box and
 * the company blog's posts.
 */
public class SuperAppHomeFragment extends Fragment {

    /**
     * Built in onCreateView, so it is null until then and must not be touched before the view
     * exists.
     */
    public SuperAppHomeBinding binding;
    public WpPostsViewModel viewModel;
    public ArrayList<WpPost> posts = new ArrayList<>();
    public WpPostAdapter postsAdapter;
    /**
     * The hosting landing page; the tiles open the sub-apps through it and the account button asks
     * it for the account page.
     */
    public SuperAppLandingPageActivity listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_super_app_home, container, false);
        binding = new SuperAppHomeBinding((LinearLayout) root, ViewFinder.requireView(root, R.id.biz_tile),
                ViewFinder.requireView(root, R.id.job_tile), ViewFinder.requireView(root, R.id.edu_tile),
                ViewFinder.requireView(root, R.id.ads_tile), ViewFinder.requireView(root, R.id.shop_tile),
                ViewFinder.requireView(root, R.id.magazine_tile), ViewFinder.requireView(root, R.id.login_layout),
                ViewFinder.requireView(root, R.id.edt_mobile), ViewFinder.requireView(root, R.id.btn_login),
                ViewFinder.requireView(root, R.id.btn_other_login), ViewFinder.requireView(root, R.id.btn_my_account),
                ViewFinder.requireView(root, R.id.edt_search), ViewFinder.requireView(root, R.id.btn_clear),
                ViewFinder.requireView(root, R.id.error_layout), ViewFinder.requireView(root, R.id.txt_error),
                ViewFinder.requireView(root, R.id.recycler_post));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the fragment is placed in any other activity.
        listener = (SuperAppLandingPageActivity) requireActivity();

        // The tiles use the same listener types as the host's header and tabs, with the host as
        // their target, so a tile opens its sub-app through the activity.
        binding.bizTile.setOnClickListener(new BizClickListener(listener, 0));
        binding.jobTile.setOnClickListener(new JobClickListener(listener, 0));
        binding.eduTile.setOnClickListener(new EduClickListener(listener, 0));
        binding.adsTile.setOnClickListener(new AdsClickListener(listener, 0));
        binding.shopTile.setOnClickListener(new ShopClickListener(listener, 0));
        binding.magazineTile.setOnClickListener(new MagazineClickListener(listener, 0));

        binding.loginButton.setOnClickListener(new ViewClickListener(22, this));
        binding.otherLoginButton.setOnClickListener(new MultiActionClickListener(29, this));
        binding.accountButton.setOnClickListener(new ActionClickListener(26, this));
        binding.clearSearchButton.setOnClickListener(new ActionClickListener2(26, this));

        // A provider keyed on this fragment returns the same WpPostsViewModel across configuration
        // changes, so the posts are not fetched again on rotation.
        viewModel = new ViewModelProvider(this).get(WpPostsViewModel.class);
        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and do not pile up when the view is recreated.
        viewModel.postsLiveData.observe(getViewLifecycleOwner(), new UiEventHandler(22, this));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new CallbackDispatcher(24, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-in user gets the account button instead of the mobile-login box.
        boolean signedIn = !Utils.isOffline(requireContext());
        // The two views are toggled as a pair, so exactly one of the login box and the account
        // button is visible.
        binding.loginLayout.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.accountButton.setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }
}
