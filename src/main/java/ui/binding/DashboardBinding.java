/*
 * Holds the business dashboard views and stores many constructor arguments under two fields: their
 * own name and a generic one, such as txtSupply also as counterText. Some arguments get only a
 * differently named field, for example recieve becoming stateFirstText. Aliases share one object,
 * so a change made through either name shows on the same view. The constructor does no lookup or
 * null check.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the business dashboard: the counters of supplies, demands, posts and invoices, the
 * expandable rows and the action buttons.
 */
public final class DashboardBinding {
    public final ConstraintLayout root;

    public final LinearLayout btnInvoiceCount;

    /**
     * toggleButton is the btnInvoiceCount container, and headerLayout below is the pagesCount
     * container.
     */
    public final LinearLayout toggleButton;

    public final LinearLayout btnNotification;

    public final LinearLayout contentLayout;

    public final LinearLayout demandRow;

    /**
     * progressBar is the same BravitiaErrorScreen as errorLay, not a separate progress view, so
     * changing its visibility also changes the error screen.
     */
    public final BravitiaErrorScreen errorLay;

    public final BravitiaErrorScreen progressBar;

    public final LinearLayout exit;

    public final LinearLayout containerLayout;

    public final LinearLayout summaryLayout;

    public final LinearLayout detailsLayout;

    public final ImageView toggleIcon;

    public final LinearLayout myPage;

    public final ImageView arrowIcon;

    public final LinearLayout pagesCount;

    public final LinearLayout headerLayout;

    public final LinearLayout expandedSection;

    public final LinearLayout postRow;

    /**
     * The state texts come from arguments with other names: first and second from recieve and
     * recieveReq, third and fourth from send and sendReq, and fifth from txtAnnouncement.
     */
    public final TextView stateFirstText;

    public final TextView stateSecondText;

    /**
     * refreshLay and swipeRefresh are one SwipeRefreshLayout, so setting the refreshing state
     * through either name drives the same indicator.
     */
    public final SwipeRefreshLayout refreshLay;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView stateThirdText;

    public final TextView stateFourthText;

    public final LinearLayout shareMyPage;

    public final LinearLayout supplyRow;

    public final TextView txtAccepted;

    public final TextView thirdFourthText;

    public final TextView txtAcceptedDmn;

    public final TextView firstFourthText;

    public final TextView txtAcceptedPost;

    public final TextView secondFourthText;

    public final TextView stateFifthText;

    public final TextView txtDemand;

    /**
     * The firstX fields alias txtDemand, txtVisitedDmnd, txtPendingDem, txtAcceptedDmn and
     * txtRejectedDem in that order. The secondX fields alias the matching post texts, and the
     * thirdX fields alias txtInvoices, txtVisited, txtPending, txtAccepted and txtRejected.
     */
    public final TextView firstFirstText;

    public final TextView txtInvoices;

    public final TextView thirdFirstText;

    public final TextView txtPages;

    public final TextView pageCountText;

    public final TextView txtPending;

    public final TextView thirdThirdText;

    public final TextView txtPendingDem;

    public final TextView firstThirdText;

    public final TextView txtPendingPost;

    public final TextView secondThirdText;

    public final TextView txtPost;

    public final TextView secondFirstText;

    public final TextView txtRejected;

    public final TextView thirdFifthText;

    public final TextView txtRejectedDem;

    public final TextView firstFifthText;

    public final TextView txtRejectedPost;

    public final TextView secondFifthText;

    public final TextView txtSupply;

    /**
     * counterText is txtSupply, while pageIndexText comes from the txtVisit argument, which has no
     * field of its own name.
     */
    public final TextView counterText;

    public final TextView pageIndexText;

    public final TextView txtVisited;

    public final TextView thirdSecondText;

    public final TextView txtVisitedDmnd;

    public final TextView firstSecondText;

    public final TextView txtVisitedPost;

    public final TextView secondSecondText;

