/*
 * Handles the ShoppingResponseID element, which is bound to the ShoppingResponseIDType class, in
 * both directions for the JiBX runtime. Unlike element-only mappings, it reads the element's
 * attributes while the parser is on the start tag, then reads its content. When writing, it emits
 * the attributes before the start tag is closed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcShoppingResponseIDType_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element name checked here is ShoppingResponseID, not the class name, and it carries
        // no namespace.
        return ctx.isAt(null, "ShoppingResponseID");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ShoppingResponseIDType inst;
        if(obj==null) obj = ShoppingResponseIDType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (ShoppingResponseIDType)obj;
        // The parser stops on the start tag rather than past it, so the attribute reader on the
        // next line can still see the tag's attributes.
        ctx.parseToStartTag(null, "ShoppingResponseID");
        inst = ShoppingResponseIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        // Only after attributes are read does the parser move into the element content.
        ctx.parsePastStartTag(null, "ShoppingResponseID");
        inst = ShoppingResponseIDType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ShoppingResponseID");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        ShoppingResponseIDType inst = (ShoppingResponseIDType)obj;
        
        ctx.startTagNamespaces(0, "ShoppingResponseID", new int[]{3}, new String[]{"ns1"});
        // Attributes must be written between opening the start tag and closeStartContent; once the
        // tag is closed, only content can follow.
        ShoppingResponseIDType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        ShoppingResponseIDType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ShoppingResponseID");
        ictx.popNamespaces();
    }
    
    /**
     * True only for the exact ShoppingResponseIDType class name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.ShoppingResponseIDType")?false:true;
    }   
}
