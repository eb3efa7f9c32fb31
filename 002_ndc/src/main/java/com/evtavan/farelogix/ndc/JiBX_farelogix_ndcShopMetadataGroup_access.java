/*
 * Maps the ShopMetadataGroup element onto a ShopMetadataGroup object and back through the JiBX
 * runtime. Reading optionally creates the object, steps into the element, delegates the content to
 * ShopMetadataGroup and steps out again. Writing opens the element with an ns1 prefix declaration,
 * delegates the content and closes it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcShopMetadataGroup_access implements IUnmarshaller,IMarshaller
{
 
    /**
     * The parser must be positioned on a ShopMetadataGroup start tag without a namespace for this
     * to report true.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ShopMetadataGroup");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ShopMetadataGroup inst;
        // A caller may pass an existing object to be filled; only a null argument leads to a new
        // instance.
        if(obj==null) obj = ShopMetadataGroup.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (ShopMetadataGroup)obj;
        ctx.parsePastStartTag(null, "ShopMetadataGroup");
        inst = ShopMetadataGroup.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // The end tag is consumed here, so the parser is left just after the element for the
        // caller's next read.
        ctx.parsePastCurrentEndTag(null, "ShopMetadataGroup");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ShopMetadataGroup inst = (ShopMetadataGroup)obj;
        
        // The start tag is closed immediately because this mapping writes no attributes before the
        // content.
        ctx.startTagNamespaces(0, "ShopMetadataGroup", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        ShopMetadataGroup.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ShopMetadataGroup");
        ictx.popNamespaces();
    }
    
    /**
     * Exact string comparison, so a differently spelled or shortened name gives false.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.ShopMetadataGroup")?false:true;
    }   
}
