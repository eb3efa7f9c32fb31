/*
 * Reads and writes VendorLocator objects as a VendorLocator XML element with no namespace, through
 * JiBX's marshaller and unmarshaller interfaces. The tags and namespace scope are handled here.
 * The element body is written and read by VendorLocator's static marshal and unmarshal methods,
 * which receive the same context.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesVendorLocator_access implements
        IUnmarshaller, IMarshaller {

    /**
     * Returns true only when arg0 equals the VendorLocator class name; other strings give false.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorLocator")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        // Casting fails with ClassCastException if arg0 is not a VendorLocator or if arg1 is not
        // JiBX's MarshallingContext implementation.
        final VendorLocator obj = (VendorLocator) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        ctx.startTag(mapped0, "VendorLocator");
        com.evtavan.farelogix.ws.CommonTicketingTypes.VendorLocator.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "VendorLocator");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "VendorLocator");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        VendorLocator value0 = null;
        // Without a supplied instance, VendorLocator's factory method creates one; a supplied
        // instance is reused and filled.
        if (arg0 == null) {
            value0 = VendorLocator.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (VendorLocator) arg0;
        }
        VendorLocator value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        ctx.parsePastStartTag(null, "VendorLocator");
        VendorLocator obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.VendorLocator.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        // Fails through the context if the parser is not at the VendorLocator end tag after the
        // body has been read.
        ctx.parsePastCurrentEndTag(null, "VendorLocator");
        return obj;
    }
}
