/*
 * Extends the party type with an optional SequenceNumber attribute and plugs it into JiBX binding.
 * The read, write and test hooks each call the parent's matching hook on the same instance or
 * context. The attribute hooks then add SequenceNumber handling, while element content comes
 * entirely from the parent. The instance marshal and unmarshal methods look up the handler
 * registered under this class name and delegate to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Adds an optional SequenceNumber attribute to the party fields of the parent type.
 */
public class OperatingCarrierParticipantType extends AirlineMsgPartyCoreType implements Serializable,IUnmarshallable,IMarshallable {
    @Getter  @Setter private String sequenceNumber;
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OperatingCarrierParticipantType(){
    }

    /**
     * Returns the given instance and creates one only when it is null.
     */
    public static OperatingCarrierParticipantType JiBX_farelogix_ndc_newinstance_6_0(OperatingCarrierParticipantType instance,UnmarshallingContext ctx) throws JiBXException {
        if (instance==null)
            instance=new OperatingCarrierParticipantType();
        return instance;
    }

    public static OperatingCarrierParticipantType JiBX_farelogix_ndc_unmarshalAttr_6_0(OperatingCarrierParticipantType instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // Parent attributes are read first on the same instance, so the subclass field is filled
        // after the inherited ones.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance,ctx);
        // A missing SequenceNumber leaves the field null.
        instance.setSequenceNumber(ctx.attributeText(null,"SequenceNumber",null));
        ctx.popObject();
        return instance;
    }

    public static OperatingCarrierParticipantType JiBX_farelogix_ndc_unmarshal_6_0(OperatingCarrierParticipantType instance,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // No elements are added here, so element reading is just the parent's.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(instance,ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType").unmarshal(this,ctx);
    }

    public String JiBX_getName(){
        return "com.evtavan.farelogix.ndc.OperatingCarrierParticipantType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_6_0(OperatingCarrierParticipantType instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Parent attributes are written before SequenceNumber, which keeps it last on the start
        // tag.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance,ctx);
        // Written only when set, since the reader accepts it missing.
        if (instance.getSequenceNumber() != null) {
            ctx.attribute(0,"SequenceNumber",instance.getSequenceNumber());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_6_0(OperatingCarrierParticipantType instance,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Element writing is left wholly to the parent, since this type adds no elements.
        AirlineMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(instance,ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OperatingCarrierParticipantType").marshal(this,ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_6_0(UnmarshallingContext ctx) throws JiBXException {
        // Element presence is judged the same way as for the parent, since this type adds no
        // elements.
        return AirlineMsgPartyCoreType.JiBX_farelogix_ndc_test_5_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_6_0(UnmarshallingContext ctx) throws JiBXException {
        // True if the tag carries any parent attribute or SequenceNumber, so a tag with only
        // SequenceNumber still counts.
        return(AirlineMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_5_0(ctx))||(ctx.hasAttribute(null,"SequenceNumber"));
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OperatingCarrierParticipantType";
    }
}
