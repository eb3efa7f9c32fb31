/*
 * Deletes surplus entity versions according to every stored delete-versions settings record that
 * survives filtering. doJob searches the system settings index by type, resolves each hit and
 * drops those excluded by the configured include codes. It then makes two passes over the
 * remaining settings: the first adds each one's object count to totalCount, and the second
 * processes the objects, both through a callback from createCallback. That callback supplies the
 * search criteria and projections and, for each object found, cuts its stored versions down to the
 * settings' maximum. Warnings, progress and the final tally go to the EventsCallback passed in.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.DeleteVersionsSettings;
import com.evtavan.xtrip.common.model.system.DeleteVersionsTaskConfiguration;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseQueryObjectsTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeleteVersionsTask extends BaseQueryObjectsTask<DeleteVersionsTaskConfiguration> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(
                "Обслуживание: удаление версий");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        SearchQuery q = new SearchQuery();
        q.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.DELETE_VERSIONS_SETTINGS));
        // Because this is a HashSet, both later passes run in no particular order relative to the
        // search results.
        Set<DeleteVersionsSettings> toProcess = new HashSet<DeleteVersionsSettings>();
        for (BasicSystemSettingsIndex idx : EntityStorage.get().search(BasicSystemSettingsIndex.class, q).getData()) {
            EntityContainer<BaseSystemSettings> settingsCtr = EntityStorage.get().resolve(idx.getSource());
            // A hit whose source cannot be resolved is logged and skipped, so it does not stop the
            // rest of the run.
            if (settingsCtr == null) {
                log.error(String.format("unable to load delete versions settings with uid %s", idx.getSource()));
                continue;
            }
            DeleteVersionsSettings settings = (DeleteVersionsSettings) settingsCtr.getEntity();
            Set<String> keys = new HashSet<String>();
            fillKeys(keys, config.getIncludeCodes());
            // With no include codes, every settings record is kept; otherwise only those whose
            // code is in the set. For example, include codes "a, b" keep code "a" but skip code
            // "c" and any blank code.
            if (!keys.isEmpty() && (TextUtil.isBlank(settings.getCode()) || !keys.contains(settings.getCode()))) {
                log.debug(String.format("cleanup setting %s with code %s was ignored due to include key restriction",settings,settings.getCode()));
                continue;
            }
            toProcess.add(settings);
        }
        log.debug(String.format("got %s settings", Integer.toString(toProcess.size())));
        // Even with nothing to process, the run reports a warning, 100% progress and finish before
        // returning, so the caller still sees a completed task.
        if (toProcess.isEmpty()) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "для заданных параметров не найдено ни одной активной настройки", new Object[]{}));
            callback.updateProgress((byte) 100);
            callback.taskFinished();
            return;
        }

        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, DeleteVersionsTask.countMsg, new Object[]{}));
        for (DeleteVersionsSettings item : toProcess) {
            log.debug(String.format("analizing  settings %s", item));
            // The counting pass runs to the end first, so totalCount already holds the sum over
            // all settings when the callbacks' getTotalCount is read during processing.
            int count = count(createCallback(item), XHelper.getClass(item.getObjectClassName()));
            totalCount += count;
            log.debug(String.format("settings %s: has %s objects to process", item, Integer.toString(count)));
        }
        log.debug(String.format("Overall: has %s objects to process", Integer.toString(totalCount)));
        for (DeleteVersionsSettings item : toProcess) {
            log.debug(String.format("starting deletion of objects for settings %s", item));
            processObjects(item.getObjectClassName(), callback, createCallback(item));
        }
        log.debug("process completed");
        callback.updateProgress((byte) 100);
        // The closing message passes totalCount for both placeholders, so it reads, for example,
        // as 40 of 40.
        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} объектов из {1}", new Object[]{totalCount, totalCount}));
        callback.taskFinished();
    }

    /**
     * item is captured by the callback, so the criteria and the version limit come from the
     * settings record currently being handled.
     */
    private ProcessCallback createCallback(final DeleteVersionsSettings item) {
        return new ProcessCallback() {
            
            private static final String UID_ALLIAS = "uidAllias";
            private static final String ENTITY_TYPE_ALLIAS = "entityTypeAllias";

            @Override
            public int getThreadsCount() {
                return config.getThreadsCount();
            }

            @Override
            public int getTotalCount() {
                return totalCount;
            }

            @Override
            public void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception {
                // The keys read here must equal the aliases set in getProjections, because each
                // found row arrives as a map from alias to value.
                String uid = obj.get(UID_ALLIAS);
                String entityType =  obj.get(ENTITY_TYPE_ALLIAS);
                // Cuts the stored versions of the referenced entity down to item's
                // getMaxVersionsCount.
                LogicalStorage.get().getEntityStorage().reduceVersionsCount(new EntityReference(uid,XHelper.getClass(entityType),null), item.getMaxVersionsCount());
                log.debug(String.format("object %s was processed", uid));
            }

            @Override
            public Collection<? extends Projection> getProjections(Class<?> cls) {
                // Asset types are queried by their own uid. Any other class is queried by
                // containerUid plus entityType, and processObject turns entityType back into a
                // class for the EntityReference.
                if (BaseAsset.class.isAssignableFrom(cls)) {
                    return Collections.singleton(Projection.property("uid", UID_ALLIAS));
                }
                List<Projection> result = new ArrayList<Projection>();
                result.add(Projection.property("containerUid", UID_ALLIAS));
                result.add(Projection.property("entityType", ENTITY_TYPE_ALLIAS));
                return result;
            }

            @Override
            public String getThreadPrefix() {
                return "versions";
            }

            @Override
            public List<SearchCriterion> getCriterions(Class<?> cls) {
                // The same criteria from the settings record are returned whatever class is passed
                // in.
                return item.getCriterions();
            }

            @Override
            public String getUid(Map<String, String> obj) {
                return obj.get(UID_ALLIAS);
            }
        };
    }
    private static final String countMsg = "считаем количество объектов для удаления версий";
    /**
     * Summed over all settings during the counting pass. It starts at zero for each task instance
     * and is not reset inside doJob.
     */
    int totalCount = 0;

    /**
     * Adds each comma-separated code, trimmed, to coll. Blank or null input adds nothing and blank
     * pieces are skipped, so " a, ,b " gives {a, b}.
     */
    private void fillKeys(Set<String> coll, String keys) {
        if (TextUtil.isBlank(keys)) {
            return;
        }
        for (String item : keys.split(",")) {
            if (!TextUtil.isBlank(item)) {
                coll.add(item.trim());
            }
        }
    }
}
