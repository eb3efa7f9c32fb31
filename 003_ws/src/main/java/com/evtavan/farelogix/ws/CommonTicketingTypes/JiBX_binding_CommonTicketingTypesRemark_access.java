/*
 * Converts a Remark object to and from a Remark element with no namespace for the JiBX runtime.
 * unmarshal moves past the start tag, lets Remark's static reader fill the body, then moves past
 * the end tag. marshal writes the element's tags around the body the object writes, with
 * namespaces pushed before and popped after.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesRemark_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesRemark_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Remark") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Remark");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        // A null target makes the static factory build a fresh Remark; a non-null target is filled
        // in place.
        if(ojb == null)
            ojb = Remark.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        Remark inst = (Remark)ojb;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Remark");
        inst = Remark.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Remark");
        return inst;
    }

    /**
     * The object must be a Remark, or the cast below throws ClassCastException before any tag is
     * written.
     */
    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Remark inst = (Remark)ojb;
        ((MarshallingContext)ctx).startTag(0, "Remark");
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "Remark");
        ctx.popNamespaces();
    }
}
