/*
 * Binds a ProgramQualifiers object to a ProgramQualifiers XML element that has both attributes and
 * content, for JiBX unmarshalling and marshalling. Each direction calls static methods of
 * ProgramQualifiers in a fixed order: attributes first, then child content. Start-tag and end-tag
 * handling surrounds both steps.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcProgramQualifiers_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcProgramQualifiers_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ProgramQualifiers");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = ProgramQualifiers.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        ProgramQualifiers inst = (ProgramQualifiers)obj;
        
        // Stops on the start tag rather than past it, because the attribute reader on the next
        // line needs the tag's attributes still in view.
        ctx.parseToStartTag(null, "ProgramQualifiers");
                    inst = ProgramQualifiers.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "ProgramQualifiers");
        inst = ProgramQualifiers.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the closing tag so the parser ends up after this element.
        ctx.parsePastCurrentEndTag(null, "ProgramQualifiers");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        ProgramQualifiers inst = (ProgramQualifiers)obj;
        ctx.startTagNamespaces(0, "ProgramQualifiers", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                // Must run between startTagNamespaces and closeStartContent, the only window in
                // which attributes can be added to the open tag.
                ProgramQualifiers.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        ProgramQualifiers.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ProgramQualifiers");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.ProgramQualifiers")) {
            match = true;
        }
        return match;
    }
}
