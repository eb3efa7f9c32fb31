package com.evtavan.bof.midoffice.ibus.gdsTracing;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

/**
 * Wraps a step so that what it traces through the item builder lands as a named part of the GDS
 * tracing document; without a tracing document in the context nothing is traced.
 */
public abstract class BaseGdsTracingPartAdvice extends BaseAdvice {

    /**
     * The key is prefixed with the class name. Nested parts each keep their enclosing builder in
     * turn through the before/after pairing.
     */
    private static final String PREVIOUS_BUILDER_KEY = BaseGdsTracingPartAdvice.class.getName() + ".previousBuilder";

    private String partName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        partName = params.get("part-name");
    }

    /**
     * The builder of the items this step traces.
     */
    protected abstract GdsTracingItemBuilder createBuilder();

    /**
     * The name of the part in the document; the configured name by default.
     */
    protected String composePartName(String name, MessageContext ctx) {
        return name;
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        if (ctx.hasObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT)) {
            // An enclosing part's builder is kept aside and given back in after().
            ctx.putObject(PREVIOUS_BUILDER_KEY, ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER));
            ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER, createBuilder());
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // The builder is always removed, so a step's traces never leak into the next part.
        GdsTracingItemBuilder<?> builder = ctx.removeObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        if (builder != null && document != null) {
            // Parts are added as steps finish, so a nested part comes before its enclosing one.
            document.getParts().add(builder.buildGdsTracingDocumentPart(composePartName(partName, ctx)));
        }
        // This puts the enclosing step's builder back, so its later traces go to its own part.
        ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER, ctx.removeObject(PREVIOUS_BUILDER_KEY));
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // The stack trace becomes its own part, named "exception", in any document in the context.
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        if (document != null) {
            GdsTracingDocumentPart part = new GdsTracingDocumentPart();
            part.setName("exception");
            GdsTracingHelper.setGlobalData(part, ExceptionUtil.getExceptionStackTrace(e));
            document.getParts().add(part);
        }
        // The exception is only traced here; false is returned in every case.
        return false;
    }
}
