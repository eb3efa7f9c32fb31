/*
 * Reads and writes TravelerElementNumber objects as a TravelerElementNumber XML element with no
 * namespace, through the JiBX marshaller and unmarshaller interfaces. Marshalling wraps the
 * object's own body-writing method in a start and end tag inside a pushed namespace set.
 * Unmarshalling reuses or creates the target object, steps into the element, and lets the type's
 * unmarshal method read the content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTravelerElementNumber_access
        implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        // Throws ClassCastException if arg0 is not a TravelerElementNumber or the context is not
        // JiBX's MarshallingContext implementation.
        final TravelerElementNumber obj = (TravelerElementNumber) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        ctx.startTag(mapped0, "TravelerElementNumber");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "TravelerElementNumber");
        arg1.popNamespaces();
    }

    /**
     * Tests, without consuming input, whether the parser sits at a TravelerElementNumber start tag
     * with no namespace, so a caller can check before calling unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "TravelerElementNumber");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        TravelerElementNumber value0 = null;
        if (arg0 == null) {
            value0 = TravelerElementNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (TravelerElementNumber) arg0;
        }
        TravelerElementNumber value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        // parsePastStartTag consumes the start tag, so the body method begins at the element's
        // content; parsePastCurrentEndTag later requires and consumes the matching end tag.
        ctx.parsePastStartTag(null, "TravelerElementNumber");
        TravelerElementNumber obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelerElementNumber");
        return obj;
    }
}
