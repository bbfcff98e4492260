/*
 * Shows one job advertise. It builds its view binding by hand and gets a fragment-scoped
 * AdvertiseDetailViewModel plus three activity-scoped view models. It starts the advertise fetch
 * in onViewCreated and wires clicks and LiveData observers to listener classes that receive this
 * fragment. The advertise id comes from the "id_key" argument, and onResume reloads when the view
 * model's shouldRefresh flag is set. Bookmark clicks also raise refresh flags on the shared view
 * models.
 */
package sylafen;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import app.adapter.ActionClickListener2;
import app.adapter.ClickDispatcher;
import app.adapter.ViewClickListener;
import app.api.ApiClient;
import app.api.UiEventHandler;
import app.callbacks.ViewStateDispatcher;
import app.belraro.BelraRoViewModel;
import app.velleren.VelleRenViewModel;
import app.util.Utils;
import adapters.SharpTagAdapter;
import jobsearch.SearchViewModel;

import com.google.android.flexbox.FlexboxLayoutManager;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import java.util.ArrayList;

import androidx.navigation.Navigation;
import databinding.FragmentJobAdvertiseDetailBinding;
import aboutus.AboutUsErrorObserver;

public class SylaFenDetailFragment extends Fragment {
    
    public static final int DEFAULT_STATE;
    /**
     * Created in onCreateView, which runs before onViewCreated uses it.
     */
    public FragmentJobAdvertiseDetailBinding binding;
    /**
     * Scoped to this fragment, so it is not shared with other screens.
     */
    public AdvertiseDetailViewModel viewModel;
    /**
     * These three are activity-scoped; the bookmark click sets their refresh flags so other
     * screens in the same activity can reload.
     */
    public SearchViewModel profileViewModel;
    public BelraRoViewModel commoditiesViewModel;
    public VelleRenViewModel sharedViewModel;
    /**
     * Empty until set by the constructor or read from the arguments in onViewCreated.
     */
    public String advertiseId = "";

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * No-argument constructor used when the framework recreates the fragment; the id then comes
     * from the saved arguments.
     */
    public SylaFenDetailFragment() {
        advertiseId = "";
    }
    
    /**
     * The id is also kept as the "id_key" argument, so a recreated fragment shows the same ad.
     */
    public SylaFenDetailFragment(String id) {
        this.advertiseId = id;
        Bundle arguments = new Bundle();
        arguments.putString("id_key", id);
        setArguments(arguments);
    }
    
