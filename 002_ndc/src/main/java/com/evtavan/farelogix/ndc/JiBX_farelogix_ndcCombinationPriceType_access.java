/*
 * Maps CombinationPriceType objects to an element named CombinationPricing, not one named after
 * the class, with no namespace, through the JiBX runtime. Only the enclosing tags are handled
 * here. The static helpers on CombinationPriceType read and write the content in between, and no
 * attributes are processed. Reads and writes both run the steps in a fixed order: open the
 * element, process its body, then close it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX <code>IUnmarshaller</code> and <code>IMarshaller</code> implementation class.
 */
public class JiBX_farelogix_ndcCombinationPriceType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * Constructor.
     */
    public JiBX_farelogix_ndcCombinationPriceType_access() {
    }
 
    public final boolean isExtension(String mapped) {
        // Compares against the class name, whereas isPresent and the tag calls use the element
        // name CombinationPricing.
        return mapped.equals("com.evtavan.farelogix.ndc.CombinationPriceType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only at a CombinationPricing start tag in no namespace.
        return ictx.isAt(null, "CombinationPricing");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        CombinationPriceType newobj = null;
        if (obj == null) {
            // A null obj gets a new instance from the factory helper. Otherwise the supplied
            // object is filled in place and must be a CombinationPriceType.
            newobj = CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(newobj, ctx);
        } else {
            newobj = (CombinationPriceType)obj;
        }
        // unmarshal body
        ctx.parsePastStartTag(null, "CombinationPricing");
        // The helper's return value replaces newobj. This is the object the method returns.
        newobj = CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(newobj, ctx);
        ctx.parsePastCurrentEndTag(null, "CombinationPricing");
        return newobj;
    }
 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        CombinationPriceType inst = (CombinationPriceType)obj;
        // Opens CombinationPricing at namespace index 0 and declares index 3 as ns1 for nested
        // elements.
        ctx.startTagNamespaces(0, "CombinationPricing", new int[] { 3 }, new String[] { "ns1" });
        ctx.closeStartContent();
        CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "CombinationPricing");
        // Pairs with the pushNamespaces above. If either call were dropped, the namespace scope
        // would be wrong for the elements that follow.
        ctx.popNamespaces();
    }
}
