package app.state3;

import app.home.model.CategoryItem;
import app.home.model.ImageInfo;
import app.model4.ProfileData;

import java.util.ArrayList;

import jobs.ApplicationStatus;

import models.TextItem;

/**
 * One resume received for an ad: who sent it, its status, whether the ad's owner has seen it and
 * when it was sent.
 */
public final class RequestState {
    public Sender settings = new Sender();
    public ApplicationStatus request = ApplicationStatus.PENDING;
    /** Whether the ad's owner has seen the resume. */
    public boolean loading;
    /** The date the resume was sent. */
    public String message = "";

    /** The sender: the resume id, the account and what the row shows of it. */
    public static final class Sender {
        public String id = "";
        public ProfileData account = new ProfileData();
        public String fullName = "";
        public String subtitle = "";
        public ArrayList<CategoryItem> tags = new ArrayList<>();
        public ImageInfo image = new ImageInfo();
        public Profile profile = new Profile();
    }

    /** The sender's names, the resume's image and whether the account is verified. */
    public static final class Profile {
        public String nickname = "";
        public TextItem fallbackName = new TextItem();
        public ImageInfo headline = new ImageInfo();
        public boolean verified;
    }
}
