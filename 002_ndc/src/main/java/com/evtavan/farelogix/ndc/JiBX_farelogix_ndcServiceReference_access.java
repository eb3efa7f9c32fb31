/*
 * Converts a ServiceReference object to and from a ServiceReference element without a namespace
 * for the JiBX runtime. unmarshal consumes the start tag, lets ServiceReference read the element
 * content into the object, then consumes the end tag. marshal writes the same element around
 * ServiceReference's own content writer.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcServiceReference_access implements IUnmarshaller,IMarshaller
{
 
    /**
     * True only when the parser sits on a ServiceReference start tag with no namespace.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ServiceReference");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ServiceReference inst;
        // With no target object, a fresh instance comes from the class's factory method; otherwise
        // the caller's object is filled in place, and any other type fails the cast below.
        if(obj==null) obj = ServiceReference.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (ServiceReference)obj;
        ctx.parsePastStartTag(null, "ServiceReference");
        inst = ServiceReference.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ServiceReference");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ServiceReference inst = (ServiceReference)obj;
        
        // No attributes are written, so the start tag is closed as soon as the ns1 prefix is
        // declared on it.
        ctx.startTagNamespaces(0, "ServiceReference", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        ServiceReference.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ServiceReference");
        ictx.popNamespaces();
    }
    
    /**
     * Only the exact class name matches; a null mapping throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.ServiceReference")?false:true;
    }   
}
