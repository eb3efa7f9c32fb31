/*
 * Extends the airline representation with two optional child parts, an agent user and disclosures.
 * Each read and write first runs the AirlineCoreRepType method of the same role, and that method
 * starts with the supplier level. The XML order is therefore supplier content, then airline ID and
 * Name, then AgentUser, then disclosures. Both new parts go through handlers the context registers
 * under their class names, and each is tested for presence before it is read.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

//derived from AirlineCoreRepType
public class AirlineMsgPartyCoreType extends AirlineCoreRepType implements java.io.Serializable {
    
    //field mappings
    private AgentUser agentUser;
    private DisclosureType disclosures;
    public AgentUser getAgentUser() {
        return agentUser;
    }
    public void setAgentUser(AgentUser arg) {
        this.agentUser = arg;
    }
    public DisclosureType getDisclosures() {
        return disclosures;
    }
    public void setDisclosures(DisclosureType arg) {
        this.disclosures = arg;
    }
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AirlineMsgPartyCoreType JiBX_farelogix_ndc_unmarshalAttr_5_0
     (AirlineMsgPartyCoreType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);
        // No attributes are added at this level, so attribute reading is only the inherited step.
        AirlineCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_4_0(a_instance,
            ctx);
        ctx.popObject();
        return a_instance;
    }
    
    public static AirlineMsgPartyCoreType JiBX_farelogix_ndc_unmarshal_5_0
     (AirlineMsgPartyCoreType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        AirlineCoreRepType.JiBX_farelogix_ndc_unmarshal_4_0(a_instance,
            ctx);
        // isPresent checks whether the reader is at an AgentUser start; only then is AgentUser
        // unmarshalled, reusing the current object if there is one.
        if (((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx)) {
            AgentUser oagentUser = a_instance.getAgentUser();
            a_instance.setAgentUser((AgentUser)
                ((IUnmarshallingContext)ctx).getUnmarshaller
                ("com.evtavan.farelogix.ndc.AgentUser").
                unmarshal(oagentUser,ctx));
        } else {
            // Setting null when the part is absent matters for reused instances, because otherwise
            // an AgentUser from earlier input would survive.
            a_instance.setAgentUser(null);
        }
        // Disclosures are checked only after AgentUser, so when both appear in the input,
        // disclosures must come after it.
        if (((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.DisclosureType").isPresent(ctx)) {
            DisclosureType odisclosures = a_instance.getDisclosures();
            a_instance.setDisclosures((DisclosureType)
                ((IUnmarshallingContext)ctx).getUnmarshaller
                ("com.evtavan.farelogix.ndc.DisclosureType").
                unmarshal(odisclosures,ctx));
        } else {
            a_instance.setDisclosures(null);
        }
        ctx.popObject();
        return a_instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_5_0
     (AirlineMsgPartyCoreType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        AirlineCoreRepType.JiBX_farelogix_ndc_marshalAttr_4_0(a_instance,
            ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_5_0
     (AirlineMsgPartyCoreType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        AirlineCoreRepType.JiBX_farelogix_ndc_marshal_4_0(a_instance,
            ctx);
        // Null parts are skipped, so an instance with neither part writes only the inherited
        // content.
        if (a_instance.getAgentUser() != null) {
            AgentUser a_agentUser = a_instance.getAgentUser();
            ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ndc.AgentUser").
                marshal(a_agentUser,ctx);
        }
        if (a_instance.getDisclosures() != null) {
            DisclosureType a_disclosures = a_instance.getDisclosures();
            ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ndc.DisclosureType").
                marshal(a_disclosures,ctx);
        }
        ctx.popObject();
    }
    
    public static AirlineMsgPartyCoreType JiBX_farelogix_ndc_newinstance_5_0
     (AirlineMsgPartyCoreType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (a_instance == null) {
            a_instance = new AirlineMsgPartyCoreType();
        }
        return a_instance;
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_5_0
     (UnmarshallingContext ctx) throws JiBXException {
        return AirlineCoreRepType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_test_5_0
     (UnmarshallingContext ctx) throws JiBXException {
        // True if the reader is at any part this type can start with, checked in XML order:
        // inherited parts first, then AgentUser, then disclosures. Evaluation stops at the first
        // match. For example, content holding only a disclosures element fails the first two
        // checks and passes the last.
        return (((AirlineCoreRepType.JiBX_farelogix_ndc_test_4_0(ctx) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.AgentUser").isPresent(ctx)) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.DisclosureType").
            isPresent(ctx)));
    }
}
