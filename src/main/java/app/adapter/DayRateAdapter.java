/*
 * Binds AdItem rows into the recycler_item_day_rate layout: a title, a formatted rial total, a
 * signed change value with an arrow icon, and a percentage. onCreateViewHolder stores the parent's
 * Context in the context field, and onBindViewHolder uses it to look up colors. Binding therefore
 * depends on a holder having been created first. The sign of createdAt chooses the style: green
 * with the income arrow, red with the reduce arrow, or grey with a hidden arrow for zero.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache2.AppUtils;
import app.model.AdItem;
import app.bravitia.R;

import java.util.ArrayList;
import java.util.List;

public final class DayRateAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AdItem> items = new ArrayList<>();

    public DayRateAdapter(ArrayList<AdItem> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = androidx.fragment.app.h1_2.h(parent, R.layout.recycler_item_day_rate, null);
        return new DayRateViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayRateViewHolder vh = (DayRateViewHolder) holder;
        vh.titleView.setText(items.get(position).title);
        // The total text comes from the item's imageUrl field as passed to
        // AppUtils.formatRialView. Its text color is set afterwards by the sign branch below.
        AppUtils.formatRialView(vh.totalView, null, items.get(position).imageUrl);

        try {
            // Example: createdAt 1500 shows "+" before formatThousands(1500) in green, and -1500
            // shows "-" before the same magnitude in red. Math.abs keeps the minus sign from
            // appearing twice.
            if(items.get(position).createdAt > 0) {
                vh.arrowView.setVisibility(View.VISIBLE);
                vh.valueView.setText("+" +
                        AppUtils.formatThousands(Math.abs(items.get(position).createdAt)));
                vh.totalView.setTextColor(context.getResources().getColor(R.color.colorGreen));
                vh.arrowView.setImageResource(R.drawable.ic_income);
            } else if (items.get(position).createdAt < 0) {

                vh.arrowView.setVisibility(View.VISIBLE);
                vh.valueView.setText("-" +
                        AppUtils.formatThousands(Math.abs(items.get(position).createdAt)));
                vh.totalView.setTextColor(context.getResources().getColor(R.color.colorRed));
                vh.arrowView.setImageResource(R.drawable.ic_reduce);
            } else {
                vh.valueView.setText("0");
                vh.totalView.setTextColor(context.getResources().getColor(R.color.bravitia_g3));
                // INVISIBLE rather than GONE keeps the arrow's space, so a zero row lines up with
                // signed rows.
                vh.arrowView.setVisibility(View.INVISIBLE);
            }

            // The price field is wrapped as a percentage; for example, price 3 gives "(3%)".
            vh.percentView.setText("(" + items.get(position).price + "%)");
        }
        catch (Exception e) {}
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class DayRateViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView totalView;
        public TextView valueView;
        public TextView percentView;
        public ImageView arrowView;

        public DayRateViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txt_transaction_title);
            arrowView = view.findViewById(R.id.arrow);
            totalView = view.findViewById(R.id.txt_total);
            valueView = view.findViewById(R.id.txt_value);
            percentView = view.findViewById(R.id.txt_percent);
            RelativeLayout headerLayout = view.findViewById(R.id.layout_header);

        }
    }
}
