/*
 * Shows `ActionData` announcements in a `RecyclerView`. Each row gets a header background by its
 * `seen` flag, its title and description, and a date converted with `AppUtils.toJalaliDate` in the
 * Asia/Tehran zone. `showAnnouncementDialog` builds a detail dialog whose action button label and
 * click listener are chosen by the announcement's `targetType`. `markAsSeen` sends a request for
 * one notification id, but only while the device is connected.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import util.StringUtils;
import views.ViewFinder;
import actions.ActionData;
import app.api.ResponseLogListener;
import app.api.BravitiaApiClient;
import app.cache2.AppUtils;
import dialogs.DialogViews;
import network.NetworkUtils;
import ui.binding.FormsHeaderBinding;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class AnnouncementAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as is, not copied, and `getItemCount` reads its size on every
     * call.
     */
    public List<ActionData> announcements;
    /**
     * Set by the constructor and replaced with the parent's context in `onCreateViewHolder`.
     * `markAsSeen` and `showAnnouncementDialog` use whichever context is current.
     */
    public Context context;

    public AnnouncementAdapter(Context context, ArrayList<ActionData> announcements) {
        this.announcements = announcements;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;

        // Seen and unseen rows differ only in the header drawable chosen here.
        if (announcements.get(position).seen) {//Seen
            androidx.fragment.app.g1_2.i(context, R.drawable.background_gray_dark_50p_top_circle2, (LinearLayout) viewHolder.binding.headerView);
        } else {
            androidx.fragment.app.g1_2.i(context, R.drawable.background_white_50p_top_bottom_circle, (LinearLayout) viewHolder.binding.headerView);
        }

        ((TextView) viewHolder.binding.formsHeader).setText(announcements.get(position).title);
        ((TextView) viewHolder.binding.secondFormView).setText(announcements.get(position).description);
        // A date that fails conversion is only printed, so binding goes on. The date view is
        // then cleared.
        try {
            ((TextView) viewHolder.binding.firstFormView).setText(AppUtils.toJalaliDate(announcements.get(position).date, TimeZone.getTimeZone("Asia/Tehran")));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) viewHolder.binding.firstFormView).setText("");
        }

        // A new listener is made on every bind, and it holds the position passed to this bind.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = androidx.fragment.app.h1_2.h(parent, R.layout.recycler_item_announcements, null);
        // The adapter's context is overwritten each time a row is created.
        context = parent.getContext();
        return new AnnouncementViewHolder(row);
    }

    public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public FormsHeaderBinding binding;

        /**
         * The four child views are looked up in order, and the first missing one throws
         * `NullPointerException`. `id2` always holds the id last looked up, so the message names
         * that view. For example, if `notice_date` is absent, `id2` is `R.id.notice_date` when the
         * throw runs.
         */
        public AnnouncementViewHolder(View view) {
            super(view);

            int id2 = R.id.announcement_row;
            LinearLayout announcement_row = (LinearLayout) ViewFinder.findChildViewById(view, id2);
            if (announcement_row != null) {
                id2 = R.id.notice_date;
                TextView notice_date = (TextView) ViewFinder.findChildViewById(view, id2);
                if (notice_date != null) {
                    id2 = R.id.notice_description;
                    TextView notice_description = (TextView) ViewFinder.findChildViewById(view, id2);
                    if (notice_description != null) {
                        id2 = R.id.notice_Title;
                        TextView notice_Title = (TextView) ViewFinder.findChildViewById(view, id2);
                        if (notice_Title != null) {

                            this.binding = new FormsHeaderBinding((RelativeLayout) view, announcement_row, notice_date, notice_description, notice_Title, 2);

                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so changes to it need an adapter notification to
        // show.
        return announcements.size();
    }

    public void markAsSeen(String notId) {
        // When the device is offline nothing is sent and no error is shown.
        if (NetworkUtils.isConnected(context)) {
            BravitiaApiClient ApiClient = new BravitiaApiClient(context, null);

            // The request name is set on the client before the request is built from the client's
            // headers and HTTP client.
            ApiClient.currentRequestName = "SeenANotification";
            // The notification id is appended unchanged as the last path segment.
            String url = StringUtils.concat("https://biz.service.example/api/v2/ManageNotifications/SeenANotification/", notId);
            s2.c_2.d_2 builder = new s2.c_2.c_3(url);
            builder.a(ApiClient.bizHeaders);
            builder.a = 3;
            builder.k = "application/json; charset=utf-8";
            builder.j = ApiClient.httpClient;
            s2.c_2 httpRequest = new s2.c_2<>(builder);
            httpRequest.q = ApiClient.responseHandler;
            httpRequest.b(new ResponseLogListener(ApiClient));

        }
    }


    /**
     * `ParseException` from the date conversion propagates to the caller here. In binding the same
     * failure is only printed.
     */
    public void showAnnouncementDialog(final ActionData action) throws ParseException {
        final Dialog dialog = new Dialog(context);

        // The dialog layout id is passed only in this call, so the `findViewById` lookups on the
        // dialog below come after it.
        TextView annonceDate = (TextView) DialogViews.setupAndFind(dialog, 1, R.layout.layout_dialog_announcement, R.id.txt_announce_date);
        TextView announceTitle = (TextView) dialog.findViewById(R.id.txt_announce_title);
        TextView announceDesc = (TextView) dialog.findViewById(R.id.txt_announce_desc);
        // Lets long descriptions scroll inside the text view.
        announceDesc.setMovementMethod(new ScrollingMovementMethod());
        TextView close = (TextView) dialog.findViewById(R.id.btn_close);
        TextView target = (TextView) dialog.findViewById(R.id.btn_target);

        annonceDate.setText(AppUtils.toJalaliDate(action.date, TimeZone.getTimeZone("Asia/Tehran")));
        announceTitle.setText(action.title);
        announceDesc.setText(action.description);


        // A blank or whitespace-only `targetType` hides the action button. A null value throws
        // `NullPointerException` at `trim`.
        if (action.targetType.trim().equals(""))
            target.setVisibility(View.GONE);
        else
            switch (action.targetType.trim()) {
                case "GooglePlay": {
                    target.setText("باز کردن گوگل پلی");
                    target.setOnClickListener(new OpenLinkClickListener(this, action));

                    break;
                }
                case "CafeBazaar": {
                    target.setText("باز کردن کافه بازار");
                    target.setOnClickListener(new OpenUrlListener(this, action));


                    break;
                }

                case "Telegram": {
                    target.setText("باز کردن تلگرام");
                    target.setOnClickListener(new ShareLinkClickListener(this, action));


                    break;
                }
                case "Web": {
                    target.setText("باز کردن صفحه وب");
                    target.setOnClickListener(new OpenLinkFallbackClickListener(this, action));


                    break;
                }
                case "Instagram": {
                    target.setText("باز کردن اینستاگرام");
                    target.setOnClickListener(new OpenUrlListener2(this, action));


                    break;
                }
                case "Linkedin": {
                    target.setText("باز کردن لینکدین");
                    target.setOnClickListener(new ViewUrlFallbackListener(this, action));


                    break;
                }
                case "Twitter": {
                    target.setText("باز کردن توییتر");
                    target.setOnClickListener(new ViewUrlListener(this, action));


                    break;
                }

                case "Bravitia": {
                    target.setText("باز کردن صفحه محصول");
                    // This is the only listener built without the `action`.
                    target.setOnClickListener(new SuperAppSplashClickListener(this));


                    break;
                }

                case "Post": {
                    target.setText("رفتن به صفحه پست");
                    target.setOnClickListener(new EditPostClickListener(this, action));


                    break;
                }

                case "Profile": {
                    target.setText("رفتن به صفحه کاربر");
                    target.setOnClickListener(new ProfileClickListener(this, action));


                    break;
                }

                case "Commodity": {
                    target.setText("رفتن به صفحه محصول");
                    target.setOnClickListener(new CommodityClickListener(this, action));


                    break;
                }

                case "Invoice": {
                    target.setText("رفتن به صفحه مراوده");
                    target.setOnClickListener(new InvoiceClickListener(this, action));


                    break;
                }

                // For an unknown type the button stays visible with its layout text, and no click
                // listener is set on it here.
                default: {
                    Log.e("AnnouncementsRecyclerAd", "Target Not Found");
                    break;
                }
            }
        // The close button only dismisses the dialog, using mode 0.
        close.setOnClickListener(new DismissDialogListener(dialog, 0));

        dialog.show();
    }

}
