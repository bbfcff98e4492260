/*
 * Opens MainActivity on its search page, passing the chip text at the captured position as the
 * query and marking the search as started from a tag.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;

public final class SearchTagClickListener implements View.OnClickListener {
    public final ChipListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, MainActivity.class);
        intent.putExtra("page", "search");
        // Reads the chip at click time, so the index must still be in range then.
        intent.putExtra("search_txt", adapter.chips.get(position));
        intent.putExtra("howCome", "byTag");
        adapter.context.startActivity(intent);
    }

    public SearchTagClickListener(ChipListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
