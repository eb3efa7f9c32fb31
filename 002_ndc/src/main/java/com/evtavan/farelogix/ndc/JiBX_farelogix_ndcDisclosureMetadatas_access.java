/*
 * Converts DisclosureMetadatas objects to and from the XML element "DisclosureMetadatas" without
 * attributes, handing the element's content to static methods on DisclosureMetadatas. In each
 * direction the code opens the element, lets DisclosureMetadatas process what lies inside, then
 * closes it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDisclosureMetadatas_access implements
    IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcDisclosureMetadatas_access() {
        super();
    }
    
    public final boolean isExtension(String mapped) {
        return mapped
            .equals("com.evtavan.farelogix.ndc.DisclosureMetadatas");
    }
    
    public final Object unmarshal(Object object, IUnmarshallingContext ictx)
        throws JiBXException
    {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A caller's existing object is filled in place; only a null argument makes the factory
        // method build one.
        DisclosureMetadatas instance = (DisclosureMetadatas)
            (object != null ? object : DisclosureMetadatas
                .JiBX_farelogix_ndc_newinstance_1_0(null, ctx));
        // Steps directly past the start tag because no attributes are read for this element.
        ctx.parsePastStartTag(null, "DisclosureMetadatas");
        instance = DisclosureMetadatas
            .JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "DisclosureMetadatas");
        return instance;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only checks the current element name and consumes nothing, so unmarshal can follow.
        return ctx.isAt(null, "DisclosureMetadatas");
    }
    
    public final void marshal(Object object, IMarshallingContext ictx)
        throws JiBXException
    {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DisclosureMetadatas instance = (DisclosureMetadatas)object;
        ctx.startTagNamespaces(0, "DisclosureMetadatas",
            new int[] { 3 },
            new String[] { "ns1" }).closeStartContent();
        DisclosureMetadatas
            .JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "DisclosureMetadatas");
        // Pairs with pushNamespaces above; without it, this element's namespace set would stay in
        // force for later output.
        ictx.popNamespaces();
    }
}
