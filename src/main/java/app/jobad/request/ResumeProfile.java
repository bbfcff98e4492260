/*
 * Mutable data holder for one resume advert whose public fields start as empty strings, empty
 * lists or new objects, so they are non-null until reassigned. toBundle copies a small subset into
 * an Android Bundle under snake_case keys. It takes user details from the nested userInfo object
 * rather than from the top-level userId, accountType, displayName and profileImageUrl fields. It
 * turns the numeric advert and account types into labels through helper lookups.
 */
package app.jobad.request;

import android.os.Bundle;

import java.util.ArrayList;

import app.home.model.CategoryItem;
import jobs.Benefit;
import jobs.EmploymentType;
import jobs.ExperienceLevel;
import labels.ValueLabels;
import app.model4.ProfileData;
import helpers.ShapeUtils;

public final class ResumeProfile {
    public String advertiseId = "";
    public String userId = "";
    public String accountType = "";
    public String displayName = "";
    public String title = "";
    public String description = "";
    public String imageUrl = "";
    public String profileImageUrl = "";
    public ArrayList<CategoryItem> skills = new ArrayList();
    public ArrayList<CategoryItem> tags = new ArrayList();
    public ArrayList<ExperienceLevel> educations = new ArrayList();
    public ArrayList<EmploymentType> experiences = new ArrayList();
    public ArrayList<Benefit> certificates = new ArrayList();
    public int advertiseType;
    public int advertiseCount;
    public boolean isVisible = true;
    public boolean isEditable = true;
    public boolean isDirty = false;
    public boolean isLoading = false;
    public ProfileData userInfo = new ProfileData();
    public SettingsEntry settings = new SettingsEntry();
    public ArrayList<SkillFlag> items = new ArrayList();
    public int status;
    public boolean isPaid;
    public boolean isActive;
    public String expireDate = "";
    public String workAddress = "";

    /**
     * Builds a new Bundle on each call. It dereferences userInfo and userInfo.profileImage, and
     * for business accounts userInfo.businessInfo, so each must be non-null.
     */
    public final Bundle toBundle() {
        Bundle args = new Bundle();
        args.putString("advertise_id", this.advertiseId);
        args.putString("user_id", this.userInfo.userId);
        args.putString("advertise_type", ShapeUtils.advertiseTypeName(this.advertiseType));
        args.putString("account_type", ValueLabels.accountTypeName(this.userInfo.accountType));
        ProfileData profileData = this.userInfo;
        // Account type 1 takes the name from businessInfo; any other value, such as 0, uses the
        // personal name.
        args.putString("name", profileData.accountType == 1 ? (String) profileData.businessInfo.name : profileData.name);
        args.putString("profile_image_url", this.userInfo.profileImage.url);
        args.putBoolean("is_special", this.userInfo.isSpecial);
        return args;
    }
}
