/*
 * Reads and writes a DiscountProgramType as a DiscountProgramQualifier element with no namespace,
 * handing its attributes and content to static methods on DiscountProgramType. Unmarshalling fills
 * a supplied object or a new one, reading attributes while still at the start tag and content
 * after it. Marshalling keeps the same order, writing attributes before the start tag is closed.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcDiscountProgramType_access
    implements IUnmarshaller, IMarshaller
{
    
    
    /**
     * True only for this exact mapping name; a null mapName throws NullPointerException.
     */
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.DiscountProgramType");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks the current element without consuming it; the null namespace matches only an
        // unqualified DiscountProgramQualifier.
        return (((UnmarshallingContext)ictx).isAt(null, "DiscountProgramQualifier"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        DiscountProgramType inst;
        // A supplied object is filled in place; only a null one gets a fresh instance.
        if (obj == null) {
            inst = DiscountProgramType.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        } else {
            inst = (DiscountProgramType)obj;
        }
        // Attributes can be read only while positioned on the start tag, so this must come before
        // parsePastStartTag.
        ctx.parseToStartTag(null, "DiscountProgramQualifier");
        inst = DiscountProgramType.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "DiscountProgramQualifier");
        inst = DiscountProgramType.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "DiscountProgramQualifier");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        DiscountProgramType inst = (DiscountProgramType)obj;
        ctx.startTagNamespaces(0, "DiscountProgramQualifier", new int[] { 3 }, new String[] { "ns1" });
        DiscountProgramType.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        DiscountProgramType.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        
        ctx.endTag(0, "DiscountProgramQualifier");
        ictx.popNamespaces();
        return;
    }
}
