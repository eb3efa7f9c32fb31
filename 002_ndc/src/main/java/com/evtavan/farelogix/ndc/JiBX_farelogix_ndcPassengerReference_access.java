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
public class JiBX_farelogix_ndcPassengerReference_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Presence is checked by local name only, with no namespace.
        return ictx.isAt(null, "PassengerReference");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PassengerReference object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PassengerReference newobj;
        if (obj == null) {
            // A new object is created only when the caller supplies null; otherwise the given
            // instance is filled in.
            newobj = PassengerReference.JiBX_farelogix_ndc_newinstance_1_0((PassengerReference) obj, ctx);
        } else {
            newobj = (PassengerReference)obj;
        }
        
        // unmarshal using supporting method
        ctx.parsePastStartTag(null, "PassengerReference");
        newobj = PassengerReference.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PassengerReference");

        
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
        PassengerReference typed = (PassengerReference)obj;
        // Declares ns1 for namespace index 3; with no attributes, the start content is closed
        // immediately after.
        ctx.startTagNamespaces(0, "PassengerReference", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        PassengerReference.JiBX_farelogix_ndc_marshal_1_0(typed, ctx);
        ctx.endTag(0, "PassengerReference");
        // Pairs with pushNamespaces at the top, and is skipped if an exception is thrown first.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Exact class-name check, with no subclass matching.
        return cname.equals("com.evtavan.farelogix.ndc.PassengerReference");
    }
    
}
