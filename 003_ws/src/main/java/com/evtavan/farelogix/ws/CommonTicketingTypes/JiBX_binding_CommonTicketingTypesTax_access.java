package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX direct-access class.
 */
public class JiBX_binding_CommonTicketingTypesTax_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Tax");
    }
    
    /**
     * Access method for the unmarshal() method.
     * @param obj instance to be unmarshalled
     * @param ictx unmarshalling context
     * @return object unmarshalled
     * @throws JiBXException on error in unmarshalling
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        // unmarshalling microcode
        if (obj == null) {obj = Tax.JiBX_binding_CommonTicketingTypes_newinstance_2_0(null, (UnmarshallingContext)ictx);}
        Tax value1;
        // Tax uses the second factory and the second method set, not the first like its siblings;
        // changing the suffix mixes up two mappings.
        value1 = (Tax)(obj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "Tax");
        // Attributes must be read before parsePastStartTag leaves the start tag; doing it later
        // would find none.
        value1 = Tax.JiBX_binding_CommonTicketingTypes_unmarshalAttr_2_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Tax");
        // Content parsing uses the same second method set as the attribute step.
        value1 = Tax.JiBX_binding_CommonTicketingTypes_unmarshal_2_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Tax");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Paired with popNamespaces at the end; an exception in between leaves the push
        // unbalanced.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Tax value1 = (Tax)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTagAttributes(0, "Tax");
        // Only allowed between startTagAttributes and closeStartContent; once the tag is closed,
        // attributes can no longer be written.
        Tax.JiBX_binding_CommonTicketingTypes_marshalAttr_2_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        // Content is written after closeStartContent and before endTag, with the same second
        // method set.
        Tax.JiBX_binding_CommonTicketingTypes_marshal_2_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "Tax");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Exact name only; this does not match the Taxes class, and a null cname throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax")) {
            
            return false;
        }
        return true;
    }
    
}
