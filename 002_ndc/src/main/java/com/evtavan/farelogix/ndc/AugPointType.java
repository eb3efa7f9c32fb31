/*
 * Holds an augmentation point element with three optional attributes (Key, Owner, refs) and up to
 * seven optional child objects. Each child is read and written through the unmarshaller or
 * marshaller that the context has registered under that child's class name. The attribute hooks
 * handle the start tag, then the content hooks handle the children in a fixed order, FareRefKey
 * first and TicketingDateTime last, and writing uses the same order that reading checks. Every
 * field is optional: absent input leaves it null, and null fields are skipped on output.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Augmentation point: supplier-specific elements attached to a message object.
 */
public class AugPointType implements Serializable {
    private String key;
    private String owner;
    private String refs;
    private FareRefKey fareRefKey;
    private Combinability combinability;
    private DisplayFareComponentPrice displayFareComponentPrice;
    private DisplayFareComponentPenalty displayFareComponentPenalty;
    private OtherServiceInformation otherServiceInformation;
    private SpecialServiceRequest specialServiceRequest;
    private TicketingDateTime ticketingDateTime;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public FareRefKey getFareRefKey() {
        return fareRefKey;
    }

    public void setFareRefKey(FareRefKey fareRefKey) {
        this.fareRefKey = fareRefKey;
    }

    public Combinability getCombinability() {
        return combinability;
    }

    public void setCombinability(Combinability combinability) {
        this.combinability = combinability;
    }

    public DisplayFareComponentPrice getDisplayFareComponentPrice() {
        return displayFareComponentPrice;
    }

    public void setDisplayFareComponentPrice(DisplayFareComponentPrice displayFareComponentPrice) {
        this.displayFareComponentPrice = displayFareComponentPrice;
    }

    public DisplayFareComponentPenalty getDisplayFareComponentPenalty() {
        return displayFareComponentPenalty;
    }

    public void setDisplayFareComponentPenalty(DisplayFareComponentPenalty displayFareComponentPenalty) {
        this.displayFareComponentPenalty = displayFareComponentPenalty;
    }

    public OtherServiceInformation getOtherServiceInformation() {
        return otherServiceInformation;
    }

    public void setOtherServiceInformation(OtherServiceInformation otherServiceInformation) {
        this.otherServiceInformation = otherServiceInformation;
    }

    public SpecialServiceRequest getSpecialServiceRequest() {
        return specialServiceRequest;
    }

    public void setSpecialServiceRequest(SpecialServiceRequest specialServiceRequest) {
        this.specialServiceRequest = specialServiceRequest;
    }

    public TicketingDateTime getTicketingDateTime() {
        return ticketingDateTime;
    }

    public void setTicketingDateTime(TicketingDateTime ticketingDateTime) {
        this.ticketingDateTime = ticketingDateTime;
    }

    public static AugPointType JiBX_farelogix_ndc_newinstance_1_0(AugPointType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AugPointType();
        }
        return inst;
    }

    /**
     * Each attributeText call uses a null default, so a missing attribute sets its field to null,
     * even on an instance that was passed in holding a value.
     */
    public static AugPointType JiBX_farelogix_ndc_unmarshalAttr_1_0(AugPointType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        text = ctx.attributeText(null, "Key", null);
        inst.setKey(text);
        text = ctx.attributeText(null, "Owner", null);
        inst.setOwner(text);
        text = ctx.attributeText(null, "refs", null);
        inst.setRefs(text);
        ctx.popObject();
        return inst;
    }

    /**
     * Writes only non-null attributes, in Key, Owner, refs order; an instance read from a tag
     * without Owner is written back without Owner.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AugPointType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getKey() != null) {
            ctx.attribute(0, "Key", inst.getKey());
        }
        if (inst.getOwner() != null) {
            ctx.attribute(0, "Owner", inst.getOwner());
        }
        if (inst.getRefs() != null) {
            ctx.attribute(0, "refs", inst.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Reads the optional children in turn; for each one, isPresent asks the registered
     * unmarshaller whether the element at the current position is that child, and only then is it
     * unmarshalled.
     */
    public static AugPointType JiBX_farelogix_ndc_unmarshal_1_0(AugPointType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // When the child is present, its current field value is passed as the target object; when
        // it is absent, the field is set to null, so an earlier FareRefKey on a reused instance is
        // cleared. The lines below repeat this for each remaining child.
        inst.setFareRefKey(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRefKey").isPresent(ctx) ? (FareRefKey) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRefKey").unmarshal(inst.getFareRefKey(), ctx) : null);
        inst.setCombinability(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Combinability").isPresent(ctx) ? (Combinability) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Combinability").unmarshal(inst.getCombinability(), ctx) : null);
        inst.setDisplayFareComponentPrice(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPrice").isPresent(ctx) ? (DisplayFareComponentPrice) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPrice").unmarshal(inst.getDisplayFareComponentPrice(), ctx) : null);
        inst.setDisplayFareComponentPenalty(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPenalty").isPresent(ctx) ? (DisplayFareComponentPenalty) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPenalty").unmarshal(inst.getDisplayFareComponentPenalty(), ctx) : null);
        inst.setOtherServiceInformation(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherServiceInformation").isPresent(ctx) ? (OtherServiceInformation) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherServiceInformation").unmarshal(inst.getOtherServiceInformation(), ctx) : null);
        inst.setSpecialServiceRequest(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialServiceRequest").isPresent(ctx) ? (SpecialServiceRequest) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SpecialServiceRequest").unmarshal(inst.getSpecialServiceRequest(), ctx) : null);
        // TicketingDateTime is checked last, so it is only tried after the six children before it.
        inst.setTicketingDateTime(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketingDateTime").isPresent(ctx) ? (TicketingDateTime) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketingDateTime").unmarshal(inst.getTicketingDateTime(), ctx) : null);
        ctx.popObject();
        return inst;
    }

    /**
     * Keep this child order in step with the reading method above, which tests for the children in
     * the same sequence.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AugPointType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // The marshaller found by class name decides how the FareRefKey child is written; this
        // method only decides whether it is written.
        if (inst.getFareRefKey() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FareRefKey").marshal(inst.getFareRefKey(), ctx);
        }
        if (inst.getCombinability() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Combinability").marshal(inst.getCombinability(), ctx);
        }
        if (inst.getDisplayFareComponentPrice() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPrice").marshal(inst.getDisplayFareComponentPrice(), ctx);
        }
        if (inst.getDisplayFareComponentPenalty() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.DisplayFareComponentPenalty").marshal(inst.getDisplayFareComponentPenalty(), ctx);
        }
        if (inst.getOtherServiceInformation() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherServiceInformation").marshal(inst.getOtherServiceInformation(), ctx);
        }
        if (inst.getSpecialServiceRequest() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SpecialServiceRequest").marshal(inst.getSpecialServiceRequest(), ctx);
        }
        if (inst.getTicketingDateTime() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.TicketingDateTime").marshal(inst.getTicketingDateTime(), ctx);
        }
        ctx.popObject();
    }
}
