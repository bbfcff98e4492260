package reportconfig;

import org.acra.config.CoreConfigurationBuilder;

/**
 * Stands in for ACRA's ConfigurationBuilder (a plugin's configuration builder) under the name the
 * app uses; the values set on it are handed to ACRA 5.7's own builders when the core
 * configuration is built.
 */
public interface AcraConfigurationBuilder {

    /** Hands this builder's values to ACRA's builder for the same plugin. */
    void apply(CoreConfigurationBuilder core);
}
