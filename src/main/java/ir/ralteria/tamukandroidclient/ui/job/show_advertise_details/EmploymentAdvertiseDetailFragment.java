/*
 * Shows the details of one employment advertise. onCreateView builds the view binding by looking
 * up each required child view, and takes one view model scoped to this fragment and three shared
 * through the hosting activity. onViewCreated then starts the load with sendApplyRequest and
 * reacts to the view model's LiveData through dispatcher observers. onCreateView must run first,
 * because onViewCreated and onResume read the binding and advertiseViewModel that it assigns. The
 * bookmark handler and onResume work through refresh flags kept in the view models, and showItems
 * shows a list of category items as wrapped tags or hides its section when the list is empty.
 */
package ir.ralteria.tamukandroidclient.ui.job.show_advertise_details;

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

import app.adapter.DispatchingClickListener;
import app.adapter.ScreenClickListener;
import app.belraro.BelraRoViewModel;
import app.velleren.VelleRenViewModel;
import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.ui.common.ActionClickListener;
import app.api.ApiClient;
import app.api.UiEventHandler;
import adapters.SharpTagAdapter;
import category.UpdateHandler;
import jobsearch.SearchViewModel;
import binding.EmploymentAdvertiseDetailBinding;
import app.util.Utils;

import com.google.android.flexbox.FlexboxLayoutManager;

import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import java.util.ArrayList;

import androidx.navigation.Navigation;

import aboutus.AboutUsErrorObserver;

import observers.IndexedObserver;

import sylafen.AdvertiseDetailViewModel;
import sylafen.AdvertiseDialogListener;

public class EmploymentAdvertiseDetailFragment extends Fragment {

    /**
     * Assigned only when every lookup in onCreateView succeeds; every later method reaches its
     * views through it.
     */
    public EmploymentAdvertiseDetailBinding binding;
    /**
     * Comes from a provider scoped to this fragment, so each detail fragment instance keeps its
     * own loading and result state.
     */
    public AdvertiseDetailViewModel advertiseViewModel;
    /**
     * This and the next two come from the activity's provider, so they are shared with other
     * fragments of the same activity; the bookmark handler raises their pending-refresh flags.
     */
    public SearchViewModel userViewModel;
    public BelraRoViewModel jobViewModel;
    public VelleRenViewModel bookmarkViewModel;
    /**
     * Empty until the constructor sets it; onViewCreated replaces it with the "id_key" argument
     * whenever arguments exist.
     */
    public String advertiseId = "";
    /**
     * Equal to View.VISIBLE, whose value is 0; showItems uses it to reveal a section.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The framework uses this constructor when it recreates the fragment, and then the id is read
     * only from the arguments.
     */
    public EmploymentAdvertiseDetailFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so the id is also kept as
     * the "id_key" argument, which is restored with the fragment.
     */
    public EmploymentAdvertiseDetailFragment(String advertiseId) {
        this.advertiseId = advertiseId;
        Bundle arguments = new Bundle();
        arguments.putString("id_key", advertiseId);
        setArguments(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_employment_advertise_detail, container, false);
        // Keeps the id being looked up, so after a break it names the view that was missing.
        int missingId;
        // Bind every required child view; the first one that is absent ends the lookup.
        lookup:
        {
            missingId = R.id.bio;
            TextView bio = (TextView) ViewFinder.findView(root, missingId);
            if (bio == null) break lookup;
            missingId = R.id.bio_lay;
            LinearLayout bioLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (bioLay == null) break lookup;
            missingId = R.id.bookmark;
            ImageView bookmark = (ImageView) ViewFinder.findView(root, missingId);
            if (bookmark == null) break lookup;
            missingId = R.id.bookmark_fill;
            ImageView bookmarkFill = (ImageView) ViewFinder.findView(root, missingId);
            if (bookmarkFill == null) break lookup;
            missingId = R.id.btn_edit;
            ConstraintLayout btnEdit = (ConstraintLayout) ViewFinder.findView(root, missingId);
            if (btnEdit == null) break lookup;
            missingId = R.id.btn_send_resume;
            BravitiaSecondaryDarkButton btnSendResume = (BravitiaSecondaryDarkButton) ViewFinder.findView(root, missingId);
            if (btnSendResume == null) break lookup;
            missingId = R.id.categories_lay;
            LinearLayout categoriesLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (categoriesLay == null) break lookup;
            missingId = R.id.categories_recycler;
            RecyclerView categoriesRecycler = (RecyclerView) ViewFinder.findView(root, missingId);
            if (categoriesRecycler == null) break lookup;
            missingId = R.id.conditions_lay;
            LinearLayout conditionsLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (conditionsLay == null) break lookup;
            missingId = R.id.conditions_recycler;
            RecyclerView conditionsRecycler = (RecyclerView) ViewFinder.findView(root, missingId);
            if (conditionsRecycler == null) break lookup;
            missingId = R.id.content_lay;
            LinearLayout contentLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (contentLay == null) break lookup;
            missingId = R.id.description;
            TextView description = (TextView) ViewFinder.findView(root, missingId);
            if (description == null) break lookup;
            missingId = R.id.description_lay;
            LinearLayout descriptionLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (descriptionLay == null) break lookup;
            missingId = R.id.error_lay;
            BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findView(root, missingId);
            if (errorScreen == null) break lookup;
            missingId = R.id.ic_edit;
            // This view, others_advertise_options and tag are checked for presence only and are
            // not passed to the binding.
            if ((ImageView) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.others_advertise_options;
            if ((LinearLayout) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.places_lay;
            LinearLayout placesLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (placesLay == null) break lookup;
            missingId = R.id.places_recycler;
            RecyclerView placesRecycler = (RecyclerView) ViewFinder.findView(root, missingId);
            if (placesRecycler == null) break lookup;
            missingId = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(root, missingId);
            if (refreshLayout == null) break lookup;
            missingId = R.id.salary;
            TextView salary = (TextView) ViewFinder.findView(root, missingId);
            if (salary == null) break lookup;
            missingId = R.id.salary_lay;
            LinearLayout salaryLay = (LinearLayout) ViewFinder.findView(root, missingId);
            if (salaryLay == null) break lookup;
            missingId = R.id.tag;
            if ((BravitiaTag) ViewFinder.findView(root, missingId) == null) break lookup;
            missingId = R.id.title;
            TextView title = (TextView) ViewFinder.findView(root, missingId);
            if (title == null) break lookup;
            missingId = R.id.txt_date;
            TextView txtDate = (TextView) ViewFinder.findView(root, missingId);
            if (txtDate == null) break lookup;

            // The root is cast to ConstraintLayout, so the layout's top element must be one or the
            // cast throws.
            binding = new EmploymentAdvertiseDetailBinding((ConstraintLayout) root, bio, bioLay, bookmark,
                    bookmarkFill, btnEdit, btnSendResume, categoriesLay, categoriesRecycler, conditionsLay,
                    conditionsRecycler, contentLay, description, descriptionLay, errorScreen, placesLay,
                    placesRecycler, refreshLayout, salary, salaryLay, title, txtDate);

            advertiseViewModel = new ViewModelProvider(this).get(AdvertiseDetailViewModel.class);
            // requireActivity throws if the fragment is not attached, so these shared models can
            // only be obtained while it is hosted.
            userViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
            jobViewModel = new ViewModelProvider(requireActivity()).get(BelraRoViewModel.class);
            bookmarkViewModel = new ViewModelProvider(requireActivity()).get(VelleRenViewModel.class);

            return binding.root;
        }
        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.tertiary));
        // The spinner shows from the start because the first load is started a few lines below.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setEnabled(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument takes priority over the field; if arguments exist but hold no "id_key",
            // the id becomes empty.
            advertiseId = bundle.getString("id_key", "");
        }

