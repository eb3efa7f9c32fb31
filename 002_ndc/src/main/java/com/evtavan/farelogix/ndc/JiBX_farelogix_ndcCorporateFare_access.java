package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX binding support class.
 */
public class JiBX_farelogix_ndcCorporateFare_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCorporateFare_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of CorporateFare.
        if (!clas.equals("com.evtavan.farelogix.ndc.CorporateFare")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "CorporateFare");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A fresh instance is made only when the caller passes null, using the 2_0 helper set.
        if (obj == null) obj = CorporateFare.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        CorporateFare instance = (CorporateFare)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.CorporateFare
        ctx.parseToStartTag(null, "CorporateFare");
        // Attributes are read while positioned on the start tag, before it is consumed.
        instance = CorporateFare.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "CorporateFare");
        // Child content is read after the start tag and before the end tag.
        instance = CorporateFare.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CorporateFare");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        CorporateFare instance = (CorporateFare)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.CorporateFare
        ctx.startTagNamespaces(0, "CorporateFare", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before the start tag is closed.
        CorporateFare.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        // Children are written between the closed start tag and the end tag.
        CorporateFare.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        ctx.endTag(0, "CorporateFare");
        ictx.popNamespaces();
    }
}
