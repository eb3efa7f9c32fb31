/*
 * Converts DescriptionMetadatas objects to and from the DescriptionMetadatas XML element using the
 * JiBX runtime. When reading, unmarshal consumes the start tag, passes the element content to the
 * class's static unmarshal method, then consumes the end tag. When writing, marshal follows the
 * same path in reverse: it opens the tag, hands the content to the static marshal method, and
 * closes the tag. The element has no attributes, so its start tag is closed as soon as it is
 * opened.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDescriptionMetadatas_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDescriptionMetadatas_access() {
        super();
    }
    
    /**
     * Only the exact mapping name of DescriptionMetadatas returns true. A null name throws a
     * NullPointerException from equals.
     */
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ndc.DescriptionMetadatas")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Checks whether the parser is on an un-namespaced DescriptionMetadatas start tag, without
        // consuming anything.
        return ctx.isAt(null, "DescriptionMetadatas");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // If the caller supplies no target object, the class's static factory creates one so the
        // content has somewhere to go.
        if (obj == null) obj = com.evtavan.farelogix.ndc.DescriptionMetadatas.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DescriptionMetadatas inst = (com.evtavan.farelogix.ndc.DescriptionMetadatas)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "DescriptionMetadatas");
        inst = com.evtavan.farelogix.ndc.DescriptionMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "DescriptionMetadatas");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // This push is balanced by popNamespaces at the end of the method, so the context's
        // namespace stack returns to its earlier depth.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DescriptionMetadatas inst = (com.evtavan.farelogix.ndc.DescriptionMetadatas)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "DescriptionMetadatas",
            new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        com.evtavan.farelogix.ndc.DescriptionMetadatas.JiBX_farelogix_ndc_marshal_1_0
            (inst, ctx);
        ctx.endTag(0, "DescriptionMetadatas");
        ictx.popNamespaces();
    }
}
