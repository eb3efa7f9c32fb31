/*
 * File document that holds an ordered list of EntityOperationTracingDocumentPart entries, each a
 * name with a trace string. It carries the list through XML under the name parts and through
 * copyFrom, after the BaseFileDocument fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Entity operation tracing document.
 */
public class EntityOperationTracingDocument extends BaseFileDocument {

    private static final long serialVersionUID = -3762273867850049872L;

    private final List<EntityOperationTracingDocumentPart> parts = new ArrayList<>();

    public List<EntityOperationTracingDocumentPart> getParts() {
        return parts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "parts", parts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared first so a reread replaces the parts rather than appending; a null read leaves
        // the list empty.
        parts.clear();
        List<EntityOperationTracingDocumentPart> partsValue = XHelper.readCollection(elm, "parts");
        if (partsValue != null) {
            parts.addAll(partsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        EntityOperationTracingDocument src = (EntityOperationTracingDocument) source;
        parts.clear();
        // The refilled list holds the same part objects as src, so editing a part's name or trace
        // affects both documents.
        parts.addAll(src.parts);
    }
}
