package reportconfig;

import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationBuilder;
import org.acra.sender.HttpSender;

/**
 * Stands in for ACRA's HttpSenderConfigurationBuilder with the fields the app sets: where and how
 * crash reports are posted (to the backend the networking setting names, as the app's requests).
 */
public class AcraHttpSenderConfigBuilder implements AcraConfigurationBuilder {

    public HttpSender.Method httpMethod = HttpSender.Method.POST;
    public String uri;
    public boolean enabled;

    @Override
    public void apply(CoreConfigurationBuilder core) {
        core.getPluginConfigurationBuilder(HttpSenderConfigurationBuilder.class)
                .setHttpMethod(httpMethod)
                .setUri(s2.c_2.target(uri).toString())
                .setEnabled(enabled);
    }
}
