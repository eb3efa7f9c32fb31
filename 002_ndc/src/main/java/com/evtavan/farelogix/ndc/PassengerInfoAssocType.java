/*
 * Binds a passenger association made of an optional passenger references element and an optional
 * AllPassengerInd boolean element, using the JiBX runtime. Unmarshalling reads the references
 * first, through the unmarshaller registered for PassengerReferences, then reads the indicator.
 * Marshalling writes them in the same order. Neither method relates the two fields, so both, one
 * or neither may be set and written.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Passengers an item applies to: either the referenced passengers or all of them.
 */
public class PassengerInfoAssocType implements Serializable, IUnmarshallable, IMarshallable {
    private PassengerReferences passengerReferences;
    /**
     * A boxed Boolean, so null can mean the element was absent, as distinct from an explicit
     * false.
     */
    private Boolean allPassengerInd;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PassengerReferences getPassengerReferences() {
        return passengerReferences;
    }

    public void setPassengerReferences(PassengerReferences passengerReferences) {
        this.passengerReferences = passengerReferences;
    }

    public Boolean getAllPassengerInd() {
        return allPassengerInd;
    }

    public void setAllPassengerInd(Boolean allPassengerInd) {
        this.allPassengerInd = allPassengerInd;
    }

    public static PassengerInfoAssocType JiBX_farelogix_ndc_newinstance_1_0(PassengerInfoAssocType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new PassengerInfoAssocType();
        }
        return inst;
    }

    public static PassengerInfoAssocType JiBX_farelogix_ndc_unmarshal_1_0(PassengerInfoAssocType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // When the references element is present, it is unmarshalled into the existing object;
        // when it is not, the field is set to null.
        inst.setPassengerReferences(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(ctx) ? (PassengerReferences) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").unmarshal(inst.getPassengerReferences(), ctx) : null);
        text = ctx.parseElementText(null, "AllPassengerInd", null);
        // Null text leaves the indicator null. Otherwise Utility.deserializeBoolean accepts true,
        // false, 1 or 0, so "1" gives TRUE, and any other text throws JiBXException.
        inst.setAllPassengerInd(text == null ? null : Utility.deserializeBoolean(text));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PassengerInfoAssocType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getPassengerReferences() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.PassengerReferences").marshal(inst.getPassengerReferences(), ctx);
        }
        if (inst.getAllPassengerInd() != null) {
            // serializeBoolean writes true or false, so a value read from "1" is written back as
            // "true".
            ctx.element(0, "AllPassengerInd", Utility.serializeBoolean(inst.getAllPassengerInd()));
        }
        ctx.popObject();
    }

    /**
     * Uses the unmarshaller registered under this class name and fills this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PassengerInfoAssocType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PassengerInfoAssocType";
    }
}
