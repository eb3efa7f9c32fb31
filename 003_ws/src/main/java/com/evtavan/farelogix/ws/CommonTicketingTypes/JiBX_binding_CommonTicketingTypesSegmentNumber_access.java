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
public class JiBX_binding_CommonTicketingTypesSegmentNumber_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "SegmentNumber");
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
        if (obj == null) {obj = SegmentNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        SegmentNumber value1;
        // This element has no attributes, so the parser goes straight past the start tag without
        // an attribute step.
        value1 = (SegmentNumber)(obj);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "SegmentNumber");
        // The returned reference replaces value1, so the caller gets whatever the class method
        // hands back.
        value1 = SegmentNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "SegmentNumber");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // The matching popNamespaces runs only if marshalling finishes without an exception.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        SegmentNumber value1 = (SegmentNumber)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTag(0, "SegmentNumber");
        // startTag writes a start tag that is already closed, so this class method may write only
        // content, never attributes.
        SegmentNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "SegmentNumber");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Exact full-name match only; a null cname throws instead of returning false.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentNumber")) {
            
            return false;
        }
        return true;
    }
    
}
