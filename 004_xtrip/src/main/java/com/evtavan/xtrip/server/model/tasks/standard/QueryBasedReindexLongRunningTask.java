/*
 * Reindexes the entities selected by configurable search criteria over a configurable index type.
 * A run first counts the matching index rows, then hands them to processObjects. processObjects
 * calls back once per row with the projected uid and entity type. Each entity is loaded and
 * actualized, and its indexes are rewritten. The anonymous ProcessCallback gives the base class
 * the thread count, the projections, the criteria and the per-object work. Failures on single
 * objects become warning or error events and do not stop the run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityActualizer;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class QueryBasedReindexLongRunningTask extends BaseQueryObjectsTask<QueryBasedReindexTaskConfiguration> {

    /**
     * Worker thread count handed to the base class. configure sets it, so configure must run
     * before doJob.
     */
    private int threadCount;
    @Override
    public void configure(QueryBasedReindexTaskConfiguration configuration) throws Exception {
        super.configure(configuration);
        // A configured zero or negative value becomes 1, so at least one worker thread is always
        // requested.
        threadCount = Math.max(configuration.getThreadCount(),1);
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getDisplayName(QueryBasedReindexTaskConfiguration.class));
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        Class<EntityIndex<BaseEntity>> idxClass = XHelper.getClass(config.getIndexType());
        // Counting uses a callback whose total is 0, since the total is not known yet. Its
        // criteria and projections are the same as those of the processing callback.
        int totalCount = count(createCallback(0, callback), (Class) idxClass);
        // The second callback reports the counted total through getTotalCount and does the actual
        // per-object reindexing.
        processObjects(idxClass.getName(), callback, createCallback(totalCount, callback));
        // The completion event reports the count taken before processing, not the number of
        // objects that were actually reindexed.
        callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "переиндексация завершена, обработано {0} объектов", totalCount));
        callback.taskFinished();
    }

    private BaseQueryObjectsTask.ProcessCallback createCallback(int count, LongRunningTask.EventsCallback callback) {
        return new ProcessCallback() {
            // Keys under which the projections below return their values; processObject and getUid
            // read the row map by these same keys.
            final private static String UID_ALLIAS = "uidAllias";
            final private static String ENTITY_TYPE_ALLIAS = "entityTypeAllias";
            @Override
            public int getThreadsCount() {
                return QueryBasedReindexLongRunningTask.this.threadCount;
            }

            @Override
            public int getTotalCount() {
                return count;
            }

            @Override
            public void processObject(Class<?> objectClass, Map<String, String> obj) throws Exception {
                final String uid = obj.get(UID_ALLIAS);
                final String entityType = obj.get(ENTITY_TYPE_ALLIAS);
                // entityType holds a class name, which XHelper resolves to a class before the
                // container is loaded by its uid.
                final EntityContainer<BaseEntity> ctr = LogicalStorage.get().getEntityStorage()
                        .load(XHelper.getClass(entityType), uid, new EntityStorageLoadParameters());
                try {
                    // A missing container yields a warning event and the object is skipped; this
                    // return happens inside the try and never reaches the catch.
                    if (ctr == null) {
                        log.warn(String.format("unable to load container of type %s with uid %s", entityType, uid));
                        callback.addEvent(null, SystemHelper.createMessage(
                                MessageType.WARNING, "не удалось загрузить объект типа {0} с идентификатором {1}", entityType, uid));
                        return;
                    }
                    final EntityActualizer actualizer = EntityActualizer.newInstance();
                    actualizer.getEntityStorageActualizeParameters().processedUncachedEntity(false).useRemoteCallIfNecessary(true);
                    actualizer.actualize(ctr.getEntity());
                    // updateIndexes receives the same container as both arguments, after
                    // actualization has run on its entity.
                    LogicalStorage.get().getEntityStorage().updateIndexes(ctr, ctr, false);
                    log.debug(String.format("processed %s", ctr.getEntity().toString()));
                } catch (Exception e) {
                    // ctr is non-null here because the null case returned earlier. The failure is
                    // reported as an error event, and the base class goes on to the next object.
                    log.error(String.format("unable to process %s", ctr.getEntity().toString()));
                    callback.addEvent(null, SystemHelper.createMessage(
                            MessageType.ERROR, "не удалось обработать объект {0}", ctr.getEntity().toString()));
                }
            }

            @Override
            public String getUid(Map<String, String> obj) {
                return obj.get(UID_ALLIAS);
            }

            @Override
            public Collection<? extends Projection> getProjections(Class<?> cls) {
                List<Projection> result = new ArrayList<>(2);
                // Only these two properties are projected, so each row handed to processObject
                // carries just the container uid and the entity type.
                result.add(Projection.property("containerUid", UID_ALLIAS));
                result.add(Projection.property("entityType", ENTITY_TYPE_ALLIAS));
                return result;
            }

            @Override
            public String getThreadPrefix() {
                return "reindex";
            }

            @Override
            public List<SearchCriterion> getCriterions(Class<?> cls) {
                // Both the counting pass and the processing pass get the same configured criteria,
                // so they select by the same conditions.
                return config.getCriterions();
            }
        };
    }
}
