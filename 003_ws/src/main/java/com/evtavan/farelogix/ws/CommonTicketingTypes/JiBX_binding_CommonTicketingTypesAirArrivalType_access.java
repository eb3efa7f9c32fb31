/*
 * Binds AirArrivalType objects to an element named OpenArrival, not to the class name, for JiBX
 * reading and writing. isPresent checks for that element. unmarshal steps past its start tag, lets
 * AirArrivalType read the body and steps past the end tag. marshal emits the start tag, body and
 * end tag inside a pushed namespace context. The OpenArrival literal appears in five places, which
 * must change together.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAirArrivalType_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        // Stays false unless the parser is at an OpenArrival start tag with a null namespace URI.
        boolean retval = false;
        if (
            ictx.isAt(null, "OpenArrival")) {
            retval = true;
        }
        return retval;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AirArrivalType new_obj =
            (obj == null ? AirArrivalType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (AirArrivalType)obj);
        ctx.parsePastStartTag(null, "OpenArrival");
        new_obj = AirArrivalType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        // Consumes the OpenArrival end tag that matches the start tag consumed above, leaving the
        // parser after the element for the caller.
        ctx.parsePastCurrentEndTag(null, "OpenArrival");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AirArrivalType type = (AirArrivalType)obj;
        ctx.startTag(0, "OpenArrival");
        AirArrivalType.JiBX_binding_CommonTicketingTypes_marshal_1_0(type, ctx);
        ctx.endTag(0, "OpenArrival");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // Returns true for exactly the AirArrivalType class name and false for every other string.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType")) {
            return false;
        }
        return true;
    }
}
