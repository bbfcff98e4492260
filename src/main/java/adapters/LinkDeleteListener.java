/*
 * Click handler that removes one link string from the adapter owner's list and then redraws the
 * fragment's links adapter. It requires the owner's fragment to be a WorkExperienceFragment, since
 * the cast throws for any other type.
 */
package adapters;

import android.view.View;

import java.util.ArrayList;

import app.resume.WorkExperienceFragment;

import app.bravitia.callbacks.AdapterOwner;

public final class LinkDeleteListener implements View.OnClickListener {

    public final LinkAdapter adapter;
    public final String link;

    public LinkDeleteListener(LinkAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        // Removes the link from the owner's list and refreshes the fragment's link list.
        AdapterOwner owner = adapter.owner;
        String link = this.link;
        WorkExperienceFragment fragment = (WorkExperienceFragment) owner.fragment;
        ArrayList links = (ArrayList) owner.links;
        // ArrayList.remove(Object) drops only the first equal string, so duplicate links go one
        // per click. A link that is not in the list leaves it unchanged, but the adapter is still
        // notified.
        links.remove(link);
        fragment.linksAdapter.notifyDataSetChanged();
    }
}
