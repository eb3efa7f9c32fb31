/*
 * Transfers an AgentUser object to and from an AgentUser element that has attributes, for use by
 * the JiBX runtime as marshaller and unmarshaller. Output runs inside the factory's namespace push
 * and pop: the start tag with ns1 is opened, the data class writes attributes, the tag is closed,
 * the data class writes content, and the end tag is written. Input supplies an object when given
 * null, reads attributes at the start tag, then steps in to read content and steps past the end
 * tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAgentUser_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAgentUser_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AgentUser.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AgentUser inst = (AgentUser)obj;
        ctx.startTagNamespaces(0, "AgentUser", new int[] {
         3 }, new String[] {
         "ns1" });
        // The start tag is still open here, which is the only point at which attributes can be
        // emitted.
        AgentUser.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        ctx.closeStartContent();
        AgentUser.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "AgentUser");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AgentUser inst = (AgentUser)obj;
        if (obj == null) {
            inst = AgentUser.JiBX_farelogix_ndc_newinstance_6_0(inst, ctx);
        }
        // This stops at the start tag so the attribute helper can read from it. parsePastStartTag
        // then moves into the content.
        ctx.parseToStartTag(null, "AgentUser");
        inst = AgentUser.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
        ctx.parsePastStartTag(null, "AgentUser");
        inst = AgentUser.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AgentUser");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The check only inspects the current position and never advances the parser.
        if (ictx.isAt(null, "AgentUser")) {
            return true;
        } else {
            return false;
        }
    }
}
