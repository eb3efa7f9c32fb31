/*
 * Reads and writes the SpecialServiceRequest element for the JiBX runtime. Unlike the plain-named
 * mappings, this element belongs to a namespace: parsing matches it by namespace URI and local
 * name, and writing places it under namespace index 3. Content handling is delegated to
 * SpecialServiceRequest in both directions.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSpecialServiceRequest_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Unlike mappings checked with a null namespace, this requires the element's namespace URI
        // as well as its name.
        return ctx.isAt("http://ndc.farelogix.com/aug", "SpecialServiceRequest");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SpecialServiceRequest inst;
        if(obj==null) obj = SpecialServiceRequest.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (SpecialServiceRequest)obj;
        // The same URI is passed to each parse call, so an element with the right name in another
        // namespace is not accepted.
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "SpecialServiceRequest");
        inst = SpecialServiceRequest.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "SpecialServiceRequest");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        SpecialServiceRequest inst = (SpecialServiceRequest)obj;
        
        // The element is written under index 3, the same index that ns1 is declared for, so it
        // carries the ns1 prefix. The end tag below must use the same index.
        ctx.startTagNamespaces(3, "SpecialServiceRequest", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        SpecialServiceRequest.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(3, "SpecialServiceRequest");
        ictx.popNamespaces();
    }
    
    /**
     * True only for the exact SpecialServiceRequest class name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SpecialServiceRequest")?false:true;
    }   
}
