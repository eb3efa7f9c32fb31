/*
 * Maps TaxExemptionType objects to and from a TaxExemption XML element with no namespace, acting
 * as both JiBX marshaller and unmarshaller. unmarshal and marshal run the same sequence in mirror
 * image: attributes, then nested content, then the end tag. Each step goes to a static hook on
 * TaxExemptionType.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")
public class JiBX_farelogix_ndcTaxExemptionType_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTaxExemptionType_access() {
        super();
    }
    
    /**
     * Returns true only for the exact fully qualified TaxExemptionType class name; a subclass name
     * or any other mapping name gives false.
     */
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TaxExemptionType");
    } 
    
    /**
     * Tests for a TaxExemption start tag with no namespace without consuming anything, so an
     * optional element can be checked before unmarshal is called.
     */
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxExemption");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TaxExemptionType instance = (TaxExemptionType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TaxExemptionType.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parseToStartTag(null, "TaxExemption");
        instance = com.evtavan.farelogix.ndc.TaxExemptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "TaxExemption");
        instance = com.evtavan.farelogix.ndc.TaxExemptionType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TaxExemption");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        // Each push here is matched by the popNamespaces at the end of the method, so the caller's
        // namespace set is restored when marshalling returns.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TaxExemptionType instance = (TaxExemptionType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "TaxExemption", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TaxExemptionType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.TaxExemptionType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "TaxExemption");
        ictx.popNamespaces();
    }
    
}
