/*
 * Persists every container that the message's entity storage context reports as changed or
 * deleted, all inside one logical unit of work. Each changed container has its version info
 * stamped with a data source and optional notes. Containers of the listed types can be moved to
 * the end of the save order. Deleted containers are processed after all saves, and every step adds
 * a timestamped message to the message context.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SaveChangedEntitiesProcessor extends BaseProcessor {

    private String dataSource;
    private String versionNotes;
    private String last;

    /**
     * Timestamp format for the progress messages: day, month and year, then time to milliseconds.
     */
    private static final DateTimeFormatter DTF = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss.SSS");

    @Override
    public void configure(Map<String, String> parameters) {
        dataSource = parameters.get("data-source");
        versionNotes = parameters.get("version-notes");
        // Holds a comma-separated list of entity type names whose changed containers are saved
        // after all others.
        last = parameters.get("last");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext context = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<EntityContainer<?>> lst = EntityStorageHelper.getChangedContainers(context);
        List<EntityContainer<?>> lst2 = EntityStorageHelper.getDeletedContainers(context);
        // When nothing is changed or deleted, no unit of work is opened; only a skip message is
        // added.
        if (lst.isEmpty() && lst2.isEmpty()) {
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] nothing to save, skip it"));
            return;
        }
        boolean success = false;
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {
            Map<String, Object> sessionContext = LogicalStorage.get().getSessionContext();
            // The storage context and message context are exposed through the logical storage's
            // session context under their enum constant names while saving. The inner finally
            // removes them so they do not outlive this call.
            sessionContext.put(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name(), context);
            sessionContext.put(IBusStandardContextKeys.MESSAGE_CONTEXT.name(), ctx);
            try {
                if (!TextUtil.isBlank(last)) {
                    // Trims the list and splits on commas with any surrounding whitespace, so " A
                    // , B " yields A and B.
                    String[] types = last.trim().split("\\s*,\\s*");
                    // Copies the list so the one returned by the helper is not reordered in place.
                    lst = new ArrayList<>(lst);
                    List<EntityContainer<?>> last = new ArrayList<>();
                    // Looping over the configured types first makes the tail follow the configured
                    // order. For changed types X, A, Y, B and last = "B,A", the tail becomes [B,
                    // A]. After removeAll the list is [X, Y], and after addAll it is [X, Y, B, A].
                    for (String type : types) {
                        for (EntityContainer<?> item : lst) {
                            String itemType = item.getEntityType().getName();
                            if (itemType.equals(type)) {
                                last.add(item);
                            }
                        }
                    }
                    lst.removeAll(last);
                    lst.addAll(last);
                }
                for (EntityContainer<?> ctr : lst) {
                    // Without a configured data-source, the route id is recorded instead.
                    if (null != dataSource) {
                        ctr.getVersionInfo().setDataSource(dataSource);
                    } else {
                        ctr.getVersionInfo().setDataSource(ctx.getRouteId());
                    }
                    // Notes are written only when configured; otherwise the container keeps its
                    // existing notes.
                    if (null != versionNotes) {
                        ctr.getVersionInfo().setVersionNotes(versionNotes);
                    }
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] save entity {0}",
                            ctr.toReference().toString(), ctr.getUid(), ctr.getEntityType().getName()));
                    EntityStorage.get().save(ctr, true);
                }
                // Deletes run after every save, and deleted containers receive no version-info
                // stamping.
                for (EntityContainer ctr : lst2) {
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] delete entity {0}",
                            ctr.toReference().toString(), ctr.getUid(), ctr.getEntityType().getName()));
                    EntityStorage.get().delete(ctr);
                }
            } finally {
                sessionContext.remove(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT.name());
                sessionContext.remove(IBusStandardContextKeys.MESSAGE_CONTEXT.name());
            }
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] endUnitOfWork"));
            // Reached only if every save and delete finished without an exception. success is set
            // afterwards, so a failure inside endUnitOfWork is still reported as "fail save".
            LogicalStorage.get().endUnitOfWork(ls, true);
            success = true;
        } finally {
            ctx.addMessage(MessagesHelper.createMessage(MessageType.MESSAGE, "[" + LocalDateTime.now().format(DTF) + "] " + (success ? "save completed successfully" : "fail save")));
            // cancelUnitOfWork is called on every path, including after a successful
            // endUnitOfWork.
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
    }
}
