/*
 * Reads an EncodedCurrencyPrice XML element into an EncodedCurrencyPrice object and writes such an
 * object back out, using static hooks on that class for the attributes and the child content.
 * Reading checks the start tag, then the attributes, then the body, then the end tag. Writing
 * wraps the element in a namespace push and pop, and emits the attributes before it closes the
 * start tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEncodedCurrencyPrice_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * True only when the name equals this class's fully qualified name exactly; a null name throws
     * a NullPointerException.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.EncodedCurrencyPrice");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "EncodedCurrencyPrice");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EncodedCurrencyPrice inst;
        
        // With no existing object, a new one comes from the class's instance hook; otherwise the
        // passed object is cast and reused.
        if (obj == null) {
            
            inst = EncodedCurrencyPrice.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            
        } else {
            inst = (EncodedCurrencyPrice)obj;
        }
        // Stops on the start tag so that the attribute hook can still see the attributes, which
        // are no longer reachable once parsing passes the tag.
        ctx.parseToStartTag(null, "EncodedCurrencyPrice");
        inst =
            EncodedCurrencyPrice.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "EncodedCurrencyPrice");
        inst =
            EncodedCurrencyPrice.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Leaves the parser past this element's end tag, ready for the next sibling.
        ctx.parsePastCurrentEndTag(null, "EncodedCurrencyPrice");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Balanced by popNamespaces after the end tag, so nested elements use this namespace set.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EncodedCurrencyPrice inst = (EncodedCurrencyPrice)obj;
        ctx.startTagNamespaces(0, "EncodedCurrencyPrice", new int[] { 3 }, new String[] { "ns1" });
        // Must run between startTagNamespaces and closeStartContent, because attributes belong
        // inside the open start tag.
        EncodedCurrencyPrice.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        EncodedCurrencyPrice.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "EncodedCurrencyPrice");
        ictx.popNamespaces();
    }
}
