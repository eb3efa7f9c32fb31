/*
 * Binds EquivalentIDMetadatas objects to an EquivalentID_Metadatas XML element, with the class's
 * content hook doing the work between the tags. No attribute step appears in either direction, so
 * the parser steps straight into the body and the writer closes the start tag right away.
 * Marshalling pushes a namespace set before the element and pops it after.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEquivalentIDMetadatas_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Compares the full class name exactly; a null name throws a NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.EquivalentIDMetadatas");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only the local name EquivalentID_Metadatas, with null passed for the namespace.
        return ictx.isAt(null, "EquivalentID_Metadatas");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EquivalentIDMetadatas inst;
        
        // A null target creates a new instance; otherwise the given object must be an
        // EquivalentIDMetadatas, or the cast throws a ClassCastException.
        if (obj == null) {
            
            inst = EquivalentIDMetadatas.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            
        } else {
            inst = (EquivalentIDMetadatas)obj;
        }
        // Goes straight past the start tag, since no attributes are read for this element.
        ctx.parsePastStartTag(null, "EquivalentID_Metadatas");
        inst =
            EquivalentIDMetadatas.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "EquivalentID_Metadatas");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EquivalentIDMetadatas inst = (EquivalentIDMetadatas)obj;
        // Opens the tag and closes its start in one chain, because nothing goes into the tag
        // between the two calls.
        ctx.startTagNamespaces(0, "EquivalentID_Metadatas", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        EquivalentIDMetadatas.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "EquivalentID_Metadatas");
        // Undoes the push made at the start of marshal.
        ictx.popNamespaces();
    }
}