    /**
     * Shows a tag list in a flexbox layout inside its container, or hides the container when the
     * list is empty. A fresh SharpTagAdapter and layout manager are created on each call.
     */
    public final void bindList(ArrayList list, RecyclerView recyclerView, LinearLayout linearLayout) {
        if (!list.isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new FlexboxLayoutManager(requireContext()));
            recyclerView.setAdapter(new SharpTagAdapter(list));
            return;
        }
        linearLayout.setVisibility(View.GONE);
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_job_advertise_detail, viewGroup, false);
        // i always holds the id about to be looked up, so when a lookup fails the exception at the
        // end names that view.
        int i = R.id.bio;
        TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.bio);
        if (textView != null) {
            i = R.id.bio_lay;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, R.id.bio_lay);
            if (linearLayout != null) {
                i = R.id.bookmark;
                ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.bookmark);
                if (imageView != null) {
                    i = R.id.bookmark_fill;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate, R.id.bookmark_fill);
                    if (imageView2 != null) {
                        i = R.id.btn_call;
                        BravitiaSecondaryDarkButton bravitiaSecondaryDarkButton = (BravitiaSecondaryDarkButton) ViewFinder.findChildView(inflate, R.id.btn_call);
                        if (bravitiaSecondaryDarkButton != null) {
                            i = R.id.btn_edit;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(inflate, R.id.btn_edit);
                            if (constraintLayout != null) {
                                i = R.id.categories_lay;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.categories_lay);
                                if (linearLayout2 != null) {
                                    i = R.id.categories_recycler;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, R.id.categories_recycler);
                                    if (recyclerView != null) {
                                        i = R.id.conditions_lay;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.conditions_lay);
                                        if (linearLayout3 != null) {
                                            i = R.id.conditions_recycler;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildView(inflate, R.id.conditions_recycler);
                                            if (recyclerView2 != null) {
                                                i = R.id.content_lay;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.content_lay);
                                                if (linearLayout4 != null) {
                                                    i = R.id.error_lay;
                                                    BravitiaErrorScreen bravitiaErrorScreen = (BravitiaErrorScreen) ViewFinder.findChildView(inflate, R.id.error_lay);
                                                    if (bravitiaErrorScreen != null) {
                                                        i = R.id.ic_edit;
                                                        // ic_edit, others_advertise_options and tag are
                                                        // checked to exist but are not passed to the
                                                        // binding.
                                                        if (((ImageView) ViewFinder.findChildView(inflate, R.id.ic_edit)) != null) {
                                                            i = R.id.others_advertise_options;
                                                            if (((LinearLayout) ViewFinder.findChildView(inflate, R.id.others_advertise_options)) != null) {
                                                                i = R.id.places_lay;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.places_lay);
                                                                if (linearLayout5 != null) {
                                                                    i = R.id.places_recycler;
                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildView(inflate, R.id.places_recycler);
                                                                    if (recyclerView3 != null) {
                                                                        i = R.id.refresh_layout;
                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(inflate, R.id.refresh_layout);
                                                                        if (swipeRefreshLayout != null) {
                                                                            i = R.id.salary;
                                                                            TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.salary);
                                                                            if (textView2 != null) {
                                                                                i = R.id.salary_lay;
                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildView(inflate, R.id.salary_lay);
                                                                                if (linearLayout6 != null) {
                                                                                    i = R.id.tag;
                                                                                    if (((BravitiaTag) ViewFinder.findChildView(inflate, R.id.tag)) != null) {
                                                                                        i = R.id.title;
                                                                                        TextView textView3 = (TextView) ViewFinder.findChildView(inflate, R.id.title);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.txt_date;
                                                                                            TextView textView4 = (TextView) ViewFinder.findChildView(inflate, R.id.txt_date);
                                                                                            if (textView4 != null) {
                                                                                                // Argument order must match the binding constructor;
                                                                                                // the root is the inflated ConstraintLayout.
                                                                                                binding = new FragmentJobAdvertiseDetailBinding((ConstraintLayout) inflate, textView, linearLayout, imageView, imageView2, bravitiaSecondaryDarkButton, constraintLayout, linearLayout2, recyclerView, linearLayout3, recyclerView2, linearLayout4, bravitiaErrorScreen, linearLayout5, recyclerView3, swipeRefreshLayout, textView2, linearLayout6, textView3, textView4);
                                                                                                // View models are obtained here, after the binding,
                                                                                                // so onViewCreated and onResume can use them.
                                                                                                viewModel = new ViewModelProvider(this).get(AdvertiseDetailViewModel.class);
                                                                                                // requireActivity scope returns the same instances
                                                                                                // other fragments of this activity get.
                                                                                                profileViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
                                                                                                commoditiesViewModel = new ViewModelProvider(requireActivity()).get(BelraRoViewModel.class);
                                                                                                sharedViewModel = new ViewModelProvider(requireActivity()).get(VelleRenViewModel.class);
                                                                                                return binding.root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; getResourceName turns the tracked id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    
    /**
     * Reloads once when shouldRefresh is set. Clearing the flag first stops later resumes from
     * reloading again, and setting isLoading keeps old errors off the error screen until the new
     * result arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdvertiseDetailViewModel viewModel2 = viewModel;
        String str = advertiseId;
        
        if (viewModel2.shouldRefresh) {
            viewModel2.shouldRefresh = false;
            viewModel2.isLoading = true;
            viewModel2.sendApplyRequest(str);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Two colors cycle on the refresh spinner.
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.tertiary));
        // The spinner runs from the start, during the first fetch.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setEnabled(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The saved argument overrides the constructor value, and a missing key gives an empty
            // id. With no arguments at all, advertiseId keeps its current value.
            advertiseId = arguments.getString("id_key", "");
        }
        // The fetch starts each time the view is created, including when the fragment returns from
        // the back stack.
        viewModel.sendApplyRequest(advertiseId);
        // The error screen's click goes to AdvertiseRetryListener, whose onRetry reloads the
        // advertise.
        binding.errorLay.setOnClickListener(new AdvertiseRetryListener(this));
        binding.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is toggled or sent unless Utils.requireJobAccount passes.
                if (Utils.requireJobAccount(requireContext())) {
                    // A visibility of 0 is View.VISIBLE. The outline and filled icons are swapped
                    // at once, before any server reply.
                    if (binding.bookmark.getVisibility() == 0) {
                        binding.bookmark.setVisibility(View.GONE);
                        binding.bookmarkFill.setVisibility(View.VISIBLE);
                    } else {
                        binding.bookmark.setVisibility(View.VISIBLE);
                        binding.bookmarkFill.setVisibility(View.GONE);
                    }
                    AdvertiseDetailViewModel viewModel2 = SylaFenDetailFragment.this.viewModel;
                    String id = advertiseId;
                    // The mark request is sent only when connected; offline, the icon stays
                    // swapped and no request is made. The reply goes to the view model's onResult,
                    // which acts only on the two advertise paths.
                    if (NetworkUtils.isConnected(viewModel2.context)) {
                        new ApiClient(viewModel2.context, viewModel2).markAdvertise(id);
                    }
                }
                // These flags are set on every click, even when the account check fails.
                profileViewModel.pendingRefresh = true;
                commoditiesViewModel.pendingRefresh = true;
                sharedViewModel.refreshPending = true;
            }
        });
        // The filled bookmark icon, the edit button and the call button use listener classes that
        // take an action number and this fragment.
        binding.bookmarkFill.setOnClickListener(new ClickDispatcher(24, this));
        binding.btnEdit.setOnClickListener(new ViewClickListener(17, this));
        binding.btnCall.setOnClickListener(new ActionClickListener2(23, this));
        // Observers are bound to the view's lifecycle owner, so they stop when the view is
        // destroyed and are added afresh each time it is created.
        viewModel.advertiseLiveData.observe(getViewLifecycleOwner(), new ViewStateDispatcher(25, this));
        viewModel.applyLoading.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(24, this));
        // errorDialogMessage, which handleError posts for resume-send failures, is observed by
        // UiEventHandler.
        viewModel.errorDialogMessage.observe(getViewLifecycleOwner(), new UiEventHandler(18, this));
        // errorMessage drives the error screen through AdvertiseRetryListener, which acts only
        // when isLoading is false.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new AdvertiseRetryListener(this));
        // Back pops this destination from the navigation stack. The callback is tied to the view
        // lifecycle and is removed with it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(requireView()).popBackStack();
            }
        });
    }
}
