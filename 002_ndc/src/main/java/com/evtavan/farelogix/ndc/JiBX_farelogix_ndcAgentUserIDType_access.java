/*
 * Binds an AgentUserIDType object to an AgentUserID element that has attributes, serving as both
 * JiBX marshaller and unmarshaller. On output, the factory's namespaces are pushed, and the start
 * tag is opened with the ns1 prefix. The data class writes the attributes, the start tag is
 * closed, the data class writes the content, and then the tag is ended and the namespaces are
 * popped. On input, an object is created if none was given, attributes are read at the start tag,
 * and the content and end tag are read after it.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAgentUserIDType_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAgentUserIDType_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AgentUserIDType.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AgentUserIDType inst = (AgentUserIDType)obj;
        ctx.startTagNamespaces(0, "AgentUserID", new int[] {
         3 }, new String[] {
         "ns1" });
        // This must come before closeStartContent. Once the start tag is closed, attributes can no
        // longer be attached to this element.
        AgentUserIDType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        ctx.closeStartContent();
        AgentUserIDType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "AgentUserID");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AgentUserIDType inst = (AgentUserIDType)obj;
        if (obj == null) {
            inst = AgentUserIDType.JiBX_farelogix_ndc_newinstance_2_0(inst, ctx);
        }
        // Positioning on the start tag rather than past it keeps the attributes readable for the
        // next call.
        ctx.parseToStartTag(null, "AgentUserID");
        inst = AgentUserIDType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "AgentUserID");
        inst = AgentUserIDType.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AgentUserID");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Only the current position is checked, and nothing is consumed.
        if (ictx.isAt(null, "AgentUserID")) {
            return true;
        } else {
            return false;
        }
    }
}
