package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Service implements Serializable, IUnmarshallable, IMarshallable
{
    private String description;
    private DescriptionDetails descriptionDetails;
    private Type type;

    public static class Redemption implements Serializable
    {

        public static class Redeem implements Serializable
        {
            private Operation operation;
            private Offer offer;

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redeem redeem, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(redeem);
                // RequiredAmount is always written, with no null check, so a Redeem whose required
                // amount unit or integer is null throws a NullPointerException here; both values
                // must be set before marshalling.
                ctx.startTagAttributes(0, "RequiredAmount").attribute(0, "Unit", redeem.getRequiredAmountUnit().name())
                        .closeStartContent().writeContent(redeem.getRequiredAmountInteger().toString())
                        .endTag(0, "RequiredAmount");
                // Each optional child is written only when non-null, so the element order stays
                // RequiredAmount, RedemptionAmountCalc, Operation, Offer; the reader expects that
                // sequence.
                if (redeem.getRedemptionAmountCalc() != null) {
                    ctx.element(0, "RedemptionAmountCalc", redeem.getRedemptionAmountCalc().toString());
                }
                if (redeem.getOperation() != null) {
                    Operation operation = redeem.getOperation();
                    // Operation's attributes go onto the open start tag before closeStartContent;
                    // writing them after the tag is closed would be rejected by the context.
                    ctx.startTagAttributes(0, "Operation");
                    Operation.JiBX_binding_FlightPriceRS_marshalAttr_1_0(operation, ctx);
                    ctx.closeStartContent();
                    Operation.JiBX_binding_FlightPriceRS_marshal_1_0(operation, ctx);
                    ctx.endTag(0, "Operation");
                }
                if (redeem.getOffer() != null) {
                    Offer offer = redeem.getOffer();
                    ctx.startTag(0, "Offer");
                    Offer.JiBX_binding_FlightPriceRS_marshal_1_0(offer, ctx);
                    ctx.endTag(0, "Offer");
                }
                ctx.popObject();
            }

            public enum Unit implements Serializable {
                M,
                P
            }

            public static class Operation implements Serializable
            {
                private Adjustment adjustment;
                private String designator;
                private String reason;
                private DescriptionDetails descriptionDetails;
                private String seq;
                private String type;

                public Adjustment getAdjustment() {
                    return adjustment;
                }

                public void setAdjustment(Adjustment adjustment) {
                    this.adjustment = adjustment;
                }

                public String getDesignator() {
                    return designator;
                }

                public void setDesignator(String designator) {
                    this.designator = designator;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public DescriptionDetails getDescriptionDetails() {
                    return descriptionDetails;
                }

                public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                    this.descriptionDetails = descriptionDetails;
                }

                public String getSeq() {
                    return seq;
                }

                public void setSeq(String seq) {
                    this.seq = seq;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public static Operation JiBX_binding_FlightPriceRS_newinstance_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    if (operation == null) {
                        operation = new Operation();
                    }
                    return operation;
                }

                public static Operation JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    // Attributes are read while the parser is still on the Operation start tag,
                    // which is why this runs before the body unmarshal; an absent Seq or Type
                    // becomes null.
                    ctx.pushTrackedObject(operation);
                    operation.setSeq(ctx.attributeText(null, "Seq", null));
                    operation.setType(ctx.attributeText(null, "Type", null));
                    ctx.popObject();
                    return operation;
                }

                public static Operation JiBX_binding_FlightPriceRS_unmarshal_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(operation);
                    // Adjustment carries only attributes, so its start tag is read for attributes
                    // and then the whole element is stepped over; an absent Adjustment clears any
                    // value left from a reused instance.
                    if (ctx.isAt(null, "Adjustment")) {
                        ctx.parseToStartTag(null, "Adjustment");
                        operation.setAdjustment(Adjustment.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment.JiBX_binding_FlightPriceRS_newinstance_1_0(operation.getAdjustment(),
                                ctx), ctx));
                        ctx.parsePastStartTag(null, "Adjustment");
                        ctx.parsePastCurrentEndTag(null, "Adjustment");
                    } else {
                        operation.setAdjustment(null);
                    }
                    // Designator and Reason are optional and must appear in this order after
                    // Adjustment; a missing one yields null rather than an error.
                    operation.setDesignator(ctx.parseElementText(null, "Designator", null));
                    operation.setReason(ctx.parseElementText(null, "Reason", null));
                    if (ctx.isAt(null, "DescriptionDetails")) {
                        ctx.parsePastStartTag(null, "DescriptionDetails");
                        operation.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(operation.getDescriptionDetails(),
                                ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                    } else {
                        operation.setDescriptionDetails(null);
                    }
                    ctx.popObject();
                    return operation;
                }

                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Operation operation, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(operation);
                    MarshallingContext context = ctx;
                    // Reassigning context keeps the chained attribute calls on the same start tag;
                    // null values are left out rather than written as empty attributes.
                    if (operation.getSeq() != null) {
                        context = context.attribute(0, "Seq", operation.getSeq());
                    }
                    if (operation.getType() != null) {
                        context.attribute(0, "Type", operation.getType());
                    }
                    ctx.popObject();
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Operation operation, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(operation);
                    MarshallingContext context = ctx;
                    if (operation.getAdjustment() != null) {
                        Adjustment adjustment = operation.getAdjustment();
                        // Adjustment is written as an empty element holding only its Input and
                        // Result attributes, matching the attribute-only read path.
                        ctx.startTagAttributes(0, "Adjustment");
                        Adjustment.JiBX_binding_FlightPriceRS_marshalAttr_1_0(adjustment, ctx);
                        ctx.closeStartEmpty();
                    }
                    // Designator and Reason are written only when set, mirroring the optional
                    // reads so a round trip keeps absent fields absent.
                    if (operation.getDesignator() != null) {
                        context = context.element(0, "Designator", operation.getDesignator());
                    }
                    if (operation.getReason() != null) {
                        context.element(0, "Reason", operation.getReason());
                    }
                    if (operation.getDescriptionDetails() != null) {
                        DescriptionDetails descriptionDetails = operation.getDescriptionDetails();
                        ctx.startTag(0, "DescriptionDetails");
                        DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                        ctx.endTag(0, "DescriptionDetails");
                    }
                    ctx.popObject();
                }

                public static class Adjustment implements Serializable
                {
                    private String input;
                    private String result;

                    public String getInput() {
                        return input;
                    }

                    public void setInput(String input) {
                        this.input = input;
                    }

                    public String getResult() {
                        return result;
                    }

                    public void setResult(String result) {
                        this.result = result;
                    }

                    /**
                     * Reuses the given instance when there is one, so unmarshalling into an
                     * existing object updates it in place; only a null argument creates a new
                     * Adjustment.
                     */
                    public static Adjustment JiBX_binding_FlightPriceRS_newinstance_1_0(Adjustment adjustment,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (adjustment == null) {
                            adjustment = new Adjustment();
                        }
                        return adjustment;
                    }

                    public static Adjustment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment adjustment,
                            UnmarshallingContext ctx) throws JiBXException {
                        // Both attributes are optional; a missing Input or Result is stored as
                        // null.
                        ctx.pushTrackedObject(adjustment);
                        adjustment.setInput(ctx.attributeText(null, "Input", null));
                        adjustment.setResult(ctx.attributeText(null, "Result", null));
                        ctx.popObject();
                        return adjustment;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Adjustment adjustment,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(adjustment);
                        MarshallingContext context = ctx;
                        if (adjustment.getInput() != null) {
                            context = context.attribute(0, "Input", adjustment.getInput());
                        }
                        if (adjustment.getResult() != null) {
                            context.attribute(0, "Result", adjustment.getResult());
                        }
                        ctx.popObject();
                    }
                }

                public static class DescriptionDetails implements Serializable
                {
                    /**
                     * Starts as an empty list so a freshly created instance never hands back null
                     * before any text is read.
                     */
                    private List<String> textList = new ArrayList<>();

                    public List<String> getTextList() {
                        return textList;
                    }

                    public void setTextList(List<String> textList) {
                        this.textList = textList;
                    }

                    public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails details,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (details == null) {
                            details = new DescriptionDetails();
                        }
                        return details;
                    }

                    public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails details,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(details);
                        // The current list is passed in, so with a non-null list the adapter may
                        // fill that same list rather than a new one.
                        details.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(details.getTextList(),
                                ctx), ctx));
                        ctx.popObject();
                        return details;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails details,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(details);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(details.getTextList(),
                                ctx);
                        ctx.popObject();
                    }
                }
            }

            public static class Offer implements Serializable
            {
                private boolean description;
                private List<Units> unitControlList = new ArrayList<>();

                /**
                 * Only records whether a Description element was present; its content is not kept.
                 */
                public boolean ifDescriptionPresent() {
                    return description;
                }

                public void flagDescriptionPresent(boolean description) {
                    this.description = description;
                }

                public List<Units> getUnitControlList() {
                    return unitControlList;
                }

                public void setUnitControlList(List<Units> unitControlList) {
                    this.unitControlList = unitControlList;
                }

                public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer offer, UnmarshallingContext ctx)
                        throws JiBXException {
                    if (offer == null) {
                        offer = new Offer();
                    }
                    return offer;
                }

                public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer offer, UnmarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushTrackedObject(offer);
                    // OfferCodeID is required and skipped entirely; its content is not stored, and
                    // marshalling writes it back as an empty element.
                    ctx.parsePastElement(null, "OfferCodeID");
                    // skip every Description element, remembering only whether one was present
                    boolean first = true;
                    while (true) {
                        boolean at = ctx.isAt(null, "Description");
                        if (first) {
                            offer.flagDescriptionPresent(at);
                        }
                        if (!at) {
                            break;
                        }
                        ctx.parsePastElement(null, "Description");
                        first = false;
                    }
                    // UnitControl is required; a missing one makes the parse fail here rather than
                    // leaving the list empty.
                    ctx.parsePastStartTag(null, "UnitControl");
                    offer.setUnitControlList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_99(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(offer.getUnitControlList(),
                            ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "UnitControl");
                    ctx.popObject();
                    return offer;
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer offer, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(offer);
                    // OfferCodeID is always emitted empty because no value for it is held, keeping
                    // the element the reader requires.
                    ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
                    // At most one empty Description is written, however many were read, so a round
                    // trip keeps presence but not the count or content.
                    if (offer.ifDescriptionPresent()) {
                        ctx.startTagAttributes(0, "Description").closeStartEmpty();
                    }
                    // UnitControl is always written, even for an empty list, because the reader
                    // requires it.
                    MarshallingContext unitControlContext = ctx.startTag(0, "UnitControl");
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_110(offer.getUnitControlList(),
                            ctx);
                    unitControlContext.endTag(0, "UnitControl");
                    ctx.popObject();
                }

                /**
                 * Of the units section only discount level, threshold presence, event type,
                 * creation date, travel and booking dates and two attributes are kept; the four
                 * unit counters are skipped on read and written back empty.
                 */
                public static class Units implements Serializable
                {

                    public enum EventType implements Serializable {
                        ENR,
                        ANN,
                        REV,
                        ADM
                    }

                    private DiscountLevel discountLevel;
                    /**
                     * Presence flag only; Threshold content and the number of Threshold elements
                     * are not kept.
                     */
                    private boolean threshold;
                    private EventType eventType;
                    private Date creationDate;
                    private TravelDates travelDates;
                    private BookingDates bookingDates;
                    private String dateControlled;
                    private String offerSubCode;

                    public DiscountLevel getDiscountLevel() {
                        return discountLevel;
                    }

                    public void setDiscountLevel(DiscountLevel discountLevel) {
                        this.discountLevel = discountLevel;
                    }

                    public boolean ifThresholdPresent() {
                        return threshold;
                    }

                    public void flagThresholdPresent(boolean threshold) {
                        this.threshold = threshold;
                    }

                    public EventType getEventType() {
                        return eventType;
                    }

                    public void setEventType(EventType eventType) {
                        this.eventType = eventType;
                    }

                    public Date getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(Date creationDate) {
                        this.creationDate = creationDate;
                    }

                    public TravelDates getTravelDates() {
                        return travelDates;
                    }

                    public void setTravelDates(TravelDates travelDates) {
                        this.travelDates = travelDates;
                    }

                    public BookingDates getBookingDates() {
                        return bookingDates;
                    }

                    public void setBookingDates(BookingDates bookingDates) {
                        this.bookingDates = bookingDates;
                    }

                    public String getDateControlled() {
                        return dateControlled;
                    }

                    public void setDateControlled(String dateControlled) {
                        this.dateControlled = dateControlled;
                    }

                    public String getOfferSubCode() {
                        return offerSubCode;
                    }

                    public void setOfferSubCode(String offerSubCode) {
                        this.offerSubCode = offerSubCode;
                    }

                    public static Units JiBX_binding_FlightPriceRS_newinstance_1_0(Units units,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (units == null) {
                            units = new Units();
                        }
                        return units;
                    }

                    public static Units JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Units units,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(units);
                        // Both attributes are optional and become null when absent.
                        units.setDateControlled(ctx.attributeText(null, "DateControlled", null));
                        units.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));
                        ctx.popObject();
                        return units;
                    }

                    public static Units JiBX_binding_FlightPriceRS_unmarshal_1_0(Units units, UnmarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        // The four unit elements are required and their content is thrown away;
                        // marshalling writes them back as empty elements.
                        ctx.parsePastElement(null, "InitialUnits");
                        ctx.parsePastElement(null, "AvailableUnits");
                        ctx.parsePastElement(null, "PendingUnits");
                        ctx.parsePastElement(null, "UsedUnits");
                        // DiscountLevel carries both attributes and content, so attributes are
                        // read at the start tag and the body is read after moving past it, into
                        // the same instance.
                        if (ctx.isAt(null, "DiscountLevel")) {
                            ctx.parseToStartTag(null, "DiscountLevel");
                            units.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getDiscountLevel(),
                                    ctx), ctx));
                            ctx.parsePastStartTag(null, "DiscountLevel");
                            units.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(units.getDiscountLevel(),
                                    ctx));
                            ctx.parsePastCurrentEndTag(null, "DiscountLevel");
                        } else {
                            units.setDiscountLevel(null);
                        }
                        // skip every Threshold element, remembering only whether one was present
                        boolean first = true;
                        while (true) {
                            boolean at = ctx.isAt(null, "Threshold");
                            if (first) {
                                units.flagThresholdPresent(at);
                            }
                            if (!at) {
                                break;
                            }
                            ctx.parsePastElement(null, "Threshold");
                            first = false;
                        }
                        // The text is trimmed before valueOf, so surrounding whitespace is
                        // accepted, but any value other than ENR, ANN, REV or ADM (including
                        // lowercase) makes valueOf throw an IllegalArgumentException.
                        String eventTypeText = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
                        units.setEventType(eventTypeText == null ? null : EventType.valueOf(eventTypeText));
                        // A missing CreationDate gives null; a present one must parse as an XML
                        // schema date or the parse fails.
                        String creationDateText = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
                        units.setCreationDate(creationDateText == null ? null : Utility.deserializeSqlDate(creationDateText));
                        if (ctx.isAt(null, "TravelDates")) {
                            ctx.parsePastStartTag(null, "TravelDates");
                            units.setTravelDates(TravelDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getTravelDates(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "TravelDates");
                        } else {
                            units.setTravelDates(null);
                        }
                        if (ctx.isAt(null, "BookingDates")) {
                            ctx.parsePastStartTag(null, "BookingDates");
                            units.setBookingDates(BookingDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getBookingDates(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "BookingDates");
                        } else {
                            units.setBookingDates(null);
                        }
                        ctx.popObject();
                        return units;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Units units, MarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        MarshallingContext context = ctx;
                        if (units.getDateControlled() != null) {
                            context = context.attribute(0, "DateControlled", units.getDateControlled());
                        }
                        if (units.getOfferSubCode() != null) {
                            context.attribute(0, "OfferSubCode", units.getOfferSubCode());
                        }
                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Units units, MarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        MarshallingContext context = ctx;
                        // Always emitted empty to satisfy the reader's required sequence, since
                        // their values are not stored.
                        ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
                        if (units.getDiscountLevel() != null) {
                            DiscountLevel discountLevel = units.getDiscountLevel();
                            ctx.startTagAttributes(0, "DiscountLevel");
                            DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(discountLevel, ctx);
                            ctx.closeStartContent();
                            DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(discountLevel, ctx);
                            ctx.endTag(0, "DiscountLevel");
                        }
                        // A single empty Threshold is written when the flag is set, whatever
                        // number was read.
                        if (units.ifThresholdPresent()) {
                            ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
                        }
                        if (units.getEventType() != null) {
                            // name() gives the exact enum constant, so this output parses back
                            // through valueOf on read.
                            context = context.element(0, "EventType", units.getEventType().name());
                        }
                        if (units.getCreationDate() != null) {
                            // Serialized with the same date format the read path expects, so the
                            // creation date survives a round trip.
                            context.element(0, "CreationDate", Utility.serializeSqlDate(units.getCreationDate()));
                        }
                        if (units.getTravelDates() != null) {
                            TravelDates travelDates = units.getTravelDates();
                            ctx.startTag(0, "TravelDates");
                            TravelDates.JiBX_binding_FlightPriceRS_marshal_1_0(travelDates, ctx);
                            ctx.endTag(0, "TravelDates");
                        }
                        if (units.getBookingDates() != null) {
                            BookingDates bookingDates = units.getBookingDates();
                            ctx.startTag(0, "BookingDates");
                            BookingDates.JiBX_binding_FlightPriceRS_marshal_1_0(bookingDates, ctx);
                            ctx.endTag(0, "BookingDates");
                        }
                        ctx.popObject();
                    }
                }
            }
        }
    }
}
