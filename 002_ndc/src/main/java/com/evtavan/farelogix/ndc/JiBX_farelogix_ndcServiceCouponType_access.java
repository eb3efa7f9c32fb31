/*
 * Converts between a ServiceCouponType object and a ServiceCoupon XML element through the JiBX
 * runtime. The element has no attributes, so unmarshal steps straight past the start tag and
 * marshal closes the start tag at once. Static methods on ServiceCouponType handle the child
 * content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceCouponType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceCouponType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        // True only when the next start tag is ServiceCoupon, looked up with a null namespace URI.
        return ictx.isAt(null, "ServiceCoupon");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceCouponType inst;
        if (obj == null) {
            inst = ServiceCouponType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceCouponType)obj;
        }
        ictx.parsePastStartTag(null, "ServiceCoupon");
        // Reads child elements up to ServiceCoupon's end tag, which the next line must then
        // consume so the parser lands after this element.
        inst = ServiceCouponType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceCoupon");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceCouponType obja = (ServiceCouponType)obj;
        mctx.startTagNamespaces(0, "ServiceCoupon", new int[] { 3 }, new String[] { "ns1" });
        // Closes the start tag with no attributes, so anything written after this goes inside the
        // element.
        mctx.closeStartContent();
        ServiceCouponType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceCoupon");
        ctx.popNamespaces();
    }
}
