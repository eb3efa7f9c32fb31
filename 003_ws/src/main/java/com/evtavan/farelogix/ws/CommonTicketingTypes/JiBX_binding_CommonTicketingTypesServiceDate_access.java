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
public class JiBX_binding_CommonTicketingTypesServiceDate_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ServiceDate");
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
        if (obj == null) {obj = ServiceDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        ServiceDate value1;
        // A null obj is replaced by a new instance first, so this cast only fails if the caller
        // passes an object of another type.
        value1 = (ServiceDate)(obj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ServiceDate");
        // Content is parsed after the start tag and before parsePastCurrentEndTag, which expects
        // the end tag of ServiceDate next.
        value1 = ServiceDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ServiceDate");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Namespaces pushed here are popped at the end of this method, keeping the context stack
        // balanced for the enclosing element.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        ServiceDate value1 = (ServiceDate)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTag(0, "ServiceDate");
        // No attribute step: the tag is already closed by startTag, so only child content is
        // written.
        ServiceDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "ServiceDate");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Returns true only for exactly this class name; a null argument throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate")) {
            
            return false;
        }
        return true;
    }
    
}
