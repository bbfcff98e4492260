package app.post.model;

import app.model4.ProfileData;
import app.model5.LegalInfo;
import app.model5.OwnerInfo;
import app.model5.PersonnelItem;
import app.model5.PostStats;
import app.model5.SearchResult;

import java.util.ArrayList;

/**
 * Mutable state of the shown post. Every field starts non-null and postId starts empty, so callers
 * test isEmpty() rather than null.
 */
public final class PostState {

    public ProfileData header = new ProfileData();
    public LegalInfo details = new LegalInfo();
    public ArrayList<PersonnelItem> attachments = new ArrayList<>();

    public String postId = "";
    public OwnerInfo owner = new OwnerInfo();
    public PostStats stats = new PostStats();
    public ArrayList<SearchResult> comments = new ArrayList<>();
}
