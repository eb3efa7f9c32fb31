/*
 * Writes CreditCard objects as a CreditCard XML element with attributes and content, and builds
 * them back from it, as the JiBX marshaller and unmarshaller for the class. This class handles the
 * tags and the namespace switching. Static binding methods on CreditCard read and write the
 * attribute and body fields, always attributes first and content second.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQCreditCard_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CreditCard");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // These casts need the runtime's concrete UnmarshallingContext, and obj must be a
        // CreditCard or null; any other type raises ClassCastException.
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        CreditCard target = null;
        if (obj != null) target = (CreditCard) obj;
        else target = CreditCard.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "CreditCard");
        target = CreditCard.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "CreditCard");
        target = CreditCard.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "CreditCard");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        CreditCard target = (CreditCard) obj;
        ctx.startTagAttributes(0, "CreditCard");
        CreditCard.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        // Ends the start tag after the attributes, so the body written next goes inside the
        // element.
        ctx.closeStartContent();
        CreditCard.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "CreditCard");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.CreditCard") ? false : true;
    }
}
