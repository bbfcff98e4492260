package reportconfig;

import android.content.Context;

import org.acra.config.ACRAConfigurationException;
import org.acra.config.CoreConfiguration;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.data.StringFormat;

/**
 * Stands in for ACRA's CoreConfigurationBuilder with the public fields the app sets (ACRA 5.7 has
 * setters); build() hands them, and the plugin builders' values, to ACRA's own builder.
 */
public final class AcraCoreConfigBuilder {

    public Class<?> buildConfigClass;
    public StringFormat reportFormat = StringFormat.JSON;
    public final PluginBuilders pluginBuilders = new PluginBuilders();

    private final CoreConfigurationBuilder delegate;

    public AcraCoreConfigBuilder(Context context) {
        this.delegate = new CoreConfigurationBuilder(context);
    }

    public CoreConfiguration build() throws AcraConfigurationException {
        if (buildConfigClass != null) {
            delegate.setBuildConfigClass(buildConfigClass);
        }
        delegate.setReportFormat(reportFormat);
        for (AcraConfigurationBuilder builder : pluginBuilders.getBuilders()) {
            builder.apply(delegate);
        }
        try {
            return delegate.build();
        } catch (ACRAConfigurationException e) {
            throw new AcraConfigurationException(e.getMessage(), e);
        }
    }
}
