/*
 * Lists the kinds of account a user can create, each row with a title, description, plus button
 * and learn-more link. Binding chooses a trailing icon for the title from the item type and hides
 * the dividing line under the last row. Taps on the plus button and the link go to
 * CreateAccountClickListener and LearnMoreClickListener, and both cast the callback stored here
 * back to AccountsFragmentHolder to reach its fragment.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import accounts.all_accounts.support.AccountsFragmentHolder;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.CreateAccountItem;
import app.bravitia.R;

import java.util.ArrayList;

import callbacks.CreateAccountCallback;
import ui.binding.CreateAccountRowBinding;
import views.ViewFinder;

public class CreateAccountAdapter extends RecyclerView.Adapter {
    /**
     * Typed as CreateAccountCallback, although the constructor only takes an
     * AccountsFragmentHolder; both click listeners cast it back to that class.
     */
    public CreateAccountCallback callback;
    public ArrayList<CreateAccountItem> items;

    public CreateAccountAdapter(ArrayList<CreateAccountItem> items, AccountsFragmentHolder callback) {
        this.items = items;
        this.callback = callback;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreateAccountRowBinding binding = ((CreateAccountViewHolder) holder).binding;

        CreateAccountItem item = items.get(position);

        binding.txtTitle.setText(item.title);
        binding.txtDescription.setText(item.description);
        // The listener captures this item, so the tap acts on the type of the row it came from.
        binding.icPlus.setOnClickListener(new CreateAccountClickListener(this, item));
        // Type 1 puts the add-person icon on the right of the title, type 2 the add-group icon,
        // and any other type clears all four compound drawables.
        if (item.type == 1) {
            binding.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_person_add, 0);
        } else if (item.type == 2) {
            binding.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_group_add, 0);
        } else {
            binding.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Every row's link gets the same listener behaviour, independent of the item.
        binding.txtLink.setOnClickListener(new LearnMoreClickListener(this));
        // The line is hidden only under the final row; with three items, only position 2 hides it.
        if (position == items.size() - 1)
            binding.line.setVisibility(View.GONE);
        else
            binding.line.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();

        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_row_item_create_new_bravitia_account, parent, false);

        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.content_lay;
        // content_lay is only checked for presence and is not passed into the binding.
        if ((LinearLayout) ViewFinder.find(itemView, R.id.content_lay) != null) {
            missingId = R.id.ic_plus;
            ConstraintLayout icPlus = (ConstraintLayout) ViewFinder.find(itemView, R.id.ic_plus);
            if (icPlus != null) {
                missingId = R.id.line;
                View line = ViewFinder.find(itemView, R.id.line);
                if (line != null) {
                    missingId = R.id.txt_description;
                    TextView txtDescription = (TextView) ViewFinder.find(itemView, R.id.txt_description);
                    if (txtDescription != null) {
                        missingId = R.id.txt_link;
                        TextView txtLink = (TextView) ViewFinder.find(itemView, R.id.txt_link);
                        if (txtLink != null) {
                            missingId = R.id.txt_title;
                            TextView txtTitle = (TextView) ViewFinder.find(itemView, R.id.txt_title);
                            if (txtTitle != null) {
                                // The root is cast to ConstraintLayout, so the row layout's root
                                // must be one.
                                CreateAccountRowBinding binding = new CreateAccountRowBinding((ConstraintLayout) itemView,
                                        icPlus, line, txtDescription, txtLink, txtTitle);
                                return new CreateAccountAdapter.CreateAccountViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, naming the first view that was not found.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own position.
        return position;
    }

    public class CreateAccountViewHolder extends RecyclerView.ViewHolder {
        public CreateAccountRowBinding binding;

        public CreateAccountViewHolder(CreateAccountRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
