/*
 * Sets the currencySynchronizationUrl entry of the currency rate synchronization task's settings
 * to a fixed address, creating the entry if it is missing. The record is then saved with a data
 * source mark. It is found the same way as in the migration handler: all scheduled-task settings
 * are listed, and the first one whose job class matches, ignoring case, is used. Without such a
 * record, a warning is logged and nothing changes.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CurrencyRateSynchronizationSettingsUrlUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        Logger log = LoggerFactory.getLogger(getClass());
        List<ScheduledTaskSettingsIndex> allSettings = EntityStorage.get()
                .search(ScheduledTaskSettingsIndex.class, new SearchQuery()).getData();
        // Keeps the whole container rather than only the entity, because the version info set
        // below lives on the container.
        EntityContainer<ScheduledTaskSettings> taskContainer = allSettings.stream()
                .map(ref -> EntityStorage.get().resolve(ref.getSource()))
                .filter(setting -> "com.evtavan.xtrip.server.model.synchronization.standard.CurrencyRateSynchronizationTask".equalsIgnoreCase(setting.getEntity().getJobClass()))
                .findFirst().orElse(null);
        if (taskContainer == null) {
            log.warn("No currency rate synchronization settings present");
            return;
        }
        log.info("currency rate synchronization settings currencySynchronizationUrl update started");
        // Only the first entry with this exact name is updated, and any later entries with the
        // same name keep their old values.
        NamedValue synchEntry = taskContainer.getEntity().getDataMap().stream()
                .filter(data -> "currencySynchronizationUrl".equals(data.getName()))
                .findFirst().orElse(null);
        // The new entry is added to the data map before it has a value, which works because the
        // same object gets its value on the next step.
        if (synchEntry == null) {
            synchEntry = new NamedValue();
            synchEntry.setName("currencySynchronizationUrl");
            taskContainer.getEntity().getDataMap().add(synchEntry);
        }
        synchEntry.setValue("http://currency-sync.example:9090/sync/");
        // The tag goes on the container's version info, not on the entity as in the dictionary
        // handlers.
        taskContainer.getVersionInfo().setDataSource("common-data-update-46");
        EntityStorage.get().save(taskContainer, true);
        log.debug("currency rate synchronization settings currencySynchronizationUrl update finished");
    }

}
