/*
 * Moves the update server url, username and password from the server configuration into a stored
 * UpdateServerSettings entity, then removes the matching lines from boot.properties. It does
 * nothing when the system property use-update-params-from-boot.properties is true, or when the
 * settings entity already exists under its registered uid. The entity is saved before the file is
 * rewritten, so if the rewrite fails, the next run stops at the presence check.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.meta.EntityType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.net.UpdateServerSettings;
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

public class UpdateServerSettingsMigrationHandler implements SetupUpdateHandler {

    /**
     * The uid that UniqueSettingsRegistry holds for UpdateServerSettings. It serves both the
     * presence check and the uid of the new container.
     */
    private final String CONTAINER_UID = UniqueSettingsRegistry.get().getUidByClassName(UpdateServerSettings.class.getName());

    @Override
    public void execute(Element command) throws Exception {
        Logger log = LoggerFactory.getLogger(getClass());
        // This lookup runs before the property check, so meta data for UpdateServerSettings must
        // be registered even when the step is skipped.
        String displayName = MetaRegistry.get().getEntities().get(UpdateServerSettings.class.getName()).getDisplayName();
        if ("true".equals(System.getProperty("use-update-params-from-boot.properties"))) {
            log.info("skipping migration of UpdateServerSettings due to system property use-update-params-from-boot.properties=true");
            return;
        }
        log.debug("update server settings migration started");
        // Only whether the load returns null matters here; an existing entity is never
        // overwritten.
        boolean settingsAlreadyPresent = EntityStorage.get().load(UpdateServerSettings.class, CONTAINER_UID) != null;

        if (settingsAlreadyPresent) {
            log.debug("update server settings migration interrupted - settings already present");
            return;
        }

        // The values come from the running ServerApplication's configuration under the update.*
        // keys, not from reading boot.properties directly.
        ExtendedProperties configuration = Environment.getPublished(ServerApplication.class).getConfiguration();
        UpdateServerSettings settings = new UpdateServerSettings();
        settings.setUpdateUrl(configuration.getProperty("update.url"));
        settings.setUserName(configuration.getProperty("update.username"));
        settings.setPassword(configuration.getProperty("update.password"));
        settings.setName(displayName);
        settings.setType(SystemSettingsType.OTHER);
        EntityStorage.get().save(EntityContainer.create(settings, CONTAINER_UID), true);


        // boot.properties in the configuration folder. Files.readAllLines reads it as UTF-8 and
        // throws if the file cannot be read.
        Path path = Paths.get(Environment.getConfigurationFolder() + File.separator + "boot.properties");

        // updated settings should not be in boot.properties
        List<String> result = Files.readAllLines(path).stream().filter(entry -> {
            // A line is dropped when it contains any of the three full key names anywhere in it.
            // For example, com.evtavan.xtrip.server.update.username=x is removed.
            boolean isToBeExcluded = entry.contains("com.evtavan.xtrip.server.update.url") ||
                    entry.contains("com.evtavan.xtrip.server.update.username") ||
                    entry.contains("com.evtavan.xtrip.server.update.password");
            // Lines starting with # are kept even when they mention a key, and every other line
            // passes through unchanged.
            return !isToBeExcluded || entry.startsWith("#");
        }).collect(Collectors.toList());

        // The existing file is truncated first and then rewritten with only the kept lines, in
        // their original order.
        Files.write(path, result, StandardOpenOption.TRUNCATE_EXISTING);

        log.debug("url connection info settings migration finished");
    }
}
