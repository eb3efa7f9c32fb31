/*
 * Maps EquivFareTransactionType objects to an XML element named EquivFare rather than to one named
 * after the type. Unmarshalling first reads the attributes at the start tag and then the content
 * between the tags, and marshalling writes them in that same order. Each marshal call holds a
 * namespace set pushed for the element and pops it afterwards.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEquivFareTransactionType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapped) {
        // Compares the whole class name, so only EquivFareTransactionType itself matches; a null
        // name throws a NullPointerException.
        return mapped.equals("com.evtavan.farelogix.ndc.EquivFareTransactionType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element name checked here is EquivFare, which differs from the class name; renaming
        // either one breaks the match.
        return ictx.isAt(null, "EquivFare");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EquivFareTransactionType inst;
        
        // A null target creates a new instance; a non-null one must already be an
        // EquivFareTransactionType, or the cast throws a ClassCastException.
        if (obj == null) {
            
            inst = EquivFareTransactionType.
                JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
            
        } else {
            inst = (EquivFareTransactionType)obj;
        }
        // The parser must be on the start tag for the attribute hook to read the attributes, so
        // this step comes before parsePastStartTag.
        ctx.parseToStartTag(null, "EquivFare");
        inst =
            EquivFareTransactionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "EquivFare");
        inst =
            EquivFareTransactionType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "EquivFare");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Paired with popNamespaces at the end of the method; the push and the pop must stay
        // balanced.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EquivFareTransactionType inst = (EquivFareTransactionType)obj;
        ctx.startTagNamespaces(0, "EquivFare", new int[] { 3 }, new String[] { "ns1" });
        // Writes the attributes into the still-open start tag; closeStartContent then ends the tag
        // so the content can follow.
        EquivFareTransactionType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        EquivFareTransactionType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "EquivFare");
        ictx.popNamespaces();
    }
}
