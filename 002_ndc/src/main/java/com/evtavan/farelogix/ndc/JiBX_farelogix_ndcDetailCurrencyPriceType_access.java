/*
 * Binds the DetailCurrencyPriceType class to an XML element named DetailCurrencyPrice, which is
 * not the class name, through the JiBX runtime. unmarshal positions on the start tag, lets the
 * static unmarshalAttr method read the attributes, steps into the body for the static unmarshal
 * method, and then consumes the end tag. marshal opens the tag, writes the attributes, closes the
 * start tag, writes the body and ends the element.
 */
package com.evtavan.farelogix.ndc;

public class JiBX_farelogix_ndcDetailCurrencyPriceType_access implements org.jibx.runtime.IUnmarshaller,
    org.jibx.runtime.IMarshaller
{
    
    
    public JiBX_farelogix_ndcDetailCurrencyPriceType_access() {
        super();
    }
    
    public final boolean isExtension(String mapping) {
        // The comparison uses the class name DetailCurrencyPriceType, while isPresent and the tag
        // calls use the element name DetailCurrencyPrice. Renaming one does not change the other.
        if (!mapping.equals("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")) return false;
        return true;
    }
    
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Returns true only for an un-namespaced DetailCurrencyPrice start tag. An element named
        // DetailCurrencyPriceType is not matched.
        return ctx.isAt(null, "DetailCurrencyPrice");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        if (obj == null) obj = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.JiBX_farelogix_ndc_newinstance_2_0(
            null, (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        com.evtavan.farelogix.ndc.DetailCurrencyPriceType inst = (com.evtavan.farelogix.ndc.DetailCurrencyPriceType)obj;
        org.jibx.runtime.impl.UnmarshallingContext ctx = (org.jibx.runtime.impl.UnmarshallingContext)ictx;
        // Reading attributes needs the parser on the start tag but not yet past it, so
        // parseToStartTag has to come before unmarshalAttr.
        ctx.parseToStartTag(null, "DetailCurrencyPrice");
        inst = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "DetailCurrencyPrice");
        inst = com.evtavan.farelogix.ndc.DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshal_2_0(inst,
            ctx);
        ctx.parsePastCurrentEndTag(null, "DetailCurrencyPrice");
        return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        com.evtavan.farelogix.ndc.DetailCurrencyPriceType inst = (com.evtavan.farelogix.ndc.DetailCurrencyPriceType)obj;
        org.jibx.runtime.impl.MarshallingContext ctx = (org.jibx.runtime.impl.MarshallingContext)ictx;
        // Attributes from marshalAttr belong in this still-open start tag. closeStartContent must
        // wait until they have been written.
        ctx.startTagNamespaces(0,
            "DetailCurrencyPrice", new int[] { 3 }, new String[] { "ns1" });
        com.evtavan.farelogix.ndc.DetailCurrencyPriceType.JiBX_farelogix_ndc_marshalAttr_2_0
            (inst, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.DetailCurrencyPriceType.JiBX_farelogix_ndc_marshal_2_0
            (inst, ctx);
        ctx.endTag(0, "DetailCurrencyPrice");
        // Balances the pushNamespaces at the start of the method.
        ictx.popNamespaces();
    }
}
