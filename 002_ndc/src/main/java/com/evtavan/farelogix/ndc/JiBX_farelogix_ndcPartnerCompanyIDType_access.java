package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX marshalling helper class for accessing otherwise inaccessible value and creation items.
 */
public class JiBX_farelogix_ndcPartnerCompanyIDType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element is named PartnerID, not after the class, and it matches regardless of
        // namespace.
        return ictx.isAt(null, "PartnerID");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PartnerCompanyIDType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PartnerCompanyIDType newobj;
        if (obj == null) {
            // With a null target a new instance is built; otherwise the supplied object is cast
            // and populated in place.
            newobj = PartnerCompanyIDType.JiBX_farelogix_ndc_newinstance_1_0((PartnerCompanyIDType) obj, ctx);
        } else {
            newobj = (PartnerCompanyIDType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "PartnerID");
        // Reading attributes needs the parser positioned on the start tag, so this goes between
        // parseToStartTag and parsePastStartTag.
        newobj = PartnerCompanyIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PartnerID");
        newobj = PartnerCompanyIDType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PartnerID");

        
        return newobj;
    }
    
    /**
     * @param obj  
     * @param ictx 
     * @throws JiBXException
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // access marshalling context
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        
        // marshal using supporting method
        PartnerCompanyIDType typed = (PartnerCompanyIDType)obj;
        // Namespace index 3 gets the ns1 prefix declaration here; the tag name itself is in
        // namespace index 0.
        ctx.startTagNamespaces(0, "PartnerID", new int[] { 3 }, new String[] { "ns1" });
        PartnerCompanyIDType.JiBX_farelogix_ndc_marshalAttr_1_0(typed, ctx);
        ctx.closeStartContent();
        PartnerCompanyIDType.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PartnerID");
        // Pops what pushNamespaces added at the top; the two calls have to stay paired.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Only the exact class name returns true; subclasses and other types return false.
        return cname.equals("com.evtavan.farelogix.ndc.PartnerCompanyIDType");
    }
    
}
