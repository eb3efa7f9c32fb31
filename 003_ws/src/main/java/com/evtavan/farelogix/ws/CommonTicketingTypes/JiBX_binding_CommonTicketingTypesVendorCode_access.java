/*
 * Reads and writes VendorCode objects as a VendorCode XML element with no namespace, for use as a
 * JiBX marshaller and unmarshaller. The element has no attribute phase: marshalling writes a start
 * tag, the body from VendorCode's marshal method, and an end tag. Unmarshalling mirrors that
 * around VendorCode's unmarshal method.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesVendorCode_access implements
        IUnmarshaller, IMarshaller {

    /**
     * True only for the exact VendorCode class name.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        // The namespace set pushed here is popped on the last line of this method, so the two
        // calls must stay paired.
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final VendorCode obj = (VendorCode) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        ctx.startTag(mapped0, "VendorCode");
        com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "VendorCode");
        arg1.popNamespaces();
    }

    /**
     * Looks at the current position without consuming it and reports whether a VendorCode start
     * tag with no namespace is there.
     */
    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "VendorCode");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        VendorCode value0 = null;
        if (arg0 == null) {
            value0 = VendorCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (VendorCode) arg0;
        }
        VendorCode value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        // Consumes the start tag before the body is read; the matching end tag is consumed after.
        ctx.parsePastStartTag(null, "VendorCode");
        VendorCode obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "VendorCode");
        return obj;
    }
}
