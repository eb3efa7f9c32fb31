/*
 * Handles the XML form of a ServicePricingOnlyPreference, reading and writing a
 * ServicePricingOnlyPreference element for the JiBX runtime. Parsing and writing each place the
 * content between the start and end tags, with no attribute step. Static methods on the class
 * handle that content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServicePricingOnlyPreference_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        // Returns false for every other mapping name, so this handler serves only this one class.
        return mapName.equals("com.evtavan.farelogix.ndc.ServicePricingOnlyPreference");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        return ictx.isAt(null, "ServicePricingOnlyPreference");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServicePricingOnlyPreference inst;
        // A null obj means a new instance is built; a non-null one is filled in place and must be
        // a ServicePricingOnlyPreference.
        if (obj == null) {
            inst = ServicePricingOnlyPreference.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServicePricingOnlyPreference)obj;
        }
        ictx.parsePastStartTag(null, "ServicePricingOnlyPreference");
        inst = ServicePricingOnlyPreference.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServicePricingOnlyPreference");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServicePricingOnlyPreference obja = (ServicePricingOnlyPreference)obj;
        // Opens the element and declares the ns1 prefix, which the child content written next can
        // use.
        mctx.startTagNamespaces(0, "ServicePricingOnlyPreference", new int[] { 3 }, new String[] { "ns1" });
        mctx.closeStartContent();
        ServicePricingOnlyPreference.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServicePricingOnlyPreference");
        ctx.popNamespaces();
    }
}
