/*
 * Deletes a list of entity references through the delete handler registered for their type and
 * passes the handler's messages to the task callback. deleteReferences picks the handler from the
 * type of the first reference and hands it the whole list, so a list is expected to hold one
 * entity type. execute then forwards the result's messages and returns the result unchanged.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;
import com.evtavan.xtrip.common.model.system.DeleteEntitiesParameters;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;
import com.evtavan.xtrip.server.model.handlers.DeleteEntityHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;

import java.util.List;
import java.util.Objects;

public class DeleteEntitiesCustomAsyncTask implements AsyncTask<DeleteEntitiesParameters, BaseDeleteEntitiesResult> {

    @Override
    public BaseDeleteEntitiesResult execute(DeleteEntitiesParameters parameters, TaskExecutionCallback callback) throws Exception {
        final BaseDeleteEntitiesResult result = deleteReferences(parameters);
        callback.addMessages(result.getMessages());
        return result;
    }

    private <E extends BaseEntity> BaseDeleteEntitiesResult deleteReferences(DeleteEntitiesParameters parameters) {
        final List<EntityReference<E>> references = parameters.getReferences();
        CollectionUtil.requireNonEmpty(references, "no objects for delete");
        final Class<E> entityType = references.get(0).getType();
        final DeleteEntityHandler<E> handler = ServerHandlersRegistry.get().findDeleteEntitiesHandler(entityType);
        // A missing handler fails here with a NullPointerException whose message names the entity
        // type, before any deletion is attempted.
        Objects.requireNonNull(handler, () -> String.format("delete handler for class %s is not found", entityType));
        return handler.delete(references);
    }
}
