/*
 * Maps SpecialType objects to and from the SpecialNeedQualifiers element, which has no namespace,
 * for the JiBX runtime. When reading, attributes are taken while the parser is on the start tag,
 * and the body is read after the parser moves inside. When writing, the order is the same: open
 * the tag, write attributes, close the tag, write the body, then write the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcSpecialType_access implements IUnmarshaller,IMarshaller
{
 
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element looked for is SpecialNeedQualifiers, whose name differs from the class name.
        return ctx.isAt(null, "SpecialNeedQualifiers");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        SpecialType inst;
        if(obj==null) obj = SpecialType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        inst = (SpecialType)obj;
        // Stopping on, rather than past, the start tag lets unmarshalAttr read the element's
        // attributes first.
        ctx.parseToStartTag(null, "SpecialNeedQualifiers");
        inst = SpecialType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "SpecialNeedQualifiers");
        inst = SpecialType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "SpecialNeedQualifiers");
        return inst;
    }
     
  
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        SpecialType inst = (SpecialType)obj;
        
        // The start tag is opened without being closed so that attributes can still be appended.
        ctx.startTagNamespaces(0, "SpecialNeedQualifiers", new int[]{3}, new String[]{"ns1"});
        SpecialType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        SpecialType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "SpecialNeedQualifiers");
        ictx.popNamespaces();
    }
    
    /**
     * Exact comparison with the SpecialType class name; a null argument throws
     * NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ndc.SpecialType")?false:true;
    }   
}
