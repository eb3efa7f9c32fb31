/*
 * Maps a travel agency participant to XML through JiBX. It reuses everything from the party core
 * base type and adds one optional SequenceNumber attribute. Each attribute method runs the base
 * type's _6_0 method first, then handles SequenceNumber. Element content comes from the base type
 * alone, so the content methods only wrap the base call in push and pop.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelAgencyParticipantType extends TrvlAgencyMsgPartyCoreType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Kept as raw attribute text, with no numeric parsing.
     */
    private String sequenceNumber;

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Reuses the given instance, and creates a new one only when given null.
     */
    public static TravelAgencyParticipantType JiBX_farelogix_ndc_newinstance_7_0(TravelAgencyParticipantType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new TravelAgencyParticipantType();
        }
        return instance;
    }

    /**
     * Base attributes are read first, then SequenceNumber, which is left null when it is absent.
     */
    public static TravelAgencyParticipantType JiBX_farelogix_ndc_unmarshalAttr_7_0(TravelAgencyParticipantType objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_6_0(objectvalue, ctx);
        objectvalue.setSequenceNumber(ctx.attributeText(null, "SequenceNumber", null));
        ctx.popObject();
        return objectvalue;
    }

    /**
     * This type adds no elements, so content parsing is entirely the base type's.
     */
    public static TravelAgencyParticipantType JiBX_farelogix_ndc_unmarshal_7_0(TravelAgencyParticipantType objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_6_0(objectvalue, ctx);
        ctx.popObject();
        return objectvalue;
    }

    /**
     * Delegates to the unmarshaller registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelAgencyParticipantType").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.TravelAgencyParticipantType";
    }

    /**
     * Base attributes are written first, so SequenceNumber always follows them in the output.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_7_0(TravelAgencyParticipantType objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_6_0(objectvalue, ctx);
        // Written only when set, like optional attributes elsewhere.
        if (objectvalue.getSequenceNumber() != null) {
            ctx.attribute(0, "SequenceNumber", objectvalue.getSequenceNumber());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_7_0(TravelAgencyParticipantType objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_marshal_6_0(objectvalue, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelAgencyParticipantType").marshal(this, ctx);
    }

    /**
     * True if any base attribute or SequenceNumber is present, so an element carrying only
     * SequenceNumber still counts as this type.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_7_0(UnmarshallingContext ctx) throws JiBXException {
        return (TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_attrTest_6_0(ctx)) || (ctx.hasAttribute(null, "SequenceNumber"));
    }

    /**
     * Element detection is the base type's test unchanged, since this class adds no elements.
     */
    public static boolean JiBX_farelogix_ndc_test_7_0(UnmarshallingContext ctx) throws JiBXException {
        return TrvlAgencyMsgPartyCoreType.JiBX_farelogix_ndc_test_6_0(ctx);
    }
    /**
     * Returns the fully qualified class name used as the binding lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TravelAgencyParticipantType";
    }
}
