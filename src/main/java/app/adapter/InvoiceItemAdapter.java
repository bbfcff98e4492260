/*
 * Shows the items of one invoice in a RecyclerView, with each row drawn by one of four layouts
 * chosen from the item's version and its settings.enabled flag. The constructor chooses the item
 * list, onCreateViewHolder creates a holder for the type that getItemViewType returns, and
 * onBindViewHolder fills that holder. It reads the item's preferences (the request) and its
 * settings (the answer), and works out totals, tax and extra cost where a layout shows them. Row
 * buttons either open InvoiceRequestFragment over the activity content or show a confirmation
 * dialog for a reject or a delete. StatusUpdateTask sends a rejected status for one item; on
 * success it sets that item's version to 3, then either finishes the activity or redraws the list.
 * Holders, listeners and the task all read the context field, which is set only in
 * onCreateViewHolder.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.cache2.AppUtils;
import app.cache2.TokenPreferences;
import common.CriterionRepository;
import dialogs.DialogViews;
import compat.ContextCompatHelper;
import constants.ConstantsHelper;
import imaging.ImageLoader;
import app.invoice2.InvoiceRequestFragment;
import invoices.Invoice;
import app.model.invoice.InvoiceModel;
import helpers.UrlBuilder;
import app.bravitia.R;
import views.ViewInflater;
import ui.binding.CommodityInvoiceBinding;
import ui.binding.InvoiceCommodityBinding;
import ui.binding.InvoiceCommodityBinding2;
import ui.binding.InvoiceRequestBinding;
import units.MixedUnitSource;
import units.TimeOrWeightSource;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holders are typed as the base RecyclerView.ViewHolder and cast in onBindViewHolder, so each cast
 * there must match the holder class that onCreateViewHolder made for the same type value.
 */
