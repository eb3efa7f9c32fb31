/*
 * Converts DisclosureType objects to and from the XML element "Disclosures", whose name differs
 * from the class name. Static methods on DisclosureType read and write the attributes and child
 * content. The code calls them between the start-tag and end-tag steps, in the same order for both
 * directions.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDisclosureType_access implements IUnmarshaller,
    IMarshaller
{
    
    
    public JiBX_farelogix_ndcDisclosureType_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        // Compares against the class name, not the element name, so passing "Disclosures" here
        // would return false.
        return mapped.equals("com.evtavan.farelogix.ndc.DisclosureType");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DisclosureType instance = (DisclosureType)
            (object != null ? object : DisclosureType
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        // Parsing stops on the start tag so its attributes are still readable in the next step.
        ctx.parseToStartTag(null, "Disclosures");
        instance = DisclosureType
            .JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "Disclosures");
        instance = DisclosureType
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Consumes this element's end tag, leaving the parser at the next sibling or at the
        // parent's end.
        ctx.parsePastCurrentEndTag(null, "Disclosures");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Disclosures");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DisclosureType instance = (DisclosureType)object;
        ctx.startTagNamespaces(0, "Disclosures",
            new int[] { 3 },
            new String[] { "ns1" });
        // Must come before closeStartContent, which ends the start tag and allows no further
        // attributes.
        DisclosureType
            .JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        DisclosureType
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "Disclosures");
        ictx.popNamespaces();
    }
}
