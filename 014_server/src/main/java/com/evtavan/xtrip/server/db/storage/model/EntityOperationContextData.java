/*
 * Holds the context for an entity operation: one global LogicalEntityOperationContext plus one
 * context per EntityReference. The copying constructor builds new context objects rather than
 * reusing the source ones. It fills each new context with the matching source's old and new
 * containers, parameters and new-version flag.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.EntityReference;

import java.util.HashMap;
import java.util.Map;

public final class EntityOperationContextData {

    /**
     * The map is final but mutable; lookups depend on the equals and hashCode of EntityReference.
     */
    public final Map<EntityReference<?>,LogicalEntityOperationContext> localOperationContext=new HashMap<>();
    /**
     * The default constructor leaves this as an empty new context and the local map empty.
     */
    public final LogicalEntityOperationContext globalOperationContext=new LogicalEntityOperationContext();

    public EntityOperationContextData(){
    }

    public EntityOperationContextData(LogicalEntityOperationContext globalContext, Map<EntityReference<?>, LogicalEntityOperationContext> localContext){
        globalOperationContext.setOldCtr(globalContext.getOldCtr());
        globalOperationContext.setNewCtr(globalContext.getNewCtr());
        // Parameters are merged with putAll into the map that the new context's getParameters
        // returns, rather than replacing it.
        globalOperationContext.getParameters().putAll(globalContext.getParameters());
        globalOperationContext.setCreateNewVersion(globalContext.isCreateNewVersion());
        // Each local entry gets its own new context, filled the same way as the global one and
        // stored under the same key.
        for (Map.Entry<EntityReference<?>, LogicalEntityOperationContext> entry : localContext.entrySet()) {
            LogicalEntityOperationContext localCtx=new LogicalEntityOperationContext();
            localCtx.setOldCtr(entry.getValue().getOldCtr());
            localCtx.setNewCtr(entry.getValue().getNewCtr());
            localCtx.getParameters().putAll(entry.getValue().getParameters());
            localCtx.setCreateNewVersion(entry.getValue().isCreateNewVersion());
            localOperationContext.put(entry.getKey(),localCtx);
        }
    }

}
