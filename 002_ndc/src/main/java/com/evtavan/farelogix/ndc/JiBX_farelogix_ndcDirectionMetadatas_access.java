/*
 * Maps the DirectionMetadatas class to the DirectionMetadatas XML element through the JiBX
 * runtime, with no attribute step. unmarshal consumes the start tag, passes the body to the
 * class's static unmarshal method, and consumes the end tag. marshal opens and immediately closes
 * the start tag, delegates the body to the static marshal method, and writes the end tag, with a
 * namespace push and pop around the whole write.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDirectionMetadatas_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirectionMetadatas_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Returns true only for the exact DirectionMetadatas name. The singular DirectionMetadata
        // name gives false.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DirectionMetadatas")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "DirectionMetadatas");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // If the caller gives no object, the static factory creates one to receive the element's
        // content.
        if (obj == null) obj = com.evtavan.farelogix.ndc.DirectionMetadatas.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DirectionMetadatas inst = (com.evtavan.farelogix.ndc.DirectionMetadatas)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // There are no attributes to read, so the start tag is consumed straight away, unlike the
        // singular DirectionMetadata element.
        ctx.parsePastStartTag(null, "DirectionMetadatas");
        inst = com.evtavan.farelogix.ndc.DirectionMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "DirectionMetadatas");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DirectionMetadatas inst = (com.evtavan.farelogix.ndc.DirectionMetadatas)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // The start tag is closed in the same expression because no attributes are written between
        // opening and closing it.
        ctx.startTagNamespaces(0,
            "DirectionMetadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        com.evtavan.farelogix.ndc.DirectionMetadatas.JiBX_farelogix_ndc_marshal_1_0
            (inst, ctx);
        ctx.endTag(0, "DirectionMetadatas")
            ;
        ictx.popNamespaces();
    }
}
