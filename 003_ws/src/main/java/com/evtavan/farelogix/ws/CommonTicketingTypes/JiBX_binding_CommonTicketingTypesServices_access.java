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
public class JiBX_binding_CommonTicketingTypesServices_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Services");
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
        if (obj == null) {obj = Services.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        Services value1;
        // Either the passed object or a fresh one from the factory; the cast assumes callers pass
        // only this type.
        value1 = (Services)(obj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "Services");
        // Child content is read between the start and end tags; the end-tag step after it requires
        // the parser to be at the Services end tag.
        value1 = Services.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "Services");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Balanced by popNamespaces at the end of this method, unless an exception escapes first.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        Services value1 = (Services)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTag(0, "Services");
        // startTag already closed the start tag, so this step writes element content only.
        Services.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "Services");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Only this exact name matches; a null cname throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Services")) {
            
            return false;
        }
        return true;
    }
    
}
