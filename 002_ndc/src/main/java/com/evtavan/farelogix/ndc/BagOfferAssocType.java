/*
 * Maps a bag offer association between Java fields and XML using JiBX, with static hooks that the
 * binding calls to create, read, write and test instances. Each of the six children is delegated
 * to the unmarshaller or marshaller registered under its class name, so this class never touches
 * element names itself. Passenger and flight are handled on every call, and the other four only
 * when present or non-null. Reading and writing walk the children in the same fixed order, and
 * that order has to match the element order in the XML. There are no attribute hooks.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagOfferAssocType implements Serializable {
    
    /**
     * Read and written without a presence check, like applicableFlight; the remaining four fields
     * are optional and are null when their element is absent.
     */
    private PassengerInfoAssocType associatedPassenger;
    
    private FlightInfoAssocType applicableFlight;
    
    private OfferDetailInfoAssocType offerDetailAssociation;
    
    private BagDetailAssociation bagDetailAssociation;
    
    private AssociatedService associatedService;
    
    private OtherOfferAssocType otherAssociation;

    public PassengerInfoAssocType getAssociatedPassenger() {
        return associatedPassenger;
    }

    public void setAssociatedPassenger(PassengerInfoAssocType associatedPassenger) {
        this.associatedPassenger = associatedPassenger;
    }

    public FlightInfoAssocType getApplicableFlight() {
        return applicableFlight;
    }

    public void setApplicableFlight(FlightInfoAssocType applicableFlight) {
        this.applicableFlight = applicableFlight;
    }
    
    public OfferDetailInfoAssocType getOfferDetailAssociation() {
        return offerDetailAssociation;
    }

    public void setOfferDetailAssociation(OfferDetailInfoAssocType offerDetailAssociation) {
        this.offerDetailAssociation = offerDetailAssociation;
    }
    
    public BagDetailAssociation getBagDetailAssociation() {
        return bagDetailAssociation;
    }

    public void setBagDetailAssociation(BagDetailAssociation bagDetailAssociation) {
        this.bagDetailAssociation = bagDetailAssociation;
    }
    
    public AssociatedService getAssociatedService() {
        return associatedService;
    }

    public void setAssociatedService(AssociatedService associatedService) {
        this.associatedService = associatedService;
    }
    
    public OtherOfferAssocType getOtherAssociation() {
        return otherAssociation;
    }

    public void setOtherAssociation(OtherOfferAssocType otherAssociation) {
        this.otherAssociation = otherAssociation;
    }
    
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Reuses the passed instance so nested content is merged into an existing object; a new one is
     * created only for null.
     */
    public static BagOfferAssocType JiBX_farelogix_ndc_newinstance_1_0
        (BagOfferAssocType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance != null) {
            return instance;
        }
        return new BagOfferAssocType();
    }

    public static BagOfferAssocType JiBX_farelogix_ndc_unmarshal_1_0
        (BagOfferAssocType instance, UnmarshallingContext ctx) throws JiBXException {
        // The instance stays on the context's object stack while the nested unmarshallers run, and
        // the popObject at the end must pair with this push.
        ctx.pushTrackedObject(instance);
        // There is no isPresent guard, so the passenger content is always unmarshalled, passing
        // any current value for reuse.
        instance.setAssociatedPassenger((PassengerInfoAssocType)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.PassengerInfoAssocType").unmarshal
            (instance.getAssociatedPassenger(), ctx));
        instance.setApplicableFlight((FlightInfoAssocType)ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.FlightInfoAssocType").unmarshal
            (instance.getApplicableFlight(), ctx));
        // This is the optional pattern used for the last four fields: isPresent is checked, and
        // only then is the content unmarshalled into the current value. For example, input with
        // passenger, flight and an associated service leaves the offer detail, bag detail and
        // other association fields null.
        instance.setOfferDetailAssociation((OfferDetailInfoAssocType)((ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").isPresent(ctx)) ?
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").
            unmarshal(instance.getOfferDetailAssociation(), ctx) : null));
        // Because each check runs at the current parse position, the order of these four blocks
        // must match the element order in the XML.
        instance.setBagDetailAssociation((BagDetailAssociation)((ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.BagDetailAssociation").isPresent(ctx)) ?
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").
            unmarshal(instance.getBagDetailAssociation(), ctx) : null));
        instance.setAssociatedService((AssociatedService)((ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.AssociatedService").isPresent(ctx)) ?
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService")
            .unmarshal(instance.getAssociatedService(), ctx) : null));
        instance.setOtherAssociation((OtherOfferAssocType)((ctx.getUnmarshaller
            ("com.evtavan.farelogix.ndc.OtherOfferAssocType").isPresent(ctx)) ?
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").
            unmarshal(instance.getOtherAssociation(), ctx) : null));
        ctx.popObject();
        return instance;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(BagOfferAssocType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // The first two children are handed to their marshallers even when the field is null,
        // mirroring their unconditional read.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").
            marshal(instance.getAssociatedPassenger(), ctx);
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").
            marshal(instance.getApplicableFlight(), ctx);
        // Null optional fields are skipped, so their elements are simply omitted from the output.
        // This mirrors the null that unmarshal stores when they are absent.
        if (instance.getOfferDetailAssociation() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").
                marshal(instance.getOfferDetailAssociation(), ctx);
        }
        if (instance.getBagDetailAssociation() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").
                marshal(instance.getBagDetailAssociation(), ctx);
        }
        if (instance.getAssociatedService() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AssociatedService").
                marshal(instance.getAssociatedService(), ctx);
        }
        if (instance.getOtherAssociation() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").
                marshal(instance.getOtherAssociation(), ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Returns true if any one of the six children is at the current position. For example, content
     * that starts with an associated service returns true even though unmarshal still calls the
     * passenger and flight unmarshallers first.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").
            isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightInfoAssocType").
            isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").
            isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").
            isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService").
            isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").
            isPresent(ctx);
    }
}
