package ir.ralteria.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text view showing the selected item; a tap or expand() opens a drop-down list of its items.
 * Choosing one selects it, shows it, closes the list and tells the item-selected listener; closing
 * the list without a choice tells the nothing-selected listener.
 */
public class MaterialSpinner extends AppCompatTextView {

    /** Told the item the user chose. */
    public interface OnItemSelectedListener {
        void onItemSelected(Object item);
    }

    /** Told that the list was closed without a choice. */
    public interface OnNothingSelectedListener {
        void onNothingSelected();
    }

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private ListPopupWindow dropDown;
    private boolean chosen;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> expand());
    }

    /** Replaces the items; the selection is kept while it is still in the list. */
    public final void setItems(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        setSelectedIndex(selectedIndex);
    }

    public final void setItems(Object... newItems) {
        setItems(Arrays.asList(newItems));
    }

    /** Selects the item at index and shows it; an index outside the list clears the selection. */
    public final void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            setText(String.valueOf(items.get(index)));
        } else {
            selectedIndex = -1;
        }
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        onNothingSelectedListener = listener;
    }

    /** Opens the drop-down list of the items under this view. */
    public final void expand() {
        collapse();
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(String.valueOf(item));
        }
        chosen = false;
        dropDown = new ListPopupWindow(getContext());
        dropDown.setAnchorView(this);
        dropDown.setModal(true);
        dropDown.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        dropDown.setOnItemClickListener((parent, view, position, id) -> {
            chosen = true;
            setSelectedIndex(position);
            collapse();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(items.get(position));
            }
        });
        dropDown.setOnDismissListener(() -> {
            if (!chosen && onNothingSelectedListener != null) {
                onNothingSelectedListener.onNothingSelected();
            }
        });
        dropDown.show();
    }

    /** Closes the drop-down list if it is open. */
    private void collapse() {
        if (dropDown != null && dropDown.isShowing()) {
            dropDown.dismiss();
        }
    }
}
