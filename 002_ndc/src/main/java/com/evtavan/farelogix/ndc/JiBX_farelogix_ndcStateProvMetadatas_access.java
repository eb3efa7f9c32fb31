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
 * com.evtavan.farelogix.ndc.StateProvMetadatas (generated).
 */
public class JiBX_farelogix_ndcStateProvMetadatas_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * True only for this exact mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.StateProvMetadatas") ? false : true;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "StateProvMetadatas");
    }
    
    /**
     * Returns obj itself when it is non-null, otherwise a new instance.
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
     throws JiBXException {
        
        // validate and convert parameters for use, create new object as needed
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        StateProvMetadatas inst;
        if (obj == null) {
            inst = StateProvMetadatas.JiBX_farelogix_ndc_newinstance_1_0
                (null, ctx);
        } else {
            inst = (StateProvMetadatas)obj;
        }
        
        // unmarshal contents defined in this class and superclasses
        ctx.parsePastStartTag(null, "StateProvMetadatas");
        // With no attributes mapped, content parsing starts right after the start tag.
        inst = StateProvMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the closing tag so the enclosing parser continues at the next sibling.
        ctx.parsePastCurrentEndTag(null, "StateProvMetadatas");
        
        // return the completed object
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
     throws JiBXException {
        // Must be paired with popNamespaces at the end of this method.
        ictx.pushNamespaces
         ("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        // validate and convert parameters for use
        MarshallingContext ctx = (MarshallingContext)ictx;
        StateProvMetadatas inst = (StateProvMetadatas)obj;
        
        // marshal open start tag if required
        ctx.startTagNamespaces
         (0, "StateProvMetadatas", new int[] {3}, new String[]
         {"ns1"}).closeStartContent();
        // marshal contents defined in this class and superclasses
        StateProvMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // The end tag uses the same index 0 and name as the start tag so the output stays well
        // formed.
        ctx.endTag(0, "StateProvMetadatas");
        ictx.popNamespaces();
        
    }
}
