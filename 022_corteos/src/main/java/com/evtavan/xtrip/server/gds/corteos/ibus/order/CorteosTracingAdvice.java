/*
 * Wraps a Corteos call with GDS tracing and storage of the SOAP log. before finds or creates the
 * current user's tracing document and, when there is one, installs a flight item builder in the
 * context. after adds the built trace part and saves the tracing document when the settings are
 * active and allow saving search traces. It then stores one copy of the SOAP log per booking file.
 * handleException records the stack trace as an extra part. These methods share state only through
 * context keys and the configured document name.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.IrrelevanceTolerantEntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.gds.ibus.GdsTracingFlightItemBuilder;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CorteosTracingAdvice extends BaseAdvice {

    /**
     * Taken from the "doc-name" parameter in configure; it names the tracing document and is the
     * base of the saved log's name and title.
     */
    private String docName;

    private static final String PART_NAME = "gds-transactions";

    @Override
    public void configure(Map<String, String> params) throws Exception {
        docName = params.get("doc-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        GdsTracingDocument tracingDocument = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        // A tracing document already in the context is reused, so every advice working on the same
        // context adds parts to one document.
        if (tracingDocument == null) {
            tracingDocument = createTracingDocumentIfNeeded(ctx);
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, tracingDocument);
        }
        // The builder is installed only when a tracing document exists; after removes it from the
        // context again.
        if (tracingDocument != null) {
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER, new GdsTracingFlightItemBuilder());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void after(MessageContext ctx) throws Exception {
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        Document doc = (Document) ctx.getObject(IbusCorteosContextKeys.LOG_DOCUMENT);
        // The settings come from createTracingDocumentIfNeeded, which returns a document whenever
        // the settings are active, so before has already put in the builder that this block
        // removes.
        if (gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
            GdsTracingItemBuilder<?> builder = (GdsTracingItemBuilder<?>) ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
            if (doc != null) {
                builder.traceGlobalLogic(new String(doc.getContent()));
            }
            GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
            if (document != null) {
                document.getParts().add(builder.buildGdsTracingDocumentPart(PART_NAME));
                EntityStorage.get().save(EntityContainer.create(document), false);
            }
        }
        // This block runs whether or not tracing is active. With three booking files, three copies
        // of the log are saved, each owned by one booking file. With no booking files, the log is
        // renamed but not saved.
        if (doc != null) {
            doc.setName(docName + ".xml");
            doc.setTitle(docName + " transactions");
            Collection<EntityContainer<BookingFile>> bookingFiles = (Collection<EntityContainer<BookingFile>>) ctx.getObject(IbusCorteosContextKeys.BOOKING_FILES);
            if (bookingFiles != null) {
                for (EntityContainer<BookingFile> bfCtr : bookingFiles) {
                    Document copy = new Document();
                    copy.copyFrom(doc, true, new HashMap<>());
                    copy.setOwner(bfCtr.toReference());
                    EntityStorage.get().save(EntityContainer.create(copy), false);
                }
            }
        }
    }

    @Override
    public boolean handleException(Throwable ex, MessageContext ctx) throws Exception {
        // The exception part is only added to the document in memory; nothing is saved in this
        // method.
        GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        if (document != null) {
            GdsTracingDocumentPart part = new GdsTracingDocumentPart();
            part.setName("exception");
            GdsTracingHelper.setGlobalData(part, ExceptionUtil.getExceptionStackTrace(ex));
            document.getParts().add(part);
        }
        return false;
    }

    /**
     * Returns null when no user is logged in, when no settings entity matches the user's compound
     * key, or when the settings are inactive. Settings that are found are put into the context
     * even when inactive, so after can check them.
     */
    private GdsTracingDocument createTracingDocumentIfNeeded(MessageContext ctx) {
        String login = UserData.get().getCurrentUser();
        if (login != null) {
            String compoundKey = com.evtavan.xtrip.common.gds.trace.GdsTracingHelper.getCompoundKey(login);
            EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().find(BasicSystemSettingsIndex.class, BasicSystemSettingsIndex.Property.compoundKey.name(), compoundKey, IrrelevanceTolerantEntityStorage.IRRELEVANCE_TOLERANT_PARAMS);
            if (ctr == null)
                return null;
            GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctr.getEntity();
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
            if (gdsTracingSettings.isActive()) {
                GdsTracingDocument document = new GdsTracingDocument();
                document.setName(docName);
                document.setSettings(ctr.toReference());
                document.setCreated(new Date());
                return document;
            }
        }
        return null;
    }


}
