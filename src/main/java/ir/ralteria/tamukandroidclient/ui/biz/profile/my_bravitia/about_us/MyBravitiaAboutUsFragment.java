/*
 * Shows a business profile's contact and activity details from an AboutUsModel held by an
 * activity-scoped AboutUsViewModel. onCreateView inflates the layout, resolves each child view
 * into an AboutUsBinding and fetches the view model. onViewCreated relies on both fields being
 * set: it sends the view model's loading, error and data streams to the swipe-refresh spinner, the
 * error screen and updateData, and a tap on the error screen calls init to load again. updateData
 * fills each field from the model, hides optional ones whose text is empty, and turns a null value
 * inside the model into the error screen.
 */
package ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.about_us;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aboutus.AboutUsModel;
import aboutus.AboutUsViewModel;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaMapField;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

import ui.binding.AboutUsBinding;

public class MyBravitiaAboutUsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView before the view is returned; onViewCreated and updateData read it
     * without a null check, so they depend on onCreateView having returned normally.
     */
    public AboutUsBinding binding;
    /**
     * Scoped to the hosting activity, so every fragment in that activity asking for
     * AboutUsViewModel receives the same instance, and its loaded data outlives this fragment's
     * view.
     */
    public AboutUsViewModel viewModel;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_my_bravitia_about_us, container, false);
        // Looks up every required child view; id keeps the first one that is missing
        int id = R.id.address_field;
        BravitiaTextField addressField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.address_field);
        if (addressField != null) {
            id = R.id.bio_field;
            BravitiaTextField bioField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.bio_field);
            if (bioField != null) {
                id = R.id.bottom_layout;
                LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.bottom_layout);
                if (bottomLayout != null) {
                    id = R.id.content_lay;
                    LinearLayout contentLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
                    if (contentLay != null) {
                        id = R.id.email_field;
                        BravitiaTextField emailField = (BravitiaTextField) ViewFinder.findChildViewById(view, R.id.email_field);
                        if (emailField != null) {
                            id = R.id.error_lay;
                            BravitiaErrorScreen errorLay = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                            if (errorLay != null) {
                                id = R.id.fields_of_activity_field;
                                BravitiaTextField fieldsOfActivityField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                        R.id.fields_of_activity_field);
                                if (fieldsOfActivityField != null) {
                                    id = R.id.instagram;
                                    ImageView instagram = (ImageView) ViewFinder.findChildViewById(view, R.id.instagram);
                                    if (instagram != null) {
                                        id = R.id.instagram_field;
                                        BravitiaTextField instagramField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                R.id.instagram_field);
                                        if (instagramField != null) {
                                            id = R.id.linkedin;
                                            ImageView linkedin = (ImageView) ViewFinder.findChildViewById(view, R.id.linkedin);
                                            if (linkedin != null) {
                                                id = R.id.linkedin_field;
                                                BravitiaTextField linkedinField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.linkedin_field);
                                                if (linkedinField != null) {
                                                id = R.id.map_field;
                                                BravitiaMapField mapField = (BravitiaMapField) ViewFinder.findChildViewById(view,
                                                        R.id.map_field);
                                                if (mapField != null) {
                                                id = R.id.places_field;
                                                BravitiaTextField placesField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.places_field);
                                                if (placesField != null) {
                                                id = R.id.postal_code_field;
                                                BravitiaTextField postalCodeField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.postal_code_field);
                                                if (postalCodeField != null) {
                                                id = R.id.refresh_lay;
                                                SwipeRefreshLayout refreshLay = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                                                        R.id.refresh_lay);
                                                if (refreshLay != null) {
                                                id = R.id.support;
                                                ImageView support = (ImageView) ViewFinder.findChildViewById(view,
                                                        R.id.support);
                                                if (support != null) {
                                                id = R.id.types_of_activity_field;
                                                BravitiaTextField typesOfActivityField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.types_of_activity_field);
                                                if (typesOfActivityField != null) {
                                                id = R.id.website_field;
                                                BravitiaTextField websiteField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.website_field);
                                                if (websiteField != null) {
                                                id = R.id.whatsapp;
                                                ImageView whatsapp = (ImageView) ViewFinder.findChildViewById(view,
                                                        R.id.whatsapp);
                                                if (whatsapp != null) {
                                                id = R.id.whatsapp_field;
                                                BravitiaTextField whatsappField = (BravitiaTextField) ViewFinder.findChildViewById(view,
                                                        R.id.whatsapp_field);
                                                if (whatsappField != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top element must be one or the cast
                                                // throws ClassCastException. The arguments follow
                                                // the constructor's parameter order; swapping two
                                                // views of the same type would still compile but
                                                // bind the wrong ones.
                                                binding = new AboutUsBinding((ConstraintLayout) view, addressField,
                                                        bioField, bottomLayout, contentLay, emailField, errorLay,
                                                        fieldsOfActivityField, instagram, instagramField, linkedin,
                                                        linkedinField, mapField, placesField, postalCodeField,
                                                        refreshLay, support, typesOfActivityField, websiteField,
                                                        whatsapp, whatsappField);
                                                // requireActivity throws IllegalStateException when
                                                // the fragment is detached, but onAttach always runs
                                                // before onCreateView, so here it returns the host
                                                // activity.
                                                viewModel=new ViewModelProvider(requireActivity()).get(AboutUsViewModel.class);
                                                // The only normal exit; any missing view skips every
                                                // inner block and falls through to the throw below.
                                                return binding.root;
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the missing view instead of showing a bare number.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing aborts view creation at once, so a layout that drops or renames one of these
        // ids fails the first time this screen opens.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner cycles through these two colors while refreshing.
        binding.refreshLay.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorRedDark));
        // A tap on the error screen calls init on the shared view model; this is the only retry
        // this fragment wires up.
        binding.errorLay.setOnClickListener(v -> {
            viewModel.init();
        });

        // Observers use getViewLifecycleOwner, so they detach when this view is destroyed and a
        // recreated view registers a fresh set instead of stacking duplicates. LiveData also hands
        // its latest value to a newly active observer, so data already loaded reappears without a
        // reload.
        viewModel.dataLiveData.observe(getViewLifecycleOwner(), this::updateData);
        // The loading flag drives the spinner directly: true starts it, false stops it.
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), isLoading -> {
            binding.refreshLay.setRefreshing(isLoading);
        });
        // true shows the error screen; false hides it with GONE so it takes no layout space.
        viewModel.errorLiveData.observe(getViewLifecycleOwner(), response -> {
            if (response) binding.errorLay.setVisibility(View.VISIBLE);
            else binding.errorLay.setVisibility(View.GONE);
        });
    }

    /**
     * A null model is ignored and leaves the screen as it was. Fields are updated in order, so if
     * a getter returns null, its equals call throws, the catch shows the error screen, and fields
     * set before that point keep their new values. This method never sets a hidden field back to
     * VISIBLE itself.
     */
    private void updateData(AboutUsModel response) {
        if (response != null) {
            try {
                // An email of "" hides the whole email row; any other value, even whitespace, is
                // passed to showField with the email icon.
                if (!response.getEmail().equals("")) {
                    binding.emailField.showField(R.drawable.email, response.getEmail(), null, null);
                } else
                    binding.emailField.setVisibility(View.GONE);
                if (!response.getWebsite().equals("")) {
                    binding.websiteField.showField(R.drawable.web, response.getWebsite(), null, null);
                } else
                    binding.websiteField.setVisibility(View.GONE);
                if (!response.getInstagram().equals("")) {
                    binding.instagramField.showField(R.drawable.instagram, response.getInstagram(), null, null);
                } else
                    binding.instagramField.setVisibility(View.GONE);
                if (!response.getLinkedin().equals("")) {
                    binding.linkedinField.showField(R.drawable.linkedin, response.getLinkedin(), null, null);
                } else
                    binding.linkedinField.setVisibility(View.GONE);
                if (!response.getAddress().equals("")) {
                    binding.addressField.showField(R.drawable.address, response.getAddress(), null, null);
                } else
                    binding.addressField.setVisibility(View.GONE);

                if (!response.getBio().equals("")) {
                    binding.bioField.showField(R.drawable.ic_about, response.getBio(), null, null);
                } else
                    binding.bioField.setVisibility(View.GONE);
                // The map always receives a point built from latitude and longitude, with no empty
                // check like the text fields have.
                binding.map.showLocation(new geo.GeoPoint(response.getLatitude(), response.getLongitude()));
                // The postal code is passed to showField even when it is empty; it has no
                // empty-string branch.
                binding.postalCodeField.showField(R.drawable.postal_code, response.getPostalCode(), null, null);
                if (!response.getPlaces().equals("")) {
                    // Places passes a null icon and a localized title as the third argument
                    // instead.
                    binding.placesField.showField(null, response.getPlaces(), getString(R.string.places), null);
                } else
                    binding.placesField.setVisibility(View.GONE);
                // Both activity lists pass "/" as the last argument, where the single-value fields
                // pass null, and they are filled with no empty check.
                binding.typesOfActivityField.showField(null, response.getTypesOfActivity(), getString(R.string.types_of_activity), "/");
                binding.fieldsOfActivityField.showField(null, response.getFieldsOfActivity(), getString(R.string.field_of_activity), "/");

                // An empty WhatsApp value hides both the text row and the separate WhatsApp icon;
                // the Instagram and LinkedIn branches leave their icons untouched.
                if (!response.getWhatsapp().equals("")) {
                    binding.whatsappField.showField(R.drawable.whatsapp, response.getWhatsapp(), null, null);
                } else {
                    binding.whatsappField.setVisibility(View.GONE);
                    binding.whatsapp.setVisibility(View.GONE);
                }

                // Only the empty case is handled: a non-empty support value leaves the support
                // icon's current visibility unchanged.
                if (response.getSupport().equals(""))
                    binding.support.setVisibility(View.GONE);
            }catch (NullPointerException e){
                e.printStackTrace();
                binding.errorLay.setVisibility(View.VISIBLE);
            }

        }
    }
}
