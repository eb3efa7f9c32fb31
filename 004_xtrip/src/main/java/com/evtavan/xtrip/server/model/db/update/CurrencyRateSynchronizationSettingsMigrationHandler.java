/*
 * Moves the currency rate synchronization URL from server configuration into the data map of the
 * matching scheduled-task settings record. It then strips the old synchronization url, user and
 * password entries from boot.properties in the configuration folder. The record is found by job
 * class name, and if there is none the handler logs and stops before touching the file. The record
 * is saved before the file is rewritten.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CurrencyRateSynchronizationSettingsMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        Logger log = LoggerFactory.getLogger(getClass());
        // An empty SearchQuery returns every scheduled-task settings index entry, and the
        // filtering is done in memory below.
        List<ScheduledTaskSettingsIndex> allSettings = EntityStorage.get()
                .search(ScheduledTaskSettingsIndex.class, new SearchQuery()).getData();
        // The stream is lazy, so records are resolved one by one only until the first one whose
        // job class matches, ignoring case.
        ScheduledTaskSettings scheduledTaskSettings = allSettings.stream()
                .map(ref -> EntityStorage.get().resolve(ref.getSource()).getEntity())
                .filter(setting -> "com.evtavan.xtrip.server.model.synchronization.standard.CurrencyRateSynchronizationTask".equalsIgnoreCase(setting.getJobClass()))
                .findFirst().orElse(null);
        if (scheduledTaskSettings == null) {
            log.debug("No currency rate synchronization settings present");
            return;
        }
        log.debug("currency rate synchronization settings migration started");
        NamedValue url = new NamedValue();
        url.setName("currencySynchronizationUrl");
        // The value is stored exactly as the configuration returns it, and the entry is appended
        // without looking for one of the same name.
        url.setValue(Environment.<ServerApplication>getPublished(ServerApplication.class).getConfiguration().getProperty("synchronization.url"));
        scheduledTaskSettings.getDataMap().add(url);
        EntityStorage.get().save(EntityContainer.create(scheduledTaskSettings), true);
        File file = new File(Environment.getConfigurationFolder(), "boot.properties");
        if (file.exists()) {
            // readLines without a charset uses the platform default encoding, and writeLines below
            // writes each line followed by the system line separator.
            List<String> result = FileUtils.readLines(file);
            result = result.stream()
                    .filter(entry -> {
                        boolean isToBeExcluded = entry.contains("com.evtavan.xtrip.server.synchronization.url") ||
                                entry.contains("com.evtavan.xtrip.server.synchronization.user") ||
                                entry.contains("com.evtavan.xtrip.server.synchronization.password");
                        // A line is kept if it names none of the three keys or if it starts with
                        // "#". For example, "#com.evtavan.xtrip.server.synchronization.url=x" is
                        // kept, but the same line with a space before "#" is dropped, because
                        // startsWith does not trim.
                        return !isToBeExcluded || entry.startsWith("#");
                    }).collect(Collectors.toList());
            // Rewrites the whole file with the kept lines, in their original order.
            FileUtils.writeLines(file, result);
        }
        log.debug("currency rate synchronization settings migration finished");
    }

}
