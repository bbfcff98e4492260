/*
 * Click handler shared by three adapters, with the mode choosing the branch; each branch acts on
 * the item at the stored position. Mode 0 casts the target to FeedAdapter, saves the position and
 * opens OtherProfileActivity. Mode 1 casts it to SearchCategoriesAdapter, backs out of
 * MainActivity and opens the category after a delay. Any other mode casts it to StrategicAdapter
 * and opens StrategicActivity with the item's navigator id. The mode must match the adapter type,
 * or the cast throws ClassCastException; StrategicAdapter passes mode 2.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.main.MainActivity;
import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import ir.ralteria.tamukandroidclient.ui.biz.strategics.StrategicActivity;

import models.TitledItem;

public final class NavigationClickListener2 implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final RecyclerView.Adapter target;

    public NavigationClickListener2(RecyclerView.Adapter target, int position, int mode) {

        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: FeedAdapter feedAdapter = (FeedAdapter) target;
                feedAdapter.savePosition(position);
                Intent myIntent = new Intent(feedAdapter.context, OtherProfileActivity.class);
                feedAdapter.context.startActivity(myIntent);
                break;
            case 1: SearchCategoriesAdapter searchAdapter = (SearchCategoriesAdapter) target;
                TitledItem item = searchAdapter.items.get(position);
                MainActivity mainActivity = (MainActivity) searchAdapter.activity;
                // The item is read before backing out. OpenCategoryRunnable runs 300 ms after
                // onBackPressed, on the looper of the thread handling the click, so the category
                // opens after the back navigation rather than during it.
                mainActivity.onBackPressed();
                Handler handler = new Handler();
                Runnable userClickDelayedRunnable = new OpenCategoryRunnable(
                        searchAdapter, item);
                handler.postDelayed(userClickDelayedRunnable, 300);
                break;
            default:StrategicAdapter strategicAdapter = (StrategicAdapter) target;
                Intent intent = new Intent(strategicAdapter.context, StrategicActivity.class);
                // The id is cast to String, so a navigator id of any other type throws here.
                intent.putExtra("id", (String) strategicAdapter.items.get(position).navigator.id);
                strategicAdapter.context.startActivity(intent);
                ((Activity) strategicAdapter.context).overridePendingTransition(R.anim.null_,
                        R.anim.null_);
                break;
        }
    }
}
