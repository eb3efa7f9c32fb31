package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX extension handling class for com.evtavan.farelogix.ndc.SystemID
 * (generated).
 */
public class JiBX_farelogix_ndcSystemID_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Returns true only for exactly this mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SystemID") ? false
         : true;
    }
    
    /**
     * Peeks at the current element without advancing the parser.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "SystemID");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The _2_0 helpers are used, matching the marshal path below.
        SystemID inst;
        if (obj == null) {
            inst = SystemID.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        } else {
            inst = (SystemID)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "SystemID");
        // Must run before parsePastStartTag, while the start tag's attributes are still current.
        inst = SystemID.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "SystemID");
        inst = SystemID.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Leaves the parser after the SystemID end tag.
        ctx.parsePastCurrentEndTag(null, "SystemID");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        SystemID inst = (SystemID)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces(0, "SystemID", new int[] {3}, new String[]
         {"ns1"});
        // Attributes are emitted before closeStartContent finishes the start tag.
        SystemID.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        SystemID.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "SystemID");
        // Undoes the pushNamespaces done at entry.
        ictx.popNamespaces();
        
    }
}
