/*
 * Migration step that moves remote fiscal service settings from boot.properties into the stored
 * fiscal settings entity and then strips those keys from the file. It loads the entity and stops
 * if it is absent, reads three properties from the published server configuration, saves them into
 * the entity, and only then rewrites the file, so the values are stored before their source lines
 * are removed.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fiscal.model.FiscalSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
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

/**
 * Распределение настроечных данных для сервиса фискализации на уровне системы и в БД
 * Удаление параметров фискализации из boot.properties
 *
 */
public class RemoteFiscalServiceProviderSettingsMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        Logger log = LoggerFactory.getLogger(getClass());
        log.debug("remote fiscal service provider settings migration started");

        /** Получаем настроечную запись фискафизации из БД */
        EntityContainer<FiscalSettings> settingsCtr = EntityStorage.get().load(FiscalSettings.class, "fiscal-settings");
        // With no stored settings record the method returns before touching the file, so the
        // properties stay in boot.properties.
        if (settingsCtr == null) {
            log.debug("fiscal settings migration interrupted - settings not found");
            return;
        }
        FiscalSettings settings = settingsCtr.getEntity();

        /** Получаем список настроечных параметров boot.properties с префиксом fiscal */
        ExtendedProperties props = Environment.getPublished(ServerConfiguration.class).getConfiguration();

        String enabledProperty = props.getProperty("fiscal.RemoteFiscalServiceProvider.enabled");
        // The comparison ignores case, and any other value, including a missing key, gives false;
        // for example "True" yields true and "yes" yields false.
        boolean enabled = (enabledProperty != null) && (enabledProperty.toUpperCase().equals("TRUE"));

        String serverAddress = props.getProperty("fiscal.RemoteFiscalServiceProvider.serverAddress");

        String disableWorklogProperty = props.getProperty("fiscal.RemoteFiscalServiceProvider.disableWorklog");
        boolean disableWorklog = (disableWorklogProperty != null) && (disableWorklogProperty.toUpperCase().equals("TRUE"));

        /** Логируем адрес сервера фискализации */
        if (enabled) {
            // A missing address is only logged; the flag and the null or empty address are still
            // saved below.
            if (serverAddress != null && !serverAddress.isEmpty()) {
                log.info("Fiscal manager initialized with server address: " + serverAddress);
            } else {
                log.error("No server address specified");
            }
        }

        /** Сохраняем актуальные параметры фискализации в БД */
        settings.setEnabled(enabled);
        settings.setServerAddress(serverAddress);
        settings.setDisableWorklog(disableWorklog);
        // This save happens before the file rewrite, so a failure while rewriting leaves the
        // migrated values in storage.
        EntityStorage.get().save(settingsCtr, true);

        /** Удаляем старые параметры фискализации из файла настроечной записи */
        Path path = Paths.get(Environment.getConfigurationFolder() + File.separator + "boot.properties");
        Charset charset = StandardCharsets.UTF_8;
        List<String> lines;
        try {
            // readAllLines without a charset decodes UTF-8 and throws on malformed input; the
            // fallback re-reads the file as windows-1251 and keeps that charset so the rewrite
            // uses the same encoding.
            lines = Files.readAllLines(path);
        } catch (Exception e) {
            charset = Charset.forName("windows-1251");
            lines = Files.readAllLines(path, charset);
        }
        List<String> result = lines.stream()
                .filter(entry -> {
                    // Lines are matched by substring, so commented-out copies of the keys and any
                    // line containing the #Fiscal marker are removed too.
                    boolean isToBeExcluded =
                            entry.contains("fiscal.RemoteFiscalServiceProvider.enabled") ||
                                    entry.contains("fiscal.RemoteFiscalServiceProvider.serverAddress") ||
                                    entry.contains("#Fiscal") ||
                                    entry.contains("fiscal.RemoteFiscalServiceProvider.disableWorklog");
                    return !isToBeExcluded;
                })
                .collect(Collectors.toList());
        // The file is truncated and replaced by the kept lines, in their original order.
        Files.write(path, result, charset, StandardOpenOption.TRUNCATE_EXISTING);

        log.debug("fiscal settings migration finished");
    }
}
