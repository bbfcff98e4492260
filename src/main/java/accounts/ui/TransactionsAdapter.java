/*
 * Builds transaction cards from ResumeAccountInfo items. Each card shows a status tag chosen by
 * totalCount, a second tag that appears only in one case, a Jalali date, an amount and several
 * text fields, one of them clickable. onCreateViewHolder inflates the card and requires nine child
 * views before building a ContactFieldsBinding, and onBindViewHolder fills every field on each
 * bind. The amount is turned into a string, parsed as a long, grouped by thousands and followed by
 * a rial suffix. A non-numeric value makes Long.parseLong throw, and unlike the date step that
 * exception is not caught inside onBindViewHolder.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import app.resume.model.ResumeAccountInfo;
import app.adapter.ActionClickListener5;
import app.cache2.AppUtils;
import views.ViewInflater;
import ui.binding.ContactFieldsBinding;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.TimeZone;

public final class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    public Context context;
    public ArrayList<ResumeAccountInfo> items;

    public TransactionsAdapter(ArrayList<ResumeAccountInfo> arrayList){
        this.items = arrayList;
    }

    /**
     * Each position is its own view type, so holders are pooled per position and a new card is
     * inflated for each distinct position shown.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(TransactionViewHolder transactionViewHolder, int i) {

       ResumeAccountInfo  resumeAccountInfo = items.get(i);

        // The tag is visible only when pageIndex and totalCount are both 1; for example, pageIndex
        // 2 with totalCount 1 hides it. Both branches set the visibility, so the state never
        // carries over from an earlier bind.
        if (resumeAccountInfo.pageIndex == 1 && resumeAccountInfo.totalCount == 1) {
            ((BravitiaTag) transactionViewHolder.binding.whatsappField).setVisibility(View.VISIBLE);
        } else {

            ((BravitiaTag) transactionViewHolder.binding.whatsappField).setVisibility(View.GONE);
        }
        // description is converted to a Jalali date in the Asia/Tehran zone. On any failure the
        // stack trace is printed and the date text is cleared.
        try {
            String formatDate = AppUtils.toJalaliDate(resumeAccountInfo.description, TimeZone.getTimeZone("Asia/Tehran"));
            ((TextView) transactionViewHolder.binding.contentLayout).setText(formatDate);

        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) transactionViewHolder.binding.contentLayout).setText("");
        }

            // totalCount alone picks the status tag. A value of 1 gives the successful-payment
            // label with style 8, and any other value, including 0, gives the unsuccessful-payment
            // label with style 10.
            if(resumeAccountInfo.totalCount == 1){
                ((BravitiaTag) transactionViewHolder.binding.errorScreen).setLabel("پرداخت موفق");
                ((BravitiaTag) transactionViewHolder.binding.errorScreen).applyStyle(8);
            }else{
                ((BravitiaTag) transactionViewHolder.binding.errorScreen).setLabel("پرداخت ناموفق");
                ((BravitiaTag) transactionViewHolder.binding.errorScreen).applyStyle(10);
            }

       ((TextView) transactionViewHolder.binding.root).setText(AppUtils.formatThousands(Long.parseLong(String.valueOf(resumeAccountInfo.subtitle))) + " ریال ");
        ((TextView) transactionViewHolder.binding.icEdit).setText((String) resumeAccountInfo.stats.label);
        ((TextView) transactionViewHolder.binding.linkedinField).setText(ViewInflater.formatNumber(resumeAccountInfo.pageSize));
        ((TextView) transactionViewHolder.binding.emailField).setText(resumeAccountInfo.organization);
        ((TextView) transactionViewHolder.binding.websiteField).setText(resumeAccountInfo.title);
        ((TextView) transactionViewHolder.binding.websiteField).setOnClickListener(new ActionClickListener5(5, this, resumeAccountInfo));
    }

    @Override
    public final TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is stored each time a holder is created, so the field holds the
        // context of the most recent parent.
        this.context  = viewGroup.getContext();
        View inflateView = ViewInflater.inflate(viewGroup, R.layout.widget_row_item_transaction_card, viewGroup, false);
        // Each ID is stored in i2 before its lookup, so the exception names the first absent view.
        // For example, a card with amount, date and description but no guideline reports
        // guideline.
        int i2 = R.id.amount;
        TextView findChild = (TextView) ViewFinder.findChildViewById(inflateView, R.id.amount);
        if (findChild != null) {
                i2 = R.id.date;
                TextView findChild2 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.date);
                if (findChild2 != null) {
                        i2 = R.id.description;
                        TextView findChild3 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.description);
                        if (findChild3 != null) {
                                i2 = R.id.guideline;
                                // Unlike in the permissions row, the guideline found here is
                                // passed into the binding along with the other views.
                                Guideline findChild4 = (Guideline) ViewFinder.findChildViewById(inflateView, R.id.guideline);
                                if (findChild4 != null) {
                                        i2 = R.id.payment_method;
                                        TextView findChild5 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.payment_method);
                                        if (findChild5 != null) {
                                                i2 = R.id.res_num;
                                                TextView findChild6 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.res_num);
                                                if (findChild6 != null) {
                                                        i2 = R.id.tag_charge_wallet;
                                                        BravitiaTag findChild7 = (BravitiaTag) ViewFinder.findChildViewById(inflateView, R.id.tag_charge_wallet);
                                                        if (findChild7 != null) {
                                                                i2 = R.id.tag_status;
                                                                BravitiaTag findChild8 = (BravitiaTag) ViewFinder.findChildViewById(inflateView, R.id.tag_status);
                                                                if (findChild8 != null) {
                                                                        i2 = R.id.user;
                                                                        TextView findChild9 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.user);
                                                                        if (findChild9 != null) {
                                                                            return new TransactionViewHolder(new ContactFieldsBinding((ConstraintLayout) inflateView, findChild, findChild2, findChild3, findChild4, findChild5, findChild6, findChild7, findChild8, findChild9));
                                                                        }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }
            // This is reached only when a lookup returned null, and i2 then holds that view's ID.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
        }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public ContactFieldsBinding binding;

        public TransactionViewHolder(ContactFieldsBinding contactFieldsBinding) {
            super((ConstraintLayout) contactFieldsBinding.btnEdit);

            this.binding = contactFieldsBinding;
        }
    }
}
