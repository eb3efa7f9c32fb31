/*
 * Converts a FlightDuration object to and from a FlightDuration XML element that has no
 * attributes. isPresent checks for the element. unmarshal passes the start tag, reads the content
 * through a static method on FlightDuration and consumes the end tag. marshal writes the start
 * tag, the content and the end tag in that same order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFlightDuration_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FlightDuration");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FlightDuration flightDuration;
        // A null argument makes the static factory create the FlightDuration. Otherwise the passed
        // object is filled.
        if (obj == null) {
            flightDuration = FlightDuration.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            flightDuration = (FlightDuration) obj;
        }
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FlightDuration");
        // The returned reference replaces the local one and is what unmarshal hands back to its
        // caller.
        flightDuration = FlightDuration.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(flightDuration, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FlightDuration");
        return flightDuration;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FlightDuration flightDuration = (FlightDuration) obj;
        ((MarshallingContext)ctx).startTag(0, "FlightDuration");
        // Writes the element's content only. The surrounding startTag and endTag produce the
        // element itself.
        FlightDuration.JiBX_binding_CommonTicketingTypes_marshal_1_0(flightDuration, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FlightDuration");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // True only for the exact FlightDuration class name. A null argument throws
        // NullPointerException.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration") ? false : true;
    }

}
