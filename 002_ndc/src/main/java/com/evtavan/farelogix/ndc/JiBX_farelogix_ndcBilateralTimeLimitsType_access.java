/*
 * Turns a BilateralTimeLimits element into a BilateralTimeLimitsType object and back with JiBX,
 * leaving all content handling to static methods on that type. There is no attribute step:
 * unmarshal steps past the start tag, fills the object and consumes the end tag, while marshal
 * writes a start tag that is closed immediately, then the children, then the end tag. The binding
 * factory's namespace table is active only between the push and the pop.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX Direct marshaller aid class - not to be used directly.
**/

public class JiBX_farelogix_ndcBilateralTimeLimitsType_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Reports, without consuming anything, whether the next element is BilateralTimeLimits
        // with no namespace.
        return ictx.isAt(null, "BilateralTimeLimits");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null target produces a new object, and an existing one is updated; a wrong type fails
        // at the cast.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BilateralTimeLimitsType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BilateralTimeLimitsType inst = (BilateralTimeLimitsType)obj;
        // Skips directly into the element body because this mapping has no attributes.
        ctx.parsePastStartTag(null, "BilateralTimeLimits");
        inst = com.evtavan.farelogix.ndc.
            BilateralTimeLimitsType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consuming the end tag here is what returns control to the parent at the next sibling.
        ctx.parsePastCurrentEndTag(null, "BilateralTimeLimits");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BilateralTimeLimitsType inst = (BilateralTimeLimitsType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "BilateralTimeLimits", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.BilateralTimeLimitsType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BilateralTimeLimits");
        // Restores the namespace table that was active before the push at the top of this method.
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // Exact-match test on the class name; any other string returns false and null throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BilateralTimeLimitsType")))
            return false;
        return true;
    }
}
