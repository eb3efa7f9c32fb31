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
public class JiBX_farelogix_ndcPassengerInfoAssocType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name AssociatedPassenger differs from the class name, and the check ignores
        // namespace.
        return ictx.isAt(null, "AssociatedPassenger");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PassengerInfoAssocType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PassengerInfoAssocType newobj;
        if (obj == null) {
            // Creates a new instance only when none is supplied; a non-null argument must already
            // be a PassengerInfoAssocType or the cast fails.
            newobj = PassengerInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0((PassengerInfoAssocType) obj, ctx);
        } else {
            newobj = (PassengerInfoAssocType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parsePastStartTag(null, "AssociatedPassenger");
        newobj = PassengerInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "AssociatedPassenger");

        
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
        PassengerInfoAssocType typed = (PassengerInfoAssocType)obj;
        // Declares prefix ns1 for namespace index 3; no attributes are written, so the start tag
        // is closed right away.
        ctx.startTagNamespaces(0, "AssociatedPassenger", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        PassengerInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "AssociatedPassenger");
        // Balances the earlier pushNamespaces.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Exact match on this class name only.
        return cname.equals("com.evtavan.farelogix.ndc.PassengerInfoAssocType");
    }
    
}
