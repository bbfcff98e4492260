/*
 * Response holder with title, id and raw data strings, plus an AboutMeBinding content and a
 * ProfileData info.
 */
package app.model4;

import ui.binding.AboutMeBinding;

public final class ResponseWrapper {
    
    public String title = "";
    public AboutMeBinding content = new AboutMeBinding();
    public String invitationId = "";
    public String data = "";
    public ProfileData info = new ProfileData();
}
