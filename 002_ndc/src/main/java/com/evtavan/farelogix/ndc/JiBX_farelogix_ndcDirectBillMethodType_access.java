/*
 * Converts DirectBillMethodType objects to and from the DirectBillMethod XML element, including
 * its attributes, through JiBX's unmarshaller and marshaller interfaces. Reading stops on the
 * start tag so the static unmarshalAttr method can read attributes, then steps inside for the
 * static unmarshal method. Writing opens the tag, lets marshalAttr add attributes, closes the
 * start tag, writes the body and ends the element. A namespace push and pop bracket each write.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDirectBillMethodType_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirectBillMethodType_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Returns true only for the exact DirectBillMethodType class name. A null argument throws
        // a NullPointerException.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DirectBillMethodType")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // The element checked is DirectBillMethod, not the class name DirectBillMethodType.
        return ctx.isAt(null, "DirectBillMethod");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = com.evtavan.farelogix.ndc.DirectBillMethodType.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DirectBillMethodType inst = (com.evtavan.farelogix.ndc.DirectBillMethodType)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // The tag is not consumed at this point, so its attributes are still available to
        // unmarshalAttr.
        ctx.parseToStartTag(null, "DirectBillMethod");
        inst = com.evtavan.farelogix.ndc.DirectBillMethodType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "DirectBillMethod");
        // The returned object replaces inst, so the caller gets whatever the static unmarshal
        // produces.
        inst = com.evtavan.farelogix.ndc.DirectBillMethodType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "DirectBillMethod");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DirectBillMethodType inst = (com.evtavan.farelogix.ndc.DirectBillMethodType)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // For an object with attributes, the output is built in this order: the open start tag,
        // then its attributes, then the closed start tag with the body, then the end tag. Closing
        // earlier would leave nowhere to put the attributes.
        ctx.startTagNamespaces(0,
            "DirectBillMethod", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.DirectBillMethodType.JiBX_farelogix_ndc_marshalAttr_1_0
            (inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.DirectBillMethodType.JiBX_farelogix_ndc_marshal_1_0
            (inst, ctx);
        ctx.endTag(0, "DirectBillMethod");
        ictx.popNamespaces();
    }
}
