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
public class JiBX_farelogix_ndcPTCQuantityPricedType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Presence test matches the local name PTC_Priced in any namespace, and the element name
        // differs from the class name.
        return ictx.isAt(null, "PTC_Priced");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PTCQuantityPricedType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PTCQuantityPricedType newobj;
        if (obj == null) {
            // Creates a new instance only when the caller passed null; an existing object is
            // reused and overwritten field by field.
            newobj = PTCQuantityPricedType.JiBX_farelogix_ndc_newinstance_1_0((PTCQuantityPricedType) obj, ctx);
        } else {
            newobj = (PTCQuantityPricedType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "PTC_Priced");
        // Attributes are only readable while the parser sits on the start tag, so this step has to
        // come before parsePastStartTag.
        newobj = PTCQuantityPricedType.JiBX_farelogix_ndc_unmarshalAttr_1_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PTC_Priced");
        newobj = PTCQuantityPricedType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PTC_Priced");

        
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
        PTCQuantityPricedType typed = (PTCQuantityPricedType)obj;
        // Declares prefix ns1 for namespace index 3 on this element while writing the element
        // itself unqualified at index 0.
        ctx.startTagNamespaces(0, "PTC_Priced", new int[] { 3 }, new String[] { "ns1" });
        PTCQuantityPricedType.JiBX_farelogix_ndc_marshalAttr_1_0(typed, ctx);
        ctx.closeStartContent();
        PTCQuantityPricedType.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PTC_Priced");
        // Balances the pushNamespaces call at the top. An exception thrown before this line skips
        // the pop.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Exact string comparison, so only PTCQuantityPricedType itself qualifies, not its
        // subclasses.
        return cname.equals("com.evtavan.farelogix.ndc.PTCQuantityPricedType");
    }
    
}
