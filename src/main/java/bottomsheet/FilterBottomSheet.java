/*
 * Shows a titled, searchable list of CategoryItem entries in a bottom sheet, one row per item,
 * bound through a RadioButtonAdapter. onCreateView inflates the binding. onViewCreated then reads
 * the title and items from the fragment arguments, makes the dialog container transparent, and
 * wires the search field and the icons. Each text change runs filterItems. filterItems first
 * copies selection flags from the shown items back into allItems by title, then rebuilds
 * filteredItems from allItems by subtitle and switches the empty-state views. Both lists hold the
 * same item objects, so selections made in the list survive later searches.
 */
package bottomsheet;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;

import java.util.ArrayList;

import app.adapter.ScreenClickListener;
import app.adapter.MultiActionClickListener;
import app.adapter.BravitiaClickDispatcher;
import app.adapter.DispatchingClickListener;

import accounts.ui.RadioButtonAdapter;

import ui.binding.MultiSelectSheetBinding;

import app.home.model.CategoryItem;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FilterBottomSheet extends BottomSheetDialogFragment {
    /**
     * Fixed at zero by the static initializer below instead of inline.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Created in onViewCreated, so filterItems needs the view to exist first or this is still
     * null.
     */
    public RadioButtonAdapter adapter;
    /**
     * The full item set; onViewCreated replaces it with the list from the arguments, so the empty
     * list from the constructor lasts only until then.
     */
    public ArrayList<CategoryItem> allItems;
    public MultiSelectSheetBinding binding;
    /**
     * The shown subset; this exact list instance is handed to the adapter, so it is cleared and
     * refilled in place, never reassigned.
     */
    public ArrayList<CategoryItem> filteredItems;

    public FilterBottomSheet() {
        this.allItems = new ArrayList();
        this.filteredItems = new ArrayList();
    }

    /**
     * Matching is a case-sensitive substring test on subtitle: with subtitles "abc" and "xbz", the
     * query "b" keeps both, "bc" keeps only the first, and "" keeps all.
     */
    public final void filterItems(String str) {
        // Flags are written back before the shown list is cleared; every item in allItems whose
        // title equals a shown item's title takes that item's isSelected, so duplicate titles all
        // receive it.
        for (int i = 0; i < this.filteredItems.size(); i++) {
            for (int i2 = 0; i2 < this.allItems.size(); i2++) {
                if (this.filteredItems.get(i).title.equals(this.allItems.get(i2).title)) {
                    this.allItems.get(i2).isSelected = this.filteredItems.get(i).isSelected;
                }
            }
        }
        // Rebuilt in place, in allItems order, because the adapter reads this same list.
        this.filteredItems.clear();
        for (int i3 = 0; i3 < this.allItems.size(); i3++) {
            if (this.allItems.get(i3).subtitle.contains(str)) {
                this.filteredItems.add(this.allItems.get(i3));
            }
        }
        // The adapter is told about the new contents before the empty-state views switch.
        this.adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    /**
     * With no rows the message shows and the list goes INVISIBLE, keeping its layout space;
     * otherwise the message is GONE and takes no space.
     */
    public final void refreshEmptyState() {
        if (this.filteredItems.isEmpty()) {
            this.binding.emptyText.setVisibility(View.VISIBLE);
            ((RecyclerView) this.binding.recycler).setVisibility(View.INVISIBLE);
            return;
        }
        this.binding.emptyText.setVisibility(View.GONE);
        ((RecyclerView) this.binding.recycler).setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MultiSelectSheetBinding.inflate(layoutInflater, viewGroup);
        return this.binding.rootLayout;
    }

    @Override
    public final int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The sheet's parent container is cleared so only the inflated layout's own background
        // shows.
        View view2 = (View) view.getParent();
        // Tint properties are only set on API 21 and later; the plain background color below is
        // set on every version.
        if (Build.VERSION.SDK_INT >= 21) {
            view2.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
            view2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }
        view2.setBackgroundColor(Color.TRANSPARENT);
        Bundle arguments2 = getArguments();
        // Without arguments both lists stay empty and the title text is left as inflated.
        if (arguments2 != null) {
            this.binding.title.setText(arguments2.getString("title_key"));
            ArrayList<CategoryItem> parcelableArrayList = arguments2.getParcelableArrayList("list_items_key");
            this.allItems = parcelableArrayList;
            this.filteredItems.clear();
            // filteredItems gets the same objects as allItems, so the sheet opens on the full
            // list.
            this.filteredItems.addAll(this.allItems);
            refreshEmptyState();
        }
        // Created after the lists are filled, over the filteredItems instance that filterItems
        // later refills.
        this.adapter = new RadioButtonAdapter(this.filteredItems);
        ((RecyclerView) this.binding.recycler).setAdapter(this.adapter);
        ((RecyclerView) this.binding.recycler).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        ((ImageView) this.binding.closeIcon).setOnClickListener(new ScreenClickListener(2, this));
        ((EditText) this.binding.searchField).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear icon shows only while there is text; INVISIBLE keeps its space so the
                // field does not shift.
                if (charSequence.toString().length() > 0) {
                    FilterBottomSheet.this.binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    FilterBottomSheet.this.binding.clearIcon.setVisibility(View.INVISIBLE);
                }
                // Runs on every keystroke, so each query re-scans all items.
                FilterBottomSheet.this.filterItems(charSequence.toString());
            }
        });
        ((ImageView) this.binding.searchIcon).setOnClickListener(new app.adapter.ActionClickListener(3, this));
        this.binding.clearIcon.setOnClickListener(new DispatchingClickListener(2, this));
        ((BravitiaSecondaryDarkButton) this.binding.contentLayout).setOnClickListener(new BravitiaClickDispatcher(4, this));
    }

    static {
        // Set once when the class loads.
        DEFAULT_INDEX = 0;
    }
}
