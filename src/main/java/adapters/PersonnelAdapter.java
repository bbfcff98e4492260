/*
 * Lists personnel entries one per row, showing the name, the role and a profile circle built from
 * the name's initials. onCreateViewHolder inflates the editable personnel row and checks eight
 * required children in a fixed order before building the binding. onBindViewHolder fills those
 * views and, in editable mode, wires the edit button to a NavigationClickListener that carries the
 * item. The callback constructor keeps editable true and stores the callback as the item listener;
 * the list-only constructor turns editing off.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;

import app.adapter.NavigationClickListener;

import personnel.PersonnelCallback;

import bindings.PersonnelItemBinding;

import callbacks.ItemListener;

import entities.PersonnelItem;

import views.ViewInflater;

import views.ViewFinder;

public final class PersonnelAdapter extends RecyclerView.Adapter {

    public ArrayList<PersonnelItem> items;
    public boolean editable = true;
    public ItemListener listener;

    public PersonnelAdapter(ArrayList items, PersonnelCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    public PersonnelAdapter(ArrayList<PersonnelItem> items) {
        this.items = items;
        editable = false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class PersonnelViewHolder extends RecyclerView.ViewHolder {

        public PersonnelItemBinding binding;

        public PersonnelViewHolder(PersonnelItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last argument is false, so the view is not attached to the parent here; RecyclerView
        // attaches item views itself.
        View root = ViewInflater.inflate(parent, R.layout.widget_row_item_personnel_editable, parent, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(root, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.btn_edit;
            ConstraintLayout editButton = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_edit);
            if (editButton != null) {
                missingId = R.id.content_lay;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.content_lay);
                if (contentLayout != null) {
                    missingId = R.id.ic_edit;
                    ImageView editIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.ic_edit);
                    if (editIcon != null) {
                        missingId = R.id.line;
                        View line = ViewFinder.findChildViewById(root, R.id.line);
                        if (line != null) {
                            missingId = R.id.profile_circle;
                            BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(root, R.id.profile_circle);
                            if (profileCircle != null) {
                                missingId = R.id.sub_title;
                                TextView subTitle = (TextView) ViewFinder.findChildViewById(root, R.id.sub_title);
                                if (subTitle != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(root, R.id.title);
                                    if (title != null) {
                                        PersonnelItemBinding binding = new PersonnelItemBinding((ConstraintLayout) root, barrier,
                                                editButton, contentLayout, editIcon, line, profileCircle, subTitle, title);
                                        return new PersonnelViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returns null, and missingId names the view that failed. For
        // example, a layout without the title text passes the seven earlier checks and then
        // reports title.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        PersonnelViewHolder holder = (PersonnelViewHolder) viewHolder;
        final PersonnelItem item = items.get(position);
        ((ConstraintLayout) holder.binding.editButton).setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.binding.title.setText(item.name);
        holder.binding.subTitle.setText(item.role);
        ((BravitiaProfileCircle) holder.binding.profileCircle).setInitials(item.name);

        // The listener is created per bind so it carries this row's item; read-only rows get none.
        if (editable) {
            ((ConstraintLayout) holder.binding.editButton).setOnClickListener(new NavigationClickListener(4, this, item));
        }
        // The last row's line is INVISIBLE rather than GONE, so it keeps its layout space. With 4
        // items, only position 3 hides it.
        if (position == items.size() - 1)
            holder.binding.line.setVisibility(View.INVISIBLE);
        else
            holder.binding.line.setVisibility(View.VISIBLE);
    }
}
