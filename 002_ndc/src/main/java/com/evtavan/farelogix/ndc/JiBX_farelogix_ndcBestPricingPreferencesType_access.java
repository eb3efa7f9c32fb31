/*
 * Binds a BestPricingPreferencesType object to an element named PricingMethodPreference, so the
 * XML tag name differs from the class name. Reading moves past the start tag, lets the type's
 * static unmarshal method fill in the content, and then consumes the end tag. Writing pushes the
 * factory's namespace table, emits an open-and-closed start tag, lets the type write its children,
 * ends the tag and restores the table.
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
 * JiBX Direct marshaller aid class - not to be used directly.
**/

public class JiBX_farelogix_ndcBestPricingPreferencesType_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for PricingMethodPreference rather than the class name, with no namespace, and
        // leaves the parser where it is.
        return ictx.isAt(null, "PricingMethodPreference");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Reuses the supplied object when there is one, and otherwise creates one through the
        // type's static factory.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BestPricingPreferencesType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BestPricingPreferencesType inst = (BestPricingPreferencesType)obj;
        // This mapping reads no attributes, so the start tag is skipped right away.
        ctx.parsePastStartTag(null, "PricingMethodPreference");
        inst = com.evtavan.farelogix.ndc.
            BestPricingPreferencesType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Expects the content reader to have stopped at this element's end tag, and moves past it.
        ctx.parsePastCurrentEndTag(null, "PricingMethodPreference");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BestPricingPreferencesType inst = (BestPricingPreferencesType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The start tag is closed straight away because no attributes follow; the children come
        // next.
        ctx.startTagNamespaces(0, "PricingMethodPreference", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.BestPricingPreferencesType.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // The index and name must match the start tag written above for the output to be well
        // formed.
        ctx.endTag(0, "PricingMethodPreference");
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // Only the full BestPricingPreferencesType class name yields true; null input throws
        // NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BestPricingPreferencesType")))
            return false;
        return true;
    }
}
