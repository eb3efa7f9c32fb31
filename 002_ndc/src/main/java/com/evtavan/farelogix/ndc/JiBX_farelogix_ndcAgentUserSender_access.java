/*
 * Handles the AgentUserSender element for the AgentUserSender class in both directions as a JiBX
 * marshaller and unmarshaller. Marshalling pushes the factory's namespaces, opens the start tag
 * declaring ns1, writes attributes then closes the tag, writes the body through the data class,
 * ends the tag and pops the namespaces. Unmarshalling creates an object only for a null argument,
 * reads attributes while on the start tag, moves into the body, lets the data class read it, and
 * finishes past the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAgentUserSender_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAgentUserSender_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AgentUserSender.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AgentUserSender inst = (AgentUserSender)obj;
        ctx.startTagNamespaces(0, "AgentUserSender", new int[] {
         3 }, new String[] {
         "ns1" });
        // The attribute helper must run between opening and closing the start tag, because it
        // writes into the tag itself.
        AgentUserSender.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        ctx.closeStartContent();
        AgentUserSender.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "AgentUserSender");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AgentUserSender inst = (AgentUserSender)obj;
        if (obj == null) {
            inst = AgentUserSender.JiBX_farelogix_ndc_newinstance_6_0(inst, ctx);
        }
        // This reaches the start tag but does not pass it, because the attribute helper on the
        // next line reads from that position.
        ctx.parseToStartTag(null, "AgentUserSender");
        inst = AgentUserSender.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
        ctx.parsePastStartTag(null, "AgentUserSender");
        inst = AgentUserSender.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AgentUserSender");
        // The return value is whatever the content helper returned, not necessarily the object
        // passed in.
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "AgentUserSender")) {
            return true;
        } else {
            return false;
        }
    }
}
