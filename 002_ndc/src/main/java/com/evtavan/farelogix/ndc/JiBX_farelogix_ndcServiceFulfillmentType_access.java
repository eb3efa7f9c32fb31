/*
 * Lets the JiBX runtime read and write a ServiceFulfillmentType as a ServiceFulfillment XML
 * element with attributes and child content. Both directions keep the same order: attributes while
 * at the start tag, then content, then the end tag. Static methods on ServiceFulfillmentType
 * handle each part.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceFulfillmentType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceFulfillmentType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        return ictx.isAt(null, "ServiceFulfillment");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceFulfillmentType inst;
        // Without a target object, a new one comes from the class's factory; a supplied object of
        // another class causes ClassCastException.
        if (obj == null) {
            inst = ServiceFulfillmentType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceFulfillmentType)obj;
        }
        ictx.parseToStartTag(null, "ServiceFulfillment");
        inst = ServiceFulfillmentType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ictx);
        // The parser moves past the start tag only after the attributes are read, so they are not
        // skipped.
        ictx.parsePastStartTag(null, "ServiceFulfillment");
        inst = ServiceFulfillmentType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceFulfillment");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        // Loads the namespace set named by the factory class for this element; popNamespaces at
        // the end restores the previous set.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceFulfillmentType obja = (ServiceFulfillmentType)obj;
        mctx.startTagNamespaces(0, "ServiceFulfillment", new int[] { 3 }, new String[] { "ns1" });
        ServiceFulfillmentType.JiBX_farelogix_ndc_marshalAttr_1_0(obja, mctx);
        mctx.closeStartContent();
        ServiceFulfillmentType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceFulfillment");
        ctx.popNamespaces();
    }
}
