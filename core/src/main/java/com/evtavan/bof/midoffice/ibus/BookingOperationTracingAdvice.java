package com.evtavan.bof.midoffice.ibus;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ObjectCreationSettingsHelper;

import java.util.Date;
import java.util.Map;

/**
 * Starts the tracing document of an operation on a booking file ("operation-name") before it and
 * saves what was traced into it, owned by the booking file, after it. A document that an enclosing
 * operation started is left to that operation.
 */
public class BookingOperationTracingAdvice extends BaseAdvice {

    /**
     * The key is prefixed with the class name so it cannot clash with other context keys.
     */
    private static final String OWN_DOCUMENT_KEY = BookingOperationTracingAdvice.class.getName() + ".ownDocument";

    private String operationName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        operationName = params.get("operation-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        // An existing document means an enclosing operation owns the trace, so this one adds to it
        // and never starts a second.
        if (!ctx.hasObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT) && isCreateTracingDocument(ctx)) {
            EntityOperationTracingDocument document = new EntityOperationTracingDocument();
            document.setCreated(new Date());
            ctx.putObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT, document);
            // The marker tells after() that this advice started the document. Only the owner saves
            // and clears it.
            ctx.putObject(OWN_DOCUMENT_KEY, Boolean.TRUE);
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // removeObject also clears the marker, so an enclosing advice does not take the nested
        // owner's mark.
        if (!Boolean.TRUE.equals(ctx.removeObject(OWN_DOCUMENT_KEY))) {
            return;
        }
        EntityOperationTracingDocument document = ctx.removeObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT);
        EntityContainer<BookingFile> bookingCtr = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);
        // An empty trace is not saved. Neither is one whose booking file is no longer in the
        // context.
        if (document.getParts().isEmpty() || bookingCtr == null) {
            return;
        }
        // The name is the booking file's string form, a dash and the operation name. It ends in
        // "null" when operation-name is not configured.
        document.setName(String.format("%s-%s", bookingCtr.getEntity(), operationName));
        document.setTitle(document.getName());
        document.setOwner(bookingCtr.toReference());
        EntityContainer<EntityOperationTracingDocument> docCtr = EntityContainer.create(document);
        docCtr.getVersionInfo().setDataSource(operationName);
        EntityStorage.get().save(docCtr, false);
    }

    /**
     * Whether this operation is traced: by default when rules debug info is asked for the booking
     * file.
     */
    protected boolean isCreateTracingDocument(MessageContext ctx) {
        EntityContainer<BookingFile> bookingCtr = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);
        return bookingCtr != null && ObjectCreationSettingsHelper.isCreateRulesDebugInfo(TextUtil.buildFullNumber(bookingCtr.getEntity()));
    }
}
