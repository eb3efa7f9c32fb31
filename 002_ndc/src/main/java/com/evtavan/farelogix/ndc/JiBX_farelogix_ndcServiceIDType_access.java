/*
 * Reads and writes a ServiceIDType as a ServiceID XML element with attributes for the JiBX
 * runtime. Each direction first handles the start tag's attributes and then the nested content,
 * both through static methods on ServiceIDType. The marshalling side also declares the ns1 prefix
 * on the element.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceIDType_access implements IUnmarshaller, IMarshaller {
    
    
    public boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.ServiceIDType");
    }
    
    public boolean isPresent(IUnmarshallingContext ictx)
        throws JiBXException {
        
        // Answers whether the next element is ServiceID, using a null namespace URI; no instance
        // is created here.
        return ictx.isAt(null, "ServiceID");
    }
    
    public Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
 
        UnmarshallingContext ictx = (UnmarshallingContext)ctx;
        ServiceIDType inst;
        if (obj == null) {
            inst = ServiceIDType.JiBX_farelogix_ndc_newinstance_1_0(null, ictx);
        } else {
            inst = (ServiceIDType)obj;
        }
        ictx.parseToStartTag(null, "ServiceID");
        inst = ServiceIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ictx);
        ictx.parsePastStartTag(null, "ServiceID");
        inst = ServiceIDType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ictx);
        // Consumes the ServiceID end tag so the parser is left just after this element for the
        // caller's next read.
        ictx.parsePastCurrentEndTag(null, "ServiceID");
        return inst;
    }
    
    public void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
 
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext mctx = (MarshallingContext)ctx;
        ServiceIDType obja = (ServiceIDType)obj;
        mctx.startTagNamespaces(0, "ServiceID", new int[] { 3 }, new String[] { "ns1" });
        // Writes the attributes while the start tag is still open, before closeStartContent ends
        // it.
        ServiceIDType.JiBX_farelogix_ndc_marshalAttr_1_0(obja, mctx);
        mctx.closeStartContent();
        ServiceIDType.JiBX_farelogix_ndc_marshal_1_0(obja, mctx);
        mctx.endTag(0, "ServiceID");
        ctx.popNamespaces();
    }
}
