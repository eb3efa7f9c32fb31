/*
 * Handles EnabledSystemRecipient in both directions as an unqualified element of the same name.
 * Unmarshal creates or reuses an instance, reads attributes at the start tag, then content, then
 * consumes the end tag. Marshal writes the start tag with an ns1 declaration, then attributes,
 * content and end tag, all within a pushed namespace table.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcEnabledSystemRecipient_access
    implements IUnmarshaller, IMarshaller
{
    
    
    public final boolean isExtension(String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.EnabledSystemRecipient");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // True only when the parser is at this unqualified element; it does not consume it.
        return (((UnmarshallingContext)ictx).isAt(null, "EnabledSystemRecipient"));
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        EnabledSystemRecipient inst;
        if (obj == null) {
            inst = EnabledSystemRecipient.JiBX_farelogix_ndc_newinstance_5_0(null, ctx);
        } else {
            // A caller-supplied object is cast without a check; any other type throws
            // ClassCastException.
            inst = (EnabledSystemRecipient)obj;
        }
        ctx.parseToStartTag(null, "EnabledSystemRecipient");
        inst = EnabledSystemRecipient.JiBX_farelogix_ndc_unmarshalAttr_5_0(inst, ctx);
        ctx.parsePastStartTag(null, "EnabledSystemRecipient");
        // Each delegate returns the instance, which is reassigned so the returned object is the
        // one passed on.
        inst = EnabledSystemRecipient.JiBX_farelogix_ndc_unmarshal_5_0(inst, ctx);
        
        ctx.parsePastCurrentEndTag(null, "EnabledSystemRecipient");
        
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        EnabledSystemRecipient inst = (EnabledSystemRecipient)obj;
        ctx.startTagNamespaces(0, "EnabledSystemRecipient", new int[] { 3 }, new String[] { "ns1" });
        // Must come between startTagNamespaces and closeStartContent, the only point where
        // attributes can be added.
        EnabledSystemRecipient.JiBX_farelogix_ndc_marshalAttr_5_0(inst, ctx);
        ctx.closeStartContent();
        EnabledSystemRecipient.JiBX_farelogix_ndc_marshal_5_0(inst, ctx);
        
        ctx.endTag(0, "EnabledSystemRecipient");
        ictx.popNamespaces();
        return;
    }
}
