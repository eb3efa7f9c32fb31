/*
 * Gathers trace text in one buffer and turns it into a named EntityOperationTracingDocumentPart.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocumentPart;
import com.evtavan.xtrip.common.model.system.MessageType;

public class EntityOperationTracingPartBuilder {
    private final StringBuilder sb = new StringBuilder();

    public void traceLogic(String msg) {
        sb.append(msg);
    }

    public void traceLogic(MessageType messageType, String msg) {
        // Starts each entry on a new line, e.g. type X and "done" append "\nX: done"; the plain
        // overload adds no separator.
        sb.append(String.format("\n%s: %s", messageType, msg));
    }


    public EntityOperationTracingDocumentPart buildPart(String name) {
        EntityOperationTracingDocumentPart part = new EntityOperationTracingDocumentPart();
        part.setName(name);
        // The buffer is not cleared, so repeated calls repeat earlier text.
        part.setTrace(sb.toString());
        return part;
    }


}
