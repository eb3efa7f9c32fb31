/*
 * Reads and writes Agency objects as an Agency XML element for the JiBX runtime. A reader calls
 * isPresent to test the parser position, then unmarshal, which consumes the start tag, hands the
 * content to Agency and consumes the end tag. marshal writes the same shape in the same order. No
 * fields are kept, so calls share no state.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAgency_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        boolean retval = false;
        if (
            ictx.isAt(null, "Agency")) {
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
        // A null obj gets a fresh Agency from its factory method. A non-null obj is filled in
        // place and must be an Agency, or the cast throws ClassCastException.
        Agency new_obj =
            (obj == null ? Agency.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (Agency)obj);
        ctx.parsePastStartTag(null, "Agency");
        new_obj = Agency.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Agency");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        // Paired with popNamespaces after endTag, so the namespace state is restored for the
        // enclosing output.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Agency agency = (Agency)obj;
        ctx.startTag(0, "Agency");
        Agency.JiBX_binding_CommonTicketingTypes_marshal_1_0(agency, ctx);
        ctx.endTag(0, "Agency");
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        // Only the exact fully qualified Agency class name returns true. A null argument throws
        // NullPointerException because equals is called on it.
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency")) {
            return false;
        }
        return true;
    }
}
