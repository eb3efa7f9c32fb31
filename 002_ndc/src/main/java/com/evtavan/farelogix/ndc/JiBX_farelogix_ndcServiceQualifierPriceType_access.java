/*
 * Reads and writes a ServiceQualifierPriceType as a ServiceQualifier XML element with both
 * attributes and child content, for the JiBX runtime. Unmarshalling stops at the start tag to read
 * the attributes, steps inside for the content, then moves past the end tag. Marshalling mirrors
 * this by writing the attributes before closing the start tag. Static methods on the class do the
 * per-field work.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceQualifierPriceType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceQualifierPriceType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        // The element is ServiceQualifier, not the class name, so a document using another tag is
        // not recognised here.
        return ictx.isAt(null, "ServiceQualifier");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceQualifierPriceType inst;
        if (obj == null) {
            inst = ServiceQualifierPriceType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceQualifierPriceType)obj;
        }
        ictx.parseToStartTag(null, "ServiceQualifier");
        inst = ServiceQualifierPriceType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ictx);
        // Entered only after the attributes are read; swapping these two steps would leave the
        // attribute reader past the start tag.
        ictx.parsePastStartTag(null, "ServiceQualifier");
        inst = ServiceQualifierPriceType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceQualifier");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceQualifierPriceType obja = (ServiceQualifierPriceType)obj;
        mctx.startTagNamespaces(0, "ServiceQualifier", new int[] { 3 }, new String[] { "ns1" });
        // Writes the attributes into the still-open start tag; content follows only after
        // closeStartContent.
        ServiceQualifierPriceType.JiBX_farelogix_ndc_marshalAttr_1_0(obja, mctx);
        mctx.closeStartContent();
        ServiceQualifierPriceType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceQualifier");
        ctx.popNamespaces();
    }
}
