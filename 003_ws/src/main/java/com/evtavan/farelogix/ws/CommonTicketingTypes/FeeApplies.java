/*
 * Converts an element holding text content plus five optional Y/N attributes to a bean and back
 * with JiBX. Each attribute maps to its own two-value enum nested in the class. Reading takes the
 * attributes while at the start tag, then the text. Writing emits each attribute only when set,
 * using the enum constant's name, and then the text. An absent attribute therefore becomes a null
 * field and is omitted again on output.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FeeApplies  implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Element text content, exposed through getString/setString.
     */
    private String value;

    public String getString() {
        return value;
    }
    public void setString(String value) {
        this.value = value;
    }

    /**
     * Each of the five flag fields is null when its attribute is absent, or Y or N otherwise.
     */
    private FailureToConfirm failureToConfirm;

    public FailureToConfirm getFailureToConfirm() {
        return failureToConfirm;
    }
    public void setFailureToConfirm(FailureToConfirm failureToConfirm) {
        this.failureToConfirm = failureToConfirm;
    }

    private Cancellation cancellation;

    public Cancellation getCancellation() {
        return cancellation;
    }
    public void setCancellation(Cancellation cancellation) {
        this.cancellation = cancellation;
    }

    private Carrier carrier;

    public Carrier getCarrier() {
        return carrier;
    }
    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    private ReplaceTicket replaceTicket;

    public ReplaceTicket getReplaceTicket() {
        return replaceTicket;
    }
    public void setReplaceTicket(ReplaceTicket replaceTicket) {
        this.replaceTicket = replaceTicket;
    }

    private ChangeItinerary changeItinerary;

    public ChangeItinerary getChangeItinerary() {
        return changeItinerary;
    }
    public void setChangeItinerary(ChangeItinerary changeItinerary) {
        this.changeItinerary = changeItinerary;
    }

    /**
     * Each flag has a separate enum type with the same constants, so values cannot be assigned
     * across fields without conversion.
     */
    public enum FailureToConfirm implements Serializable {
        Y,
        N
    }

    public enum Cancellation implements Serializable {
        Y,
        N
    }

    public enum Carrier implements Serializable {
        Y,
        N
    }

    public enum ReplaceTicket implements Serializable {
        Y,
        N
    }

    public enum ChangeItinerary implements Serializable {
        Y,
        N
    }

    // JiBX binding methods

    /** JiBX-binding-generated instance creation method for unmarshalling type. */
    public static FeeApplies JiBX_binding_CommonTicketingTypes_newinstance_1_0(FeeApplies obj,
                                                                                           UnmarshallingContext ctx) throws JiBXException {
        // Reuses a passed instance, overwriting its attribute fields and text in place.
        return obj != null ? obj : new FeeApplies();
    }

    /** JiBX-binding-generated attribute extraction method for unmarshalling type. */
    public static FeeApplies JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FeeApplies obj,
                                                                                             UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        // Each attribute uses the three-argument attributeText, which gives null when the
        // attribute is absent, so all five flags are optional.
        String failureToConfirmText = WhitespaceConversions.trim(ctx.attributeText(null, "FailureToConfirm", null));
        // Trimmed text is mapped with valueOf, which matches names exactly: " Y " becomes Y, but
        // "y" or "yes" throws IllegalArgumentException and fails the parse.
        obj.setFailureToConfirm(failureToConfirmText == null ? null : FeeApplies.FailureToConfirm.valueOf(failureToConfirmText));
        String cancellationText = WhitespaceConversions.trim(ctx.attributeText(null, "Cancellation", null));
        obj.setCancellation(cancellationText == null ? null : FeeApplies.Cancellation.valueOf(cancellationText));
        String carrierText = WhitespaceConversions.trim(ctx.attributeText(null, "Carrier", null));
        obj.setCarrier(carrierText == null ? null : FeeApplies.Carrier.valueOf(carrierText));
        String replaceTicketText = WhitespaceConversions.trim(ctx.attributeText(null, "ReplaceTicket", null));
        obj.setReplaceTicket(replaceTicketText == null ? null : FeeApplies.ReplaceTicket.valueOf(replaceTicketText));
        String changeItineraryText = WhitespaceConversions.trim(ctx.attributeText(null, "ChangeItinerary", null));
        obj.setChangeItinerary(changeItineraryText == null ? null : FeeApplies.ChangeItinerary.valueOf(changeItineraryText));
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated content unmarshalling method. */
    public static FeeApplies JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FeeApplies obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // The element body becomes the string value once the attributes have been read.
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    /** JiBX-binding-generated constructor-unmarshal method. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Fills this instance through the unmarshaller registered under the name that JiBX_getName
        // returns.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies").unmarshal(this, ctx);
    }

    /** JiBX-binding-generated name-check method. */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies";
    }

    /** JiBX-binding-generated attribute content generation method. */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FeeApplies obj,
                                                                                     MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // name() writes Y or N, exactly the text valueOf accepts on the way back in. Null flags
        // are skipped so they stay absent.
        if (obj.getFailureToConfirm() != null) {
            ctx.attribute(0, "FailureToConfirm", obj.getFailureToConfirm().name());
        }
        if (obj.getCancellation() != null) {
            ctx.attribute(0, "Cancellation", obj.getCancellation().name());
        }
        if (obj.getCarrier() != null) {
            ctx.attribute(0, "Carrier", obj.getCarrier().name());
        }
        if (obj.getReplaceTicket() != null) {
            ctx.attribute(0, "ReplaceTicket", obj.getReplaceTicket().name());
        }
        if (obj.getChangeItinerary() != null) {
            ctx.attribute(0, "ChangeItinerary", obj.getChangeItinerary().name());
        }
        ctx.popObject();
    }

    /** JiBX-binding-generated content marshalling method. */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FeeApplies obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        // Writes the stored string as the element's text content after the attributes.
        ctx.content(obj.getString());
        ctx.popObject();
    }

    /** JiBX-binding-generated constructor-marshal method. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies").marshal(this, ctx);
    }

    /** JiBX binding factory list. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
