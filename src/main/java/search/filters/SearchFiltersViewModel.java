/*
 * Holds the search screen's filter state: an option list and a selected list for each filter kind,
 * plus one free-text keyword item. Pickers and the text watcher change a selected list or the
 * keyword, then call refreshResults. That method flattens everything into combinedFilters and
 * posts it via filterResults. clearFilters and removeFilter undo selections through the same path.
 * The option lists are filled once in the constructor from stored preferences, generated salary
 * values and AdCategories.
 */
package search.filters;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import helpers.ShapeUtils;

import constants.ConstantsHelper;

import network.NetworkUtils;

import common.AdCategories;

import app.cache2.UserPrefs;
import app.home.model.CategoryItem;

import java.util.ArrayList;

public final class SearchFiltersViewModel extends AndroidViewModel {
   /**
    * A single reused item whose subtitle holds the search text; an empty subtitle means no keyword
    * filter, and refreshResults then leaves it out.
    */
   public CategoryItem keyword = new CategoryItem("key_word_id", "", 0);
   public final ArrayList<CategoryItem> combinedFilters = new ArrayList<>();
   public final ArrayList<CategoryItem> jobOptions = new ArrayList<>();
   public final ArrayList<CategoryItem> selectedJobs = new ArrayList<>();
   public final ArrayList<CategoryItem> locationOptions = new ArrayList<>();
   public final ArrayList<CategoryItem> selectedLocations = new ArrayList<>();
   public final ArrayList<CategoryItem> salaryOptions = new ArrayList<>();
   public final ArrayList<CategoryItem> selectedSalaries = new ArrayList<>();
   public final ArrayList<CategoryItem> experienceOptions = new ArrayList<>();
   public final ArrayList<CategoryItem> selectedExperiences = new ArrayList<>();
   public final ArrayList<CategoryItem> skillOptions = new ArrayList<>();
   public final ArrayList<CategoryItem> selectedSkills = new ArrayList<>();
   /**
    * Every post made in this class sends the same combinedFilters instance, so observers hold a
    * list that the next refresh rewrites in place.
    */
   public MutableLiveData<ArrayList<CategoryItem>> filterResults;
   @SuppressLint({"StaticFieldLeak"})
   public Application application;

   public SearchFiltersViewModel(Application application) {
      super(application);
      this.filterResults = new MutableLiveData<>();
      this.application = application;
      this.jobOptions.addAll(NetworkUtils.toList(UserPrefs.getJobCategories(application)));
      this.locationOptions.addAll(UserPrefs.getPlaces(this.application));
      // Salary options are generated rather than loaded: each value from ConstantsHelper.values(2)
      // becomes one item, titled and subtitled by ShapeUtils.
      ArrayList items = new ArrayList<>();
      int[] values = ConstantsHelper.values(2);
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         items.add(new CategoryItem(ShapeUtils.titleOf(values[index]), ShapeUtils.subtitleOf(values[index])));
      }

      this.salaryOptions.addAll(items);
      this.experienceOptions.addAll(AdCategories.getExperienceOptions());
      this.skillOptions.addAll(AdCategories.getSkillOptions());
   }

   public final void clearFilters() {
      this.selectedJobs.clear();
      this.selectedLocations.clear();
      this.selectedSalaries.clear();
      this.selectedSkills.clear();
      this.selectedExperiences.clear();
      this.keyword.subtitle = "";
      this.refreshResults();
   }

   public final void removeFilter(CategoryItem item) {
      // The keyword is recognised by its key_word_id title. Any other item is removed from every
      // selected list, since removing an absent item leaves that list unchanged.
      if (item.title.equals("key_word_id")) {
         this.keyword.subtitle = "";
         this.refreshResults();
      } else {
         this.selectedJobs.remove(item);
         this.selectedLocations.remove(item);
         this.selectedSalaries.remove(item);
         this.selectedSkills.remove(item);
         this.selectedExperiences.remove(item);
      }

      this.refreshResults();
   }

   /**
    * Example: keyword "java", one selected job and two locations yield four entries. The order is
    * keyword first, then jobs, locations, salaries, skills and experiences.
    */
   public final void refreshResults() {
      this.combinedFilters.clear();
      if (!this.keyword.subtitle.isEmpty()) {
         this.combinedFilters.add(this.keyword);
      }

      this.combinedFilters.addAll(this.selectedJobs);
      this.combinedFilters.addAll(this.selectedLocations);
      this.combinedFilters.addAll(this.selectedSalaries);
      this.combinedFilters.addAll(this.selectedSkills);
      this.combinedFilters.addAll(this.selectedExperiences);
      this.filterResults.postValue(this.combinedFilters);
   }
}
