/*
 * Marks one announcement as seen and opens its dialog when its row is tapped. The markAsSeen call,
 * the local seen flag, the list refresh and the dialog run in that order. Any exception, such as a
 * position no longer in the list, is printed and the remaining steps are skipped.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final AnnouncementAdapter adapter;
    public final int position;

    public ItemClickListener(AnnouncementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            adapter.markAsSeen(adapter.announcements.get(position).id);
            adapter.announcements.get(position).seen = true;
            adapter.notifyDataSetChanged();
            adapter.showAnnouncementDialog(adapter.announcements.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
