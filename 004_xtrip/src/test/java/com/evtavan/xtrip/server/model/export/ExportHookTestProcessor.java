package com.evtavan.xtrip.server.model.export;

import java.util.Map;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.ExportDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.export.IBusExportContextKeys;

/**
 * Test only: a step the test plug-in inserts into the export hooks (export-test.xml); it logs the hook
 * (its parameter) with the type of the object and the status of the export document it was given,
 * for ExportStartTest.
 */
public class ExportHookTestProcessor extends BaseProcessor {

    private String hook;

    @Override
    public void configure(Map<String, String> parameters) {
        // Set from the step's "hook" parameter; without it the logged hook reads "null".
        hook = parameters.get("hook");
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object value = ctx.getMandatoryObject(IBusExportContextKeys.EXPORT_DOCUMENT);
        // The export document arrives either wrapped in an EntityContainer or bare; unwrapping
        // first lets the cast hold in both cases.
        ExportDocument document = (ExportDocument) (value instanceof EntityContainer ? ((EntityContainer<?>) value).getEntity() : value);
        // ExportStartTest matches this exact shape, "export hook <hook>: <type> <status>", so the
        // wording and spacing must stay as they are.
        log.info("export hook " + hook + ": " + document.getObject().getReference().getType().getSimpleName() + " " + document.getStatus());
    }
}
