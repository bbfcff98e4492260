/*
 * Builds the teammates screen. onCreateView inflates the layout, checks each required view in a
 * fixed order, wraps nine of them plus the root in a TeammatesBinding, and gets an activity-scoped
 * TeammatesViewModel. onViewCreated adds swipe-to-refresh, an error-screen retry and click
 * listeners for the invitation button and link. It also adds LiveData observers bound to the view
 * lifecycle and a back handler that navigates up. The error retry and onResume run the same reset
 * sequence: three view-model flags are set, then loadInitialData is called. onStop drops the
 * adapter reference.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.all_teammates;

import accounts.ui.BusinessAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.superapp.account.TeammatesRefreshHandler;
import app.superapp.account.TeammatesViewModel;
import app.bravitia.R;

import accounts.all_accounts.support.FragmentCallback;

import dialogs.ViewClickListener;

import app.ui.common.ActionClickListener;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import app.home.model.CategoryItem;

import java.util.ArrayList;

import accounts.all_accounts.support.FragmentCallback;

import app.model4.CommodityData;

import androidx.navigation.Navigation;

import observers.EventObserver;

import app.api.UiEventHandler;

import ui.binding.TeammatesBinding;

import views.ViewFinder;

import widgets.ClickCallback;

public class MyBravitiaTeammatesFragment extends Fragment {

    /**
     * Shared with the activity, so its flags and data survive this fragment's view being
     * recreated.
     */
    public TeammatesViewModel viewModel;
    /**
     * Cleared in onStop, so any code reading it after the fragment stops must expect null.
     */
    public BusinessAdapter adapter;
    public TeammatesBinding binding;
    /**
     * Starts empty for each fragment instance.
     */
    public ArrayList<CommodityData> teammates = new ArrayList<>();
    /**
     * Final, so the list object stays the same for the fragment's lifetime while its contents may
     * change.
     */
    public final ArrayList<CategoryItem> pendingInvites = new ArrayList<>();
    /**
     * Also final and starts empty, like pendingInvites.
     */
    public final ArrayList<CategoryItem> selectedInvites = new ArrayList<>();
    /**
     * Assigned only in the static block below and not a compile-time constant.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is added to the container by the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_my_bravitia_teammates_fragments, container, false);
        // Set to the next ID before each lookup, so on failure it names the first view that was
        // not found.
        int missingId = R.id.btn_invitationx;
        BravitiaSecondaryDarkButton btnInvitation = (BravitiaSecondaryDarkButton) ViewFinder.findView(view, R.id.btn_invitationx);
        if (btnInvitation != null) {
            missingId = R.id.content_layx;
            LinearLayout contentLay = (LinearLayout) ViewFinder.findView(view, R.id.content_layx);
            if (contentLay != null) {
                missingId = R.id.error_layx;
                BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findView(view, R.id.error_layx);
                if (errorLay != null) {
                    missingId = R.id.field_barx;
                    // Only checked for presence and not kept in the binding; a missing field bar
                    // still aborts inflation with its ID.
                    if ((LinearLayout) ViewFinder.findView(view, R.id.field_barx) != null) {
                        missingId = R.id.header_layx;
                        ConstraintLayout headerLay = (ConstraintLayout) ViewFinder.findView(view, R.id.header_layx);
                        if (headerLay != null) {
                            missingId = R.id.invitation_layx;
                            // Also checked for presence only, like the field bar.
                            if ((LinearLayout) ViewFinder.findView(view, R.id.invitation_layx) != null) {
                                missingId = R.id.linkx;
                                TextView link = (TextView) ViewFinder.findView(view, R.id.linkx);
                                if (link != null) {
                                    missingId = R.id.mobile_fieldx;
                                    BravitiaEditText mobileField = (BravitiaEditText) ViewFinder.findView(view, R.id.mobile_fieldx);
                                    if (mobileField != null) {
                                        missingId = R.id.recyclerx;
                                        RecyclerView recycler = (RecyclerView) ViewFinder.findView(view, R.id.recyclerx);
                                        if (recycler != null) {
                                            missingId = R.id.refresh_layx;
                                            SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findView(view,
                                                    R.id.refresh_layx);
                                            if (refreshLay != null) {
                                                missingId = R.id.select_business_fieldx;
                                                BravitiaChipsViewWithBottomActionSheet selectBusinessField = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(view,
                                                        R.id.select_business_fieldx);
                                                if (selectBusinessField != null) {
                                                    missingId = R.id.txt_titlex;
                                                    // The title view is required but, like the field
                                                    // bar, not stored in the binding.
                                                    if ((TextView) ViewFinder.findView(view, R.id.txt_titlex) != null) {
                                                        // The inflated root must be a LinearLayout or this
                                                        // cast throws ClassCastException.
                                                        binding = new TeammatesBinding((LinearLayout) view, btnInvitation, contentLay,
                                                                errorLay, headerLay, link, mobileField, recycler, refreshLay,
                                                                selectBusinessField);
                                                        viewModel = new ViewModelProvider(requireActivity()).get(TeammatesViewModel.class);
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
        // Reached only when a lookup returned null; the resource name goes into the error text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner cycles through the primary color, then the error color.
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.primary), getResources().getColor(R.color.error));
        // Explicitly turns the swipe gesture on for each new view.
        binding.refreshLay.setEnabled(true);
        binding.refreshLay.setOnRefreshListener(new TeammatesRefreshHandler(this));

        // Tapping the error screen retries by resetting the load state and loading the first page
        // again.
        binding.errorLay.setOnClickListener(new ClickCallback() {
            @Override
            public final void onClicked() {
                // The three flags are written before loadInitialData is called, so that call sees
                // them already set.
                viewModel.isRefreshing = true;
                viewModel.canLoadMore = false;
                viewModel.isRefreshEnabled = true;
                viewModel.loadInitialData();
            }
        });

        // Invitation button and link each get their own listener holding this fragment.
        binding.btnInvitation.setOnClickListener(new ViewClickListener(8, this));

        binding.link.setOnClickListener(new ActionClickListener(14, this));

        // Two classes named FragmentActionListener from different packages are used, so both are
        // written fully qualified to avoid a name clash.
        viewModel.teammatesLiveData.observe(getViewLifecycleOwner(), new realaccount.callbacks.FragmentActionListener(this, 3));
        viewModel.deleteLoadingLiveData.observe(getViewLifecycleOwner(), new EventObserver(5, this));
        viewModel.colleaguesLiveData.observe(getViewLifecycleOwner(), new app.ui.profile.FragmentActionListener(5, this));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(7, this));
        // TeammatesRefreshHandler serves both as the swipe-refresh listener and as the
        // toast-message observer.
        viewModel.toastMessage.observe(getViewLifecycleOwner(), new TeammatesRefreshHandler(this));
        viewModel.refreshErrorMessage.observe(getViewLifecycleOwner(), new UiEventHandler(25, this));

        // Bound to the view lifecycle, so the back handler exists only while this view does and
        // navigates up instead of the default back action.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Navigation.findNavController(requireView())
                        .navigateUp();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads only when the view model asks for a reset, using the same flag order as the
        // error-screen retry.
        if (viewModel.needsReset) {
            viewModel.isRefreshing = true;
            viewModel.canLoadMore = false;
            viewModel.isRefreshEnabled = true;
            viewModel.loadInitialData();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dropped on every stop, so whatever sets the adapter must set it again after the fragment
        // becomes visible.
        this.adapter = null;
    }
}
