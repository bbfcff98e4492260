/*
 * Shows a resume's skills as a tag list and lets the user edit and save them. The display section
 * lists savedSkills. openEditor copies them into the working list skills, which the edit section
 * shows as deletable tags, and cancel closes the editor without changing savedSkills. Save sends
 * the titles in skills through the activity-scoped SkillsViewModel, whose constructor also starts
 * loading the skills. The fragment follows the model through LiveData observers for skills,
 * loading, saving, messages and errors. onCreateView must run before onViewCreated, and both
 * before any editor method, since those use the binding, adapters and parent it sets up.
 */
package app.skills;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import com.google.android.flexbox.FlexboxLayoutManager;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

import java.util.ArrayList;

import aboutus.AboutUsErrorObserver;
import adapters.DeletableTagAdapter;
import adapters.SharpTagAdapter;
import app.api.RealSavedSkillCallback;
import app.api.BravitiaApiClient;
import app.api.UiEventHandler;
import bindings.EditSectionBinding;
import ui.binding.FormsScreenBinding;
import ui.binding.TagsSectionBinding;
import app.bravitia.callbacks.CallbackDispatcher;
import app.bravitia.callbacks.ClickListener;
import category.UpdateHandler;
import app.adapter.DispatchingClickListener;
import app.adapter.BravitiaClickDispatcher;
import app.home.model.CategoryItem;
import http.HttpRequest;
import network.NetworkUtils;
import observers.IndexedObserver;
import resume2.ResumeFragment;
import app.callbacks.ViewStateDispatcher;
import views.ViewFinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillsFragment extends Fragment {
   public SkillsViewModel viewModel;
   public static final int REQUEST_CODE = 0;
   /**
    * The display adapter holds this same list instance, so updates go into it in place, followed
    * by a notify call.
    */
   public final ArrayList<CategoryItem> savedSkills = new ArrayList();
   /**
    * Working copy edited in the editor and sent on save. openEditor refills it from savedSkills
    * each time the editor opens.
    */
   public final ArrayList<CategoryItem> skills = new ArrayList();
   public Animation animFadeOut;
   public Animation animFadeIn;
   /**
    * Set in onCreateView. content holds the display section, footer the edit section and title the
    * header, as the casts below show.
    */
   public FormsScreenBinding binding;
   public SharpTagAdapter savedSkillsAdapter;
   public DeletableTagAdapter skillsAdapter;
   public ResumeFragment parentListener;
   public boolean isEditing = true;

   /**
    * Inflates the layout and binds it by hand. Each required view is looked up in turn, and the
    * next lookup runs only if the previous one was found. id is set before every lookup, so when
    * one returns null the matching throw names exactly that view.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = this.getLayoutInflater().inflate(R.layout.fragment_real_resume_skills, container, false);
      int id = R.id.content_lay;
      ConstraintLayout contentLayout = (ConstraintLayout)ViewFinder.findChildViewById(root, id);
      if (contentLayout != null) {
         id = R.id.display_information_lay;
         View displayView = ViewFinder.findChildViewById(root, id);
         if (displayView != null) {
            TagsSectionBinding displayBinding = TagsSectionBinding.bind(displayView);
            id = R.id.edit_information_lay;
            View editView = ViewFinder.findChildViewById(root, id);
            if (editView != null) {
               id = R.id.btn_plus;
               // From here on the lookups search inside the edit section instead of the root.
               ConstraintLayout plusButton = (ConstraintLayout)ViewFinder.findChildViewById(editView, id);
               if (plusButton != null) {
                  id = R.id.buttons_lay;
                  LinearLayout buttonsLayout = (LinearLayout)ViewFinder.findChildViewById(editView, id);
                  if (buttonsLayout != null) {
                     id = R.id.cancel;
                     TextView cancelText = (TextView)ViewFinder.findChildViewById(editView, id);
                     if (cancelText != null) {
                        id = R.id.edt;
                        BravitiaEditText editText = (BravitiaEditText)ViewFinder.findChildViewById(editView, id);
                        if (editText != null) {
                           id = R.id.progress_circular;
                           ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(editView, id);
                           if (progressBar != null) {
                              id = R.id.recycler_tags;
                              RecyclerView tagsRecycler = (RecyclerView)ViewFinder.findChildViewById(editView, id);
                              if (tagsRecycler != null) {
                                 id = R.id.save;
                                 TextView saveText = (TextView)ViewFinder.findChildViewById(editView, id);
                                 if (saveText != null) {
                                    EditSectionBinding editBinding = new EditSectionBinding((LinearLayout)editView, plusButton, buttonsLayout, cancelText, editText, progressBar, tagsRecycler, saveText);
                                    id = R.id.header;
                                    BravitiaFormsHeader header = (BravitiaFormsHeader)ViewFinder.findChildViewById(root, id);
                                    if (header != null) {
                                       this.binding = new FormsScreenBinding((LinearLayout)root, contentLayout, displayBinding, editBinding, header, 3);
                                       // Scoped to the activity, so every fragment of that
                                       // activity gets the same model and it outlives this
                                       // fragment's view. The first get runs the model's
                                       // constructor, which starts the skills request.
                                       this.viewModel = (new ViewModelProvider(this.requireActivity())).get(SkillsViewModel.class);
                                       return this.binding.getRoot();
                                    }

                                    // The header lives in the root layout, not in the edit section
                                    String headerName = root.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: " + headerName);
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Reached when any view inside the edit section is missing. For example, if
               // R.id.save is not found, id is still R.id.save and the message names it. The name
               // is resolved through editView's resources.
               String resourceName = editView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
         }
      }

      // Reached when content_lay, display_information_lay or edit_information_lay is missing from
      // the root.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   /**
    * Wires adapters, click handlers and LiveData observers onto the binding that onCreateView
    * created.
    */
   @Override
   @SuppressLint("NotifyDataSetChanged")
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The parent must be a ResumeFragment or this cast throws. closeEditor depends on it.
      this.parentListener = (ResumeFragment)this.getParentFragment();
      this.animFadeOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.job_fade_out);
      this.animFadeIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.job_fade_in);
      // Each RecyclerView gets its own FlexboxLayoutManager, because a layout manager can be
      // attached to only one RecyclerView at a time. Flexbox wraps the tags onto new lines.
      FlexboxLayoutManager displayLayout = new FlexboxLayoutManager(this.getContext());
      ((TagsSectionBinding)this.binding.content).tagsRecycler.setLayoutManager(displayLayout);
      this.savedSkillsAdapter = new SharpTagAdapter(this.savedSkills);
      ((TagsSectionBinding)this.binding.content).tagsRecycler.setAdapter(this.savedSkillsAdapter);
      FlexboxLayoutManager editLayout = new FlexboxLayoutManager(this.getContext());
      ((EditSectionBinding)this.binding.footer).tagsRecycler.setLayoutManager(editLayout);
      // The deletable adapter works on skills, so removing tags in the editor changes only the
      // working copy, not savedSkills.
      this.skillsAdapter = new DeletableTagAdapter(this.skills, new ClickListener(16, this));
      ((EditSectionBinding)this.binding.footer).tagsRecycler.setAdapter(this.skillsAdapter);
      ((BravitiaFormsHeader)this.binding.title).setOnClickListener(new DispatchingClickListener(25, this));
      ((TagsSectionBinding)this.binding.content).editButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            SkillsFragment fragment = SkillsFragment.this;
            int requestCode = SkillsFragment.REQUEST_CODE;
            fragment.openEditor();
         }
      });
      ((EditSectionBinding)this.binding.footer).saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            SkillsFragment fragment = SkillsFragment.this;
            SkillsViewModel model = fragment.viewModel;
            ArrayList<CategoryItem> editedSkills = fragment.skills;
            // Checked before any state change. When offline, the saving flag is left alone,
            // hasError is set to false and only a message is posted.
            if (NetworkUtils.isNetworkAvailable(model.context)) {
               // Raises the saving state seen by the savingLiveData observer. The model's onResult
               // posts false again when a response for the saved-skill path is handled.
               model.savingLiveData.postValue(Boolean.TRUE);
               BravitiaApiClient apiClient = new BravitiaApiClient(model.context, model);
               apiClient.currentRequestName = "saveRealResumeSkills";
               JSONObject body = new JSONObject();
               try {
                  JSONArray array = new JSONArray();
                  // Only titles are sent. Skills titled Java and SQL give the body
                  // {"skills":["Java","SQL"]}, and an empty list sends an empty array.
                  for (CategoryItem item : editedSkills) {
                     array.put(item.title);
                  }
                  body.put("skills", array);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
               // Posts the JSON body using the API client's HTTP client, headers and response
               // handler. The request reports to a RealSavedSkillCallback built around that same
               // client.
               HttpRequest.JsonRequestBuilder builder = new HttpRequest.JsonRequestBuilder<>("https://job.app.example/api/resume/v1/real-saved-skill");
               builder.setClient(apiClient.httpClient);
               builder.headers = apiClient.jobHeaders;
               builder.setJsonBody(body);
               HttpRequest request = new HttpRequest<>(builder);
               request.responseHandler = apiClient.responseHandler;
               request.execute(new RealSavedSkillCallback(apiClient));
            } else {
               String message = model.context.getString(R.string.internet_not_connected_error);
               model.hasError = false;
               model.messageLiveData.postValue(message);
            }
         }
      });
      ((EditSectionBinding)this.binding.footer).cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            SkillsFragment fragment = SkillsFragment.this;
            int requestCode = SkillsFragment.REQUEST_CODE;
            // showSavedSkills hides the error screen and redraws the saved list, then closeEditor
            // swaps back to the display section. Edits left in skills are overwritten the next
            // time openEditor refills it.
            fragment.showSavedSkills();
            SkillsFragment.this.closeEditor();
         }
      });
      ((EditSectionBinding)this.binding.footer).addButton.setOnClickListener(new BravitiaClickDispatcher(29, this));
      ((TagsSectionBinding)this.binding.content).errorScreen.setOnClickListener(new CallbackDispatcher(17, this));
      // Observers are tied to the view lifecycle owner, so they are removed when the view is
      // destroyed and a recreated view does not stack duplicates. LiveData replays its latest
      // value to a new observer, so a recreated view receives the last posted skills at once.
      this.viewModel.skillsLiveData.observe(this.getViewLifecycleOwner(), new IndexedObserver(20, this));
      this.viewModel.loadingLiveData.observe(this.getViewLifecycleOwner(), new UpdateHandler(18, this));
      this.viewModel.savingLiveData.observe(this.getViewLifecycleOwner(), new ViewStateDispatcher(20, this));
      this.viewModel.messageLiveData.observe(this.getViewLifecycleOwner(), new AboutUsErrorObserver(18, this));
      this.viewModel.errorLiveData.observe(this.getViewLifecycleOwner(), new UiEventHandler(14, this));
   }

   /**
    * Resets the working list to a copy of savedSkills, so each edit session starts from the saved
    * state. For example, saved [A, B] with a leftover [A] in skills becomes [A, B]. It then
    * expands the header and shows the edit section in place of the display section.
    */
   @SuppressLint("NotifyDataSetChanged")
   public final void openEditor() {
      this.skills.clear();
      this.skills.addAll(this.savedSkills);
      this.skillsAdapter.notifyDataSetChanged();
      ((BravitiaFormsHeader)this.binding.title).expand();
      ((EditSectionBinding)this.binding.footer).root.setVisibility(View.VISIBLE);
      ((TagsSectionBinding)this.binding.content).root.setVisibility(View.GONE);
   }

   /**
    * Makes the display content visible and hides its error screen, then redraws from savedSkills.
    * Neither list is changed.
    */
   @SuppressLint("NotifyDataSetChanged")
   public final void showSavedSkills() {
      ((TagsSectionBinding)this.binding.content).errorScreen.setVisibility(View.GONE);
      ((TagsSectionBinding)this.binding.content).contentLayout.setVisibility(View.VISIBLE);
      this.savedSkillsAdapter.notifyDataSetChanged();
   }

   /**
    * Reverses openEditor's view swap. It asks the parent ResumeFragment to reveal its skills
    * container, expands the header, shows the display section and hides the edit section.
    */
   public final void closeEditor() {
      ResumeFragment parent = this.parentListener;
      parent.revealSecondContainer((FrameLayout)parent.binding.skillsContainer);
      ((BravitiaFormsHeader)this.binding.title).expand();
      ((EditSectionBinding)this.binding.footer).root.setVisibility(View.GONE);
      ((TagsSectionBinding)this.binding.content).root.setVisibility(View.VISIBLE);
   }
}
