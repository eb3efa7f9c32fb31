/*
 * Moves proxy settings from the server configuration into a stored UrlConnectionInfoSettings
 * entity, then strips the proxy lines from boot.properties. The entity is stored under the fixed
 * uid that UniqueSettingsRegistry returns for its class. The run stops early if an entity already
 * exists under that uid, so repeating the command changes nothing. Saving happens before the file
 * is rewritten, so a failed save leaves boot.properties untouched.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class UrlConnectionInfoSettingsMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        Logger log = LoggerFactory.getLogger(getClass());
        // The entity's display name from the metadata registry becomes the name of the new
        // settings.
        String displayName = MetaRegistry.get().getEntities().get(UrlConnectionInfoSettings.class.getName()).getDisplayName();
        log.debug("url connection info settings migration started");
        boolean settingsAlreadyPresent = EntityStorage.get().load(UrlConnectionInfoSettings.class, UniqueSettingsRegistry.get().getUidByClassName(UrlConnectionInfoSettings.class.getName())) != null;
        if (settingsAlreadyPresent) {
            log.debug("url connection info settings migration interrupted - settings already present");
            return;
        }

        ExtendedProperties configuration = Environment.getPublished(ServerApplication.class).getConfiguration();
        UrlConnectionInfoSettings settings = new UrlConnectionInfoSettings();
        // Each proxy value is copied exactly as getProperty returns it, including when the
        // property is absent.
        settings.setProxyHost(configuration.getProperty("update.proxy.host"));
        settings.setProxyPort(configuration.getProperty("update.proxy.port"));
        settings.setProxyUserName(configuration.getProperty("update.proxy.username"));
        settings.setProxyPassword(configuration.getProperty("update.proxy.password"));
        settings.setName(displayName);
        settings.setType(SystemSettingsType.OTHER);

        // The container binds the settings to the same registry uid that the presence check above
        // loads, so a later run finds them and returns early.
        EntityStorage.get().save(EntityContainer.create(settings, UniqueSettingsRegistry.get().getUidByClassName(UrlConnectionInfoSettings.class.getName())), true);

        Path path = Paths.get(Environment.getConfigurationFolder() + File.separator + "boot.properties");
        // Example: com.evtavan.xtrip.server.update.proxy.port=3128 is dropped, while the same line
        // prefixed with # is kept. A line with spaces before its # is dropped, since startsWith
        // checks only the very first character.
        List<String> result = Files.readAllLines(path).stream().filter(entry -> {
            // drop the migrated proxy properties, keep commented-out lines
            boolean isToBeExcluded = entry.contains("com.evtavan.xtrip.server.update.proxy.host")
                    || entry.contains("com.evtavan.xtrip.server.update.proxy.port")
                    || entry.contains("com.evtavan.xtrip.server.update.proxy.username")
                    || entry.contains("com.evtavan.xtrip.server.update.proxy.password");

            return !isToBeExcluded || entry.startsWith("#");
        }).collect(Collectors.toList());
        // The kept lines replace the whole file. TRUNCATE_EXISTING clears the old content, so no
        // trailing bytes of the longer original remain.
        Files.write(path, result, StandardOpenOption.TRUNCATE_EXISTING);

        log.debug("url connection info settings migration finished");
    }

}
