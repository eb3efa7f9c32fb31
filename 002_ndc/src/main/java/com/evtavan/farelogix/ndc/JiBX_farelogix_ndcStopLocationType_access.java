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
 * com.evtavan.farelogix.ndc.StopLocationType (generated).
 */
public class JiBX_farelogix_ndcStopLocationType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * True only for this exact mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StopLocationType") ? false : true;
    }
    
    /**
     * The class is StopLocationType but the element is StopLocations, so XML changes must follow
     * the element name.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StopLocations");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A null obj means a new instance; otherwise the given object is filled.
        StopLocationType inst;
        if (obj == null) {
            inst = StopLocationType.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (StopLocationType)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "StopLocations");
        // Attributes are read while the parser sits on the StopLocations start tag.
        inst = StopLocationType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst,
         ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StopLocations");
        inst = StopLocationType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the StopLocations end tag.
        ctx.parsePastCurrentEndTag(null, "StopLocations");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StopLocationType inst = (StopLocationType)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StopLocations", new int[] {3}, new String[]
         {"ns1"});
        // Writes attributes into the still-open start tag.
        StopLocationType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        StopLocationType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "StopLocations");
        // Restores the namespace context from before this call.
        ictx.popNamespaces();
        
    }
}
