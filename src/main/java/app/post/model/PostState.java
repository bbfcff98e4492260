/*
 * Mutable state of one shown post: header, details, owner, stats, attachments and comments. Each
 * field starts non-null and empty, and activePost starts false.
 */
package app.post.model;

import app.model4.ProfileData;
import legal.LegalInfo;
import model.ContactInfo;
import entities.PersonnelItem;
import app.model5.PostStats;
import model.SearchResult;

import java.util.ArrayList;

public final class PostState {

    public ProfileData header = new ProfileData();
    public LegalInfo details = new LegalInfo();
    public ArrayList<PersonnelItem> attachments = new ArrayList<>();

    public String postId = "";
    public boolean activePost;
    public ContactInfo owner = new ContactInfo();
    public PostStats stats = new PostStats();
    public ArrayList<SearchResult> comments = new ArrayList<>();
}
