package com.evtavan.xtrip.common.gds.stat;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Trace (a request or an answer of the GDS) of an operation kept in its statistics entry.
 */
public class TraceDataItem extends BaseIdentity {

    private static final long serialVersionUID = 23563204559928612L;

    /**
     * A trace is held as a single string.
     */
    private String traceData;

    public String getTraceData() {
        return traceData;
    }

    public void setTraceData(String value) {
        traceData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "traceData", traceData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The element name must match toXML's, or stored traces are not read back.
        traceData = XHelper.readObject(elm, "traceData");
    }
}
