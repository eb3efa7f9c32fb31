/*
 * Marshals and unmarshals EnabledSystemSender as an unqualified EnabledSystemSender element,
 * delegating the attribute and content work to the class's _5_0 static methods. Parsing reaches
 * the start tag, reads attributes, enters the body, reads content and consumes the end tag.
 * Writing emits the start tag and attributes, closes the start tag, then writes content and the
 * end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEnabledSystemSender_access
    implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.EnabledSystemSender");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // A check only; it does not consume the start tag whether it returns true or false.
        return (((UnmarshallingContext)ictx).isAt(null, "EnabledSystemSender"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EnabledSystemSender inst;
        if (obj == null) {
            // Fresh instance only when obj is null.
            inst = EnabledSystemSender.JiBX_farelogix_ndc_newinstance_5_0(null, ctx);
        } else {
            inst = (EnabledSystemSender)obj;
        }
        ctx.parseToStartTag(null, "EnabledSystemSender");
        inst = EnabledSystemSender.JiBX_farelogix_ndc_unmarshalAttr_5_0(inst, ctx);
        ctx.parsePastStartTag(null, "EnabledSystemSender");
        inst = EnabledSystemSender.JiBX_farelogix_ndc_unmarshal_5_0(inst, ctx);
        
        // Leaves the parser just past this element's end tag.
        ctx.parsePastCurrentEndTag(null, "EnabledSystemSender");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EnabledSystemSender inst = (EnabledSystemSender)obj;
        ctx.startTagNamespaces(0, "EnabledSystemSender", new int[] { 3 }, new String[] { "ns1" });
        EnabledSystemSender.JiBX_farelogix_ndc_marshalAttr_5_0(inst, ctx);
        ctx.closeStartContent();
        EnabledSystemSender.JiBX_farelogix_ndc_marshal_5_0(inst, ctx);
        
        ctx.endTag(0, "EnabledSystemSender");
        // Pops the table pushed at the start of marshal; the two calls must stay paired.
        ictx.popNamespaces();
        return;
    }
}
