package reportconfig;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the plugin configuration builders ACRA's core builder keeps (private in ACRA 5.7):
 * here the HTTP sender's, the only plugin the app configures.
 */
public final class PluginBuilders {

    private final List<AcraConfigurationBuilder> builders =
            Collections.singletonList(new AcraHttpSenderConfigBuilder());

    public List<AcraConfigurationBuilder> getBuilders() {
        return builders;
    }
}
