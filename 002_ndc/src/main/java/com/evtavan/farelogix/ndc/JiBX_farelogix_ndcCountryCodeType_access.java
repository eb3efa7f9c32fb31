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
public class JiBX_farelogix_ndcCountryCodeType_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCountryCodeType_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of CountryCodeType.
        if (!clas.equals("com.evtavan.farelogix.ndc.CountryCodeType")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element tested is CountryCode, without the Type suffix of the class name.
        return ictx.isAt(null, "CountryCode");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A fresh instance is made only when the caller passes null.
        if (obj == null) obj = CountryCodeType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        CountryCodeType instance = (CountryCodeType)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.CountryCodeType
        ctx.parseToStartTag(null, "CountryCode");
        // Attributes are read while positioned on the start tag, before it is consumed.
        instance = CountryCodeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "CountryCode");
        // Element content is read after the start tag and before the end tag.
        instance = CountryCodeType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CountryCode");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        CountryCodeType instance = (CountryCodeType)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.CountryCodeType
        ctx.startTagNamespaces(0, "CountryCode", new int[] { 3 }, new String[] { "ns1" });
        // Attributes must be written before the start tag is closed.
        CountryCodeType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        // Content goes between the closed start tag and the end tag.
        CountryCodeType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "CountryCode");
        ictx.popNamespaces();
    }
}
