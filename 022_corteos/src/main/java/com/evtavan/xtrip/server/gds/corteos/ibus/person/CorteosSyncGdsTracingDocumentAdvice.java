/*
 * Stores the GDS tracing document after a Corteos synchronisation only when it is worth keeping:
 * the status is ERROR or unknown, the document has parts, and it is either new or the main
 * document. The saved document is marked with docName as its data source.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingDocumentAdvice;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosSyncStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.BooleanUtils;

public class CorteosSyncGdsTracingDocumentAdvice extends GdsTracingDocumentAdvice {

    @Override
    public void after(MessageContext ctx) {
        GdsTracingDocument document = (GdsTracingDocument) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        // A missing flag counts as false, so the document is then treated as not yet stored.
        boolean documentAlreadyExists = BooleanUtils.isTrue((Boolean) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT_ALREADY_EXISTS));
        CorteosSyncStatus status = (CorteosSyncStatus) ctx.getObject(IbusCorteosContextKeys.STATUS);
        //документ трассировки сохраняем только при ошибке или неизвестном статусе синхронизации
        if (((status == null) || (status == CorteosSyncStatus.ERROR)) && (document != null) && ((!document.getParts().isEmpty()))
                && (!documentAlreadyExists || isMainDocument)) {
            // Example: status null, a document with two parts, already-exists true and
            // isMainDocument false skips saving, while the same case with isMainDocument true
            // saves it again.
            EntityContainer<GdsTracingDocument> docCtr = EntityContainer.create(document);
            docCtr.getVersionInfo().setDataSource(docName);

            EntityStorage.get().save(docCtr, false);
            // The already-exists flag is cleared only when a save has happened.
            ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT_ALREADY_EXISTS);
        }
    }
}
