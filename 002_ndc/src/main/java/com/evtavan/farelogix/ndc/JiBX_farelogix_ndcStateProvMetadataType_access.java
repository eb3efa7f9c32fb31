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
 * com.evtavan.farelogix.ndc.StateProvMetadataType (generated).
 */
public class JiBX_farelogix_ndcStateProvMetadataType_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Exact string match, so subclasses mapped under other names are not accepted.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StateProvMetadataType") ? false : true;
    }
    
    /**
     * Only peeks at the current element and does not advance the parser.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StateProvMetadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        StateProvMetadataType inst;
        if (obj == null) {
            // This uses the _2_0 variants, not _1_0, so the helper suffixes must stay matched to
            // this mapping.
            inst = StateProvMetadataType.JiBX_farelogix_ndc_newinstance_2_0
                (null, ctx);
        } else {
            inst = (StateProvMetadataType)obj;
        }
        
        // unmarshal attributes defined in this class and superclasses
        ctx.parseToStartTag(null, "StateProvMetadata");
        // This must run before parsePastStartTag, because attribute values are reachable only
        // while the parser sits on the start tag.
        inst = StateProvMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0
            (inst, ctx);
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StateProvMetadata");
        inst = StateProvMetadataType.JiBX_farelogix_ndc_unmarshal_2_0
            (inst, ctx);
        // Leaves the parser just after this element, which the surrounding content parse relies
        // on.
        ctx.parsePastCurrentEndTag(null, "StateProvMetadata");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StateProvMetadataType inst = (StateProvMetadataType)obj;
        
        // marshal attributes defined in this class and superclasses
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StateProvMetadata", new int[] {3}, new String[]
         {"ns1"});
        // Runs between opening and closing the start tag so the attributes land inside it.
        StateProvMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        // marshal contents defined in this class and superclasses
        StateProvMetadataType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "StateProvMetadata");
        // Restores the namespace context pushed at entry.
        ictx.popNamespaces();
        
    }
}
