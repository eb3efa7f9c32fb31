/*
 * Provides JiBX marshalling and unmarshalling for Allowance objects held in an Allowance XML
 * element. The methods cooperate around the parser or writer position: isPresent peeks at the
 * current start tag, unmarshal advances through the whole element, and marshal emits it.
 * Allowance's static methods handle everything between the start and end tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesAllowance_access implements IUnmarshaller, IMarshaller
{
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        // Initialized false and set true only on a match, so a non-matching element gives false;
        // exceptions can only come from isAt itself.
        boolean retval = false;
        if (
            ictx.isAt(null, "Allowance")) {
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
        Allowance new_obj =
            (obj == null ? Allowance.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx) :
            (Allowance)obj);
        ctx.parsePastStartTag(null, "Allowance");
        // The object returned from Allowance's unmarshal method, not necessarily the one created
        // above, is what unmarshal returns.
        new_obj = Allowance.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(new_obj, ctx);
        ctx.parsePastCurrentEndTag(null, "Allowance");
        return new_obj;
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ictx)
        throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        Allowance allowance = (Allowance)obj;
        ctx.startTag(0, "Allowance");
        Allowance.JiBX_binding_CommonTicketingTypes_marshal_1_0(allowance, ctx);
        ctx.endTag(0, "Allowance");
        // Reached only when every step above completed; it undoes the pushNamespaces call at the
        // top of marshal.
        ictx.popNamespaces();
    }
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(final String mapped) {
        if (!mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance")) {
            return false;
        }
        return true;
    }
}