public final class InvoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the RecyclerView's context in onCreateViewHolder, not in the constructor, so it
     * stays null until the first holder is created. It is cast to FragmentActivity in
     * showDetailDialog and to BaseActivity when the task finishes the activity.
     */
    public Context context;
    /**
     * The invoice whose items are listed; its id goes into the status request, and its settings
     * decide whether non-complete rows show tax.
     */
    public Invoice invoice;
    /**
     * The type given to the constructor. Value 2 keeps every item. In onBindViewHolder, only value
     * 4, together with the invoice's tax setting, shows the tax and final price of a non-complete
     * row.
     */
    public int viewType;
    /**
     * Raw list of InvoiceModel elements, cast on every read. For type 2 it is replaced by
     * invoice.items itself, so a change made through either reference is seen by both. For other
     * types it stays this new list and holds only the enabled items.
     */
    public ArrayList items = new ArrayList();
    
    /**
     * Holder for view type 0, and for any type value above 3. The binding is made from the item
     * view once here and is reused on every later bind of this holder.
     */
    public final class CompleteHolder extends RecyclerView.ViewHolder {
        public CommodityInvoiceBinding binding;

        public CompleteHolder(View view) {
            super(view);
            this.binding = CommodityInvoiceBinding.bind(view);
        }
    }

    
    /**
     * Holder for view type 2: status kind 0 with settings.enabled true. Its layout shows both the
     * request values and the answer values.
     */
    public final class NonCompleteHolder extends RecyclerView.ViewHolder {
        public InvoiceCommodityBinding binding;

        public NonCompleteHolder(View view) {
            super(view);
            this.binding = InvoiceCommodityBinding.bind(view);
        }
    }

    
    /**
     * Holder for view type 1: status kinds 2, 3 and 5. Its status label is chosen from the kind
     * during binding.
     */
    public final class RejectedHolder extends RecyclerView.ViewHolder {
        public InvoiceCommodityBinding2 binding;

        public RejectedHolder(View view) {
            super(view);
            this.binding = InvoiceCommodityBinding2.bind(view);
        }
    }
    
    /**
     * Sends one PUT that marks the item at position as rejected. AsyncTask runs onPreExecute on
     * the main thread to build the client and request, doInBackground off that thread to run the
     * call, and onPostExecute back on the main thread to apply the result. Each stage reads the
     * fields that the stage before it filled.
     */
    public final class StatusUpdateTask extends AsyncTask {
        /**
         * When true, a successful answer finishes the hosting activity; when false, it redraws the
         * list.
         */
        public boolean finishOnSuccess;
        /**
         * Index into items. It is read when the payload is built and again when version is set, so
         * the list must keep the same item at this index while the call runs.
         */
        public int position;
        /**
         * Dismissed at the start of onPostExecute, before the result is examined, so it closes on
         * success and on failure alike.
         */
        public Dialog progressDialog;
        /**
         * Built fresh in onPreExecute for each task, with 20 second connect, write and read
         * timeouts.
         */
        public OkHttpClient client;
        public Request request;
        /**
         * JSON body holding the invoice id, the item's trackingCode as commodity, and the status
         * rejected.
         */
        public JSONObject payload;
        public RequestBody requestBody;

        
        /**
         * Only stores its arguments; the client, payload and request are built later, in
         * onPreExecute.
         */
        public StatusUpdateTask(int position, boolean finishOnSuccess, Dialog dialog) {
            this.position = position;
            this.finishOnSuccess = finishOnSuccess;
            this.progressDialog = dialog;
        }

        /**
         * Runs off the main thread, so the call is executed synchronously. A 2xx answer returns
         * the body text, and everything else returns null. For example, a 204 returns an empty
         * string, which is not null, so onPostExecute tries to parse it and reaches the toast in
         * its catch.
         */
        @Override
        public final Object doInBackground(Object[] objArr) {
            try {
                Response response = this.client.newCall(this.request).execute();
                int code = response.code();
                // Accepts the whole 2xx range: 201 passes, while 304 and 404 do not.
                if (200 <= code && code < 300) {
                    // string() reads the whole body into memory and closes it, so only the non-2xx
                    // path needs an explicit close.
                    return response.body().string();
                }
                // Releases the response for non-2xx answers, whose body is never read.
                response.close();
            } catch (Exception e) {
                // any failure is reported as a null result
            }
            // A timeout after 20 seconds ends here just like a 404 does, so onPostExecute cannot
            // tell a network error from a rejected status; both show the same toast.
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            // Called before any branch, so no outcome leaves the progress dialog open.
            this.progressDialog.dismiss();
            // Null means no 2xx body arrived; that case shows the same toast as a body that fails
            // to parse.
            if (obj != null) {
                try {
                    // The HTTP status was already checked in doInBackground. This second check
                    // reads the "statusCode" field of the JSON body, and only a body value of 200
                    // counts as success. On success, the item at position gets version 3, which
                    // getItemViewType reads on the next bind to choose its row layout. Any other
                    // statusCode value shows no toast. A body
                    // that is not JSON, or has no "statusCode", goes to the catch below, which
                    // shows a toast.
                    if (new JSONObject(String.valueOf(obj)).getInt("statusCode") == 200) {
                        ((InvoiceModel) InvoiceItemAdapter.this.items.get(this.position)).version = 3;
                        // Finishing casts context to BaseActivity, so an adapter created with
                        // finishOnSuccess true must live in such an activity.
                        if (this.finishOnSuccess) {
                            ((BaseActivity) InvoiceItemAdapter.this.context).finish();
                        } else {
                            // The redraw runs getItemViewType again for each row, so the item
                            // whose version just changed can switch to another layout.
                            InvoiceItemAdapter.this.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(InvoiceItemAdapter.this.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
                }
            } else {
                // Reached when doInBackground returned null, meaning a non-2xx status or an
                // exception.
                Toast.makeText(InvoiceItemAdapter.this.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Runs on the main thread before doInBackground, so it can read items and context.
         * doInBackground relies on the client and request set here.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A new client is built for every task, so these timeouts and the interceptor apply to
            // this one request only.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.connectTimeout(20L, timeUnit);
            builder.writeTimeout(20L, timeUnit);
            builder.readTimeout(20L, timeUnit);
            builder.addInterceptor(s2.c_2.BACKEND);
            this.client = builder.build();
            
            // UTF-8 JSON media type for the body built below.
            MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
            try {
                // The item is read just before the call, and position selects whose trackingCode
                // is sent as commodity.
                this.payload = new JSONObject().put("invoice", InvoiceItemAdapter.this.invoice.id).put("commodity", ((InvoiceModel) InvoiceItemAdapter.this.items.get(this.position)).trackingCode).put("status", "rejected");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is the payload's JSON text at this moment; changing payload afterwards
            // would not alter the request.
            this.requestBody = RequestBody.Companion.create(this.payload.toString(), mediaType);
            
            Request.Builder builder2 = new Request.Builder();
            builder2.url("https://biz.shop.example/api/v1/invoices/status/items");
            // The bearer token is read from TokenPreferences on each task, so each request uses
            // the token stored at that time.
            builder2.header("Authorization", UrlBuilder.of("Bearer ").append(TokenPreferences.getBizAccessToken(InvoiceItemAdapter.this.context)).toString());
            RequestBody requestBody = this.requestBody;
            // The PUT with its JSON body is fully built here, so doInBackground only has to
            // execute it.
            builder2.method("PUT", requestBody);
            this.request = builder2.build();
        }
    }

    
    /**
     * Holder for view type 3: status kind 0 with settings.enabled false. Its row offers write and
     * reject buttons.
     */
    public final class WriteInvoiceHolder extends RecyclerView.ViewHolder {
        public InvoiceRequestBinding binding;

        public WriteInvoiceHolder(View view) {
            super(view);
            this.binding = InvoiceRequestBinding.bind(view);
        }
    }

    /**
     * Type 2 keeps every item of the invoice. Any other type keeps only items whose
     * settings.enabled is true, in their original order. So with any type but 2, getItemViewType
     * cannot return 3 for the items as they were at construction, because type 3 needs enabled to
     * be false.
     */
    public InvoiceItemAdapter(Invoice invoice, int type) {
        this.invoice = invoice;
        if (type == 2) {
            this.items = invoice.items;
        } else {
            // The enabled flag is read once; an item enabled later is not added to this list.
            for (InvoiceModel invoiceModel : invoice.items) {
                if (invoiceModel.settings.enabled) {
                    this.items.add(invoiceModel);
                }
            }
        }
        // Stored after the list is chosen. The only later read is the tax check in
        // onBindViewHolder.
        this.viewType = type;
    }

    /**
     * Static helper that the row listeners call with the adapter passed in. The fragment receives
     * the item, isEdit and this adapter through restore before it is added. It is added over
     * android.R.id.content, the activity's root content view, with an open transition. Its
     * back-stack entry lets Back remove it. The non-complete row passes isEdit true and the
     * write-invoice row passes false.
     */
    public static void showDetailDialog(InvoiceItemAdapter invoiceItemAdapter, InvoiceModel invoiceModel, boolean isEdit) {
        // The adapter's context must be a FragmentActivity for this cast to work.
        FragmentManager fragmentManager = ((FragmentActivity) invoiceItemAdapter.context).getSupportFragmentManager();
        InvoiceRequestFragment invoiceRequestFragment = new InvoiceRequestFragment();
        // restore runs before the transaction, so the fragment has its data before it is attached.
        invoiceRequestFragment.restore(invoiceModel, isEdit, invoiceItemAdapter, false, null);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, invoiceRequestFragment, null);
        // A named back-stack entry, so popping the stack removes the fragment again.
        transaction.addToBackStack("full_dialog");
        // commit is asynchronous; the fragment appears on a later pass of the main thread, not
        // during this call.
        transaction.commit();
    }

    // 0: complete invoice, 1: rejected/expired/canceled, 2: non-complete invoice, 3: invoice to be written
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // ConstantsHelper maps version to a status kind. Kinds 2, 3 and 5 give 1, any other
        // nonzero kind gives 0, and kind 0 splits on settings.enabled into 2 or 3. For example,
        // kind 4 gives 0, and kind 0 with enabled false gives 3.
        int statusKind = ConstantsHelper.getStatusKind(((InvoiceModel) this.items.get(position)).version);
        if (statusKind != 0) {
            if (statusKind != 5 && statusKind != 2 && statusKind != 3) {
                return 0;
            }
            return 1;
        }
        // Reached only for status kind 0.
        if (((InvoiceModel) this.items.get(position)).settings.enabled) {
            return 2;
        }
        return 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The type is worked out again from the current item rather than taken from the holder;
        // the casts below assume the holder was created for this same value.
        int itemViewType = getItemViewType(position);

        // Dispatch works like this: 0 goes to the final else, 1 to the rejected branch, 3 to the
        // write-invoice branch, and 2 drops out of the nested ifs into the non-complete code after
        // them.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    if (itemViewType != 3) {
                        // getItemViewType returns only 0 to 3, and any other value binds nothing.
                        return;
                    }
                    final WriteInvoiceHolder writeInvoiceHolder = (WriteInvoiceHolder) viewHolder;
                    // With a single item the header gets no listener. The arrow is hidden but
                    // keeps its space, because INVISIBLE still takes up layout room. The header
                    // takes its expanded drawable and the details stay open.
                    if (this.items.size() == 1) {
                        writeInvoiceHolder.binding.showDetailsButton.setVisibility(View.INVISIBLE);
                        // The header's padding is set again right after each h1_2.k call, with
                        // 8cdp on all four sides; the toggles below follow the same order.
                        androidx.fragment.app.h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) writeInvoiceHolder.binding.header);
                        ((RelativeLayout) writeInvoiceHolder.binding.header).setPadding(
                                this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        writeInvoiceHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                    } else {
                        ((RelativeLayout) writeInvoiceHolder.binding.header).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // The toggle reads the current visibility. GONE opens the details
                                // and turns the arrow to 180 degrees, and VISIBLE closes them and
                                // sets the arrow to 360. An INVISIBLE details view matches neither
                                // branch, so a click then does nothing.
                                if (writeInvoiceHolder.binding.commodityInfoDetails.getVisibility() == View.GONE) {
                                    writeInvoiceHolder.binding.showDetailsButton.setRotation(180.0f);
                                    androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, (RelativeLayout) writeInvoiceHolder.binding.header);
                                    ((RelativeLayout) writeInvoiceHolder.binding.header).setPadding(
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                    writeInvoiceHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                                } else if (writeInvoiceHolder.binding.commodityInfoDetails.getVisibility() == View.VISIBLE) {
                                    // 360 degrees looks the same as 0, so the arrow returns to its
                                    // starting direction.
                                    writeInvoiceHolder.binding.showDetailsButton.setRotation(360.0f);
                                    // The closed header uses the drawable without the trailing 1,
                                    // and the open header uses the one with it.
                                    androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle, (RelativeLayout) writeInvoiceHolder.binding.header);
                                    ((RelativeLayout) writeInvoiceHolder.binding.header).setPadding(
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                            InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                    writeInvoiceHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    // The corner size is applied to a builder copied from the current shape model,
                    // which is then set back, so the view's other shape settings are kept.
                    ShapeableImageView shapeableImageView = (ShapeableImageView) writeInvoiceHolder.binding.commodityPhoto;
                    ShapeAppearanceModel.Builder builder = shapeableImageView.getShapeAppearanceModel().toBuilder();
                    builder.setAllCornerSizes(this.context.getResources().getDimension(R.dimen._8cdp));
                    shapeableImageView.setShapeAppearanceModel(builder.build());
                    // The image address is a fixed base followed by the status info's image path;
                    // ImageLoader loads the result into the photo view.
                    ImageLoader.with(this.context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) this.items.get(position)).getStatusInfo().getImagePath()).toString()).into((ShapeableImageView) writeInvoiceHolder.binding.commodityPhoto);
                    // commodityName shows the customer phone, not a name.
                    writeInvoiceHolder.binding.commodityName.setText(((InvoiceModel) this.items.get(position)).getCustomerPhone());
                    TextView textView = (TextView) writeInvoiceHolder.binding.commodityStatus;
                    // This branch only colors the status view red and sets no status text on it.
                    ViewInflater.setTextColorRes(this.context, R.color.colorRed, textView);
                    // The view names here do not match their content. invoiceAmount gets the
                    // criterion type title, descText the amount, orderDateText the order date,
                    // paymentMethodText the unit, packageTypeText the package type, and
                    // criterionTypeText the description. An empty criterion type leaves
                    // invoiceAmount as it is.
                    if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("")) {
                        ((TextView) writeInvoiceHolder.binding.invoiceAmount).setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()));
                    }
                    // The kind title needs both values, because getCriterion looks up by type and
                    // getKindTitle looks up by kind; if either is empty, the view is left as it
                    // is.
                    if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind().equals("")) {
                        TextView textView2 = (TextView) writeInvoiceHolder.binding.criterionKindText;
                        CriterionRepository.getInstance();
                        textView2.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind()));
                    }
                    // Commas are removed before parsing, so "1,250" becomes 1250 and is passed to
                    // AppUtils.formatNumber. An empty or non-numeric amount throws, and --- is
                    // shown.
                    try {
                        ((TextView) writeInvoiceHolder.binding.descText).setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getPreferences().getAmount().replace(",", ""))));
                    } catch (Exception e) {
                        ((TextView) writeInvoiceHolder.binding.descText).setText("---");
                    }
                    // An empty order date shows --- instead.
                    if (!((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate().equals("")) {
                        ((TextView) writeInvoiceHolder.binding.orderDateText).setText(((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate());
                    } else {
                        ((TextView) writeInvoiceHolder.binding.orderDateText).setText("---");
                    }
                    ((TextView) writeInvoiceHolder.binding.paymentMethodText).setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getPreferences().getUnit()));
                    if (!((InvoiceModel) this.items.get(position)).getPreferences().getPackageType().equals("")) {
                        ((TextView) writeInvoiceHolder.binding.packageTypeText).setText(((InvoiceModel) this.items.get(position)).getPreferences().getPackageType());
                    } else {
                        ((TextView) writeInvoiceHolder.binding.packageTypeText).setText("---");
                    }
                    ((TextView) writeInvoiceHolder.binding.criterionTypeText).setText(((InvoiceModel) this.items.get(position)).getPreferences().getDescription());
                    // Uses the position captured at this bind, and opens the fragment with isEdit
                    // false.
                    writeInvoiceHolder.binding.writeInvoiceButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            InvoiceItemAdapter invoiceItemAdapter = InvoiceItemAdapter.this;
                            InvoiceItemAdapter.showDetailDialog(invoiceItemAdapter, (InvoiceModel) invoiceItemAdapter.items.get(position), false);
                        }
                    });
                    // The Owner subclass passes itself as this to the dialog listeners, and
                    // through its adapter field they reach this adapter.
                    writeInvoiceHolder.binding.rejectButton.setOnClickListener(new Owner() {
                        @Override
                        public final void onClick(View view) {
                            // another item of this invoice still waits for an answer
                            boolean hasOtherPending;
                            // Looks for any other item with version 1, compared by trackingCode.
                            // Items that share the clicked item's trackingCode are skipped, so a
                            // duplicate code never counts. For example, two items with different
                            // codes and both at version 1 give true, while a list with a single
                            // item gives false.
                            Iterator it = InvoiceItemAdapter.this.items.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    InvoiceModel invoiceModel = (InvoiceModel) it.next();
                                    if (!invoiceModel.trackingCode.equals(((InvoiceModel) InvoiceItemAdapter.this.items.get(position)).trackingCode) && invoiceModel.version == 1) {
                                        hasOtherPending = true;
                                        break;
                                    }
                                } else {
                                    hasOtherPending = false;
                                    break;
                                }
                            }
                            // With no other item at version 1, the first dialog is shown and its
                            // confirm button gets ExecuteTaskClickListener. Otherwise the second
                            // dialog, with its shorter message, is shown and gets
                            // DialogActionListener. A new Dialog is built on every click.
                            if (!hasOtherPending) {
                                Dialog dialog = new Dialog(InvoiceItemAdapter.this.context);
                                // The view lookups below come after createDialogIcon, which
                                // receives R.layout.layout_dialog.
                                ImageView imageView = (ImageView) DialogViews.createDialogIcon(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                                TextView textView3 = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                                TextView textView4 = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                                TextView textView5 = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                                TextView textView6 = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                                textView3.setText("\u0647\u0634\u062f\u0627\u0631");
                                textView4.setText(" \u062f\u0631 \u0635\u0648\u0631\u062a \u0631\u062f \u0627\u06cc\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u060c \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0634 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0644\u063a\u0648 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. \u0622\u06cc\u0627 \u0627\u0632 \u0631\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f");
                                androidx.fragment.app.g1_2.j(textView5, "\u062e\u06cc\u0631", textView6, "\u0628\u0644\u0647", 0);
                                // The no button is made visible explicitly before the dialog is
                                // shown.
                                textView5.setVisibility(View.VISIBLE);
                                // Tints the icon with a color resource; SRC_IN keeps the icon's
                                // shape and replaces its colors.
                                imageView.setColorFilter(ContextCompatHelper.getColor(InvoiceItemAdapter.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                                // Both buttons receive the dialog so they can close it; the
                                // confirm button also receives the Owner and the position captured
                                // at bind time.
                                textView6.setOnClickListener(new ExecuteTaskClickListener(this, position, dialog));
                                textView5.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                                dialog.show();
                                // Returning here stops the second dialog from being built as well.
                                return;
                            }
                            Dialog dialog2 = new Dialog(InvoiceItemAdapter.this.context);
                            ImageView imageView2 = (ImageView) DialogViews.createDialogIcon(dialog2, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                            TextView textView7 = (TextView) dialog2.findViewById(R.id.txt_dialog_title);
                            TextView textView8 = (TextView) dialog2.findViewById(R.id.txt_dialog_desc);
                            TextView textView9 = (TextView) dialog2.findViewById(R.id.btn_dialog_no);
                            TextView textView10 = (TextView) dialog2.findViewById(R.id.btn_dialog_ok);
                            textView7.setText("\u0647\u0634\u062f\u0627\u0631");
                            textView8.setText("\u0622\u06cc\u0627 \u0627\u0632 \u0631\u062f \u0627\u06cc\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f");
                            androidx.fragment.app.g1_2.j(textView9, "\u062e\u06cc\u0631", textView10, "\u0628\u0644\u0647", 0);
                            textView9.setVisibility(View.VISIBLE);
                            imageView2.setColorFilter(ContextCompatHelper.getColor(InvoiceItemAdapter.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                            textView10.setOnClickListener(new DialogActionListener(this, position, dialog2, 2));
                            textView9.setOnClickListener(new DismissDialogClickListener2(dialog2, 2));
                            dialog2.show();
                        }
                    });
                    // Ends the write-invoice branch. Without this return, control would drop out
                    // of the nested ifs into the non-complete code and cast a WriteInvoiceHolder
                    // to NonCompleteHolder.
                    return;
                }
            } else {
                // The single-item rule matches the other rows, but this row never rotates its
                // arrow in the toggle.
                final RejectedHolder rejectedHolder = (RejectedHolder) viewHolder;
                if (this.items.size() == 1) {
                    rejectedHolder.binding.showDetailsButton.setVisibility(View.INVISIBLE);
                    androidx.fragment.app.h1_2.k(this.context, R.drawable.background_gray_dark_50p_top_circle, rejectedHolder.binding.header);
                    rejectedHolder.binding.header.setPadding(
                            this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                            this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                            this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                            this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    rejectedHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                } else {
                    rejectedHolder.binding.header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The open and closed headers use different drawables, top_circle and
                            // top_circle2, and the arrow keeps its rotation.
                            if (rejectedHolder.binding.commodityInfoDetails.getVisibility() == View.GONE) {
                                androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_dark_50p_top_circle, rejectedHolder.binding.header);
                                rejectedHolder.binding.header.setPadding(
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                rejectedHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                            } else if (rejectedHolder.binding.commodityInfoDetails.getVisibility() == View.VISIBLE) {
                                androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_dark_50p_top_circle2, rejectedHolder.binding.header);
                                rejectedHolder.binding.header.setPadding(
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                        InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                                rejectedHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                ShapeableImageView shapeableImageView3 = rejectedHolder.binding.commodityPhoto;
                ShapeAppearanceModel.Builder builder3 = shapeableImageView3.getShapeAppearanceModel().toBuilder();
                builder3.setAllCornerSizes(this.context.getResources().getDimension(R.dimen._8cdp));
                shapeableImageView3.setShapeAppearanceModel(builder3.build());
                ImageLoader.with(this.context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) this.items.get(position)).getStatusInfo().getImagePath()).toString()).into(rejectedHolder.binding.commodityPhoto);
                rejectedHolder.binding.commodityName.setText(((InvoiceModel) this.items.get(position)).getCustomerPhone());
                TextView textView5 = rejectedHolder.binding.commodityStatus;
                // A lighter red than the write-invoice row. The text itself comes from the status
                // kind below.
                ViewInflater.setTextColorRes(this.context, R.color.colorRedLight, textView5);
                // The status label is chosen from version, as the row type was. A kind other than
                // 2, 3 or 5 here sets no text, so the view keeps whatever it held before.
                int statusKind2 = ConstantsHelper.getStatusKind(((InvoiceModel) this.items.get(position)).getVersion());
                if (statusKind2 != 2) {
                    if (statusKind2 != 3) {
                        if (statusKind2 == 5) {
                            rejectedHolder.binding.commodityStatus.setText("\u06a9\u0646\u0633\u0644 \u0634\u062f\u0647");
                        }
                    } else {
                        rejectedHolder.binding.commodityStatus.setText("\u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647");
                    }
                } else {
                    rejectedHolder.binding.commodityStatus.setText("\u0631\u062f \u0634\u062f\u0647");
                }
                // Here too the views are filled by position, not by name. amountText gets the
                // criterion type title, criterionTypeText the amount, descText the order date,
                // packageTypeText the unit, orderDateText the package type, and paymentMethodText
                // the description.
                if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("")) {
                    rejectedHolder.binding.amountText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()));
                }
                if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind().equals("")) {
                    TextView textView6 = rejectedHolder.binding.criterionKindText;
                    CriterionRepository.getInstance();
                    textView6.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind()));
                }
                try {
                    // Uses the same comma-stripping parse as the other rows; a failure shows ---.
                    rejectedHolder.binding.criterionTypeText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getPreferences().getAmount().replace(",", ""))));
                } catch (Exception e3) {
                    rejectedHolder.binding.criterionTypeText.setText("---");
                }
                if (!((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate().equals("")) {
                    rejectedHolder.binding.descText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate());
                } else {
                    rejectedHolder.binding.descText.setText("---");
                }
                rejectedHolder.binding.packageTypeText.setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getPreferences().getUnit()));
                if (!((InvoiceModel) this.items.get(position)).getPreferences().getPackageType().equals("")) {
                    rejectedHolder.binding.orderDateText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getPackageType());
                } else {
                    rejectedHolder.binding.orderDateText.setText("---");
                }
                rejectedHolder.binding.paymentMethodText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getDescription());
                // Without this return, control would fall into the non-complete code and cast a
                // RejectedHolder to NonCompleteHolder.
                return;
            }
            // Non-complete rows show the request from getPreferences in the request* views, and
            // the answer from getSettings in the other views further down.
            final NonCompleteHolder nonCompleteHolder = (NonCompleteHolder) viewHolder;
            if (this.items.size() == 1) {
                nonCompleteHolder.binding.showDetailsButton.setVisibility(View.INVISIBLE);
                androidx.fragment.app.h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, nonCompleteHolder.binding.header);
                nonCompleteHolder.binding.header.setPadding(
                        this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                        this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                nonCompleteHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
            } else {
                nonCompleteHolder.binding.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (nonCompleteHolder.binding.commodityInfoDetails.getVisibility() == View.GONE) {
                            nonCompleteHolder.binding.showDetailsButton.setRotation(180.0f);
                            androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, nonCompleteHolder.binding.header);
                            nonCompleteHolder.binding.header.setPadding(
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            nonCompleteHolder.binding.commodityInfoDetails.setVisibility(View.VISIBLE);
                        } else if (nonCompleteHolder.binding.commodityInfoDetails.getVisibility() == View.VISIBLE) {
                            nonCompleteHolder.binding.showDetailsButton.setRotation(360.0f);
                            androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle, nonCompleteHolder.binding.header);
                            nonCompleteHolder.binding.header.setPadding(
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp),
                                    InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            nonCompleteHolder.binding.commodityInfoDetails.setVisibility(View.GONE);
                        }
                    }
                });
            }
            ShapeableImageView shapeableImageView2 = nonCompleteHolder.binding.commodityPhoto;
            ShapeAppearanceModel.Builder builder2 = shapeableImageView2.getShapeAppearanceModel().toBuilder();
            builder2.setAllCornerSizes(this.context.getResources().getDimension(R.dimen._8cdp));
            shapeableImageView2.setShapeAppearanceModel(builder2.build());
            ImageLoader.with(this.context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) this.items.get(position)).getStatusInfo().getImagePath()).toString()).into(nonCompleteHolder.binding.commodityPhoto);
            nonCompleteHolder.binding.commodityName.setText(((InvoiceModel) this.items.get(position)).getCustomerPhone());
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("")) {
                nonCompleteHolder.binding.requestCriterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()));
            }
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind().equals("")) {
                TextView textView3 = nonCompleteHolder.binding.requestCriterionKindText;
                CriterionRepository.getInstance();
                textView3.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind()));
            }
            try {
                nonCompleteHolder.binding.requestAmountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getPreferences().getAmount().replace(",", ""))));
            } catch (Exception e2) {
                nonCompleteHolder.binding.requestAmountText.setText("---");
            }
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate().equals("")) {
                nonCompleteHolder.binding.requestOrderDateText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate());
            } else {
                nonCompleteHolder.binding.requestOrderDateText.setText("---");
            }
            nonCompleteHolder.binding.requestUnitText.setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getPreferences().getUnit()));
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getPackageType().equals("")) {
                nonCompleteHolder.binding.requestPackageTypeText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getPackageType());
            } else {
                nonCompleteHolder.binding.requestPackageTypeText.setText("---");
            }
            nonCompleteHolder.binding.requestDescText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getDescription());
            // From here on, the values come from settings rather than preferences.
            if (!((InvoiceModel) this.items.get(position)).getSettings().getCriterionType().equals("")) {
                nonCompleteHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getSettings().getCriterionType()));
            }
            if (!((InvoiceModel) this.items.get(position)).getSettings().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getSettings().getCriterionKind().equals("")) {
                TextView textView4 = nonCompleteHolder.binding.criterionKindText;
                CriterionRepository.getInstance();
                textView4.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getSettings().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getSettings().getCriterionKind()));
            }
            try {
                nonCompleteHolder.binding.amountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getAmount().replace(",", ""))));
            } catch (Exception e4) {
                nonCompleteHolder.binding.amountText.setText("---");
            }
            // Delivery time is shown as the stored number, a space, and the unit translated by
            // TimeOrWeightSource. An empty delivery time shows ---, and in that case the unit is
            // not translated.
            if (!((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTime().equals("")) {
                nonCompleteHolder.binding.deliveryTimeText.setText(((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTime() + " " + TimeOrWeightSource.create().translate(((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTimeUnit()));
            } else {
                nonCompleteHolder.binding.deliveryTimeText.setText("---");
            }
            // The unit is translated with no empty check, unlike the package type below.
            nonCompleteHolder.binding.unitText.setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getSettings().getUnit()));
            if (!((InvoiceModel) this.items.get(position)).getSettings().getPackageType().equals("")) {
                nonCompleteHolder.binding.packageTypeText.setText(((InvoiceModel) this.items.get(position)).getSettings().getPackageType());
            } else {
                nonCompleteHolder.binding.packageTypeText.setText("---");
            }
            try {
                // Unit price is parsed without removing commas, so it must be plain digits. "50"
                // is formatted and followed by the suffix string, while "1,000" throws and shows
                // ---.
                nonCompleteHolder.binding.unitPriceText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getUnitPrice())) + " \u0631\u06cc\u0627\u0644 ");
            } catch (Exception e6) {
                nonCompleteHolder.binding.unitPriceText.setText("---");
            }
            try {
                // The total is the amount, with commas removed, times the unit price; for example,
                // "1,200" and "50" give 60000. Long multiplication wraps on overflow without
                // throwing. If either parse fails, the outer catch shows --- for the total and
                // skips the whole tax part.
                long unitPrice = Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getUnitPrice());
                Long totalPrice = Long.valueOf(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getAmount().replace(",", "")) * unitPrice);
                // Starts at 0, so if the tax step fails before taxAmount is assigned, the final
                // price equals the total.
                Long taxAmount = Long.valueOf(Long.parseLong("0"));
                try {
                    nonCompleteHolder.binding.totalPriceText.setText(AppUtils.formatNumber(totalPrice.longValue()) + " \u0631\u06cc\u0627\u0644 ");
                } catch (Exception e7) {
                    nonCompleteHolder.binding.totalPriceText.setText("---");
                }
                // Tax is shown only when the adapter was built with type 4 and the invoice has tax
                // enabled. Otherwise the tax and final price layouts keep the visibility they
                // already have.
                if (this.viewType == 4 && this.invoice.getSettings().isTaxEnabled()) {
                    nonCompleteHolder.binding.taxLayout.setVisibility(View.VISIBLE);
                    nonCompleteHolder.binding.finalPriceLayout.setVisibility(View.VISIBLE);
                    try {
                        // tax is stored as a percentage
                        long taxPercent = this.context.getSharedPreferences("userPrefs", 0).getInt("tax", 9);
                        // taxPercent comes from SharedPreferences userPrefs, key tax, and is 9
                        // when the key is absent. Integer division truncates: a total of 60000 at
                        // 9 gives 5400, and a total of 1050 gives 9450 / 100 = 94. The round trip
                        // through a String leaves the value unchanged.
                        taxAmount = Long.valueOf(Long.parseLong(String.valueOf(Long.valueOf((totalPrice.longValue() * taxPercent) / 100))));
                        // After display, the tax is written into the item's settings as a string.
                        // Binding therefore changes the model, and only rows that have been bound
                        // carry a tax value.
                        nonCompleteHolder.binding.invoiceTax.setText(AppUtils.formatNumber(taxAmount.longValue()) + " \u0631\u06cc\u0627\u0644 ");
                        ((InvoiceModel) this.items.get(position)).getSettings().setTax(String.valueOf(taxAmount));
                    } catch (Exception e8) {
                        nonCompleteHolder.binding.invoiceTax.setText("---");
                    }
                    try {
                        // The final price is the total plus the tax; for example, 60000 + 5400 =
                        // 65400.
                        nonCompleteHolder.binding.invoiceFinalPrice.setText(AppUtils.formatNumber(totalPrice.longValue() + taxAmount.longValue()) + " \u0631\u06cc\u0627\u0644 ");
                    } catch (Exception e9) {
                        nonCompleteHolder.binding.invoiceFinalPrice.setText("---");
                    }
                }
            } catch (Exception e10) {
                nonCompleteHolder.binding.totalPriceText.setText("---");
            }
            // descText here shows the settings description, not the request one.
            nonCompleteHolder.binding.descText.setText(((InvoiceModel) this.items.get(position)).getSettings().getDescription());
            // Opens the fragment with isEdit true for the item at the position captured during
            // this bind.
            nonCompleteHolder.binding.writeInvoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InvoiceItemAdapter invoiceItemAdapter = InvoiceItemAdapter.this;
                    InvoiceItemAdapter.showDetailDialog(invoiceItemAdapter, (InvoiceModel) invoiceItemAdapter.items.get(position), true);
                }
            });
            // Runs the same scan for other items at version 1 as the reject button. The chosen
            // dialog's confirm button gets DialogActionClickListener or ActionClickListener3, each
            // given the Owner, the position, the dialog and 0.
            nonCompleteHolder.binding.deleteButton.setOnClickListener(new Owner() {
                @Override
                public final void onClick(View view) {
                    // another item of this invoice still waits for an answer
                    boolean hasOtherPending;
                    Iterator it = InvoiceItemAdapter.this.items.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            InvoiceModel invoiceModel = (InvoiceModel) it.next();
                            if (!invoiceModel.trackingCode.equals(((InvoiceModel) InvoiceItemAdapter.this.items.get(position)).trackingCode) && invoiceModel.version == 1) {
                                hasOtherPending = true;
                                break;
                            }
                        } else {
                            hasOtherPending = false;
                            break;
                        }
                    }
                    if (!hasOtherPending) {
                        Dialog dialog = new Dialog(InvoiceItemAdapter.this.context);
                        ImageView imageView = (ImageView) DialogViews.createDialogIcon(dialog, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                        TextView textView5 = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                        TextView textView6 = (TextView) dialog.findViewById(R.id.txt_dialog_desc);
                        TextView textView7 = (TextView) dialog.findViewById(R.id.btn_dialog_no);
                        TextView textView8 = (TextView) dialog.findViewById(R.id.btn_dialog_ok);
                        textView5.setText("\u0647\u0634\u062f\u0627\u0631");
                        textView6.setText(" \u062f\u0631 \u0635\u0648\u0631\u062a \u062d\u0630\u0641 \u0627\u06cc\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u060c \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0634 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0644\u063a\u0648 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. \u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f");
                        androidx.fragment.app.g1_2.j(textView7, "\u062e\u06cc\u0631", textView8, "\u0628\u0644\u0647", 0);
                        textView7.setVisibility(View.VISIBLE);
                        imageView.setColorFilter(ContextCompatHelper.getColor(InvoiceItemAdapter.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                        textView8.setOnClickListener(new DialogActionClickListener(this, position, dialog, 0));
                        textView7.setOnClickListener(new CloseDialogListener(dialog, 1));
                        dialog.show();
                        return;
                    }
                    Dialog dialog2 = new Dialog(InvoiceItemAdapter.this.context);
                    ImageView imageView2 = (ImageView) DialogViews.createDialogIcon(dialog2, 1, R.layout.layout_dialog, R.id.ic_dialog_title);
                    TextView textView9 = (TextView) dialog2.findViewById(R.id.txt_dialog_title);
                    TextView textView10 = (TextView) dialog2.findViewById(R.id.txt_dialog_desc);
                    TextView textView11 = (TextView) dialog2.findViewById(R.id.btn_dialog_no);
                    TextView textView12 = (TextView) dialog2.findViewById(R.id.btn_dialog_ok);
                    textView9.setText("\u0647\u0634\u062f\u0627\u0631");
                    textView10.setText("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u067e\u06cc\u0634 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f");
                    androidx.fragment.app.g1_2.j(textView11, "\u062e\u06cc\u0631", textView12, "\u0628\u0644\u0647", 0);
                    textView11.setVisibility(View.VISIBLE);
                    imageView2.setColorFilter(ContextCompatHelper.getColor(InvoiceItemAdapter.this.context, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);
                    textView12.setOnClickListener(new ActionClickListener3(position, 0, this, dialog2));
                    textView11.setOnClickListener(new DismissDialogListener(dialog2, 1));
                    dialog2.show();
                }
            });
        } else {
            // In complete rows the arrow is showCommodityInfoButton and the expandable part is
            // invoiceDetailsLayout. Inside it sits requestInvoiceDetailsLayout, which has its own
            // toggle button.
            final CompleteHolder completeHolder = (CompleteHolder) viewHolder;
            if (this.items.size() == 1) {
                completeHolder.binding.showCommodityInfoButton.setVisibility(View.INVISIBLE);
                androidx.fragment.app.h1_2.k(this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, completeHolder.binding.headerLayout);
                completeHolder.binding.headerLayout.setPadding(this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                completeHolder.binding.invoiceDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                completeHolder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // 8 and 0 are View.GONE and View.VISIBLE, the same states the other rows
                        // compare by name.
                        if (completeHolder.binding.invoiceDetailsLayout.getVisibility() == 8) {
                            completeHolder.binding.showCommodityInfoButton.setRotation(180.0f);
                            androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle1, completeHolder.binding.headerLayout);
                            completeHolder.binding.headerLayout.setPadding(InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeHolder.binding.invoiceDetailsLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Closing also hides the nested request details and resets their arrow and
                        // background, so the next open starts with them closed.
                        if (completeHolder.binding.invoiceDetailsLayout.getVisibility() == 0) {
                            completeHolder.binding.showCommodityInfoButton.setRotation(360.0f);
                            androidx.fragment.app.h1_2.k(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_top_bottom_circle, completeHolder.binding.headerLayout);
                            completeHolder.binding.headerLayout.setPadding(InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeHolder.binding.showRequestInvoiceImage.setRotation(360.0f);
                            completeHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                            androidx.fragment.app.g1_2.i(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_bottom_circle2, completeHolder.binding.invoiceDetailsLayout);
                            completeHolder.binding.invoiceDetailsLayout.setPadding(InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                            completeHolder.binding.invoiceDetailsLayout.setVisibility(View.GONE);
                            completeHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
            ShapeableImageView shapeableImageView4 = completeHolder.binding.commodityPhoto;
            ShapeAppearanceModel.Builder builder4 = shapeableImageView4.getShapeAppearanceModel().toBuilder();
            builder4.setAllCornerSizes(this.context.getResources().getDimension(R.dimen._8cdp));
            shapeableImageView4.setShapeAppearanceModel(builder4.build());
            ImageLoader.with(this.context).load(UrlBuilder.of("https://shop.example/downloads/").append(((InvoiceModel) this.items.get(position)).getStatusInfo().getImagePath()).toString()).into(completeHolder.binding.commodityPhoto);
            // commodityNameText shows the customer phone.
            completeHolder.binding.commodityNameText.setText(((InvoiceModel) this.items.get(position)).getCustomerPhone());
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("")) {
                completeHolder.binding.requestCriterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()));
            }
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind().equals("")) {
                TextView textView7 = completeHolder.binding.requestCriterionKindText;
                CriterionRepository.getInstance();
                textView7.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getPreferences().getCriterionKind()));
            }
            try {
                completeHolder.binding.requestAmountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getPreferences().getAmount().replace(",", ""))));
            } catch (Exception e4) {
                completeHolder.binding.requestAmountText.setText("---");
            }
            if (!((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate().equals("")) {
                completeHolder.binding.requestOrderDateText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getOrderDate());
            } else {
                completeHolder.binding.requestOrderDateText.setText("---");
            }
            completeHolder.binding.requestUnitText.setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getPreferences().getUnit()));
            // requestPaymentMethodText shows the requested package type, or --- when it is empty.
            completeHolder.binding.requestPaymentMethodText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getPackageType().equals("") ? "---" : ((InvoiceModel) this.items.get(position)).getPreferences().getPackageType());
            completeHolder.binding.requestDescText.setText(((InvoiceModel) this.items.get(position)).getPreferences().getDescription());
            if (!((InvoiceModel) this.items.get(position)).getSettings().getCriterionType().equals("")) {
                completeHolder.binding.criterionTypeText.setText(CriterionRepository.getInstance().getTypeTitle(((InvoiceModel) this.items.get(position)).getSettings().getCriterionType()));
            }
            if (!((InvoiceModel) this.items.get(position)).getSettings().getCriterionType().equals("") && !((InvoiceModel) this.items.get(position)).getSettings().getCriterionKind().equals("")) {
                TextView textView8 = completeHolder.binding.criterionKindText;
                CriterionRepository.getInstance();
                textView8.setText(CriterionRepository.getCriterion(((InvoiceModel) this.items.get(position)).getSettings().getCriterionType()).getKindTitle(((InvoiceModel) this.items.get(position)).getSettings().getCriterionKind()));
            }
            try {
                completeHolder.binding.invoiceAmountText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getAmount().replace(",", ""))));
            } catch (Exception e5) {
                completeHolder.binding.invoiceAmountText.setText("---");
            }
            // orderDateText shows the settings delivery time and its translated unit, not an order
            // date.
            if (!((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTime().equals("")) {
                completeHolder.binding.orderDateText.setText(((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTime() + " " + TimeOrWeightSource.create().translate(((InvoiceModel) this.items.get(position)).getSettings().getDeliveryTimeUnit()));
            } else {
                completeHolder.binding.orderDateText.setText("---");
            }
            // paymentMethodText shows the translated settings unit.
            completeHolder.binding.paymentMethodText.setText(MixedUnitSource.create().translate(((InvoiceModel) this.items.get(position)).getSettings().getUnit()));
            if (!((InvoiceModel) this.items.get(position)).getSettings().getPackageType().equals("")) {
                completeHolder.binding.packageTypeText.setText(((InvoiceModel) this.items.get(position)).getSettings().getPackageType());
            } else {
                completeHolder.binding.packageTypeText.setText("---");
            }
            try {
                completeHolder.binding.unitPriceText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getUnitPrice())) + " \u0631\u06cc\u0627\u0644 ");
            } catch (Exception e6) {
                completeHolder.binding.unitPriceText.setText("---");
            }
            try {
                long unitPrice = Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getUnitPrice());
                // The total is worked out as in non-complete rows, for example 1200 × 50 = 60000.
                // Complete rows compute no tax.
                Long totalPrice = Long.valueOf(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getAmount().replace(",", "")) * unitPrice);
                completeHolder.binding.totalPriceText.setText(AppUtils.formatNumber(totalPrice.longValue()) + " \u0631\u06cc\u0627\u0644 ");
            } catch (Exception e7) {
                completeHolder.binding.totalPriceText.setText("---");
            }
            // Extra cost is shown only when it is neither empty nor exactly "0"; a value such as
            // "00" passes this check. Otherwise both layouts are set to GONE, which also resets
            // them on a reused holder.
            if (!((InvoiceModel) this.items.get(position)).getSettings().getExtraCost().equals("") && !((InvoiceModel) this.items.get(position)).getSettings().getExtraCost().equals("0")) {
                completeHolder.binding.extraCostLayout.setVisibility(View.VISIBLE);
                completeHolder.binding.finalPriceLayout.setVisibility(View.VISIBLE);
                try {
                    completeHolder.binding.extraCostText.setText(AppUtils.formatNumber(Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getExtraCost())) + " \u0631\u06cc\u0627\u0644 ");
                } catch (Exception e8) {
                    completeHolder.binding.extraCostText.setText("---");
                }
                try {
                    long unitPrice = Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getUnitPrice());
                    long amount = Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getAmount().replace(",", ""));
                    long extraCost = Long.parseLong(((InvoiceModel) this.items.get(position)).getSettings().getExtraCost());
                    Long totalPrice = Long.valueOf(amount * unitPrice);
                    // The final price is amount × unit price + extra cost, all parsed again here;
                    // for example, 60000 + 3000 = 63000. A parse failure shows --- for the final
                    // price only.
                    completeHolder.binding.finalPriceText.setText(AppUtils.formatNumber(totalPrice.longValue() + extraCost) + " \u0631\u06cc\u0627\u0644 ");
                } catch (Exception e9) {
                    completeHolder.binding.finalPriceText.setText("---");
                }
            } else {
                completeHolder.binding.extraCostLayout.setVisibility(View.GONE);
                completeHolder.binding.finalPriceLayout.setVisibility(View.GONE);
            }
            completeHolder.binding.descText.setText(((InvoiceModel) this.items.get(position)).getSettings().getDescription());
            // Toggles the nested request details and swaps the invoiceDetailsLayout background
            // through g1_2.i, between bottom_circle when open and bottom_circle2 when closed.
            completeHolder.binding.showRequestInvoiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (completeHolder.binding.requestInvoiceDetailsLayout.getVisibility() == 8) {
                        completeHolder.binding.showRequestInvoiceImage.setRotation(180.0f);
                        completeHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.VISIBLE);
                        androidx.fragment.app.g1_2.i(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_bottom_circle, completeHolder.binding.invoiceDetailsLayout);
                        completeHolder.binding.invoiceDetailsLayout.setPadding(InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                        return;
                    }
                    if (completeHolder.binding.requestInvoiceDetailsLayout.getVisibility() == 0) {
                        completeHolder.binding.showRequestInvoiceImage.setRotation(360.0f);
                        completeHolder.binding.requestInvoiceDetailsLayout.setVisibility(View.GONE);
                        androidx.fragment.app.g1_2.i(InvoiceItemAdapter.this.context, R.drawable.background_gray_light_50p_bottom_circle2, completeHolder.binding.invoiceDetailsLayout);
                        completeHolder.binding.invoiceDetailsLayout.setPadding(InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp), InvoiceItemAdapter.this.context.getResources().getDimensionPixelSize(R.dimen._8cdp));
                    }
                }
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // The context field is taken from the parent each time a holder is created.
        this.context = recyclerView.getContext();
        // Type 0, and any value other than 1, 2 and 3, gets the complete layout; this matches
        // onBindViewHolder, where 0 uses CompleteHolder.
        if (type == 1) {
            return new RejectedHolder(androidx.fragment.app.h1_2.h(recyclerView, R.layout.recycler_item_invoice_supplier_reject_expired_canceled_invoice_commodity_info, null));
        }
        if (type == 2) {
            return new NonCompleteHolder(androidx.fragment.app.h1_2.h(recyclerView, R.layout.recycler_item_invoice_supplier_non_complete_commodity_info, null));
        }
        if (type != 3) {
            return new CompleteHolder(androidx.fragment.app.h1_2.h(recyclerView, R.layout.recycler_item_invoice_complete_commodity_info, null));
        }
        return new WriteInvoiceHolder(androidx.fragment.app.h1_2.h(recyclerView, R.layout.recycler_item_invoice_supplier_write_invoice_commodity_info, null));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Counts the kept list, so with any type but 2 the disabled items are not counted.
        return this.items.size();
    }

    /** Redraws every row after an item changed. */
    public final void refresh() {
        // Because getItemViewType runs again for each row, items whose version or enabled flag
        // changed are shown with their new layout.
        notifyDataSetChanged();
    }

    /**
     * Click listener of a row's reject or delete button; the buttons of its confirmation dialog
     * reach this adapter through it.
     */
    public abstract class Owner implements View.OnClickListener {
        /**
         * The enclosing adapter, captured when the listener object is created.
         */
        public final InvoiceItemAdapter adapter = InvoiceItemAdapter.this;
    }
}
