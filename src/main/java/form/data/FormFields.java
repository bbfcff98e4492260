/*
 * Plain holder of form text fields, each starting as an empty string rather than null.
 */
package form.data;

public final class FormFields {

    public String firstName = "";
    public String lastName = "";
    public String nationalCode = "";
    public String ownerName = "";
    public String url = "";
    public String fileName = "";
    public String invoiceDate = "";
    public String expireDate = "";
}
