/*
 * Binds a Restrictions object to a Restrictions element with no namespace for the JiBX runtime,
 * including the element's attributes. unmarshal reuses or creates the object, stops at the start
 * tag to read attributes, consumes that tag, reads the body, and consumes the end tag. marshal
 * opens the start tag, writes attributes, closes the tag, writes the body and ends the element
 * inside a pushed namespace set. Attributes are always handled before content, as XML requires
 * them inside the start tag.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesRestrictions_access
    implements IUnmarshaller, IMarshaller
{

    public JiBX_binding_CommonTicketingTypesRestrictions_access() {}

    public final boolean isExtension(String className) {
        return !className.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions") ? false : true;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Restrictions");
    }

    public final Object unmarshal(Object ojb, IUnmarshallingContext ictx) throws JiBXException {
        if(ojb == null)
            ojb = Restrictions.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);
        Restrictions inst = (Restrictions)ojb;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Restrictions");
        // Reads attribute values from the still-current start tag into the instance and returns
        // the instance to continue with.
        inst = Restrictions.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Restrictions");
        inst = Restrictions.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Restrictions");
        return inst;
    }

    public final void marshal(Object ojb, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Restrictions inst = (Restrictions)ojb;
        ((MarshallingContext)ctx).startTagAttributes(0, "Restrictions");
        inst.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).closeStartContent();
        inst.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "Restrictions");
        ctx.popNamespaces();
    }
}
