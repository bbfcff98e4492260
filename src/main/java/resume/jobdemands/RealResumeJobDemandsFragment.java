/*
 * Shows and edits a resume's job demands: five chip selections plus a requested salary. The layout
 * holds a read-only display form (firstFormView) and an edit form (secondFormView). Tapping the
 * display content copies the view model's stored demands into five shared lists and switches to
 * the edit form, where picker callbacks change those lists in place. In the edit form, a click on
 * commodityName posts the lists to the server, and a click on tagText restores the display from
 * the stored demands. Load and save outcomes come back through the activity-scoped view model's
 * LiveData, observed from onViewCreated.
 */
package resume.jobdemands;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.DispatchingClickListener;
import app.api.RealSavedJobDemandsHandler;
import app.api.BravitiaApiClient;
import app.callbacks.ViewStateDispatcher;
import aboutus.AboutUsErrorObserver;
import app.home.model.CategoryItem;
import http.HttpRequest;
import observers.IndexedObserver;
import app.bravitia.R;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;
import common.AdCategories;
import views.ViewFinder;
import network.NetworkUtils;
import category.UpdateHandler;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaChipsViewWithBottomActionSheet;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;
import jobs.Benefit;
import jobs.EmploymentType;
import model.JobDemands;
import resume2.ResumeFragment;
import ui.binding.FormsHeaderBinding;
import ui.binding.JobFormBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealResumeJobDemandsFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;

    /**
     * Built only in onCreateView, so it is null before the view exists; every method here casts
     * its form fields to the concrete widget types.
     */
    public FormsHeaderBinding binding;
    /**
     * Scoped to the activity through ViewModelProvider, so the instance and its loaded demands
     * outlive a re-created view of this fragment.
     */
    public RealResumeJobDemandsViewModel viewModel;
    /**
     * Set in onViewCreated; showDisplayMode dereferences it, so it must not run before that.
     */
    public ResumeFragment parentListener;
    public Animation fadeOutAnimation, fadeInAnimation;

    /**
     * Each list is created once and only cleared and refilled, never replaced, because the chip
     * views, the picker callbacks and the save handler all hold or read these same instances.
     */
    public ArrayList<CategoryItem> places = new ArrayList<>();
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<CategoryItem> professionalPosition = new ArrayList<>();
    public ArrayList<CategoryItem> partnershipTypes = new ArrayList<>();
    public ArrayList<CategoryItem> jobBenefits = new ArrayList<>();

    public boolean isFirstLoad = true;

    /**
     * Fills the read-only display form from the given demands and makes it visible. The salary is
     * shown through setValue, while the five selections go through the shared lists as chips.
     */
    public final void showResumeDemands(JobDemands realJobDemands) {
        // The error screen and the content sit in the same form, so a successful show hides the
        // error first.
        BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) ((JobFormBinding) this.binding.firstFormView).userProfilePhoto;
        errorScreen.setVisibility(View.GONE);

        View resumeLayout = ((JobFormBinding) this.binding.firstFormView).bottomLayout;
        resumeLayout.setVisibility(View.VISIBLE);

        // Must run before the setChips calls below; otherwise the display would show the previous
        // selection, and the edit form's lists are refreshed at the same time.
        this.updateLists(realJobDemands);

        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).commodityName).setChips(
                this.places
        );

        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).commodityPhoto).setChips(
                this.categories
        );

        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).userName).setChips(
                this.partnershipTypes
        );

        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).tagText).setChips(
                this.jobBenefits
        );

        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).commodityPlace).setChips(
                this.professionalPosition
        );
        ((BravitiaTextField) ((JobFormBinding) this.binding.firstFormView).commodityShortDesc).setValue(
                realJobDemands.requestedSalary
        );
    }

    /**
     * Switches to the display form: the parent reveals its second container, the header expands,
     * the edit form is hidden and the display form is shown.
     */
    public final void showDisplayMode() {
        ResumeFragment parent = this.parentListener;
        parent.revealSecondContainer((FrameLayout) parent.binding.secondContainer);
        ((BravitiaFormsHeader) this.binding.formsHeader).expand();
        ((JobFormBinding) this.binding.secondFormView).getRoot().setVisibility(View.GONE);
        ((JobFormBinding) this.binding.firstFormView).getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds all five lists from the given demands, clearing each first so repeated calls never
     * duplicate entries. Places and categories are copied as they are, and addAll throws
     * NullPointerException if either is null. Partnership types and benefits are converted to
     * CategoryItem form through NetworkUtils.
     */
    public final void updateLists(JobDemands realJobDemands) {
        this.places.clear();
        this.places.addAll(realJobDemands.places);

        this.categories.clear();
        this.categories.addAll(realJobDemands.categories);

        // Leaves zero items when the demands have no position, or exactly one built from its key
        // and label.
        this.professionalPosition.clear();
        if (realJobDemands.professionalPosition != null) {
            this.professionalPosition.add(new CategoryItem(
                    realJobDemands.professionalPosition.key,
                    realJobDemands.professionalPosition.label
            ));
        }

        this.partnershipTypes.clear();
        this.partnershipTypes.addAll(
                NetworkUtils.toEmploymentItems(realJobDemands.partnershipTypes)
        );

        this.jobBenefits.clear();
        this.jobBenefits.addAll(
                NetworkUtils.toBenefitItems(realJobDemands.jobBenefits)
        );
    }

    /**
     * Builds the binding by hand. Before each lookup, i is set to the ID about to be searched, so
     * when a lookup returns null, i names exactly the missing view for the exception message. The
     * labeled block lets a missing header skip the inner throw and reach the outer one.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_real_resume_job_demands, container, false);
        int i = R.id.content_lay;
        ConstraintLayout layout;
        layout = (ConstraintLayout) ViewFinder.findView(view, R.id.content_lay);
        missingView:
        if (layout != null) {
            i = R.id.display_information_lay;
            View display = ViewFinder.findView(view, R.id.display_information_lay);
            if (display != null) {
                // The display form is bound in one call from its subtree, while the edit form's
                // children are found one by one below and passed to a constructor.
                JobFormBinding displayInfo = JobFormBinding.bind(display);
                i = R.id.edit_information_lay;
                View edit = ViewFinder.findView(view, R.id.edit_information_lay);
                if (edit != null) {
                    i = R.id.buttons_lay;
                    LinearLayout buttons;
                    buttons = (LinearLayout) ViewFinder.findView(edit, R.id.buttons_lay);
                    if (buttons != null) {
                        i = R.id.cancel;
                        TextView cancel;
                        cancel = (TextView) ViewFinder.findView(edit, R.id.cancel);
                        if (cancel != null) {
                            i = R.id.categories_field;
                            BravitiaChipsViewWithBottomActionSheet categories;
                            categories = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(edit, R.id.categories_field);
                            if (categories != null) {
                                i = R.id.job_benefits_field;
                                BravitiaChipsViewWithBottomActionSheet jobBenefits;
                                jobBenefits = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(edit, R.id.job_benefits_field);
                                if (jobBenefits != null) {
                                    i = R.id.places_field;
                                    BravitiaChipsViewWithBottomActionSheet places;
                                    places = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(edit, R.id.places_field);
                                    if (places != null) {
                                        i = R.id.professional_position_field;
                                        BravitiaChipsViewWithBottomActionSheet professionalPosition;
                                        professionalPosition = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(edit, R.id.professional_position_field);
                                        if (professionalPosition != null) {
                                            i = R.id.progress_circular;
                                            ProgressBar progressCircular;
                                            progressCircular = (ProgressBar) ViewFinder.findView(edit, R.id.progress_circular);
                                            if (progressCircular != null) {
                                                i = R.id.requested_salary_field;
                                                BravitiaEditText requestedSalary;
                                                requestedSalary = (BravitiaEditText) ViewFinder.findView(edit, R.id.requested_salary_field);
                                                if (requestedSalary != null) {
                                                    i = R.id.save;
                                                    TextView save;
                                                    save = (TextView) ViewFinder.findView(edit, R.id.save);
                                                    if (save != null) {
                                                        i = R.id.types_of_partnership_field;
                                                        BravitiaChipsViewWithBottomActionSheet typesOfPartnership;
                                                        typesOfPartnership = (BravitiaChipsViewWithBottomActionSheet) ViewFinder.findView(edit, R.id.types_of_partnership_field);
                                                        if (typesOfPartnership != null) {
                                                            // The arguments are positional, so their order must
                                                            // match the constructor's parameters; each one has
                                                            // been checked non-null by this point.
                                                            JobFormBinding secondForm = new JobFormBinding(
                                                                    (LinearLayout) edit,
                                                                    buttons,
                                                                    cancel,
                                                                    categories,
                                                                    jobBenefits,
                                                                    places,
                                                                    professionalPosition,
                                                                    progressCircular,
                                                                    requestedSalary,
                                                                    save,
                                                                    typesOfPartnership
                                                            );
                                                            BravitiaFormsHeader formsHeader;
                                                            // The header is searched from the outer view rather
                                                            // than from edit.
                                                            formsHeader = (BravitiaFormsHeader) ViewFinder.findView(view, R.id.header);
                                                            if (formsHeader != null) {
                                                                this.binding = new FormsHeaderBinding(
                                                                        (LinearLayout) view,
                                                                        layout,
                                                                        displayInfo,
                                                                        secondForm,
                                                                        formsHeader
                                                                );
                                                                // Fetched here, before onViewCreated, so the
                                                                // listeners and observers set up there find it
                                                                // ready.
                                                                this.viewModel = new ViewModelProvider(requireActivity()).get(RealResumeJobDemandsViewModel.class);
                                                                return (LinearLayout) this.binding.headerView;
                                                            }
                                                            // The header belongs to the outer layout, so it is reported from there
                                                            i = R.id.header;
                                                            // Leaves the nested checks with i holding the header
                                                            // ID and lands on the outer throw.
                                                            break missingView;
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
                    // Reached when any lookup inside edit fails, from buttons_lay through
                    // types_of_partnership_field. For example, a layout without save leaves i at
                    // R.id.save, and the message ends with that ID's resource name.
                    String resourceName = edit.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when content_lay, display_information_lay or edit_information_lay is missing, or
        // through the header break.
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Runs after binding and viewModel are set. Each edit-form chip view gets its list and picker
     * callback through setItems: userProfilePhoto with places, contentLayout with categories,
     * tagContainer with professionalPosition, userName with partnershipTypes, and commodityPhoto
     * with jobBenefits. The click listeners and the LiveData observers are attached after that.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws ClassCastException unless this fragment is nested in a ResumeFragment.
        this.parentListener = (ResumeFragment) getParentFragment();

        // Both animations need a Context, so they are loaded once the view exists.
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_out);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.job_fade_in);

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.binding.secondFormView).userProfilePhoto)
                .setItems(
                        this.places,
                        new PlacesPickerCallback(this)
                );

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.binding.secondFormView).contentLayout)
                .setItems(
                        this.categories,
                        new CategoriesPickerCallback(this)
                );

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.binding.secondFormView).tagContainer)
                .setItems(
                        this.professionalPosition,
                        new ProfessionalPositionPickerCallback(this)
                );

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.binding.secondFormView).userName)
                .setItems(
                        this.partnershipTypes,
                        new PartnershipTypesPickerCallback(this)
                );

        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) this.binding.secondFormView).commodityPhoto)
                .setItems(
                        this.jobBenefits,
                        new JobBenefitsPickerCallback(this)
                );

        ((BravitiaFormsHeader) this.binding.formsHeader).setOnClickListener(
                new DispatchingClickListener(
                        23,
                        this
                )
        );

        ((ConstraintLayout) ((JobFormBinding) this.binding.firstFormView).contentLayout).setOnClickListener(
                new View.OnClickListener() {
                    // Tapping the display content enters edit mode, starting from the stored
                    // demands.
                    @Override
                    public final void onClick(View v) {
                        // Reads the view model's stored demands, not the current lists, so chip
                        // edits left from an earlier, cancelled session are discarded.
                        JobDemands temp = RealResumeJobDemandsFragment.this.viewModel.demands;

                        // Refills the shared lists in place. The setChips calls that follow redraw
                        // each edit-form chip view, the salary field is filled from the same
                        // demands, and the forms are then swapped.
                        RealResumeJobDemandsFragment.this.updateLists(temp);

                        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) binding.secondFormView).userProfilePhoto)
                                .setChips(places);

                        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) binding.secondFormView).contentLayout)
                                .setChips(categories);

                        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) binding.secondFormView).userName)
                                .setChips(partnershipTypes);

                        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) binding.secondFormView).commodityPhoto)
                                .setChips(jobBenefits);

                        ((BravitiaChipsViewWithBottomActionSheet) ((JobFormBinding) binding.secondFormView).tagContainer)
                                .setChips(professionalPosition);

                        ((BravitiaEditText) ((JobFormBinding) binding.secondFormView).commodityShortDesc)
                                .setText(temp.requestedSalary);

                        ((BravitiaFormsHeader) binding.formsHeader).expand();
                        ((JobFormBinding) binding.secondFormView).getRoot().setVisibility(View.VISIBLE);
                        ((JobFormBinding) binding.firstFormView).getRoot().setVisibility(View.GONE);
                    }
                }
        );

        ((TextView) ((JobFormBinding) this.binding.secondFormView).commodityName).setOnClickListener(
                new View.OnClickListener() {
                    // Collects the edit form into a new JobDemands and turns it into a JSON body
                    // to post. When there is no connection, it reports that through the save-error
                    // LiveData instead.
                    @Override
                    public final void onClick(View view) {
                        RealResumeJobDemandsViewModel temp = RealResumeJobDemandsFragment.this.viewModel;
                        JobDemands realJobDemands = new JobDemands();
                        // Places and categories are assigned by reference, so this object reads
                        // the same lists that the chips edit.
                        realJobDemands.places = RealResumeJobDemandsFragment.this.places;
                        realJobDemands.categories = RealResumeJobDemandsFragment.this.categories;
                        realJobDemands.requestedSalary = ((BravitiaEditText) ((JobFormBinding) binding.secondFormView).commodityShortDesc).getText();
                        // Only the first chip counts; an empty list gives null, which the body
                        // later sends as an empty string.
                        realJobDemands.professionalPosition = RealResumeJobDemandsFragment.this.professionalPosition.isEmpty()
                                ? null
                                : AdCategories.findExperienceLevel(RealResumeJobDemandsFragment.this.professionalPosition.get(0).title);

                        ArrayList<EmploymentType> employmentTypes = new ArrayList<>();
                        // Each chip title is looked up, and titles for which the lookup returns
                        // null are dropped; three chips with one unmatched title yield two saved
                        // types.
                        for (CategoryItem item : RealResumeJobDemandsFragment.this.partnershipTypes) {
                            EmploymentType type = AdCategories.findEmploymentType(item.title);
                            if (type != null) {
                                employmentTypes.add(type);
                            }
                        }
                        realJobDemands.partnershipTypes = employmentTypes;

                        ArrayList<Benefit> benefits = new ArrayList<>();
                        // Benefits are filtered the same way, so unmatched titles never reach the
                        // request.
                        for (CategoryItem item : RealResumeJobDemandsFragment.this.jobBenefits) {
                            Benefit benefit = AdCategories.findBenefit(item.title);
                            if (benefit != null) {
                                benefits.add(benefit);
                            }
                        }
                        realJobDemands.jobBenefits = benefits;

                        // Without a network nothing is sent: the save state is marked invalid and
                        // the no-connection message is posted to the save-error observer.
                        if (NetworkUtils.isNetworkAvailable(temp.context)) {
                            // The saving flag is raised before the request; the view model's
                            // onResult lowers it when the save reply arrives.
                            temp.isSavingLiveData.postValue(Boolean.TRUE);

                            // The view model is the client's listener, so the reply ends in its
                            // onResult.
                            BravitiaApiClient client = new BravitiaApiClient(temp.context, temp);
                            client.currentRequestName = "saveRealResumeJobDemands";

                            // Places and categories are sent by title, while position, partnership
                            // types and benefits are sent by key.
                            JSONObject body = new JSONObject();
                            try {
                                JSONArray arr = new JSONArray();
                                for (CategoryItem item : realJobDemands.places) arr.put(item.title);
                                body.put("places", arr);

                                arr = new JSONArray();
                                for (CategoryItem item : realJobDemands.categories) arr.put(item.title);
                                body.put("categories", arr);

                                body.put("requestedSalary", realJobDemands.requestedSalary);
                                // A missing position is still sent, as an empty string, rather
                                // than being left out.
                                body.put("professionalPosition", (realJobDemands.professionalPosition != null) ? realJobDemands.professionalPosition.key : "");

                                arr = new JSONArray();
                                for (EmploymentType type : realJobDemands.partnershipTypes) {
                                    if (type != null) arr.put(type.key);
                                }
                                body.put("typeOfPartnerShip", arr);

                                arr = new JSONArray();
                                for (Benefit benefit : realJobDemands.jobBenefits) {
                                    if (benefit != null) arr.put(benefit.key);
                                }
                                body.put("jobbenefits", arr);
                            } catch (JSONException e) {
                                // If a put fails, the trace is printed and the request still goes
                                // out with whatever fields were already added.
                                e.printStackTrace();
                            }
                            HttpRequest.PostRequestBuilder builder = new HttpRequest.PostRequestBuilder<>("https://job.service.example/api/resume/v1/real-saved-job-demands");
                            // Headers and the HTTP client come from the client object, configured
                            // the same way as the view model's load request.
                            builder.addHeaders(client.jobHeaders);
                            builder.httpClient = client.httpClient;
                            builder.setBody(body);
                            HttpRequest request = new HttpRequest<>(builder);
                            request.responseHandler = client.responseHandler;
                            request.send(new RealSavedJobDemandsHandler(client));
                        } else {
                            String message = temp.context.getString(R.string.internet_not_connected_error);
                            temp.isSaveStateValid = false;
                            temp.saveErrorMessageLiveData.postValue(message);
                        }
                    }
                }
        );

        ((TextView) ((JobFormBinding) this.binding.secondFormView).tagText).setOnClickListener(
                new View.OnClickListener() {
                    // Redisplays the stored demands, which refills the shared lists and so
                    // discards any chip edits, then returns to the display form.
                    @Override
                    public final void onClick(View view) {
                        RealResumeJobDemandsFragment.this.showResumeDemands(
                                RealResumeJobDemandsFragment.this.viewModel.demands
                        );
                        RealResumeJobDemandsFragment.this.showDisplayMode();
                    }
                }
        );

        ((BravitiaErrorScreen) ((JobFormBinding) this.binding.firstFormView).userProfilePhoto).setOnClickListener(
                new ClickListener(
                        15,
                        this
                )
        );

        // Every observer is tied to the view's lifecycle owner, so it is dropped when the view is
        // destroyed and a re-created view does not stack duplicates. LiveData also hands a new
        // observer its latest value, so demands loaded earlier still arrive.
        this.viewModel.demandsLiveData.observe(
                getViewLifecycleOwner(),
                new CallbackDispatcher(
                        15,
                        this
                )
        );

        this.viewModel.isLoadingLiveData.observe(
                getViewLifecycleOwner(),
                new IndexedObserver(
                        18,
                        this
                )
        );

        this.viewModel.isSavingLiveData.observe(
                getViewLifecycleOwner(),
                new UpdateHandler(
                        16,
                        this
                )
        );

        // Save errors and load errors are observed separately, matching the two error LiveData in
        // the view model.
        this.viewModel.saveErrorMessageLiveData.observe(
                getViewLifecycleOwner(),
                new ViewStateDispatcher(
                        18,
                        this
                )
        );

        this.viewModel.errorMessageLiveData.observe(
                getViewLifecycleOwner(),
                new AboutUsErrorObserver(
                        16,
                        this
                )
        );
    }
}
