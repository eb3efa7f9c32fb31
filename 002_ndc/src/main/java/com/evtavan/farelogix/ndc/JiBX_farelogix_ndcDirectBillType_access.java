/*
 * Handles the DirectBill element for the DirectBillType class through the JiBX runtime. It reads
 * attributes from the start tag before reading the element body, and writes them in the same
 * order. unmarshal positions on the start tag for the static unmarshalAttr method, consumes it,
 * and passes the body to the static unmarshal method. marshal keeps the start tag open for
 * marshalAttr, closes it, and writes the body through the static marshal method.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDirectBillType_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDirectBillType_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // Matches only the DirectBillType mapping name. For example, the DirectBillMethodType name
        // returns false.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DirectBillType")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "DirectBill");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // The static factory runs only when no existing object is supplied. Otherwise the caller's
        // object is filled in.
        if (obj == null) obj = com.evtavan.farelogix.ndc.DirectBillType.JiBX_farelogix_ndc_newinstance_1_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DirectBillType inst = (com.evtavan.farelogix.ndc.DirectBillType)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // Stopping on the start tag, rather than consuming it, keeps its attributes readable for
        // the next call.
        ctx.parseToStartTag(null, "DirectBill");
        inst = com.evtavan.farelogix.ndc.DirectBillType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "DirectBill");
        inst = com.evtavan.farelogix.ndc.DirectBillType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        // The end tag is consumed only after the body has been read by the static unmarshal
        // method.
        ctx.parsePastCurrentEndTag(null, "DirectBill");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DirectBillType inst = (com.evtavan.farelogix.ndc.DirectBillType)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // This declares prefix ns1 for namespace index 3 and leaves the tag open so marshalAttr
        // can still add attributes.
        ctx.startTagNamespaces(0, "DirectBill",
            new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.DirectBillType.JiBX_farelogix_ndc_marshalAttr_1_0
            (inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.DirectBillType.JiBX_farelogix_ndc_marshal_1_0
            (inst, ctx);
        ctx.endTag(0, "DirectBill");
        // Pops the namespace set pushed at the start of marshal, restoring the context's earlier
        // namespace stack.
        ictx.popNamespaces();
    }
}
