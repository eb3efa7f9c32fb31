/*
 * Reads and writes TaxExemptionNoticeType objects as a TaxExemptionNotice XML element with no
 * namespace, using the JiBX runtime. In both directions the field work goes to static hooks on
 * TaxExemptionNoticeType. This class only drives the element's tags: attributes first, then child
 * content, then the end tag.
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
public class JiBX_farelogix_ndcTaxExemptionNoticeType_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTaxExemptionNoticeType_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TaxExemptionNoticeType");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TaxExemptionNotice");
    }
    
    /**
     * When obj is null a new instance is created. The method returns whatever object the hooks
     * hand back, so callers should use the return value rather than their argument.
     */
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TaxExemptionNoticeType instance = (TaxExemptionNoticeType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TaxExemptionNoticeType.JiBX_farelogix_ndc_newinstance_2_0(instance, ctx);
        // Stops on the start tag without consuming it, because its attributes can only be read
        // before parsePastStartTag moves past it.
        ctx.parseToStartTag(null, "TaxExemptionNotice");
        instance = com.evtavan.farelogix.ndc.TaxExemptionNoticeType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "TaxExemptionNotice");
        instance = com.evtavan.farelogix.ndc.TaxExemptionNoticeType.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TaxExemptionNotice");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TaxExemptionNoticeType instance = (TaxExemptionNoticeType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens the element under namespace index 0 and declares index 3 with prefix ns1. The
        // start tag is left open so the attribute hook can still add attributes before
        // closeStartContent.
        ctx.startTagNamespaces(0, "TaxExemptionNotice", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TaxExemptionNoticeType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.TaxExemptionNoticeType.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "TaxExemptionNotice");
        ictx.popNamespaces();
    }
    
}
