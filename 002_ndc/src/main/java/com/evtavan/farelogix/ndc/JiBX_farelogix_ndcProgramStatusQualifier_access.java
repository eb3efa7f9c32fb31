/*
 * Turns a ProgramStatusQualifier object into a ProgramStatusQualifier XML element and back, using
 * the class's static JiBX attribute and content methods. Reading positions on the start tag, reads
 * attributes, moves past the tag, reads content, then consumes the end tag. Writing emits the
 * start tag and attributes, closes the tag, writes content and ends the element, all within one
 * pushed namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcProgramStatusQualifier_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcProgramStatusQualifier_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Lets the runtime test, before calling unmarshal, whether the next element is this one,
        // by name and a null namespace argument.
        return ctx.isAt(null, "ProgramStatusQualifier");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            obj = ProgramStatusQualifier.JiBX_farelogix_ndc_newinstance_1_0(null, ctx);
        }
        ProgramStatusQualifier inst = (ProgramStatusQualifier)obj;
        
        ctx.parseToStartTag(null, "ProgramStatusQualifier");
                    inst = ProgramStatusQualifier.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "ProgramStatusQualifier");
        inst = ProgramStatusQualifier.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "ProgramStatusQualifier");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The namespace table is looked up by the factory class name; popNamespaces at the end
        // restores the previous scope.
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        ProgramStatusQualifier inst = (ProgramStatusQualifier)obj;
        ctx.startTagNamespaces(0, "ProgramStatusQualifier", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                ProgramStatusQualifier.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        ProgramStatusQualifier.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "ProgramStatusQualifier");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        // A true result requires this exact class name; any other string, including another type's
        // name, gives false.
        if (uri.equals("com.evtavan.farelogix.ndc.ProgramStatusQualifier")) {
            match = true;
        }
        return match;
    }
}
