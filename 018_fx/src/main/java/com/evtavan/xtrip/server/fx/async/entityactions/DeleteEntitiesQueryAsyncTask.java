/*
 * Deletes every entity matched by a search query, reporting progress and a final deleted-of-total
 * notification. A projection query with the same criteria, restrictions and free-text pattern
 * gives the row count. The query is then run again and again, its hits are grouped by entity type,
 * and each group is deleted either by the type's registered delete handler or, without one, item
 * by item when no other user holds a lock on it. Deleted rows drop out of later searches, while
 * references that could not be deleted are remembered so the loop can stop once a page holds only
 * those. The returned ChangeData collects changed and deleted references.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.assets.ActivityItem;
import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.DeleteEntitiesProperties;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Referenceable;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.handlers.DeleteEntityHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DeleteEntitiesQueryAsyncTask<E extends BaseEntity, I extends EntityIndex<E>> implements AsyncTask<DeleteEntitiesProperties<E, I>, ChangeData> {
    @Override
    public ChangeData execute(DeleteEntitiesProperties<E, I> parameters, TaskExecutionCallback callback) throws Exception {
        checkInterrupted();
        // With neither an index type nor a query there is nothing to search, so the task reports a
        // delete error and returns null instead of a ChangeData.
        if (parameters.getEntityIndexType() == null && parameters.getQuery() == null) {
            callback.addMessages(Messages.getExceptionDelete());
            return null;
        }

        callback.setProgress((byte) 0, "");

        final SearchQuery query = parameters.getQuery();

        final ProjectionQuery projectionQuery = new ProjectionQuery();
        projectionQuery.getProjections().add(Projection.rowCount("totalCount"));
        // Copying criteria, restrictions and the free-text pattern makes the count cover the same
        // rows the main query returns.
        projectionQuery.getCriteria().getCriterions().addAll(query.getCriteria().getCriterions());
        projectionQuery.getCriteria().getRestrictions().addAll(query.getCriteria().getRestrictions());
        projectionQuery.getCriteria().setFreeTextPattern(query.getCriteria().getFreeTextPattern());
        final EntityStorage storage = EntityStorage.get();
        checkInterrupted();
        final ChangeData result = new ChangeData();
        // The row count of the query is taken once, up front, and fixes both the progress step and
        // the stop condition.
        final int totalCount = storage.search(parameters.getEntityIndexType(), projectionQuery).getInt("totalCount");
        // Each deleted object advances progress by this share of 100; for 200 matches the step is
        // 0.5, so after 120 deletions progress is 60.
        float step = 100f / totalCount;
        int deletedCount = 0;
        float progress = 0;
        List<EntityReference<BaseEntity>> notDeletableObjects = new ArrayList<>();
        do {
            checkInterrupted();
            final Map<Class<BaseEntity>, Set<EntityReference<BaseEntity>>> references = storage.search(parameters.getEntityIndexType(), query)
                    .getData().stream()
                    .map(index -> index instanceof Referenceable ? ((Referenceable) index).getRef() : index.getSource())
                    .map(ref -> (EntityReference<BaseEntity>) ref)
                    .collect(Collectors.groupingBy(EntityReference::getType, Collectors.toSet()));
            if (references.isEmpty()) break;
            boolean onlyNotDeletableObjects = references.values().stream().flatMap(Collection::stream).allMatch(notDeletableObjects::contains);
            // If every reference on this page has already failed once, rerunning the query would
            // return the same page, so the loop ends here instead of repeating it.
            if (onlyNotDeletableObjects) break;
            for (Map.Entry<Class<BaseEntity>, Set<EntityReference<BaseEntity>>> entry : references.entrySet()) {
                checkInterrupted();
                final DeleteEntityHandler<BaseEntity> handler = ServerHandlersRegistry.get().findDeleteEntitiesHandler(entry.getKey());
                if (handler == null) {
                    for (EntityReference<BaseEntity> reference : entry.getValue()) {
                        try {
                            checkInterrupted();
                            final Set<String> owners = getLockOwners(reference);
                            // A reference is deleted directly only when nobody holds a lock on it,
                            // or when the sole lock owner is the user who started the deletion; a
                            // lock by anyone else leaves it in place.
                            if (owners.isEmpty() || (owners.size() == 1 && owners.contains(parameters.getUser()))) {
                                storage.delete(reference);
                                result.getDeleted().add(reference);
                                progress += step;
                                callback.setProgress((byte) progress, "");
                                deletedCount++;
                            } else {
                                notDeletableObjects.add(reference);
                            }
                        }catch (ServiceException ignored){
                            notDeletableObjects.add(reference);
                        }
                    }
                } else {
                    final BaseDeleteEntitiesResult deleteResult = handler.delete(entry.getValue());
                    callback.addMessages(deleteResult.getMessages());
                    final ChangeData changeData = deleteResult.getChangeData();
                    result.getChanged().addAll(changeData.getChanged());
                    result.getDeleted().addAll(changeData.getDeleted());
                    progress += step * changeData.getDeleted().size();
                    callback.setProgress((byte) progress, "");
                    deletedCount += changeData.getDeleted().size();
                    // Whatever the handler was given but did not report as deleted is recorded as
                    // not deletable, so later passes can recognise a page of leftovers.
                    final List<EntityReference<BaseEntity>> notDeletedObjects = new ArrayList<>(entry.getValue());
                    notDeletedObjects.removeAll(changeData.getDeleted());
                    notDeletableObjects.addAll(notDeletedObjects);
                }
            }
        }while (deletedCount != totalCount);
        callback.addMessages(Messages.getNotificationDeleted(deletedCount, totalCount));
        return result;
    }

    private Set<String> getLockOwners(EntityReference<? extends BaseEntity> ref) {
        final SearchQuery query = new SearchQuery();
        // Lock tokens are matched by substring: any activity item whose lockToken contains the
        // entity's uid counts as a lock on it, and only the owner property is requested.
        query.getCriteria().getCriterions().add(SearchCriterion.like(ActivityItem.Property.lockToken.name(), '%'+ref.getUid()+'%'));
        query.getPreferredProperties().add(ActivityItem.Property.owner.name());
        final List<ActivityItem> lockedItems = AssetsStorage.get().search(ActivityItem.class, query).getData();
        final Set<String> result = new HashSet<>();
        for (ActivityItem item : lockedItems) {
            if(item.getOwner() != null){
                result.add(item.getOwner());
            }
        }
        return result;
    }
}
