/*
 * Converts AdvancePurchase objects to and from AdvancePurchase XML elements for the JiBX runtime.
 * The element has attributes, so each direction splits into two passes: one for the attributes on
 * the start tag and one for the content inside it. Both passes go to static methods on
 * AdvancePurchase, and the context calls around them fix their order.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller and unmarshaller for the AdvancePurchase element.
 */
public class JiBX_farelogix_ndcAdvancePurchase_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "AdvancePurchase");
    }

    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AdvancePurchase instance;
        if (old == null) {
            instance = AdvancePurchase.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            instance = (AdvancePurchase)old;
        }
        // Reading happens at three positions: at the start tag for attributes, inside the element
        // for content, then at the end tag. Moving unmarshalAttr after parsePastStartTag would
        // lose access to the attributes.
        ctx.parseToStartTag(null, "AdvancePurchase");
        instance = AdvancePurchase.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "AdvancePurchase");
        instance = AdvancePurchase.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "AdvancePurchase");
        return instance;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AdvancePurchase instance = (AdvancePurchase)obj;
        // Opens the tag without closing it, which leaves room for the attributes written next.
        ctx.startTagNamespaces(0, "AdvancePurchase", new int[] { 3 }, new String[] { "ns1" });
        AdvancePurchase.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        AdvancePurchase.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "AdvancePurchase");
        ictx.popNamespaces();
    }

    /**
     * Compares against the exact fully qualified class name, so any other name, including a
     * subclass name, returns false.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.AdvancePurchase");
    }
}
