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
public class JiBX_binding_CommonTicketingTypesSegmentElementNumber_access implements
    IUnmarshaller, IMarshaller
{
    
    /**
     * Access method for the isPresent() method.
     * @param ictx unmarshalling context
     * @return flag for presence of instance data at current point
     * @throws JiBXException on error in unmarshalling
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "SegmentElementNumber");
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
        if (obj == null) {obj = SegmentElementNumber.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);}
        // A null obj gets a fresh instance from the static factory, so the cast always has a
        // target; a non-null obj is reused and filled in place.
        SegmentElementNumber value1;
        value1 = (SegmentElementNumber)(obj);
        ((UnmarshallingContext)ictx).parseToStartTag(null, "SegmentElementNumber");
        // Attributes are read only while the parser sits on the start tag, before
        // parsePastStartTag moves past it; swapping these two steps would lose the attributes.
        value1 = SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "SegmentElementNumber");
        // Child content is read between the start and end tags; the returned reference replaces
        // value1 and is the one handed back.
        value1 = SegmentElementNumber.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(value1, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "SegmentElementNumber");
        return value1;
    }
    
    /**
     * Access method for the marshal() method.
     * @param obj instance to be marshalled
     * @param mctx marshalling context
     * @throws JiBXException on error in marshalling
     */
    public final void marshal(Object obj, IMarshallingContext mctx) throws JiBXException {
        // Every pushNamespaces here pairs with the popNamespaces at the end; an exception between
        // them leaves the push unbalanced.
        mctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        SegmentElementNumber value1 = (SegmentElementNumber)obj;
        
        // marshalling microcode
        ((MarshallingContext)mctx).startTagAttributes(0, "SegmentElementNumber");
        // Attributes must be written between startTagAttributes and closeStartContent; once the
        // start tag is closed, no more attributes can be added.
        SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).closeStartContent();
        SegmentElementNumber.JiBX_binding_CommonTicketingTypes_marshal_1_0(value1, (MarshallingContext)mctx);
        ((MarshallingContext)mctx).endTag(0, "SegmentElementNumber");
        mctx.popNamespaces();
    }
    
    /**
     * Access method to test if name matches mapped extension class.
     * @param cname class name to be tested
     * @return <code>true</code> if name matches mapped extension class,
     * <code>false</code> if not
     */
    public final boolean isExtension(String cname) {
        // Only an exact, case-sensitive match on the full class name counts; subclasses and a null
        // cname are not handled here, and a null cname throws.
        if (!cname.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber")) {
            
            return false;
        }
        return true;
    }
    
}
