/*
 * Maps ArrivalCode objects to an ArrivalCode XML element so JiBX can read and write them.
 * isPresent lets a reader check for the element first. unmarshal then consumes the start tag, body
 * and end tag, passing the body to ArrivalCode. marshal writes the same element, with ArrivalCode
 * filling the body.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesArrivalCode_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "ArrivalCode")) {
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
        // A non-null obj is cast and reused; a null obj makes a new ArrivalCode via its factory
        // method. Either way, the object then goes to ArrivalCode's unmarshal method.
        ArrivalCode new_obj =
            (obj == null ? ArrivalCode.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (ArrivalCode)obj);
        ctx.parsePastStartTag(null, "ArrivalCode");
        new_obj = ArrivalCode.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "ArrivalCode");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        // The namespace context pushed here is active for the whole element and is removed by
        // popNamespaces as the last step.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ArrivalCode code = (ArrivalCode)obj;
        ctx.startTag(0, "ArrivalCode");
        ArrivalCode.JiBX_binding_CommonTicketingTypes_marshal_1_0(code, ctx);
        ctx.endTag(0, "ArrivalCode");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // For example, the string com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode
        // returns true, while ArrivalCode alone returns false.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")) {
            return false;
        }
        return true;
    }
}
