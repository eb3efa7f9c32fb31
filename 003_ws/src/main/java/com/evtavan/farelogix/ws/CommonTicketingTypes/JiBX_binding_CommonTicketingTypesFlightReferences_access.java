/*
 * Converts a FlightReferences object to and from a FlightReferences element whose start tag
 * carries attributes. Reading goes from the start tag's attributes, past the tag, through the
 * child content, to the end tag. Writing follows the same order, opening the start tag, adding
 * attributes, closing it, then writing the children. Static methods on FlightReferences perform
 * each part.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesFlightReferences_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FlightReferences");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        FlightReferences flightReferences;
        // Uses the supplied FlightReferences when one is given. When the argument is null, the
        // static factory creates one.
        if (obj == null) {
            flightReferences = FlightReferences.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        } else {
            flightReferences = (FlightReferences) obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag(null, "FlightReferences");
        // Attributes must be read here, after parseToStartTag has stopped on the tag and before
        // parsePastStartTag moves beyond it.
        flightReferences = FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(flightReferences, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "FlightReferences");
        // Reads the child content once the start tag is consumed. The returned reference is kept
        // for the end-tag step and the return.
        flightReferences = FlightReferences.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(flightReferences, (UnmarshallingContext) ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "FlightReferences");
        return flightReferences;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // initialize namespace management
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        FlightReferences flightReferences = (FlightReferences) obj;
        ((MarshallingContext)ctx).startTagAttributes(0, "FlightReferences");
        // Writes attributes into the start tag left open by startTagAttributes. Calling
        // closeStartContent first would leave nowhere to put them.
        FlightReferences.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(flightReferences, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).closeStartContent();
        FlightReferences.JiBX_binding_CommonTicketingTypes_marshal_1_0(flightReferences, (MarshallingContext) ctx);
        ((MarshallingContext)ctx).endTag(0, "FlightReferences");
        // clean up namespace management
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapped) {
        // Gives the same result as mapped.equals with the FlightReferences class name.
        return !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences") ? false : true;
    }

}
