/*
 * Serializes a BundleReference object as a BundleReference element with no namespace, and parses
 * it back, using JiBX with the type's own static methods for the body. Neither direction handles
 * attributes. Reading goes start tag, body, end tag. Writing opens and closes the start tag,
 * writes the body and ends the tag, within a push and pop of the factory's namespace table.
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

public class JiBX_farelogix_ndcBundleReference_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Reports whether the parser is at a BundleReference start tag with no namespace, and
        // leaves it there.
        return ictx.isAt(null, "BundleReference");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // New object only when the argument is null; otherwise the passed object is reused and
        // must be a BundleReference.
        if(obj == null) obj = com.evtavan.farelogix.ndc.
            BundleReference.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        BundleReference inst = (BundleReference)obj;
        // There are no attributes for this element, so the parser goes directly into its content.
        ctx.parsePastStartTag(null, "BundleReference");
        inst = com.evtavan.farelogix.ndc.
            BundleReference.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the closing tag so that the caller continues with the element that follows.
        ctx.parsePastCurrentEndTag(null, "BundleReference");
        return inst;
    }                                                                                        
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        BundleReference inst = (BundleReference)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "BundleReference", new int[] {3},
            new String[] {"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.BundleReference.
            JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "BundleReference");
        // Pairs with the push at the start of marshal and restores the earlier namespace table.
        ictx.popNamespaces();
    }                                                             
                  
    
    public final boolean isExtension(String mapping) {
        // Exact class-name comparison; a null mapping throws NullPointerException.
        if (!(mapping.equals("com.evtavan.farelogix.ndc.BundleReference")))
            return false;
        return true;
    }
}