    /**
     * The many same-typed arguments are matched by position only. Passing two TextViews in swapped
     * order compiles and binds both names of each to the wrong view.
     */
    public DashboardBinding(ConstraintLayout root, LinearLayout btnInvoiceCount,
            LinearLayout btnNotification, LinearLayout contentLay, ImageView demandArrow,
            LinearLayout demandLayout, LinearLayout demandRow, BravitiaErrorScreen errorLay,
            LinearLayout exit, LinearLayout icLayout, LinearLayout invoiceIcLayout,
            LinearLayout invoiceRows, ImageView invoicesArrow, LinearLayout myPage,
            ImageView pagesArrow, LinearLayout pagesCount, LinearLayout pagesLayout,
            ImageView postArrow, LinearLayout postLayout, LinearLayout postRow, TextView recieve,
            TextView recieveReq, SwipeRefreshLayout refreshLay, TextView send, TextView sendReq,
            LinearLayout shareMyPage, ImageView supplyArrow, LinearLayout supplyLayout,
            LinearLayout supplyRow, TextView txtAccepted, TextView txtAcceptedDmn,
            TextView txtAcceptedPost, TextView txtAnnouncement, TextView txtDemand,
            TextView txtInvoices, TextView txtPages, TextView txtPending, TextView txtPendingDem,
            TextView txtPendingPost, TextView txtPost, TextView txtRejected,
            TextView txtRejectedDem, TextView txtRejectedPost, TextView txtSupply,
            TextView txtVisit, TextView txtVisited, TextView txtVisitedDmnd,
            TextView txtVisitedPost) {
        this.root = root;
        this.btnInvoiceCount = btnInvoiceCount;
        this.toggleButton = btnInvoiceCount;
        this.btnNotification = btnNotification;
        this.contentLayout = contentLay;
        // demandRow, postRow and supplyRow keep their argument names and have no alias.
        this.demandRow = demandRow;
        this.errorLay = errorLay;
        this.progressBar = errorLay;
        this.exit = exit;
        this.containerLayout = icLayout;
        // containerLayout, summaryLayout and detailsLayout come from icLayout, invoiceIcLayout and
        // invoiceRows, and toggleIcon and arrowIcon come from invoicesArrow and pagesArrow.
        this.summaryLayout = invoiceIcLayout;
        this.detailsLayout = invoiceRows;
        this.toggleIcon = invoicesArrow;
        this.myPage = myPage;
        this.arrowIcon = pagesArrow;
        this.pagesCount = pagesCount;
        this.headerLayout = pagesCount;
        // expandedSection is the pagesLayout argument, distinct from headerLayout, which aliases
        // pagesCount.
        this.expandedSection = pagesLayout;
        this.postRow = postRow;
        this.stateFirstText = recieve;
        this.stateSecondText = recieveReq;
        this.refreshLay = refreshLay;
        this.swipeRefresh = refreshLay;
        this.stateThirdText = send;
        this.stateFourthText = sendReq;
        this.shareMyPage = shareMyPage;
        this.supplyRow = supplyRow;
        this.txtAccepted = txtAccepted;
        this.thirdFourthText = txtAccepted;
        this.txtAcceptedDmn = txtAcceptedDmn;
        this.firstFourthText = txtAcceptedDmn;
        this.txtAcceptedPost = txtAcceptedPost;
        this.secondFourthText = txtAcceptedPost;
        this.stateFifthText = txtAnnouncement;
        this.txtDemand = txtDemand;
        this.firstFirstText = txtDemand;
        this.txtInvoices = txtInvoices;
        this.thirdFirstText = txtInvoices;
        this.txtPages = txtPages;
        this.pageCountText = txtPages;
        this.txtPending = txtPending;
        this.thirdThirdText = txtPending;
        this.txtPendingDem = txtPendingDem;
        this.firstThirdText = txtPendingDem;
        this.txtPendingPost = txtPendingPost;
        this.secondThirdText = txtPendingPost;
        this.txtPost = txtPost;
        this.secondFirstText = txtPost;
        this.txtRejected = txtRejected;
        this.thirdFifthText = txtRejected;
        this.txtRejectedDem = txtRejectedDem;
        this.firstFifthText = txtRejectedDem;
        this.txtRejectedPost = txtRejectedPost;
        this.secondFifthText = txtRejectedPost;
        this.txtSupply = txtSupply;
        this.counterText = txtSupply;
        this.pageIndexText = txtVisit;
        this.txtVisited = txtVisited;
        this.thirdSecondText = txtVisited;
        this.txtVisitedDmnd = txtVisitedDmnd;
        this.firstSecondText = txtVisitedDmnd;
        this.txtVisitedPost = txtVisitedPost;
        this.secondSecondText = txtVisitedPost;
    }
}
