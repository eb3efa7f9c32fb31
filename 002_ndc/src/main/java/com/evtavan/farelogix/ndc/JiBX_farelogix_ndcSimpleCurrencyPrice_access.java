/*
 * Reads and writes the SimpleCurrencyPrice element for the JiBX runtime. It reads the attributes
 * while on the start tag and then the body, and writes in the same order. All of these steps go
 * through SimpleCurrencyPrice's static methods with the 2_0 suffix, not 1_0. The creation,
 * attribute and content calls all come from that one set.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSimpleCurrencyPrice_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only at a SimpleCurrencyPrice start tag with no namespace.
        return ctx.isAt(null, "SimpleCurrencyPrice");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SimpleCurrencyPrice inst;
        // The null case builds a new object with newinstance_2_0, matching the other 2_0 calls in
        // this method.
        if(obj==null) obj = SimpleCurrencyPrice.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        inst = (SimpleCurrencyPrice)obj;
        // Attributes are read before parsePastStartTag moves on, while the start tag is still
        // current.
        ctx.parseToStartTag(null, "SimpleCurrencyPrice");
        inst = SimpleCurrencyPrice.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "SimpleCurrencyPrice");
        inst = SimpleCurrencyPrice.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "SimpleCurrencyPrice");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        SimpleCurrencyPrice inst = (SimpleCurrencyPrice)obj;
        
        // The start tag is left open so that marshalAttr_2_0 can write attributes before
        // closeStartContent.
        ctx.startTagNamespaces(0, "SimpleCurrencyPrice", new int[]{3}, new String[]{"ns1"});
        SimpleCurrencyPrice.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        SimpleCurrencyPrice.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "SimpleCurrencyPrice");
        ictx.popNamespaces();
    }
    
    /**
     * Returns true only when the argument equals the SimpleCurrencyPrice class name exactly.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")?false:true;
    }   
}
