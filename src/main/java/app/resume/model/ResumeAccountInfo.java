/*
 * Mutable holder of a resume account's paging numbers and texts; stats, organization and
 * description start non-null, the rest keep Java defaults.
 */
package app.resume.model;

import ui.binding.FormsScreenBinding;

public final class ResumeAccountInfo {
    public FormsScreenBinding stats;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public String subtitle;
    public String title;
    public String description;
    public String organization;

    {
        stats = new FormsScreenBinding();
        organization = "";
        description = "";
    }
}
