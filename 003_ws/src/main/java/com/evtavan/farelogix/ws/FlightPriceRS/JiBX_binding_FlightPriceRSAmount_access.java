/*
 * Reads and writes the Amount element for the Amount type through the JiBX runtime, handing the
 * field work to Amount's static binding steps. A caller can use isPresent to test for the element
 * before it calls unmarshal. Both unmarshal and marshal walk the start tag, the attributes, the
 * content and the end tag in that fixed order.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSAmount_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "Amount")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null target is replaced by a fresh instance from newinstance, so a caller can pass either
     * an existing object to fill or null.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = Amount.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
        }
        Amount objx = (Amount)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Amount");
        objx = Amount.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Amount");
        objx = Amount.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Amount");
        return objx;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespaces pushed here are popped at the end, which keeps the context's namespace
        // stack balanced across nested elements.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
        Amount objx = (Amount)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "Amount");
        objx.JiBX_binding_FlightPriceRS_marshalAttr_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "Amount");
        ictx.popNamespaces();
    }

    /**
     * Returns true only on an exact match with the Amount class-name string.
     */
    public final boolean isExtension(String uri) {
        if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.Amount")) {
            return false;
        } else {
            return true;
        }
    }
}
