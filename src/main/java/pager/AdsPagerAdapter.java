package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed job screen, one fragment per tab, hosted by the given fragment.
 */
public final class AdsPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> pages;

    public AdsPagerAdapter(Fragment host, ArrayList<Fragment> pages) {
        super(host);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
