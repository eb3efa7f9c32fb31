package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX extension handling class for
 * com.evtavan.farelogix.ndc.StructuredAddress (generated).
 */
public class JiBX_farelogix_ndcStructuredAddress_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Exact match on the mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StructuredAddress") ? false : true;
    }
    
    /**
     * Checks only the current element and consumes nothing.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StructuredAddress");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        StructuredAddress inst;
        if (obj == null) {
            // This mapping uses the _2_0 helper family throughout, so all calls here must keep the
            // same suffix.
            inst = StructuredAddress.JiBX_farelogix_ndc_newinstance_2_0
                (null, ctx);
        } else {
            inst = (StructuredAddress)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "StructuredAddress");
        // Attributes come before content because they belong to the start tag.
        inst = StructuredAddress.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst,
         ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StructuredAddress");
        inst = StructuredAddress.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Consumes the end tag so parsing continues after this element.
        ctx.parsePastCurrentEndTag(null, "StructuredAddress");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StructuredAddress inst = (StructuredAddress)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StructuredAddress", new int[] {3}, new String[]
         {"ns1"});
        // Only valid while the start tag is open, before closeStartContent.
        StructuredAddress.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        StructuredAddress.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "StructuredAddress");
        // Pairs with the pushNamespaces at method entry.
        ictx.popNamespaces();
        
    }
}
