/*
 * Reads and writes TravelTime objects as a TravelTime XML element with no namespace, serving as
 * both the JiBX marshaller and unmarshaller for that type. This class writes or consumes only the
 * surrounding start and end tags. On both paths the element body is handed to static methods on
 * TravelTime, which share the same marshalling or unmarshalling context.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTravelTime_access implements
        IUnmarshaller, IMarshaller {

    /**
     * Returns true only for an exact match of that fully qualified class name; a null arg0 throws
     * NullPointerException because equals is called on it.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        // The pushed namespace set stays active while the body is written and is removed again by
        // the popNamespaces call at the end.
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final TravelTime obj = (TravelTime) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        ctx.startTag(mapped0, "TravelTime");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "TravelTime");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "TravelTime");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        TravelTime value0 = null;
        // With no existing object, a fresh one is built through TravelTime's factory method;
        // otherwise the caller's instance is filled in place and returned.
        if (arg0 == null) {
            value0 = TravelTime.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (TravelTime) arg0;
        }
        TravelTime value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        ctx.parsePastStartTag(null, "TravelTime");
        TravelTime obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelTime");
        return obj;
    }
}