        // Starts the first load; results and loading states come back through the LiveData
        // observers registered below.
        advertiseViewModel.sendApplyRequest(advertiseId);

        binding.errorScreen.setOnClickListener(new AdvertiseDialogListener(this));

        binding.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When requireJobAccount returns false nothing is toggled or sent, but the three
                // refresh flags below are still raised.
                if (Utils.requireJobAccount(requireContext())) {
                    // The outline and filled icons swap before any request, so the icon changes
                    // even when the device is offline and markAdvertise is skipped.
                    if (binding.bookmark.getVisibility() == View.VISIBLE) {
                        binding.bookmark.setVisibility(View.GONE);
                        binding.bookmarkFill.setVisibility(View.VISIBLE);
                    } else {
                        binding.bookmark.setVisibility(View.VISIBLE);
                        binding.bookmarkFill.setVisibility(View.GONE);
                    }
                    AdvertiseDetailViewModel viewModel = advertiseViewModel;
                    if (NetworkUtils.isConnected(viewModel.context)) {
                        new ApiClient(viewModel.context, viewModel).markAdvertise(advertiseId);
                    }
                }
                // These flags are set on the activity-scoped view models, so other fragments
                // sharing them can see that the bookmark state changed.
                userViewModel.pendingRefresh = true;
                jobViewModel.pendingRefresh = true;
                bookmarkViewModel.refreshPending = true;
            }
        });

        binding.bookmarkFill.setOnClickListener(new app.adapter.ActionClickListener(23, this));

        binding.btnEdit.setOnClickListener(new DispatchingClickListener(29, this));

        binding.btnSendResume.setOnClickListener(new ActionClickListener(2, this));

        // Each observer is tied to the view lifecycle owner, so observation stops when the view is
        // destroyed and a recreated view does not add duplicate observers.
        advertiseViewModel.advertiseLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(22, this));

        advertiseViewModel.applyLoading.observe(getViewLifecycleOwner(), new IndexedObserver(25, this));

        advertiseViewModel.bookmarkLoading.observe(getViewLifecycleOwner(), new UpdateHandler(23, this));

        advertiseViewModel.errorDialogMessage.observe(getViewLifecycleOwner(), new AdvertiseDialogListener(this));

        advertiseViewModel.errorMessage.observe(getViewLifecycleOwner(), new AboutUsErrorObserver(23, this));

        advertiseViewModel.applySuccess.observe(getViewLifecycleOwner(), new UiEventHandler(17, this));

        // The callback is bound to the view lifecycle, so it is removed with the view; while it is
        // active, back pops the navigation back stack instead of using the activity's default
        // handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(requireView()).popBackStack();
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared before the request, so one raised flag causes exactly one reload; a
        // second resume with no new flag sends nothing.
        if (advertiseViewModel.shouldRefresh) {
            advertiseViewModel.shouldRefresh = false;
            advertiseViewModel.isLoading = true;
            advertiseViewModel.sendApplyRequest(advertiseId);
        }
    }

    /**
     * Example: an empty list hides lay; a list of three items shows lay and gives the recycler an
     * adapter over those three items, laid out by a FlexboxLayoutManager. Each call installs a new
     * layout manager and adapter.
     */
    public final void showItems(ArrayList<app.home.model.CategoryItem> items, RecyclerView recycler, LinearLayout lay) {
        if (!items.isEmpty()) {
            lay.setVisibility(DEFAULT_VALUE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(new SharpTagAdapter(items));
        } else {
            lay.setVisibility(View.GONE);
        }
    }

}
