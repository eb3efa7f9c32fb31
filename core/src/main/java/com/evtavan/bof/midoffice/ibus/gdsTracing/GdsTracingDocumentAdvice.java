package com.evtavan.bof.midoffice.ibus.gdsTracing;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.trace.GdsTracingHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.Map;

/**
 * Opens the GDS tracing document of an operation (document "doc-name") and saves it after the
 * operation when parts were traced into it. A document an enclosing operation opened is used as it
 * is and saved by that operation, unless this one is the main document ("main-document").
 */
public class GdsTracingDocumentAdvice extends BaseAdvice {

    protected String docName;

    protected boolean isMainDocument;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        docName = params.get("doc-name");
        // A missing "main-document" parses as false.
        isMainDocument = Boolean.parseBoolean(params.get("main-document"));
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        // With log documents disabled, no document is opened and no flag is set.
        if (Boolean.TRUE.equals(ctx.getObject(IBusMidofficeContextKeys.DISABLE_LOG_DOCUMENT))) {
            return;
        }
        if (ctx.hasObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT)) {
            // The flag keeps after() from saving a document the enclosing operation will save.
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT_ALREADY_EXISTS, Boolean.TRUE);
            return;
        }
        GdsTracingDocument document = createTracingDocumentIfNeeded(ctx);
        if (document != null) {
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        // The flag is removed so that the enclosing advice's after() sees its own state and saves
        // its document.
        boolean documentAlreadyExists = Boolean.TRUE.equals(ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT_ALREADY_EXISTS));
        // A main document is saved here even when an enclosing operation opened it.
        if (document != null && !document.getParts().isEmpty() && (!documentAlreadyExists || isMainDocument)) {
            EntityContainer<GdsTracingDocument> docCtr = EntityContainer.create(document);
            docCtr.getVersionInfo().setDataSource(docName);
            EntityStorage.get().save(docCtr, false);
        }
    }

    /**
     * A new document when the tracing settings of the context, else those of the current user, are
     * active; the settings found are put into the context.
     */
    protected GdsTracingDocument createTracingDocumentIfNeeded(MessageContext ctx) {
        // Settings already in the context win over the user's stored settings.
        GdsTracingSettings settings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        EntityContainer<BaseSystemSettings> ctr = null;
        if (settings == null) {
            String login = UserData.get().getCurrentUser();
            // Without a current user or stored settings, nothing is traced.
            ctr = login == null ? null : EntityStorage.get().find(BasicSystemSettingsIndex.class,
                    BasicSystemSettingsIndex.Property.compoundKey.name(), GdsTracingHelper.getCompoundKey(login));
            if (ctr == null) {
                return null;
            }
            settings = (GdsTracingSettings) ctr.getEntity();
            // The settings are cached before the active check, so inactive settings spare later
            // lookups too.
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, settings);
        }
        if (!settings.isActive()) {
            return null;
        }
        GdsTracingDocument document = new GdsTracingDocument();
        document.setName(docName);
        // A settings reference is set only when the settings were loaded here from storage.
        if (ctr != null) {
            document.setSettings(ctr.toReference());
        }
        document.setCreated(new Date());
        return document;
    }
}
