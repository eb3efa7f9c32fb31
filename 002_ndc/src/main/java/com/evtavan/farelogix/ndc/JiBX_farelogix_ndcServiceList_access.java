/*
 * Converts a ServiceList object to and from a ServiceList XML element for the JiBX runtime, with
 * the element's children handled by static methods on ServiceList. Neither direction touches
 * attributes.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceList_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceList");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        // Checks only the local name ServiceList, with a null namespace URI.
        return ictx.isAt(null, "ServiceList");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceList inst;
        if (obj == null) {
            inst = ServiceList.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceList)obj;
        }
        ictx.parsePastStartTag(null, "ServiceList");
        // The instance that the static reader returns replaces the local reference and is the one
        // given back to the caller.
        inst = ServiceList.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        ictx.parsePastCurrentEndTag(null, "ServiceList");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceList obja = (ServiceList)obj;
        mctx.startTagNamespaces(0, "ServiceList", new int[] { 3 }, new String[] { "ns1" });
        // No attributes come before this, so the start tag is closed right after it is opened.
        mctx.closeStartContent();
        ServiceList.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        // The end tag named here must match the one opened above for the output to be well formed.
        mctx.endTag(0, "ServiceList");
        ctx.popNamespaces();
    }
}
