package app.selection;

/**
 * Screen that receives a suggestion or recent search picked from the search lists.
 */
public interface ResponseCallback {
}
