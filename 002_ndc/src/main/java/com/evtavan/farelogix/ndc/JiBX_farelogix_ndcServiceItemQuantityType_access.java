/*
 * Binds a ServiceItemQuantityType to an XML element named ServiceItemQuantityRules for JiBX
 * reading and writing. The element carries no attributes here, so both directions go from start
 * tag, to content through static methods on ServiceItemQuantityType, to end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceItemQuantityType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        // Compares with the Java class name, whereas the element names below use
        // ServiceItemQuantityRules.
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceItemQuantityType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        return ictx.isAt(null, "ServiceItemQuantityRules");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceItemQuantityType inst;
        // With no existing object, a new one is made through the class's factory and given the
        // unmarshalling context.
        if (obj == null) {
            inst = ServiceItemQuantityType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceItemQuantityType)obj;
        }
        // Requires the next start tag to be ServiceItemQuantityRules and moves inside it, ready
        // for the child content.
        ictx.parsePastStartTag(null, "ServiceItemQuantityRules");
        inst = ServiceItemQuantityType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceItemQuantityRules");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceItemQuantityType obja = (ServiceItemQuantityType)obj;
        mctx.startTagNamespaces(0, "ServiceItemQuantityRules", new int[] { 3 }, new String[] { "ns1" });
        mctx.closeStartContent();
        ServiceItemQuantityType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceItemQuantityRules");
        // Pairs with the pushNamespaces call at the top, so callers see their own namespace set
        // again.
        ctx.popNamespaces();
    }
}
