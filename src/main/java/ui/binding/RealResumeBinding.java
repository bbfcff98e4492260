/*
 * Gathers the views of a resume screen into final fields. Several of these fields are aliases: two
 * or more names hold the same object. For example, aboutMe and aboutCard are one binding,
 * refreshLayout and swipeRefresh are one layout, and four names hold one error screen. The
 * constructor builds this aliasing. It takes one argument per distinct view and writes some of
 * them into two or more fields, so a change made through one name shows through every other name
 * for that object.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

/**
 * Holds the real resume screen: its sections (personal information, about me, skills, demands,
 * education, work experience) and the warning, error and refresh views.
 */
public final class RealResumeBinding {
    public final ConstraintLayout root;

    /**
     * aboutMe and aboutCard hold the same nested binding, as do demands with locationFields,
     * personalInformation with personalInfo, and skills with tagsCard.
     */
    public final AboutMeBinding aboutMe;

    public final AboutMeBinding aboutCard;

    public final LinearLayout aboutSection;

    public final ImageView closeWarning;

    public final LinearLayout contentLayout;

    public final LinearLayout contentView;

    public final DemandsBinding demands;

    public final DemandsBinding locationFields;

    public final LinearLayout locationSection;

    public final LinearLayout imagesSection;

    /**
     * errorLay, errorScreen, loadingView and progressBar are four names for one error screen.
     * Hiding it as the loading view therefore also hides it as the error screen.
     */
    public final BravitiaErrorScreen errorLay;

    public final BravitiaErrorScreen errorScreen;

    public final BravitiaErrorScreen loadingView;

    public final BravitiaErrorScreen progressBar;

    public final PersonalInformationBinding personalInformation;

    public final PersonalInformationBinding personalInfo;

    public final RecyclerView imagesList;

    public final RecyclerView attachmentsList;

    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final SkillsBinding skills;

    public final SkillsBinding tagsCard;

    public final LinearLayout tagsSection;

    public final MaterialCardView warningLay;

    public final LinearLayout attachmentsSection;

    /**
     * Several fields take arguments with other names. aboutSection gets aboutMeLay,
     * locationSection gets demandsLay and tagsSection gets skillsLay. imagesSection and imagesList
     * get eduLay and recyclerEdu, while attachmentsSection and attachmentsList get workExpLay and
     * recyclerWorkExp. Nothing is checked for null.
     */
    public RealResumeBinding(ConstraintLayout root, AboutMeBinding aboutMe, LinearLayout aboutMeLay,
            ImageView closeWarning, LinearLayout contentLay, DemandsBinding demands,
            LinearLayout demandsLay, LinearLayout eduLay, BravitiaErrorScreen errorLay,
            PersonalInformationBinding personalInformation, RecyclerView recyclerEdu,
            RecyclerView recyclerWorkExp, SwipeRefreshLayout refreshLayout, SkillsBinding skills,
            LinearLayout skillsLay, MaterialCardView warningLay, LinearLayout workExpLay) {
        this.root = root;
        this.aboutMe = aboutMe;
        this.aboutCard = aboutMe;
        this.aboutSection = aboutMeLay;
        this.closeWarning = closeWarning;
        this.contentLayout = contentLay;
        this.contentView = contentLay;
        this.demands = demands;
        this.locationFields = demands;
        this.locationSection = demandsLay;
        this.imagesSection = eduLay;
        this.errorLay = errorLay;
        this.errorScreen = errorLay;
        this.loadingView = errorLay;
        this.progressBar = errorLay;
        this.personalInformation = personalInformation;
        this.personalInfo = personalInformation;
        this.imagesList = recyclerEdu;
        this.attachmentsList = recyclerWorkExp;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.skills = skills;
        this.tagsCard = skills;
        this.tagsSection = skillsLay;
        this.warningLay = warningLay;
        this.attachmentsSection = workExpLay;
    }
}
