/*
 * Maps the Description class to the Description XML element through the JiBX runtime, including
 * the element's attributes. Reading happens in two phases: first the parser stops on the start tag
 * so the static unmarshalAttr method can read the attributes, then it steps into the body for the
 * static unmarshal method. Writing mirrors this: the start tag stays open while marshalAttr adds
 * attributes, then it is closed and the body is written.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDescription_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDescription_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Any mapping name other than the exact Description class name gives false.
        if (!mapping.equals("com.evtavan.farelogix.ndc.Description")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "Description");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // A new Description is built by the static factory only when the caller passes null.
        if (obj == null) obj = com.evtavan.farelogix.ndc.Description.JiBX_farelogix_ndc_newinstance_2_0(null,
            (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.Description inst = (com.evtavan.farelogix.ndc.Description)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // parseToStartTag stops on the start tag without consuming it, which leaves its attributes
        // readable. Running parsePastStartTag first would move past them before unmarshalAttr
        // runs.
        ctx.parseToStartTag(null, "Description");
        inst = com.evtavan.farelogix.ndc.Description.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "Description");
        inst = com.evtavan.farelogix.ndc.Description.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "Description");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.Description inst = (com.evtavan.farelogix.ndc.Description)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // The start tag is left open here because attributes can only be added before
        // closeStartContent.
        ctx.startTagNamespaces(0, "Description",
            new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.Description.JiBX_farelogix_ndc_marshalAttr_2_0
            (inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.Description.JiBX_farelogix_ndc_marshal_2_0(inst,
            ctx);
        // The namespace index 0 given here matches the index used to open the tag, so the closing
        // tag pairs with it.
        ctx.endTag(0, "Description");
        ictx.popNamespaces();
    }
}
