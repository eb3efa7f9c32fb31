/*
 * Reads and writes a ServiceCombinationType as a ServiceCombinations XML element for the JiBX
 * runtime, leaving the element's content to static methods on that class. Both directions wrap
 * that content in the start and end tags, and no attributes are handled here.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceCombinationType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        // Only this exact class name matches, and a null mapName throws NullPointerException.
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceCombinationType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        // The tag name is ServiceCombinations, not the class name, and it is matched with a null
        // namespace URI.
        return ictx.isAt(null, "ServiceCombinations");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceCombinationType inst;
        // A null obj gets a new instance from the class's factory method; otherwise the caller's
        // object is filled.
        if (obj == null) {
            inst = ServiceCombinationType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceCombinationType)obj;
        }
        ictx.parsePastStartTag(null, "ServiceCombinations");
        inst = ServiceCombinationType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceCombinations");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceCombinationType obja = (ServiceCombinationType)obj;
        // Opens the element and declares the ns1 prefix on it before any child content is written.
        mctx.startTagNamespaces(0, "ServiceCombinations", new int[] { 3 }, new String[] { "ns1" });
        mctx.closeStartContent();
        ServiceCombinationType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceCombinations");
        ctx.popNamespaces();
    }
}
