/*
 * Records a named trace part for the step it wraps, but only when the context carries an entity
 * operation tracing document. before puts a fresh EntityOperationTracingPartBuilder in the context
 * for the step to write into. after takes it out again and appends the part it builds, under the
 * configured name, to the document. handleException instead appends a part named "exception"
 * holding the stack trace. Without a document, before adds no builder and handleException records
 * nothing.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocument;
import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocumentPart;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class EntityOperationTracingPartAdvice extends BaseAdvice{
    private String partName;

    @Override
    public void configure(Map<String, String> params)  throws Exception {
        // A missing part-name parameter leaves this null, and that null becomes the part name.
        partName = params.get("part-name");
    }

    @Override
    public void before(MessageContext ctx)  throws Exception {
        if(ctx.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT)!=null){
            ctx.putObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_PART_BUILDER, new EntityOperationTracingPartBuilder());
        }
    }

    @Override
    public void after(MessageContext ctx)  throws Exception {
        EntityOperationTracingPartBuilder builder = (EntityOperationTracingPartBuilder)
                ctx.removeObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_PART_BUILDER);
        if(builder!=null){
            // A builder exists here only if before found the document, so the document is expected
            // to be present still.
            EntityOperationTracingDocument document = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT);
            document.getParts().add(builder.buildPart(partName));
        }
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // As in before(), the document is optional, so an exception in an untraced run is not
        // recorded here.
        EntityOperationTracingDocument document = (EntityOperationTracingDocument)
                ctx.getObject(IBusStandardContextKeys.ENTITY_OPERATION_TRACING_DOCUMENT);
        if(document!=null){
            EntityOperationTracingDocumentPart part = new EntityOperationTracingDocumentPart();
            part.setName("exception");
            part.setTrace(ExceptionUtil.getExceptionStackTrace(e));
            document.getParts().add(part);
        }
        // Returns false on every path, whether or not a part was recorded.
        return false;
    }
}
