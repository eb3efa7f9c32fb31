/*
 * Reads and writes the DescriptionReferences XML element for the DescriptionReferences class
 * through the JiBX unmarshaller and marshaller interfaces. Both directions follow the same three
 * steps: handle the start tag, delegate the element body to a static method on
 * DescriptionReferences, then handle the end tag. The marshal side pushes a namespace set before
 * writing and pops it afterwards, so namespace state is confined to one call.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDescriptionReferences_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDescriptionReferences_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Returns false for every mapping name except the exact DescriptionReferences class name.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DescriptionReferences")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "DescriptionReferences");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = com.evtavan.farelogix.ndc.DescriptionReferences.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DescriptionReferences inst = (com.evtavan.farelogix.ndc.DescriptionReferences)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "DescriptionReferences");
        // inst is reassigned from the static unmarshal's return value, so the method returns
        // whatever object that call gives back.
        inst = com.evtavan.farelogix.ndc.DescriptionReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        // This expects the parser to be on the DescriptionReferences end tag once the body has
        // been read.
        ctx.parsePastCurrentEndTag(null, "DescriptionReferences");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DescriptionReferences inst = (com.evtavan.farelogix.ndc.DescriptionReferences)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // The element name uses namespace index 0, and prefix ns1 is declared for namespace index
        // 3. The start tag is closed immediately because no attributes are written.
        ctx.startTagNamespaces(0,
            "DescriptionReferences", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        com.evtavan.farelogix.ndc.DescriptionReferences.JiBX_farelogix_ndc_marshal_1_0
            (inst, ctx);
        ctx.endTag(0, "DescriptionReferences");
        ictx.popNamespaces();
    }
}
