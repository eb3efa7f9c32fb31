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
public class JiBX_farelogix_ndcPassengerReferences_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Plural element name PassengerReferences; matched without regard to namespace.
        return ictx.isAt(null, "PassengerReferences");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PassengerReferences object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PassengerReferences newobj;
        if (obj == null) {
            // A null target means a new instance is built; a non-null one is reused after the
            // cast.
            newobj = PassengerReferences.JiBX_farelogix_ndc_newinstance_1_0((PassengerReferences) obj, ctx);
        } else {
            newobj = (PassengerReferences)obj;
        }
        
        // unmarshal using supporting method
        ctx.parsePastStartTag(null, "PassengerReferences");
        newobj = PassengerReferences.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PassengerReferences");

        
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
        PassengerReferences typed = (PassengerReferences)obj;
        // Binds prefix ns1 to namespace index 3 on this element and writes no attributes.
        ctx.startTagNamespaces(0, "PassengerReferences", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        PassengerReferences.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PassengerReferences");
        // Balances the namespace push from method entry.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Only this exact class name counts as an extension.
        return cname.equals("com.evtavan.farelogix.ndc.PassengerReferences");
    }
    
}
