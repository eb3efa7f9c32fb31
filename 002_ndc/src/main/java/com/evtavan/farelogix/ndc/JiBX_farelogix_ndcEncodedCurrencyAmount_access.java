/*
 * Converts EncodedCurrencyAmount objects to and from an EncodedCurrencyAmount XML element, handing
 * the attribute and content work to static hooks on that class. Unmarshalling moves the parser
 * through the start tag, the attributes, the content and the end tag in that order. Marshalling
 * pushes a namespace set, writes the tag and its attributes, writes the content, and then pops the
 * set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEncodedCurrencyAmount_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Exact string match on the fully qualified class name, so any other name gives false, and a
     * null argument throws a NullPointerException.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.evtavan.farelogix.ndc.EncodedCurrencyAmount");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "EncodedCurrencyAmount");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EncodedCurrencyAmount inst;
        
        // A null target builds a fresh instance; otherwise the caller's object is filled in place,
        // and that same object is returned.
        if (obj == null) {
            
            inst = EncodedCurrencyAmount.
                JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
            
        } else {
            inst = (EncodedCurrencyAmount)obj;
        }
        // Attributes are read while the parser sits on the start tag, so this step has to come
        // before parsePastStartTag moves into the content.
        ctx.parseToStartTag(null, "EncodedCurrencyAmount");
        inst =
            EncodedCurrencyAmount.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "EncodedCurrencyAmount");
        inst =
            EncodedCurrencyAmount.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        // Consumes the matching end tag, so the caller resumes just after this element.
        ctx.parsePastCurrentEndTag(null, "EncodedCurrencyAmount");
        return inst;
        
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // This push is paired with the popNamespaces at the end of the method, which restores the
        // caller's namespace state.
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EncodedCurrencyAmount inst = (EncodedCurrencyAmount)obj;
        ctx.startTagNamespaces(0, "EncodedCurrencyAmount", new int[] { 3 }, new String[] { "ns1" });
        // Attributes can only be written before closeStartContent ends the start tag; after that,
        // only content can follow.
        EncodedCurrencyAmount.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        EncodedCurrencyAmount.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "EncodedCurrencyAmount");
        ictx.popNamespaces();
    }
}
