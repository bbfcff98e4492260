/*
 * Base class for spinner dropdown adapters that draws each row as a text label with a divider.
 * Subclasses supply the items and the position mapping, while this class inflates, styles and
 * recycles the rows. The showFirst and skipFrom fields are read by the subclasses' getCount and
 * getItem to hide one entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bravitia.R;

import java.util.List;

public abstract class SpinnerBaseAdapter<T> extends BaseAdapter {

    public boolean showFirst;
    public int skipFrom;
    public int textColor;
    /**
     * Row dividerIndex - 1 is the one row whose divider getView does not make visible; at the
     * default 0 that row is -1, so every row's divider is shown.
     */
    public int dividerIndex = 0;
    public int backgroundRes;
    public int paddingBottom;
    public int paddingEnd;
    public final Context context;
    public int paddingTop;
    public int paddingStart;

    public static final class ViewHolder {
        public TextView label;
        public View divider;

        public ViewHolder(TextView label, View divider) {
            this.label = label;
            this.divider = divider;
        }
    }

    public abstract T getRawItem(int index);

    public abstract List<T> getItems();

    @Override
    public abstract int getCount();

    public SpinnerBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label;
        View divider;
        // Colour, padding, background and text direction are applied only when a row is inflated.
        // Changing these fields later affects newly inflated rows but not recycled ones.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ms__list_item, parent, false);
            label = convertView.findViewById(R.id.tv_tinted_spinner);
            divider = convertView.findViewById(R.id.tv_split_border);
            label.setTextColor(textColor);
            label.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
            if (backgroundRes != 0)
                label.setBackgroundResource(backgroundRes);
            if (context.getResources().getConfiguration()
                    .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                label.setTextDirection(View.TEXT_DIRECTION_RTL);
            convertView.setTag(new ViewHolder(label, divider));
        } else {
            label = ((ViewHolder) convertView.getTag()).label;
            divider = ((ViewHolder) convertView.getTag()).divider;
        }

        if (position != dividerIndex - 1)
            divider.setVisibility(View.VISIBLE);
        // The label shows the item's toString, taken through the subclass's position mapping.
        label.setText(getItem(position).toString());
        return convertView;
    }
}
