/*
 * Converts DiscountPercent objects to and from the XML element "DiscountPercent" without
 * attributes, delegating its content to static methods on DiscountPercent. Reading steps past the
 * start tag, fills the object and consumes the end tag. Writing mirrors these steps inside a
 * namespace push and pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDiscountPercent_access implements
    IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcDiscountPercent_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        // Exact comparison with the fully qualified class name; other names, including subclass
        // names, give false.
        return mapped
            .equals("com.evtavan.farelogix.ndc.DiscountPercent");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DiscountPercent instance = (DiscountPercent)
            (object != null ? object : DiscountPercent
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        // There is no attribute step here, so the parser moves straight past the start tag.
        ctx.parsePastStartTag(null, "DiscountPercent");
        instance = DiscountPercent
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DiscountPercent");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Peeks at the current element name only; nothing is consumed.
        return ctx.isAt(null, "DiscountPercent");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DiscountPercent instance = (DiscountPercent)object;
        // closeStartContent follows at once because no attributes are written for this element.
        ctx.startTagNamespaces(0, "DiscountPercent",
            new int[] { 3 },
            new String[] { "ns1" }).closeStartContent();
        DiscountPercent
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DiscountPercent");
        // Restores the namespace set that was active before this call's pushNamespaces.
        ictx.popNamespaces();
    }
}
