/*
 * Reads and writes AirportName objects as an AirportName XML element for JiBX. On input, isPresent
 * tests the parser position, and unmarshal consumes the start tag, body and end tag in that order,
 * with AirportName handling the body. On output, marshal writes the same three parts inside a
 * pushed namespace context and then pops it.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAirportName_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "AirportName")) {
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
        // When obj is null, a new AirportName comes from its factory method, which is called with
        // null and the context; otherwise obj is cast and reused.
        AirportName new_obj =
            (obj == null ? AirportName.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (AirportName)obj);
        ctx.parsePastStartTag(null, "AirportName");
        new_obj = AirportName.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        // Must run after the body is read; it checks that the current end tag is AirportName and
        // moves past it.
        ctx.parsePastCurrentEndTag(null, "AirportName");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AirportName name = (AirportName)obj;
        // Writes the start tag with namespace index 0; endTag below uses the same index and name,
        // so the element closes correctly.
        ctx.startTag(0, "AirportName");
        AirportName.JiBX_binding_CommonTicketingTypes_marshal_1_0(name, ctx);
        ctx.endTag(0, "AirportName");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AirportName")) {
            return false;
        }
        return true;
    }
}
