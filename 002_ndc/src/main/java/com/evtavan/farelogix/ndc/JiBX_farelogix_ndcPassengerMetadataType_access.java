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
public class JiBX_farelogix_ndcPassengerMetadataType_access implements IUnmarshaller, IMarshaller
{
    /**
     * @param ictx 
     * @return whether present
     * @exception JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches the PassengerMetadata local name in any namespace.
        return ictx.isAt(null, "PassengerMetadata");
    }
    
    /**
     * @param obj
     * @param ictx 
     * @return PassengerMetadataType object
     * @throws JiBXException
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // access unmarshalling context
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        
        // check for necessary create
        PassengerMetadataType newobj;
        if (obj == null) {
            // A null target gets a new instance; otherwise the existing object is reused and its
            // fields are overwritten by the parsed content.
            newobj = PassengerMetadataType.JiBX_farelogix_ndc_newinstance_2_0((PassengerMetadataType) obj, ctx);
        } else {
            newobj = (PassengerMetadataType)obj;
        }
        
        // unmarshal using supporting method
        ctx.parseToStartTag(null, "PassengerMetadata");
        // Attributes are read while the parser still sits on the start tag; moving this after
        // parsePastStartTag would lose them.
        newobj = PassengerMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(newobj, ctx);
        ctx.parsePastStartTag(null, "PassengerMetadata");
        newobj = PassengerMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "PassengerMetadata");

        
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
        PassengerMetadataType typed = (PassengerMetadataType)obj;
        // Namespace index 3 is bound to the ns1 prefix on this element, and the element name is
        // unqualified at index 0.
        ctx.startTagNamespaces(0, "PassengerMetadata", new int[] { 3 }, new String[] { "ns1" });
        PassengerMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(typed, ctx);
        // Ends the start tag after the attributes; any attribute written after this point would be
        // invalid.
        ctx.closeStartContent();
        PassengerMetadataType.JiBX_farelogix_ndc_marshal_2_0(typed, ctx);
        ctx.endTag(0, "PassengerMetadata");
        // Undoes the namespace push made at method entry; the two calls must stay paired.
        ictx.popNamespaces();
    }
    
    
    /**
     * @param cname 
     * @return whether extension
     */
    public final boolean isExtension(String cname) {
        // Only the exact class PassengerMetadataType returns true.
        return cname.equals("com.evtavan.farelogix.ndc.PassengerMetadataType");
    }
    
}
