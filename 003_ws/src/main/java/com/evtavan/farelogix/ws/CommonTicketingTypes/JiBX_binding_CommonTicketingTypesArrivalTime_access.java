/*
 * Serves as the JiBX marshaller and unmarshaller for ArrivalTime objects stored in an ArrivalTime
 * XML element. ArrivalTime's static methods do all reading and writing of the element's body; this
 * class only handles the surrounding tags, the presence test and the type check. marshal assumes a
 * MarshallingContext and unmarshal an UnmarshallingContext, since both cast the context passed in.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesArrivalTime_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "ArrivalTime")) {
            retval = true;
        }
        return retval;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
        throws JiBXException {
        // The cast to UnmarshallingContext throws ClassCastException for any other
        // IUnmarshallingContext implementation.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ArrivalTime new_obj =
            (obj == null ? ArrivalTime.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (ArrivalTime)obj);
        ctx.parsePastStartTag(null, "ArrivalTime");
        new_obj = ArrivalTime.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "ArrivalTime");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        // Pushed first and popped last, so every tag written for this element, including those
        // from ArrivalTime's marshal method, is written under the same namespace context.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ArrivalTime time = (ArrivalTime)obj;
        ctx.startTag(0, "ArrivalTime");
        ArrivalTime.JiBX_binding_CommonTicketingTypes_marshal_1_0(time, ctx);
        ctx.endTag(0, "ArrivalTime");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // Compares against the fully qualified ArrivalTime class name only; names of other types
        // in this package return false.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime")) {
            return false;
        }
        return true;
    }
}
