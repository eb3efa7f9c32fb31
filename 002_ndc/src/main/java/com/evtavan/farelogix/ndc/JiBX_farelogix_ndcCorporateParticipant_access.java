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
public class JiBX_farelogix_ndcCorporateParticipant_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCorporateParticipant_access() {}
    
    /**
     * Test if extension class.
     * @param clas name of class
     * @return <code>true</code> if extension, <code>false</code> if not
     */
    public final boolean isExtension(String clas) {
        // Matches only the exact fully qualified class name of CorporateParticipant.
        if (!clas.equals("com.evtavan.farelogix.ndc.CorporateParticipant")) return false;
        return true;
    }
    /**
     * Test if mapped class present at current unmarshalling location.
     * @param ictx unmarshalling context
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Presence is decided by the element name alone, with no namespace given.
        return ictx.isAt(null, "CorporateParticipant");
    }
    
    /**
     * Unmarshal as extension.
     * @return unmarshalled object
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A new instance is created only for a null argument; a supplied object is reused.
        if (obj == null) obj = CorporateParticipant.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        CorporateParticipant instance = (CorporateParticipant)obj;
        
        // begin unmarshalling of com.evtavan.farelogix.ndc.CorporateParticipant
        ctx.parsePastStartTag(null, "CorporateParticipant");
        // The content step may return a different object, so its result replaces the local
        // reference.
        instance = CorporateParticipant.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "CorporateParticipant");
        return instance;
    }
    
    /**
     * Marshal as extension.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This push must stay paired with the pop at the end of the method.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        CorporateParticipant instance = (CorporateParticipant)obj;
        
        // start marshalling of com.evtavan.farelogix.ndc.CorporateParticipant
        ctx.startTagNamespaces(0, "CorporateParticipant", new int[] { 3 }, new String[] { "ns1" });
        // No attributes are written, so the start tag is closed before child content.
        ctx.closeStartContent();
        CorporateParticipant.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "CorporateParticipant");
        ictx.popNamespaces();
    }
}
