/*
 * Stores the GDS tracing document from the message context as a new entity container, optionally
 * tagging its version info with a configured data source. When no document is present, nothing is
 * saved.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SaveGdsTracingDocumentProcessor extends BaseProcessor {
    private String dataSource;

    @Override
    public void configure(Map<String, String> parameters) {
        // If the parameter is missing, this stays null and process skips the tagging.
        dataSource = parameters.get("data-source");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        if (document == null) return;
        // A new container is built around the document on each call rather than looking up an
        // existing one.
        EntityContainer<GdsTracingDocument> ctr = EntityContainer.create(document);
        if (dataSource != null) ctr.getVersionInfo().setDataSource(dataSource);
        EntityStorage.get().save(ctr, false);
    }
}
