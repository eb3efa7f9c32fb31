/*
 * Extends RetailerType with an optional AgentUser child element and is the base that the
 * recipient, sender and supplier participant mappings extend. Its attribute steps only delegate to
 * RetailerType, while its content steps append AgentUser after the inherited elements, so
 * AgentUser comes after RetailerID and Contacts in the XML. Each step brackets the parent call
 * with a push and pop of the instance on the context stack.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RetailerMsgPartyCoreType extends RetailerType implements Serializable {
    public RetailerMsgPartyCoreType() {
    }

    public AgentUser getAgentUser() {
        return agentUser;
    }

    public void setAgentUser(AgentUser agentUser) {
        this.agentUser = agentUser;
    }

    public static RetailerMsgPartyCoreType JiBX_farelogix_ndc_unmarshalAttr_5_0(RetailerMsgPartyCoreType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_unmarshalAttr_4_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static RetailerMsgPartyCoreType JiBX_farelogix_ndc_unmarshal_5_0(RetailerMsgPartyCoreType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_unmarshal_4_0(instance, ctx);
        // AgentUser is read only if its element is next in the input; otherwise the field is set
        // to null, so unmarshalling into a reused object drops any earlier agent user.
        instance.setAgentUser(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx)
                 ? (AgentUser) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").unmarshal(
                instance.getAgentUser(), ctx) : null);
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_5_0(RetailerMsgPartyCoreType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_marshalAttr_4_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_5_0(RetailerMsgPartyCoreType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_marshal_4_0(instance, ctx);
        // A null agent user writes nothing, matching the optional read in the content unmarshal
        // step.
        if (instance.getAgentUser() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AgentUser").marshal(instance.getAgentUser(), ctx);
        }
        ctx.popObject();
    }

    public static RetailerMsgPartyCoreType JiBX_farelogix_ndc_newinstance_5_0(RetailerMsgPartyCoreType instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Creates a RetailerMsgPartyCoreType only when none is supplied; each subclass has its own
        // factory method that creates its own type.
        if (instance == null) {
            instance = new RetailerMsgPartyCoreType();
        }
        return instance;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_5_0(UnmarshallingContext ctx) throws JiBXException {
        return com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_5_0(UnmarshallingContext ctx) throws JiBXException {
        // Reports content present when any inherited element or an AgentUser element is at the
        // current position; checks run in order and stop at the first hit.
        return com.evtavan.farelogix.ndc.RetailerType.JiBX_farelogix_ndc_test_4_0(ctx) ||
                ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx);
    }

    private AgentUser agentUser;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
