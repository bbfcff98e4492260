/*
 * Lists the resumes received for one advertisement, under a header that shows the stored profile's
 * name, picture and verified mark. onCreateView checks ten views, throwing on the first missing
 * one, and creates the fragment-scoped ResumesEachAdViewModel that onViewCreated uses.
 * onViewCreated reads the advertisement id and title from the arguments and starts loadResumes. It
 * repeats the load on error-screen taps and pull-to-refresh, and observes four LiveData streams. A
 * loading update detaches the list and hides the empty and error views, a data update refills
 * resumes and installs a fresh SentResumeAdapter, and the empty and error updates show their own
 * views.
 */
package ir.ralteria.tamukandroidclient.ui.job.resume_history.resumes_received_each_advertise;

import adapters.SentResumeAdapter;

import adresumes.ResumesEachAdViewModel;

import app.adapter.DispatchingClickListener;
import app.api.UiEventHandler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import binding.ResumesEachAdBinding;

import app.cache2.UserPrefs;

import views.ViewFinder;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

import java.util.ArrayList;
import java.util.List;

import app.state3.RequestState;

public class ResumesReceivedEachAdFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public ResumesEachAdBinding binding;
    public SentResumeAdapter cardsAdapter;
    public ResumesEachAdViewModel viewModel;
    /**
     * Reused across loads: bindData clears and refills this same list, and each new adapter is
     * given it.
     */
    public ArrayList<RequestState> resumes = new ArrayList<>();

    //argument
    public String advertiseId = "";
    /**
     * Both default to empty, which is what loadResumes and the title get when the fragment has no
     * arguments.
     */
    public String titleKey = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_resumes_received_each_ad, container, false);
        // id is moved ahead of each lookup so the exception names the first missing view, for
        // example R.id.cards_recycler if the recycler is absent.
        int id = R.id.advertise_title;
        TextView advertiseTitle = (TextView) ViewFinder.findChildViewById(view, R.id.advertise_title);
        if (advertiseTitle != null) {
            id = R.id.btn_show_advertise;
            TextView showAdvertiseButton = (TextView) ViewFinder.findChildViewById(view, R.id.btn_show_advertise);
            if (showAdvertiseButton != null) {
                id = R.id.cards_recycler;
                RecyclerView cardsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.cards_recycler);
                if (cardsRecycler != null) {
                    id = R.id.empty_lay;
                    TextView emptyLay = (TextView) ViewFinder.findChildViewById(view, R.id.empty_lay);
                    if (emptyLay != null) {
                        id = R.id.error_lay;
                        BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ViewFinder.findChildViewById(view, R.id.error_lay);
                        if (errorScreen != null) {
                            id = R.id.ic_verify;
                            ImageView verifyIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_verify);
                            if (verifyIcon != null) {
                                id = R.id.profile_circle;
                                BravitiaProfileCircle profileCircle = (BravitiaProfileCircle) ViewFinder.findChildViewById(view, R.id.profile_circle);
                                if (profileCircle != null) {
                                    id = R.id.refresh_lay;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.refresh_lay);
                                    if (refreshLayout != null) {
                                        id = R.id.scrollView;
                                        // The scroll view is only required to exist; it is not
                                        // kept in the binding.
                                        if (ViewFinder.findChildViewById(view, R.id.scrollView) != null) {
                                            id = R.id.txt_name;
                                            TextView nameText = (TextView) ViewFinder.findChildViewById(view, R.id.txt_name);
                                            if (nameText != null) {
                                                binding = new ResumesEachAdBinding((LinearLayout) view, advertiseTitle,
                                                        showAdvertiseButton, cardsRecycler, emptyLay, errorScreen,
                                                        verifyIcon, profileCircle, refreshLayout, nameText);
                                                // Scoped to the fragment rather than its view, so a
                                                // recreated view gets the same view model and its
                                                // LiveData values.
                                                viewModel = new ViewModelProvider(this).get(ResumesEachAdViewModel.class);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the field is cleared; the recycler keeps the adapter it was given until setLoading
        // detaches it or bindData installs a new one.
        cardsAdapter = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {

            advertiseId = getArguments().getString("advertise_id", "");
            titleKey = getArguments().getString("title_key", "");
        }

        String nameProfile= UserPrefs.getProfileAccountName(requireContext());
        // A missing flag counts as false, which hides the verified icon below.
        boolean isSpecial= UserPrefs.getPrefs(requireContext())
                .getBoolean("shared_pref_profile_is_special",false);
        String ProfileImage= UserPrefs.getProfileImage(requireContext());

        binding.profileCircle.bind(nameProfile,ProfileImage);
        binding.nameText.setText(nameProfile);
        binding.verifyIcon.setVisibility(isSpecial?View.VISIBLE:View.GONE);
        // The title comes straight from the title_key argument, with no lookup.
        binding.advertiseTitle.setText(titleKey);

        //refresh indicator colors

        binding.refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.error)
        );

        binding.refreshLayout.setEnabled(true);
        // The first load starts before the observers below are added. LiveData hands each observer
        // its latest value once the view lifecycle is started, so a result set in between is still
        // shown.
        viewModel.loadResumes(advertiseId);
        binding.showAdvertiseButton.setOnClickListener(v -> {
            // Passes action code 27 and this fragment to a new DispatchingClickListener on each
            // tap.
            new DispatchingClickListener(27, ResumesReceivedEachAdFragment.this).onClick(v);

        });

        // Tapping the error screen retries with the same advertisement id.
        binding.errorScreen.setOnClickListener(v -> viewModel.loadResumes(advertiseId));

        binding.refreshLayout.setOnRefreshListener(() -> {
            // Jumps to the top so the refreshed list starts at its first card.
            binding.cardsRecycler.scrollToPosition(0);
            viewModel.loadResumes(advertiseId);
        });

        viewModel.resumesState.observe(getViewLifecycleOwner(), this::bindData);
        viewModel.loadingState.observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.emptyState.observe(getViewLifecycleOwner(), this::setEmptyResume);
        viewModel.errorState.observe(getViewLifecycleOwner(), this::setError);
    }

    /**
     * Copies into the shared list instead of replacing it, and swaps in a new adapter on every
     * result rather than notifying the old one.
     */
    private void bindData(List<RequestState> items) {
        resumes.clear();
        resumes.addAll(items);
        // setLoading detached the list's adapter; a row opens that resume (MultiActionClickListener2 case 4).
        cardsAdapter = new SentResumeAdapter(resumes, new UiEventHandler(16, this));
        binding.cardsRecycler.setAdapter(cardsAdapter);
    }

    /**
     * Every loading update, true or false, hides the empty and error views; only a true update
     * detaches the adapter. The spinner follows the flag.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) binding.cardsRecycler.setAdapter(null);
        binding.emptyLay.setVisibility(View.GONE);
        binding.errorScreen.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(isLoading);
    }

    /**
     * setLoading hides this text on every update, so it stays visible only when the empty update
     * comes after the last loading update.
     */
    private void setEmptyResume(boolean isEmpty) {
        binding.emptyLay.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    private void setError(String errorMessage) {
        // An empty message means no error and changes nothing; only setLoading hides the error
        // screen again.
        if (errorMessage.isEmpty()) return;

        binding.emptyLay.setVisibility(View.GONE);
        binding.errorScreen.setVisibility(View.VISIBLE);
    }

}
