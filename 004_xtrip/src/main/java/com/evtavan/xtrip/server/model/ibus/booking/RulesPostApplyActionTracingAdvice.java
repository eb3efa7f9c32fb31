/*
 * Wraps message processing so that rule actions can be recorded in a tracing document and saved
 * afterwards. before reuses a document already in this context, or one in the message context of
 * the global operation context, and marks the context with hasTracingDocumentKey. Otherwise it
 * creates a fresh document, but only when rules debug info is enabled for the booking's full
 * number. after returns early when the marker is set. Otherwise it saves a non-empty document
 * owned by the booking file.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ObjectCreationSettingsHelper;

import java.util.Date;

/**
 * Advice, which starts tracing document collection before processing
 * and saves the collected document after processing.
 *
 */
public class RulesPostApplyActionTracingAdvice extends BaseAdvice {

    /**
     * Context flag set by before when the tracing document belongs to an enclosing context; after
     * checks it so this advice does not save that document itself.
     */
    private static final String hasTracingDocumentKey = "hasTracingDocumentKey";

    @Override
    public void before(MessageContext ctx) throws Exception {
        if (ctx.hasObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT)) {
            ctx.putObject(hasTracingDocumentKey, true);
            return;
        }
        // When a global operation context exists, its stored message context may already hold a
        // document, and that document is put into this context so traced parts collect in one
        // place.
        if (LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) {
            MessageContext globalContext = (MessageContext) LogicalStorage.get().getEntityStorage().getGlobalOperationContext()
                    .getParameters().get(IBusStandardContextKeys.MESSAGE_CONTEXT.name());
            if (globalContext != null && globalContext.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT) != null) {
                ctx.putObject(hasTracingDocumentKey, true);
                ctx.putObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT,
                        globalContext.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT));
                return;
            }
        }
        // Reached only when no existing document was found; here the booking container is
        // mandatory, and a document is created only if debug info is enabled for the booking's
        // full number.
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        if (ObjectCreationSettingsHelper.isCreateRulesDebugInfo(TextUtil.buildFullNumber(bookingCtr.getEntity()))) {
            EntityOperationTracingDocument doc = new EntityOperationTracingDocument();
            doc.setCreated(new Date());
            ctx.putObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT, doc);
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        if (Boolean.TRUE.equals(ctx.getObject(hasTracingDocumentKey))) {
            return; //parental stored document
        }
        EntityOperationTracingDocument document = ctx.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT);
        if (document == null || document.getParts().isEmpty()) {
            return;
        }
        // The container is read optionally here, so a collected document is not saved when no
        // booking container is present.
        EntityContainer<BookingFile> bookingCtr = ctx.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        if (bookingCtr != null) {
            document.setName(String.format("%s-post-rules-actions", bookingCtr.getEntity().toString()));
            document.setOwner(bookingCtr.toReference());
            document.setTitle(document.getName());
            EntityContainer<EntityOperationTracingDocument> docCtr = EntityContainer.create(document);
            docCtr.getVersionInfo().setDataSource("post-rules-actions");
            EntityStorage.get().save(docCtr, false);
        }

    }
}
