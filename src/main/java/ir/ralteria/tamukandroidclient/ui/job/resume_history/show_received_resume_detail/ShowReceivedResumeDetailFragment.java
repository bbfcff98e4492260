/*
 * Shows one received resume with its status tag and its confirm and reject buttons. onViewCreated
 * reads account, resume and advertisement ids and a status from the arguments, and embeds a child
 * resume view chosen by account_type. It also posts a request telling the server this resume was
 * seen for the advertisement. ResumeStatusViewModel, created in onCreateView, then drives the page
 * through three LiveData streams: status updates restyle the tag, loading hides the content and
 * buttons, and error messages go to showError. A back press navigates up through the navigation
 * controller.
 */
package ir.ralteria.tamukandroidclient.ui.job.resume_history.show_received_resume_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;
import app.api.ChangeSeenResumeAdvertise;

import app.bravitia.R;

import ui.binding.ChipsCategoryBinding;

import network.NetworkUtils;

import http.HttpRequest;

import common.AdCategories;
import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import jobs.ApplicationStatus;

import androidx.navigation.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

import app.resume.ui.AccountResumeFragment;
import app.resume.ui.RealResumeFragment;

import app.viewmodel.ResumeStatusViewModel;

public class ShowReceivedResumeDetailFragment extends Fragment {

    public ChipsCategoryBinding binding;
    public ResumeStatusViewModel viewModel;
    /**
     * All three stay empty when there are no arguments, and the seen request is then sent with
     * empty ids.
     */
    public String accountId = "";
    public String advertiseId = "";
    public String resumeId = "";

    public static final int DEFAULT_VALUE = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_show_received_resume_detail, container, false);
        // Moved ahead of each lookup so the exception names the first missing view.
        int id = R.id.btn_confirm;
        BravitiaSecondaryDarkButton confirmButton = (BravitiaSecondaryDarkButton) ViewFinder.findChildViewById(view, R.id.btn_confirm);
        if (confirmButton != null) {
            id = R.id.btn_reject;
            BravitiaGrayBorderedButton rejectButton = (BravitiaGrayBorderedButton) ViewFinder.findChildViewById(view, R.id.btn_reject);
            if (rejectButton != null) {
                id = R.id.buttons_lay;
                LinearLayout buttonsLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.buttons_lay);
                if (buttonsLay != null) {
                    id = R.id.content_lay;
                    ConstraintLayout contentLay = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.content_lay);
                    if (contentLay != null) {
                        id = R.id.resume;
                        FrameLayout resumeContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.resume);
                        if (resumeContainer != null) {
                            id = R.id.tag_resume_status;
                            BravitiaTag statusTag = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag_resume_status);
                            if (statusTag != null) {
                                // Later code reaches these views through the binding fields
                                // chipsInputCategory, divider and spinnerCategory, cast to the
                                // confirm button, reject button and tag types.
                                binding = new ChipsCategoryBinding((ConstraintLayout) view, confirmButton, rejectButton,
                                        buttonsLay, contentLay, resumeContainer, statusTag);
                                // Fragment-scoped, so it outlives a recreated view; onViewCreated
                                // reads its context and LiveData.
                                viewModel = new ViewModelProvider(this).get(ResumeStatusViewModel.class);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {

            accountId = getArguments().getString("account_id_key", "");
            resumeId = getArguments().getString("resume_id", "");
            advertiseId = getArguments().getString("advertise_id", "");
            // The argument status is shown at once; a later resumeStatus value from the view model
            // replaces it through the same method.
            ApplicationStatus status=AdCategories.parseStatus(getArguments().getString("resume_status", ""));
            setResumeStatus(status);

            String type=getArguments().getString("account_type", "");

            // "real" embeds RealResumeFragment and "legal" embeds AccountResumeFragment in the
            // resume container, both given the account id; an empty or other type leaves the
            // container empty.
            if (!type.isEmpty()){
                if (type.equals("real")) {
                    // The child fragment manager ties the embedded page to this fragment, and
                    // replace drops whatever the container held.
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.resume, new RealResumeFragment(accountId), null);
                    transaction.commit();
                }
                else  if (type.equals("legal")) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.resume, new AccountResumeFragment(accountId), null);
                    transaction.commit();
                }
            }
        }

        // tell the server this resume has been seen for the advertise
        ResumeStatusViewModel model = viewModel;
        // Without a network, the seen request is skipped here and this code does not retry it.
        if (NetworkUtils.isNetworkAvailable(model.context)) {
            ApiClient apiClient = new ApiClient(model.context, model);
            // Names the request on the ApiClient, which is also handed to the response handler
            // below.
            apiClient.currentRequestName = "seenResume";
            // The body pairs the advertisement and resume ids under the keys adId and resumId.
            JSONObject body = new JSONObject();
            try {
                body.put("adId", advertiseId);
                body.put("resumId", resumeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequest.Builder builder = new HttpRequest.PostBuilder(
                    "https://jobs.example/api/employment-advertise/v1/change-seen-resume-advertise");
            // The builder and the request both get the ApiClient's HTTP client, and the headers
            // come from its jobHeaders.
            builder.addHeaders(apiClient.jobHeaders);
            builder.httpClient = apiClient.httpClient;
            builder.addJsonBody(body);
            HttpRequest request = new HttpRequest<>(builder);
            request.httpClient = apiClient.httpClient;
            // The reply goes to ChangeSeenResumeAdvertise; this fragment does not wait for it.
            request.send(new ChangeSeenResumeAdvertise(apiClient));
        }

        ((BravitiaSecondaryDarkButton) binding.chipsInputCategory).setOnClickListener(new app.adapter.DispatchingClickListener(28, this));

        ((BravitiaGrayBorderedButton) binding.divider).setOnClickListener(new app.ui.common.ActionClickListener(1, this));



        // Observers end with the view lifecycle, so a recreated view registers them again without
        // duplicates.
        viewModel.resumeStatus.observe(getViewLifecycleOwner(), this::setResumeStatus);
        viewModel.loading.observe(getViewLifecycleOwner(), this::isLoading);
        viewModel.errorMessage.observe(getViewLifecycleOwner(), this::showError);

        // The callback is removed with the view lifecycle; while enabled, it replaces the
        // activity's default back handling with navigateUp.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Navigation.findNavController(requireView()).navigateUp();
                    }
                });

    }
    /**
     * The label is set for every status; only accepted, pending and rejected change the tag style,
     * to 6, 11 and 7, and any other status leaves the style unchanged.
     */
    public void setResumeStatus(ApplicationStatus status) {
        ((BravitiaTag) binding.spinnerCategory).setLabel(status.label);
        if (status == ApplicationStatus.ACCEPTED) {
            ((BravitiaTag) binding.spinnerCategory).applyStyle(6);
        }else if (status == ApplicationStatus.PENDING) {
            ((BravitiaTag) binding.spinnerCategory).applyStyle(11);
        }else if (status == ApplicationStatus.REJECTED) {
            ((BravitiaTag) binding.spinnerCategory).applyStyle(7);
        }
    }

    /**
     * No spinner is shown here; while loading, the content and buttons are simply hidden.
     */
    private void isLoading(boolean isLoad) {
        binding.contentLay.setVisibility(isLoad ? View.GONE : View.VISIBLE);
        binding.buttonsLay.setVisibility(isLoad ? View.GONE : View.VISIBLE);

    }

    private void showError(String errorMessage) {
        if (errorMessage.isEmpty()) return;

    }
}
