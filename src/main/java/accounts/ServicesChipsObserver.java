/*
 * Drives the five service sections from LiveData, chosen by mode. Mode 0 takes the category list:
 * it enables each section's button only when that section's service id is non-empty, stores the
 * list as the full category source, and binds every chips view to an editable list through a
 * ChipSelectionHandler. Any other mode takes a busy flag, records it on the fragment and disables
 * all five buttons while busy.
 */
package accounts;

import androidx.lifecycle.Observer;

import app.home.model.CategoryItem;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.services.MyBravitiaServicesFragment;

import java.util.ArrayList;

public final class ServicesChipsObserver implements Observer {
    // 0: category list, otherwise: busy state
    public final int mode;

    public final MyBravitiaServicesFragment fragment;

    public ServicesChipsObserver(MyBravitiaServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0: {
                // Buttons are enabled here by whether a service id exists: an empty id, such as a
                // missing ads id, leaves that button disabled.
                ArrayList<CategoryItem> items = (ArrayList<CategoryItem>) o;
                ((BravitiaSecondaryDarkButton) fragment.binding.bizSection.button).updateEnabledState(!fragment.servicesViewModel.getBizServiceId().isEmpty());
                ((BravitiaSecondaryDarkButton) fragment.binding.jobSection.button).updateEnabledState(!fragment.servicesViewModel.getJobServiceId().isEmpty());
                ((BravitiaSecondaryDarkButton) fragment.binding.eduSection.button).updateEnabledState(!fragment.servicesViewModel.getEduServiceId().isEmpty());
                ((BravitiaSecondaryDarkButton) fragment.binding.adsSection.button).updateEnabledState(!fragment.servicesViewModel.getAdsServiceId().isEmpty());
                ((BravitiaSecondaryDarkButton) fragment.binding.shopSection.button).updateEnabledState(!fragment.servicesViewModel.getShopServiceId().isEmpty());
                // Copied in place, because ChipSelectionHandler reads bizServiceList as the set of
                // all choices offered in its sheet.
                fragment.bizServiceList.clear();
                fragment.bizServiceList.addAll(items);
                BravitiaChipsViewWithBottomActionSheet chipsView = (BravitiaChipsViewWithBottomActionSheet) fragment.binding.bizSection.chipsView;
                // Each chips view receives a list and a handler over that same list object, so
                // edits made through the handler change exactly what the view shows.
                chipsView.setItems(fragment.jobServiceList, new ChipSelectionHandler(fragment, chipsView, fragment.jobServiceList));
                chipsView = (BravitiaChipsViewWithBottomActionSheet) fragment.binding.jobSection.chipsView;
                chipsView.setItems(fragment.eduServiceList, new ChipSelectionHandler(fragment, chipsView, fragment.eduServiceList));
                chipsView = (BravitiaChipsViewWithBottomActionSheet) fragment.binding.eduSection.chipsView;
                chipsView.setItems(fragment.adsServiceList, new ChipSelectionHandler(fragment, chipsView, fragment.adsServiceList));
                chipsView = (BravitiaChipsViewWithBottomActionSheet) fragment.binding.adsSection.chipsView;
                chipsView.setItems(fragment.shopServiceList, new ChipSelectionHandler(fragment, chipsView, fragment.shopServiceList));
                chipsView = (BravitiaChipsViewWithBottomActionSheet) fragment.binding.shopSection.chipsView;
                chipsView.setItems(fragment.shopServiceItems, new ChipSelectionHandler(fragment, chipsView, fragment.shopServiceItems));
                return;
            }
            default: {
                Boolean busy = (Boolean) o;
                // loaded is read by the onDelete methods of the other observers, which refuse to
                // delete while it is true.
                fragment.loaded = busy;
                // When not busy every button is enabled, including those whose service id is
                // empty, unlike the id-based check in mode 0.
                boolean enabled = !busy;
                ((BravitiaSecondaryDarkButton) fragment.binding.bizSection.button).updateEnabledState(enabled);
                ((BravitiaSecondaryDarkButton) fragment.binding.jobSection.button).updateEnabledState(enabled);
                ((BravitiaSecondaryDarkButton) fragment.binding.eduSection.button).updateEnabledState(enabled);
                ((BravitiaSecondaryDarkButton) fragment.binding.adsSection.button).updateEnabledState(enabled);
                ((BravitiaSecondaryDarkButton) fragment.binding.shopSection.button).updateEnabledState(enabled);
                return;
            }
        }
    }
}
