/*
 * Rebuilds index data in logical storage for each entity container given to processContainer: the
 * entity is actualized first, then either all its indexes or the one handler chosen by the
 * configuration's single index are updated. The handler is resolved from the configuration both in
 * configure and after fromXML, so a restored task uses the same handler as a freshly configured
 * one. A single index requires exactly one configured entity type.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityActualizer;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ReindexLogicalStorageTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.Collection;

import org.w3c.dom.Element;

/**
 * Позволяет перестроить только отдельный индекс сущности, а не все.
 */
public class ReindexLogicalStorageTask extends BaseEntityUpdateTask<ReindexLogicalStorageTaskConfiguration> {

    /**
     * Null means every index of the entity is rebuilt.
     */
    private IndexHandler<?, ?> handler = null;

    @Override
    public void configure(ReindexLogicalStorageTaskConfiguration configuration) throws Exception {
        super.configure(configuration);
        updateHandler();
    }

    /**
     * A blank single index leaves the handler as it is. Otherwise exactly one entity type is
     * required (two types give "have got 2"), and the first registered handler for that entity
     * whose index class equals the configured class is chosen.
     */
    protected void updateHandler() throws Exception {
        String singleIndex = config.getSingleIndex();
        if (!TextUtil.isBlank(singleIndex)) {
            Class<?> indexClass = XHelper.getClass(singleIndex);
            Collection<Class<?>> types = getEntityTypeList();
            if (types.size() != 1) {
                throw Xeption.forDeveloper("Invalid types size (have got {0}, but must be 1)", types.size());
            }
            Class<?> entityClass = types.iterator().next();
            // The raw Class cast satisfies the generic signature of getIndexHandlers.
            Collection<IndexHandler<?, ?>> handlers = LogicalStorageRegistry.get().getIndexHandlers((Class) entityClass);
            for (IndexHandler<?, ?> indexHandler : handlers)
                if (indexClass.equals(indexHandler.getIndexClass())) {
                    handler = indexHandler;
                    break;
                }
            // A configured index with no matching handler fails configuration at once instead of
            // during the run.
            if (null == handler) {
                throw Xeption.forDeveloper("No handler found (entity {0}, index {1})", entityClass.getName(), singleIndex);
            }
        }
    }

    @Override
    protected void printParameters(LongRunningTask.EventsCallback callback) {
        String singleIndex = config.getSingleIndex();
        if (!TextUtil.isBlank(singleIndex)) {
            // Shows the index display name from MetaRegistry, then the configured id in
            // parentheses, because placeholder {1} comes before {0}.
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "  single index: {1} ({0})", config.getSingleIndex(), MetaRegistry.get().getIndexes().get(singleIndex).getDisplayName()));
        }
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ReindexLogicalStorageTask_description);
    }

    @Override
    protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) {
        // The entity is actualized with uncached-entity processing off and remote calls allowed,
        // and only then are indexes written from it.
        EntityActualizer actualizer = EntityActualizer.newInstance();
        actualizer
                .getEntityStorageActualizeParameters()
                .processedUncachedEntity(false)
                .useRemoteCallIfNecessary(true);
        actualizer.actualize(ctr.getEntity());
        if (handler != null) {
            // The same container is passed in both container positions; the raw cast matches the
            // stored wildcard handler to the call.
            storage.updateIndex(ctr, ctr, (IndexHandler) handler, false);
        } else {
            storage.updateIndexes(ctr, ctr, false);
        }
    }

    @Override
    protected Class<ReindexLogicalStorageTaskConfiguration> getConfigurationClass() {
        return ReindexLogicalStorageTaskConfiguration.class;
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The configuration must be restored by super.fromXML before updateHandler reads it.
        super.fromXML(elm);
        updateHandler();
    }

}
