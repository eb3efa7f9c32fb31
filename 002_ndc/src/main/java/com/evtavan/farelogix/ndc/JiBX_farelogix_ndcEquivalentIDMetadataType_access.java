/*
 * Moves EquivalentIDMetadataType objects into and out of an EquivalentID_Metadata XML element
 * through static hooks on that class. On input it positions on the start tag, lets the attribute
 * hook read the attributes, steps into the body for the content hook, and consumes the end tag. On
 * output it mirrors those steps inside a push and pop of the namespace set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEquivalentIDMetadataType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Exact match against the fully qualified class name; every other name is rejected, and a
        // null name throws a NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.EquivalentIDMetadataType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element's local name is EquivalentID_Metadata, which differs from the class name.
        return ictx.isAt(null, "EquivalentID_Metadata");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EquivalentIDMetadataType inst;
        
        // With no target, the instance hook supplies a new object; otherwise the caller's object
        // is cast and filled.
        if (obj == null) {
            
            inst = EquivalentIDMetadataType.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            
        } else {
            inst = (EquivalentIDMetadataType)obj;
        }
        // Positions the parser on the start tag without passing it, because the attribute hook
        // that follows needs the attributes of that tag.
        ctx.parseToStartTag(null, "EquivalentID_Metadata");
        inst =
            EquivalentIDMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "EquivalentID_Metadata");
        inst =
            EquivalentIDMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Consumes the end tag, leaving the parser on whatever follows this element.
        ctx.parsePastCurrentEndTag(null, "EquivalentID_Metadata");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Paired with the popNamespaces at the end of the method, so the namespace stack returns
        // to its earlier depth.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EquivalentIDMetadataType inst = (EquivalentIDMetadataType)obj;
        ctx.startTagNamespaces(0, "EquivalentID_Metadata", new int[] { 3 }, new String[] { "ns1" });
        // Attributes go in before closeStartContent; once the start tag is closed, no more
        // attributes can be added.
        EquivalentIDMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        EquivalentIDMetadataType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "EquivalentID_Metadata");
        ictx.popNamespaces();
    }
}
