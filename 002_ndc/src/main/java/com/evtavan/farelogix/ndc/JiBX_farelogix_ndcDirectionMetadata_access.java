/*
 * Reads and writes the DirectionMetadata XML element for the DirectionMetadata class through the
 * JiBX runtime, including attributes on its start tag. unmarshal positions on the tag, lets the
 * static unmarshalAttr method read the attributes, then consumes the tag and passes the body to
 * the static unmarshal method. marshal opens the tag with prefix ns1 declared, writes attributes
 * through marshalAttr, closes the start tag, writes the body, ends the element and pops the
 * namespaces it pushed.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDirectionMetadata_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirectionMetadata_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Any mapping name besides the exact DirectionMetadata class name, including
        // DirectionMetadatas, returns false.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DirectionMetadata")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Checks an un-namespaced DirectionMetadata start tag without moving the parser.
        return ctx.isAt(null, "DirectionMetadata");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = com.evtavan.farelogix.ndc.DirectionMetadata.JiBX_farelogix_ndc_newinstance_2_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DirectionMetadata inst = (com.evtavan.farelogix.ndc.DirectionMetadata)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // Attribute reading has to happen while the parser is on the start tag, which is why this
        // call and unmarshalAttr come before parsePastStartTag.
        ctx.parseToStartTag(null, "DirectionMetadata");
        inst = com.evtavan.farelogix.ndc.DirectionMetadata.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,
            ctx);
        ctx.parsePastStartTag(null, "DirectionMetadata");
        inst = com.evtavan.farelogix.ndc.DirectionMetadata.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx)
            ;
        // Requires the parser to be at the DirectionMetadata end tag after the body has been read.
        ctx.parsePastCurrentEndTag(null, "DirectionMetadata");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DirectionMetadata inst = (com.evtavan.farelogix.ndc.DirectionMetadata)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // Once closeStartContent runs, no further attributes can be added, so marshalAttr has to
        // come first.
        ctx.startTagNamespaces(0,
            "DirectionMetadata", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.DirectionMetadata.JiBX_farelogix_ndc_marshalAttr_2_0
            (inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.DirectionMetadata.JiBX_farelogix_ndc_marshal_2_0
            (inst, ctx);
        ctx.endTag(0, "DirectionMetadata")
            ;
        ictx.popNamespaces();
    }
}
