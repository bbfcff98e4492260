/*
 * Holds an application status, an enabled flag that starts false, and a string value that starts
 * empty.
 */
package app.jobad.request;

import jobs.ApplicationStatus;

public final class SettingsEntry {
    public ApplicationStatus status;
    public boolean isEnabled = false;
    public String value = "";
}
