/*
 * Resolves the SMTP server settings that mail sending uses. The stored MailServerSettings entity
 * comes first: it is located through the uid that UniqueSettingsRegistry keeps for the settings
 * class name. When storage returns no container, the settings are built from "mail.*" keys in the
 * published ServerApplication configuration. Both paths fill a missing port with 25.
 */
package com.evtavan.xtrip.server.model.mail;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.mail.MailServerParameters;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.server.ServerApplication;

import org.java.plugin.util.ExtendedProperties;

public class MailConfigUtil {
    /**
     * This is the default SMTP port. It is used both when the stored port is null and when the
     * configured port is missing or unparsable.
     */
    private static Integer DEFAULT_PORT = 25;

    public static MailServerSettings readMailServerParameters() {


        // The uid comes from the registry keyed by the class name, so this loads the single stored
        // settings record rather than searching for one.
        EntityContainer<MailServerSettings> entityContainer = EntityStorage.get().load(MailServerSettings.class, UniqueSettingsRegistry.get().getUidByClassName(MailServerSettings.class.getName()));

        if (entityContainer == null)
            return readMailServerParametersFromProperties();

        MailServerSettings settings = entityContainer.getEntity();

        // The loaded entity is patched in place. A record saved without a port comes back with
        // port 25.
        if (settings.getMailServerParameters().getPort() == null)
            settings.getMailServerParameters().setPort(DEFAULT_PORT);

        return settings;

    }

    /**
     * This is the fallback reader. Absent keys for host, user, password, admin and default sender
     * leave those fields null, and only the port gets a default.
     */
    @Deprecated
    public static MailServerSettings readMailServerParametersFromProperties() {
        String propertyHost = "mail.host";
        String propertyPort = "mail.port";
        String propertyUser = "mail.user";
        String propertyPassword = "mail.password";
        String propertyAdmin = "mail.admin";
        String propertyDefaultFrom = "mail.defaultFrom";

        ExtendedProperties configuration = Environment.getPublished(ServerApplication.class).getConfiguration();
        String host = configuration.getProperty(propertyHost, null);
        Integer port;
        try {
            // A missing key yields "25". A value such as "abc" makes Integer.valueOf throw, and
            // the catch below also settles on 25.
            String v = configuration.getProperty(propertyPort, DEFAULT_PORT.toString());
            port = Integer.valueOf(v);
        } catch (Exception e) {
            port = DEFAULT_PORT;
        }
        String user = configuration.getProperty(propertyUser, null);
        String password = configuration.getProperty(propertyPassword, null);
        MailServerParameters parameters = new MailServerParameters();
        parameters.setHost(host);
        parameters.setPort(port);
        parameters.setUser(user);
        parameters.setPasswrod(password);
        MailServerSettings result = new MailServerSettings();
        String admin = configuration.getProperty(propertyAdmin, null);
        String defaultFrom = configuration.getProperty(propertyDefaultFrom, null);
        result.setMailServerParameters(parameters);
        result.setAdminAddress(admin);
        result.setDefaultFrom(defaultFrom);
        return result;
    }

}
