/*
 * Reads and writes Traveler objects as a Traveler XML element carrying attributes and child
 * content, through the JiBX marshaller and unmarshaller interfaces. The tag steps are ordered so
 * that Traveler's attribute methods run while the start tag is open or current. Its content
 * methods run only after the start tag is closed or consumed. Each direction ends with the end
 * tag, and marshalling also pops the namespace set it pushed.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTraveler_access implements
        IUnmarshaller, IMarshaller {

    /**
     * Returns true only when arg0 is exactly the Traveler class name.
     */
    public final boolean isExtension(String arg0) {
        return ((!(arg0.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler")))) ? (false)
                : (true);
    }

    public final void marshal(Object arg0, IMarshallingContext arg1)
            throws JiBXException {
        arg1.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        int mapped0 = 0;
        final Traveler obj = (Traveler) arg0;
        final MarshallingContext ctx = (MarshallingContext) arg1;
        // Attributes written by marshalAttr land inside this still-open start tag;
        // closeStartContent then ends it before the body is written.
        ctx.startTagAttributes(mapped0, "Traveler");
        com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
                obj, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                obj, ctx);
        ctx.endTag(mapped0, "Traveler");
        arg1.popNamespaces();
    }

    public final boolean isPresent(IUnmarshallingContext arg0) throws JiBXException {
        return arg0.isAt(null, "Traveler");
    }

    public final Object unmarshal(Object arg0, IUnmarshallingContext arg1)
            throws JiBXException {
        Traveler value0 = null;
        if (arg0 == null) {
            value0 = Traveler.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    value0, (UnmarshallingContext) arg1);
        } else {
            value0 = (Traveler) arg0;
        }
        Traveler value1 = value0;
        final UnmarshallingContext ctx = (UnmarshallingContext) arg1;
        // The start tag is positioned but not consumed, so unmarshalAttr can read Traveler's
        // attributes. Swapping this with parsePastStartTag would move past the attributes before
        // they are read.
        ctx.parseToStartTag(null, "Traveler");
        value1 = com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                value1, ctx);
        ctx.parsePastStartTag(null, "Traveler");
        Traveler obj = value1;
        obj = com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                obj, ctx);
        // Requires the current element's end tag and consumes it, leaving the parser after the
        // Traveler element for the caller.
        ctx.parsePastCurrentEndTag(null, "Traveler");
        return obj;
    }
}
