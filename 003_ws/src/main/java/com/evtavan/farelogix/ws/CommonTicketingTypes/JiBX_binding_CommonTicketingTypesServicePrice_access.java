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
public class JiBX_binding_CommonTicketingTypesServicePrice_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "ServicePrice");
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
        if (obj == null) {obj = ServicePrice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        ServicePrice value1;
        // A caller-supplied instance is reused and filled; only a null obj causes a new one to be
        // made.
        value1 = (ServicePrice)(obj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "ServicePrice");
        // Runs between the start and end tags; if it leaves the parser anywhere other than at the
        // ServicePrice end tag, the next step throws.
        value1 = ServicePrice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ServicePrice");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Paired with popNamespaces below; a failure in between skips the pop.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        ServicePrice value1 = (ServicePrice)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTag(0, "ServicePrice");
        // Content only; startTag has already closed the start tag, so attributes cannot follow.
        ServicePrice.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "ServicePrice");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Exact, case-sensitive comparison against the full class name; a null cname throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice")) {
            
            return false;
        }
        return true;
    }
    
}
