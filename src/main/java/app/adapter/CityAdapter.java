/*
 * Shows a list of NamedPlace entries in a RecyclerView, one row per entry, each row showing the
 * entry's toString() text. onCreateViewHolder inflates the row layout, and CityViewHolder looks up
 * the name TextView and fails at once if the layout lacks it. onBindViewHolder then writes the
 * text for the given position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import bindings.WhiteBorderedButtonBinding;
import views.ViewFinder;
import models.NamedPlace;

import java.util.ArrayList;
import java.util.List;

public final class CityAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list passed to the constructor, not a copy. getItemCount and onBindViewHolder read
     * it directly, so it must not be null.
     */
    public List<NamedPlace> cities;

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public WhiteBorderedButtonBinding binding;

        public CityViewHolder(View view) {
            super(view);
            int id = R.id.txt_city_name;
            TextView textView = (TextView) ViewFinder.find(view, id);
            // A layout without txt_city_name fails here with a NullPointerException naming the
            // missing resource, so the mismatch shows up when the holder is created rather than
            // later at bind time.
            if (textView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // The inflated root is cast to RelativeLayout, so the row layout's root must be one or
            // this throws ClassCastException.
            this.binding = new WhiteBorderedButtonBinding((RelativeLayout) view, textView);
        }
    }

    public CityAdapter(List<NamedPlace> list) {
        new ArrayList<>();
        this.cities = list;
    }

    /**
     * The holder is always one made by onCreateViewHolder, so the cast holds. The position must be
     * within cities.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) ((CityViewHolder) holder).binding.cityName).setText(this.cities.get(position).toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getContext();
        return new CityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_commodity_city, null));
    }

    @Override
    public final int getItemCount() {
        return this.cities.size();
    }
}
