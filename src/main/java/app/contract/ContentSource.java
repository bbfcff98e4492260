/*
 * Contract for a source that exposes a title, fetches it, and can be reset.
 */
package app.contract;

import navigation.SodStepNavigator;

public interface ContentSource {

    String getTitle();

    SodStepNavigator<String> fetchTitle();

    void reset();
}
