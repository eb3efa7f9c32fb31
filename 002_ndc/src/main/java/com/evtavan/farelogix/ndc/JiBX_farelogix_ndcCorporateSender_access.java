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
public class JiBX_farelogix_ndcCorporateSender_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCorporateSender_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of CorporateSender.
        if (!clas.equals("com.evtavan.farelogix.ndc.CorporateSender")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Presence is decided by the element name alone, with no namespace given.
        return ictx.isAt(null, "CorporateSender");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A new instance is created only when null is passed; a supplied object is filled in
        // place.
        if (obj == null) obj = CorporateSender.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        CorporateSender instance = (CorporateSender)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.CorporateSender
        ctx.parsePastStartTag(null, "CorporateSender");
        // The returned reference is kept since the content step may return a different object.
        instance = CorporateSender.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CorporateSender");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This push must stay paired with the pop at the end of the method.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        CorporateSender instance = (CorporateSender)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.CorporateSender
        ctx.startTagNamespaces(0, "CorporateSender", new int[] { 3 }, new String[] { "ns1" });
        // No attributes are written, so the start tag is closed before child content.
        ctx.closeStartContent();
        CorporateSender.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "CorporateSender");
        ictx.popNamespaces();
    }
}
