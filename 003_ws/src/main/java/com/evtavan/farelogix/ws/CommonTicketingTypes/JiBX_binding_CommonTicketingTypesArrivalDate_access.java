/*
 * Translates ArrivalDate objects to and from an ArrivalDate XML element for the JiBX runtime.
 * Input runs isPresent, then unmarshal, whose three steps consume the start tag, the body through
 * ArrivalDate, and the end tag. Output runs marshal, which writes the start tag, body and end tag
 * in that order between a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesArrivalDate_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        // Reports whether the parser is at an ArrivalDate start tag; unmarshal at any other
        // position would throw from parsePastStartTag.
        boolean retval = false;
        if (
            ictx.isAt(null, "ArrivalDate")) {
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
        ArrivalDate new_obj =
            (obj == null ? ArrivalDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (ArrivalDate)obj);
        ctx.parsePastStartTag(null, "ArrivalDate");
        new_obj = ArrivalDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        // Matching the end tag here leaves the parser just past the element, ready for whatever
        // sibling follows.
        ctx.parsePastCurrentEndTag(null, "ArrivalDate");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The cast fails with ClassCastException for any object that is not an ArrivalDate, before
        // any tag has been written.
        ArrivalDate date = (ArrivalDate)obj;
        ctx.startTag(0, "ArrivalDate");
        ArrivalDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(date, ctx);
        ctx.endTag(0, "ArrivalDate");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate")) {
            return false;
        }
        return true;
    }
}
