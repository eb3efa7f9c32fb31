/*
 * Converts between SimpleAddrType objects and SimpleAddress elements with no namespace for the
 * JiBX runtime. Each direction has two stages: the attribute stage runs while on the start tag,
 * and the content stage runs inside the element. These stages are handled by SimpleAddrType's
 * attribute and content methods in that fixed order.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSimpleAddrType_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element is named SimpleAddress, so this checks that name rather than the class name.
        return ctx.isAt(null, "SimpleAddress");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SimpleAddrType inst;
        if(obj==null) obj = SimpleAddrType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (SimpleAddrType)obj;
        // Positioning on the start tag without passing it keeps its attributes readable for
        // unmarshalAttr.
        ctx.parseToStartTag(null, "SimpleAddress");
        inst = SimpleAddrType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "SimpleAddress");
        inst = SimpleAddrType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "SimpleAddress");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        SimpleAddrType inst = (SimpleAddrType)obj;
        
        // The start tag stays open here so that marshalAttr can add attributes to it.
        ctx.startTagNamespaces(0, "SimpleAddress", new int[]{3}, new String[]{"ns1"});
        SimpleAddrType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Closing the start content ends attribute output; the content writer follows.
        ctx.closeStartContent();
        SimpleAddrType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "SimpleAddress");
        ictx.popNamespaces();
    }
    
    /**
     * Exact match on the SimpleAddrType class name; anything else yields false.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SimpleAddrType")?false:true;
    }   
}
