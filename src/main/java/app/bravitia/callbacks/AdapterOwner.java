package app.bravitia.callbacks;

import java.util.ArrayList;

import app.resume.WorkExperienceFragment;

/**
 * Ties a link list adapter to the work-experience form that owns the links.
 */
public final class AdapterOwner {

    public final WorkExperienceFragment fragment;
    public final ArrayList<String> links;

    public AdapterOwner(WorkExperienceFragment fragment, ArrayList<String> links) {
        this.fragment = fragment;
        this.links = links;
    }
}
