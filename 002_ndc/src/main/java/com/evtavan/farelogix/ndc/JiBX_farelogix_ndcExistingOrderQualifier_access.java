package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes ExistingOrderQualifier objects as an ExistingOrderQualifier XML element,
 * leaving the body to that class's content hooks. The unmarshal path goes past the start tag, then
 * reads the content, then passes the end tag, and marshal writes the same sequence. A namespace
 * set is pushed around each marshal call and popped when the element is complete.
 */
public class JiBX_farelogix_ndcExistingOrderQualifier_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Only the exact fully qualified class name matches; a null argument throws a
        // NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.ExistingOrderQualifier");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Looks for the local name ExistingOrderQualifier, with null passed for the namespace.
        return ictx.isAt(null, "ExistingOrderQualifier");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ExistingOrderQualifier inst;
        
        // Without a target object, a new instance comes from the class's instance hook; with one,
        // that object is reused.
        if (obj == null) {
            
            inst = ExistingOrderQualifier.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            
        } else {
            inst = (ExistingOrderQualifier)obj;
        }
        // No attributes are read for this element, so parsing moves directly into the content.
        ctx.parsePastStartTag(null, "ExistingOrderQualifier");
        inst =
            ExistingOrderQualifier.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Consumes the closing tag so that the caller continues after this element.
        ctx.parsePastCurrentEndTag(null, "ExistingOrderQualifier");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ExistingOrderQualifier inst = (ExistingOrderQualifier)obj;
        // Start tag and content start are chained, because no attributes sit between them.
        ctx.startTagNamespaces(0, "ExistingOrderQualifier", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        ExistingOrderQualifier.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "ExistingOrderQualifier");
        ictx.popNamespaces();
    }
}
