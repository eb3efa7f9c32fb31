/*
 * Entity pairing a name with a trace string. It writes and reads both in XML under those names
 * after the BaseEntity fields, and copies them field by field from another part.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Entity operation tracing document part.
 */
public class EntityOperationTracingDocumentPart extends BaseEntity {

    private static final long serialVersionUID = -4065507484391153619L;

    private String name;
    private String trace;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String value) {
        trace = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "trace", trace);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Names and order mirror toXML; renaming one side alone would drop that value when read
        // back.
        name = XHelper.readString(elm, "name");
        trace = XHelper.readString(elm, "trace");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException if source is not an EntityOperationTracingDocumentPart; both
        // fields are immutable strings, so sharing them needs no extra copy.
        EntityOperationTracingDocumentPart src = (EntityOperationTracingDocumentPart) source;
        name = src.name;
        trace = src.trace;
    }
}
