/*
 * Reads and writes the ServiceReferences element for the JiBX runtime. Parsing steps past the
 * start tag, hands the content to ServiceReferences' unmarshal method and steps past the end tag.
 * Writing mirrors that order, emitting the start tag, the content and the end tag inside a pushed
 * namespace context.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceReferences_access implements IUnmarshaller,IMarshaller
{
 
    /**
     * The element is looked for with no namespace URI, matching the plain names used when parsing
     * below.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ServiceReferences");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ServiceReferences inst;
        if(obj==null) obj = ServiceReferences.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (ServiceReferences)obj;
        ctx.parsePastStartTag(null, "ServiceReferences");
        inst = ServiceReferences.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ServiceReferences");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Each push here is paired with the popNamespaces at the end, so the caller's namespace
        // context is back in place once the element is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ServiceReferences inst = (ServiceReferences)obj;
        
        // The start and end tags both use namespace index 0 and must stay in step if either
        // changes.
        ctx.startTagNamespaces(0, "ServiceReferences", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        ServiceReferences.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ServiceReferences");
        ictx.popNamespaces();
    }
    
    /**
     * Returns true for the exact string naming ServiceReferences and false for every other string.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.ServiceReferences")?false:true;
    }   
}
