package reportconfig;

import org.acra.config.ACRAConfigurationException;

/**
 * Stands in for ACRA's ACRAConfigurationException under the name the app uses: the configuration
 * is incomplete or contradicts itself.
 */
public class AcraConfigurationException extends ACRAConfigurationException {

    public AcraConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
