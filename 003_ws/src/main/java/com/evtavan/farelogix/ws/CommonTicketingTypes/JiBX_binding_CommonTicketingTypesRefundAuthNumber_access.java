/*
 * Reads and writes a RefundAuthNumber element with no namespace for the JiBX runtime. Reading
 * reuses a supplied object or creates one, then consumes the start tag, the body and the end tag
 * in that order. Writing surrounds the object's own body output with the element's tags inside a
 * pushed namespace set.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesRefundAuthNumber_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesRefundAuthNumber_access() {}

    /**
     * Only the exact name string matches; the comparison is a plain equals, so a subclass or a
     * differently spelled name returns false.
     */
    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "RefundAuthNumber");
    }

    /**
     * Expects the parser to stand at a RefundAuthNumber start tag, which isPresent can check
     * first; at any other element the start-tag step throws JiBXException.
     */
    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = RefundAuthNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        RefundAuthNumber inst = (RefundAuthNumber)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "RefundAuthNumber");
        inst = RefundAuthNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "RefundAuthNumber");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        RefundAuthNumber inst = (RefundAuthNumber)ojb;
        ((MarshallingContext)ctx).startTag(0, "RefundAuthNumber");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "RefundAuthNumber");
        // Undoes the push at the top of the method so later output uses the namespace set that was
        // active before.
        ctx.popNamespaces();
    }
}
