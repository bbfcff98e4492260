/*
 * Shows a business owner's dashboard: counts for pages, supplies, demands, announcements and
 * supply requests, plus rows and buttons whose taps go to the view model. onCreateView inflates
 * the layout, resolves each child view into a DashboardBinding and takes the DashboardViewModel
 * shared across the hosting activity. onViewCreated needs both: it sends the view model's loading,
 * error and dashboard streams to the swipe spinner, the error screen and updateModel. Every tap is
 * forwarded to a single view model method, so the fragment holds no state beyond the binding and
 * view model, and the reaction to each tap is decided in the view model.
 */
package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.dashboard;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import dashboard.DashboardModel;
import app.dashboard.click.DashboardViewModel;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import ui.binding.DashboardBinding;

public class MyBravitiaDashboardFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled in onCreateView; onViewCreated and updateModel use it without a null check, so they
     * rely on onCreateView having returned normally.
     */
    public DashboardBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of that activity receive the
     * same DashboardViewModel instance, and its data survives recreation of this fragment's view.
     */
    public DashboardViewModel viewModel;
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own getLayoutInflater rather than the inflater
        // parameter. attachToRoot is false so the fragment manager can attach the returned view to
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_bravitia_dashboard, container, false);
        // Looks up every required child view; id keeps the first one that is missing
        int id = R.id.btn_invoice_count;
        LinearLayout btnInvoiceCount = (LinearLayout) ViewFinder.findChildViewById(view, R.id.btn_invoice_count);
        if (btnInvoiceCount != null) {
            id = R.id.btn_notification;
            LinearLayout btnNotification = (LinearLayout) ViewFinder.findChildViewById(view, R.id.btn_notification);
            if (btnNotification != null) {
                id = R.id.content_lay;
                LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
                if (contentLay != null) {
                    id = R.id.dashboard_layout;
                    // dashboard_layout is only checked for presence: the NestedScrollView is
                    // required by the chain but is not stored or passed to the binding.
                    if ((NestedScrollView) ViewFinder.findChildViewById(view, R.id.dashboard_layout) != null) {
                        id = R.id.demand_arrow;
                        ImageView demandArrow = (ImageView) ViewFinder.findChildViewById(view, R.id.demand_arrow);
                        if (demandArrow != null) {
                            id = R.id.demand_layout;
                            LinearLayout demandLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.demand_layout);
                            if (demandLayout != null) {
                                id = R.id.demand_row;
                                LinearLayout demandRow = (LinearLayout) ViewFinder.findChildViewById(view, R.id.demand_row);
                                if (demandRow != null) {
                                    id = R.id.error_lay;
                                    // The error screen must exist because onViewCreated attaches
                                    // both a click listener and a visibility observer to it.
                                    BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                                    if (errorLay != null) {
                                        id = R.id.exit;
                                        LinearLayout exit = (LinearLayout) ViewFinder.findChildViewById(view, R.id.exit);
                                        if (exit != null) {
                                            id = R.id.ic_layout;
                                            LinearLayout icLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ic_layout);
                                            if (icLayout != null) {
                                                id = R.id.invoice_ic_layout;
                                                LinearLayout invoiceIcLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                        R.id.invoice_ic_layout);
                                                if (invoiceIcLayout != null) {
                                                    id = R.id.invoice_rows;
                                                    LinearLayout invoiceRows = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.invoice_rows);
                                                    if (invoiceRows != null) {
                                                    id = R.id.invoices_arrow;
                                                    ImageView invoicesArrow = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.invoices_arrow);
                                                    if (invoicesArrow != null) {
                                                    id = R.id.my_page;
                                                    LinearLayout myPage = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.my_page);
                                                    if (myPage != null) {
                                                    id = R.id.pages_arrow;
                                                    ImageView pagesArrow = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.pages_arrow);
                                                    if (pagesArrow != null) {
                                                    id = R.id.pages_count;
                                                    LinearLayout pagesCount = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.pages_count);
                                                    if (pagesCount != null) {
                                                    id = R.id.pages_layout;
                                                    LinearLayout pagesLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.pages_layout);
                                                    if (pagesLayout != null) {
                                                    id = R.id.post_arrow;
                                                    ImageView postArrow = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.post_arrow);
                                                    if (postArrow != null) {
                                                    id = R.id.post_layout;
                                                    LinearLayout postLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.post_layout);
                                                    if (postLayout != null) {
                                                    id = R.id.post_row;
                                                    LinearLayout postRow = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.post_row);
                                                    if (postRow != null) {
                                                    id = R.id.recieve;
                                                    TextView recieve = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.recieve);
                                                    if (recieve != null) {
                                                    id = R.id.recieve_req;
                                                    TextView recieveReq = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.recieve_req);
                                                    if (recieveReq != null) {
                                                    id = R.id.refresh_lay;
                                                    // The SwipeRefreshLayout is required because
                                                    // onViewCreated sets its colors and drives its
                                                    // spinner from the loading stream.
                                                    SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                                                            R.id.refresh_lay);
                                                    if (refreshLay != null) {
                                                    id = R.id.send;
                                                    TextView send = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.send);
                                                    if (send != null) {
                                                    id = R.id.send_req;
                                                    TextView sendReq = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.send_req);
                                                    if (sendReq != null) {
                                                    id = R.id.share_my_page;
                                                    LinearLayout shareMyPage = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.share_my_page);
                                                    if (shareMyPage != null) {
                                                    id = R.id.supply_arrow;
                                                    ImageView supplyArrow = (ImageView) ViewFinder.findChildViewById(view,
                                                            R.id.supply_arrow);
                                                    if (supplyArrow != null) {
                                                    id = R.id.supply_layout;
                                                    LinearLayout supplyLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.supply_layout);
                                                    if (supplyLayout != null) {
                                                    id = R.id.supply_row;
                                                    LinearLayout supplyRow = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.supply_row);
                                                    if (supplyRow != null) {
                                                    id = R.id.txt_accepted;
                                                    // The txt_ views are the targets updateModel writes
                                                    // counts into; a missing one stops creation here
                                                    // instead of failing inside an observer later.
                                                    TextView txtAccepted = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_accepted);
                                                    if (txtAccepted != null) {
                                                    id = R.id.txt_accepted_dmn;
                                                    TextView txtAcceptedDmn = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_accepted_dmn);
                                                    if (txtAcceptedDmn != null) {
                                                    id = R.id.txt_accepted_post;
                                                    TextView txtAcceptedPost = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_accepted_post);
                                                    if (txtAcceptedPost != null) {
                                                    id = R.id.txt_announcement;
                                                    TextView txtAnnouncement = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_announcement);
                                                    if (txtAnnouncement != null) {
                                                    id = R.id.txt_demand;
                                                    TextView txtDemand = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_demand);
                                                    if (txtDemand != null) {
                                                    id = R.id.txt_invoices;
                                                    TextView txtInvoices = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_invoices);
                                                    if (txtInvoices != null) {
                                                    id = R.id.txt_pages;
                                                    TextView txtPages = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_pages);
                                                    if (txtPages != null) {
                                                    id = R.id.txt_pending;
                                                    TextView txtPending = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_pending);
                                                    if (txtPending != null) {
                                                    id = R.id.txt_pending_dem;
                                                    TextView txtPendingDem = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_pending_dem);
                                                    if (txtPendingDem != null) {
                                                    id = R.id.txt_pending_post;
                                                    TextView txtPendingPost = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_pending_post);
                                                    if (txtPendingPost != null) {
                                                    id = R.id.txt_post;
                                                    TextView txtPost = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_post);
                                                    if (txtPost != null) {
                                                    id = R.id.txt_rejected;
                                                    TextView txtRejected = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_rejected);
                                                    if (txtRejected != null) {
                                                    id = R.id.txt_rejected_dem;
                                                    TextView txtRejectedDem = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_rejected_dem);
                                                    if (txtRejectedDem != null) {
                                                    id = R.id.txt_rejected_post;
                                                    TextView txtRejectedPost = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_rejected_post);
                                                    if (txtRejectedPost != null) {
                                                    id = R.id.txt_supply;
                                                    TextView txtSupply = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_supply);
                                                    if (txtSupply != null) {
                                                    id = R.id.txt_visit;
                                                    TextView txtVisit = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_visit);
                                                    if (txtVisit != null) {
                                                    id = R.id.txt_visited;
                                                    TextView txtVisited = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_visited);
                                                    if (txtVisited != null) {
                                                    id = R.id.txt_visited_dmnd;
                                                    TextView txtVisitedDmnd = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_visited_dmnd);
                                                    if (txtVisitedDmnd != null) {
                                                    id = R.id.txt_visited_post;
                                                    TextView txtVisitedPost = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txt_visited_post);
                                                    if (txtVisitedPost != null) {
                                                    // The root cast requires the layout's top element to
                                                    // be a ConstraintLayout, or it throws
                                                    // ClassCastException. Arguments follow the
                                                    // constructor's parameter order, and many share a
                                                    // type (TextView, LinearLayout, ImageView), so
                                                    // swapping two would still compile but bind the
                                                    // wrong views.
                                                    binding = new DashboardBinding((ConstraintLayout) view, btnInvoiceCount,
                                                            btnNotification, contentLay, demandArrow, demandLayout,
                                                            demandRow, errorLay, exit, icLayout,
                                                            invoiceIcLayout, invoiceRows, invoicesArrow, myPage, pagesArrow,
                                                            pagesCount, pagesLayout, postArrow, postLayout,
                                                            postRow, recieve, recieveReq, refreshLay, send,
                                                            sendReq, shareMyPage, supplyArrow, supplyLayout,
                                                            supplyRow, txtAccepted, txtAcceptedDmn, txtAcceptedPost,
                                                            txtAnnouncement, txtDemand, txtInvoices, txtPages, txtPending,
                                                            txtPendingDem, txtPendingPost, txtPost, txtRejected, txtRejectedDem,
                                                            txtRejectedPost, txtSupply, txtVisit, txtVisited, txtVisitedDmnd,
                                                            txtVisitedPost);
                                                    // requireActivity returns the host here because
                                                    // onAttach always precedes onCreateView. The view
                                                    // model is fetched only after every lookup
                                                    // succeeded, so a missing view throws before the
                                                    // view model is touched.
                                                    viewModel=new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);

                                                    // The single normal exit; any failed lookup skips
                                                    // every inner block and falls through to the throw
                                                    // below.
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
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message identifies the missing view by name.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing stops fragment creation at once, so a layout edit that drops or renames one of
        // these ids fails the first time this screen opens.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The super call runs first; everything after it assumes onCreateView has already set
        // binding and viewModel.
        super.onViewCreated(view, savedInstanceState);
        // Sets the two colors the swipe spinner cycles through while loading is true.
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorRedDark));
        // Observers are bound to getViewLifecycleOwner, so they are removed when the view is
        // destroyed, and a recreated view registers a new set instead of adding duplicates. The
        // loading flag starts or stops the spinner directly.
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), onLoading -> binding.refreshLay.setRefreshing(onLoading));

        // true makes the error screen visible and false hides it with GONE. The Boolean is
        // unboxed, so the view model must post only true or false here.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), response -> {
            if (response) binding.errorLay.setVisibility(View.VISIBLE);
            else binding.errorLay.setVisibility(View.GONE);
        });

        // Dashboard values go to updateModel. LiveData hands its latest value to a newly active
        // observer, so a returning view is filled from the last loaded dashboard without calling
        // init.
        viewModel.dashboardLiveData.observe(getViewLifecycleOwner(), this::updateModel);

        // Tapping the error screen calls init; this is the only place this fragment itself asks
        // the view model to load again.
        binding.errorLay.setOnClickListener(v -> {
            viewModel.init();
        });

        // Each listener below forwards the tap unchanged to one view model method. It passes no
        // arguments and handles no result, so what a tap does is decided entirely by the view
        // model.
        binding.pagesCount.setOnClickListener(v -> viewModel.pagesClick());
        binding.supplyRow.setOnClickListener(v -> viewModel.supplyClick());
        binding.demandRow.setOnClickListener(v -> viewModel.demandClick());
        binding.postRow.setOnClickListener(v -> viewModel.postClick());
        // The invoice button calls invoiceClick, while the invoice count shown in txtInvoices
        // comes from the supply-request group in updateModel.
        binding.btnInvoiceCount.setOnClickListener(v -> viewModel.invoiceClick());
        binding.myPage.setOnClickListener(v -> viewModel.handelMyPage());
        binding.shareMyPage.setOnClickListener(v -> viewModel.sharePage());
        // The exit row only calls log_out; this fragment does nothing else on that tap, neither
        // clearing the binding nor leaving the screen.
        binding.exit.setOnClickListener(v -> viewModel.log_out());
        binding.btnNotification.setOnClickListener(v -> viewModel.notificationClick());
    }


    /**
     * Writes each count as decimal text through String.valueOf; for example, a demands total of 12
     * becomes "12". There is no null check and no catch, so dashboardModel and every nested group
     * it reads must be non-null, or the observer throws. Views not written here keep their layout
     * text.
     */
    private void updateModel(DashboardModel dashboardModel) {
        // Pages show getNumbers from the page-count group rather than a total.
        binding.txtPages.setText(String.valueOf(dashboardModel.getPageCount().getNumbers()));
        // Supplies contribute only their total. Demands and announcements also fill visited,
        // pending, accepted and rejected; supply requests fill viewed, pending, accepted and
        // rejected.
        binding.txtSupply.setText(String.valueOf(dashboardModel.getSupplies().getTotal()));
        binding.txtDemand.setText(String.valueOf(dashboardModel.getDemands().getTotal()));
        binding.txtPost.setText(String.valueOf(dashboardModel.getAnnouncements().getTotal()));
        // The invoices figure is the supply-request total, the same group that fills txtAccepted,
        // txtRejected, txtVisited and txtPending below.
        binding.txtInvoices.setText(String.valueOf(dashboardModel.getSupplyRequest().getTotal()));
        // Demand breakdowns go to views ending in Dmnd, Dem or Dmn, and announcement breakdowns to
        // views ending in Post. The suffix decides which group a view shows, and it is spelled
        // differently for each count.
        binding.txtVisitedDmnd.setText(String.valueOf(dashboardModel.getDemands().getVisited()));
        binding.txtVisitedPost.setText(String.valueOf(dashboardModel.getAnnouncements().getVisited()));
        binding.txtPendingDem.setText(String.valueOf(dashboardModel.getDemands().getPending()));
        binding.txtPendingPost.setText(String.valueOf(dashboardModel.getAnnouncements().getPending()));
        binding.txtAcceptedDmn.setText(String.valueOf(dashboardModel.getDemands().getAccepted()));
        binding.txtAcceptedPost.setText(String.valueOf(dashboardModel.getAnnouncements().getAccepted()));
        binding.txtRejectedDem.setText(String.valueOf(dashboardModel.getDemands().getRejected()));
        binding.txtRejectedPost.setText(String.valueOf(dashboardModel.getAnnouncements().getRejected()));
        // The unsuffixed txtAccepted, txtRejected, txtVisited and txtPending views show the
        // supply-request group, not demands or announcements.
        binding.txtAccepted.setText(String.valueOf(dashboardModel.getSupplyRequest().getAccepted()));
        binding.txtRejected.setText(String.valueOf(dashboardModel.getSupplyRequest().getRejected()));
        // txtVisited shows the supply-request viewed count; this is the only group read through
        // getViewed instead of getVisited.
        binding.txtVisited.setText(String.valueOf(dashboardModel.getSupplyRequest().getViewed()));
        binding.txtPending.setText(String.valueOf(dashboardModel.getSupplyRequest().getPending()));
    }
}
