package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX extension handling class for
 * com.evtavan.farelogix.ndc.SrvcLocationAddressType (generated).
 */
public class JiBX_farelogix_ndcSrvcLocationAddressType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Matches only this exact mapping name, so a subclass or differently named mapping is never
     * treated as an extension here.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SrvcLocationAddressType") ? false : true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "OtherFulfillmentLocation");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj means the caller has no instance to fill, so a new one is created; otherwise
        // the given object is filled in place.
        SrvcLocationAddressType inst;
        if (obj == null) {
            inst = SrvcLocationAddressType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (SrvcLocationAddressType)obj;
        }
        
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "OtherFulfillmentLocation");
        // The element has no attributes, so the parser goes straight past the start tag and reads
        // child content.
        inst = SrvcLocationAddressType.JiBX_farelogix_ndc_unmarshal_1_0
            (inst, ctx);
        // This must consume exactly the matching end tag, or the next sibling read starts at the
        // wrong position.
        ctx.parsePastCurrentEndTag(null, "OtherFulfillmentLocation");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        // Each push needs the pop at the end, or later elements would be written with this
        // factory's namespace set still active.
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        SrvcLocationAddressType inst = (SrvcLocationAddressType)obj;
        
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "OtherFulfillmentLocation", new int[] {3}, new String[]
         {"ns1"}).closeStartContent();
        // marshal contents defined in this class and superclasses
        SrvcLocationAddressType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // Start and end tags share namespace index 0, so any change to the tag name or index must
        // be made in both places.
        ctx.endTag(0, "OtherFulfillmentLocation");
        ictx.popNamespaces();
        
    }
}
