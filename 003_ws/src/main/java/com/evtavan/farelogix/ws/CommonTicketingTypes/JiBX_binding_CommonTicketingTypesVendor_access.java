/*
 * Reads and writes Vendor objects as a Vendor XML element with no namespace, implementing both
 * JiBX marshaller and unmarshaller. On output it pushes a namespace set, writes the start tag,
 * body and end tag, then pops the set. On input it reuses or creates a Vendor, consumes the start
 * tag, reads the body and consumes the end tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesVendor_access implements
        IUnmarshaller, IMarshaller {

    /**
     * True only for the exact Vendor class name.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final Vendor obj = (Vendor) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        // The same mapped0 value, 0, is used for both start and end tag so they share one
        // namespace slot.
        ctx.startTag(mapped0, "Vendor");
        com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "Vendor");
        arg1.popNamespaces();
    }

    /**
     * Non-consuming check for a Vendor start tag with no namespace at the current position.
     */
    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "Vendor");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        Vendor value0 = null;
        if (arg0 == null) {
            value0 = Vendor.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (Vendor) arg0;
        }
        Vendor value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        ctx.parsePastStartTag(null, "Vendor");
        Vendor obj = value1;
        // The body method may return a different object, so its result is what unmarshal returns.
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.Vendor.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Vendor");
        return obj;
    }
}
