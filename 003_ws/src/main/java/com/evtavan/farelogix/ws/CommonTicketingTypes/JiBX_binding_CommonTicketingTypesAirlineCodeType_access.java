/*
 * Maps AirlineCodeType objects to an XML element named CheckIn for the JiBX runtime, in both
 * directions. unmarshal and marshal each wrap a static AirlineCodeType method in the element's
 * start and end tags, so that method sees only the element body. isPresent gives a reader a way to
 * test for the element before calling unmarshal.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAirlineCodeType_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        // For example, with the parser at <CheckIn> this returns true; at any other start tag,
        // such as one named AirlineCode, it returns false.
        boolean retval = false;
        if (
            ictx.isAt(null, "CheckIn")) {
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
        AirlineCodeType new_obj =
            (obj == null ? AirlineCodeType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (AirlineCodeType)obj);
        // Throws JiBXException if the parser is not at a CheckIn start tag, so for an optional
        // element unmarshal follows a true isPresent.
        ctx.parsePastStartTag(null, "CheckIn");
        new_obj = AirlineCodeType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "CheckIn");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AirlineCodeType type = (AirlineCodeType)obj;
        ctx.startTag(0, "CheckIn");
        AirlineCodeType.JiBX_binding_CommonTicketingTypes_marshal_1_0(type, ctx);
        ctx.endTag(0, "CheckIn");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // The comparison is on the class name AirlineCodeType, not on the CheckIn element name.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType")) {
            return false;
        }
        return true;
    }
}
