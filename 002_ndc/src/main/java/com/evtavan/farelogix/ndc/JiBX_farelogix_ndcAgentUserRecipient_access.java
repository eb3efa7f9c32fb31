/*
 * Marshals and unmarshals an AgentUserRecipient object as an AgentUserRecipient element that
 * carries attributes. Writing happens inside a push and pop of the factory's namespace set. The
 * start tag declares ns1 and stays open while the data class writes attributes, then closes before
 * the data class writes the body and the end tag follows. Reading mirrors that order: make an
 * object if needed, read the attributes while positioned on the start tag, step inside to read the
 * body, and consume the end tag.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcAgentUserRecipient_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcAgentUserRecipient_access() {}
    
    public final boolean isExtension(String mapped) {
        return mapped.equals(AgentUserRecipient.class.getName());
    }
    
    public final void marshal(Object obj,
     IMarshallingContext mctx) throws JiBXException {
        mctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)mctx;
        AgentUserRecipient inst = (AgentUserRecipient)obj;
        ctx.startTagNamespaces(0, "AgentUserRecipient", new int[] {
         3 }, new String[] {
         "ns1" });
        // Attributes go out while the start tag is still open. Moving this call after
        // closeStartContent would leave no valid place to put them.
        AgentUserRecipient.JiBX_farelogix_ndc_marshalAttr_7_0(inst, ctx);
        ctx.closeStartContent();
        AgentUserRecipient.JiBX_farelogix_ndc_marshal_7_0(inst, ctx);
        ctx.endTag(0, "AgentUserRecipient");
        mctx.popNamespaces();
    }
    
    public final Object unmarshal(Object obj,
     IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        AgentUserRecipient inst = (AgentUserRecipient)obj;
        // A new object is built only when the caller passes null. A supplied object is reused as
        // the starting point.
        if (obj == null) {
            inst = AgentUserRecipient.JiBX_farelogix_ndc_newinstance_7_0(inst, ctx);
        }
        // Attributes are read before the start tag is consumed. Swapping this call with
        // parsePastStartTag would leave the parser past the attributes.
        ctx.parseToStartTag(null, "AgentUserRecipient");
        inst = AgentUserRecipient.JiBX_farelogix_ndc_unmarshalAttr_7_0(inst, ctx);
        ctx.parsePastStartTag(null, "AgentUserRecipient");
        inst = AgentUserRecipient.JiBX_farelogix_ndc_unmarshal_7_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "AgentUserRecipient");
        return inst;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        if (ictx.isAt(null, "AgentUserRecipient")) {
            return true;
        } else {
            return false;
        }
    }
}
