/*
 * Converts between AirDepartureType objects and an OpenDeparture XML element for JiBX. Reading
 * flows through isPresent, then unmarshal, which creates or reuses the target object before
 * parsing. Writing flows through marshal, which wraps AirDepartureType's own marshal method in the
 * OpenDeparture start and end tags. Both directions delegate the element body to static methods on
 * AirDepartureType.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAirDepartureType_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "OpenDeparture")) {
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
        // Reuses a caller-supplied object when given one; only a null obj triggers the factory
        // method. Either way, the object handed in is the one passed to the unmarshal method
        // below.
        AirDepartureType new_obj =
            (obj == null ? AirDepartureType.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx)
            : (AirDepartureType)obj);
        ctx.parsePastStartTag(null, "OpenDeparture");
        new_obj = AirDepartureType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "OpenDeparture");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        // Opened before any tag is written and closed by popNamespaces at the end, keeping the
        // context's namespace stack balanced.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AirDepartureType type = (AirDepartureType)obj;
        // The element name OpenDeparture must match the name isPresent and unmarshal expect, or
        // written output would not read back.
        ctx.startTag(0, "OpenDeparture");
        AirDepartureType.JiBX_binding_CommonTicketingTypes_marshal_1_0(type, ctx);
        ctx.endTag(0, "OpenDeparture");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType")) {
            return false;
        }
        return true;
    }
}
