/*
 * Maps a Service XML element of the PNRViewRS binding to Java fields and back through JiBX,
 * keeping the data and its static binding methods in one class. Reading goes newinstance, then
 * unmarshalAttr while the start tag is current, then the start tag is consumed, then unmarshal
 * reads child elements in schema order, then the end tag is consumed. Writing calls marshalAttr
 * before the start tag is closed and marshal for the content. Nested classes repeat this pattern
 * down the Redemption tree, enums convert attribute and element text, and lists pass through
 * JiBX_binding_PNRViewRSMungeAdapter. Absent optional parts become null, and several children keep
 * only a presence flag or are skipped.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Top-level bound type. Besides plain getters and setters it has static JiBX_binding_* methods
 * that the binding calls in a fixed order. It also has the instance marshal and unmarshal methods
 * required by IMarshallable and IUnmarshallable, which look up the mapping registered under this
 * class name and hand this object to it. The nested classes and enums declared inside it implement
 * Serializable as well.
 */
public class Service implements Serializable,IUnmarshallable, IMarshallable {
    /**
     * The JiBX runtime reads this static field to find the binding factory for the class. The
     * value lists factory class names between pipe characters, here the single PNRViewRS factory.
     * If that factory is renamed or moved and this string is not updated, the lookup fails at run
     * time, not at compile time.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * The newinstance factory calls this no-argument constructor when the context supplies no
     * existing object. Fields start at Java defaults, except the three lists, which start as empty
     * ArrayLists.
     */
    public Service() {
    }

    public java.util.List<com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber> getSegmentElementNumberList() {
        return segmentElementNumberList;
    }

    public void setSegmentElementNumberList(java.util.List<com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber> value) {
        segmentElementNumberList = value;
    }

    /**
     * Starts empty and is handed to the munge adapter on every content read. Whatever list the
     * adapter returns replaces this one. On output, marshal passes the current list to the adapter
     * unconditionally.
     */
    private java.util.List<com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber> segmentElementNumberList = new java.util.ArrayList<com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber>();

    /**
     * Reports only whether at least one ServiceElementNumber element was seen on the last read.
     * The element's text and attributes are skipped, so this flag is all that survives and all
     * that marshal can write back.
     */
    public boolean ifServiceElementNumberPresent() {
        return serviceElementNumber;
    }

    public void flagServiceElementNumberPresent(boolean value) {
        serviceElementNumber = value;
    }

    /**
     * False by default. A Service built in code therefore omits ServiceElementNumber on output
     * until flagServiceElementNumberPresent(true) is called.
     */
    private boolean serviceElementNumber;

    public java.lang.String getTravelerElementNumber() {
        return travelerElementNumber;
    }

    public void setTravelerElementNumber(java.lang.String value) {
        travelerElementNumber = value;
    }

    /**
     * Text of the required TravelerElementNumber child. Reading fails with a JiBXException when
     * that element is not next in the input. Marshal writes the element unconditionally, so this
     * value should be set before output.
     */
    private java.lang.String travelerElementNumber;

    public com.evtavan.farelogix.ws.PNRViewRS.ServicePrice getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(com.evtavan.farelogix.ws.PNRViewRS.ServicePrice value) {
        servicePrice = value;
    }

    /**
     * Optional child read and written through the mapping registered for ServicePrice. Null means
     * the element was absent on read, and null suppresses the element on write.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.ServicePrice servicePrice;

    public com.evtavan.farelogix.ws.PNRViewRS.TicketByDate getTicketByDate() {
        return ticketByDate;
    }

    public void setTicketByDate(com.evtavan.farelogix.ws.PNRViewRS.TicketByDate value) {
        ticketByDate = value;
    }

    /**
     * Optional. Set to null on read when no TicketByDate element sits at this position, which also
     * clears a value left over from an earlier read into a reused object.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.TicketByDate ticketByDate;

    public com.evtavan.farelogix.ws.PNRViewRS.Penalties getPenalties() {
        return penalties;
    }

    public void setPenalties(com.evtavan.farelogix.ws.PNRViewRS.Penalties value) {
        penalties = value;
    }

    /**
     * Optional. Like the other mapped children, marshal skips it when null, and the registered
     * Penalties marshaller writes the element tags itself.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Penalties penalties;

    public com.evtavan.farelogix.ws.CommonTypes.CommissionType getCommission() {
        return commission;
    }

    public void setCommission(com.evtavan.farelogix.ws.CommonTypes.CommissionType value) {
        commission = value;
    }

    /**
     * Content of the Commission element, mapped by the CommonTypes binding. This class opens and
     * consumes the Commission tags itself and hands only the attribute and content passes to
     * CommissionType's static methods.
     */
    private com.evtavan.farelogix.ws.CommonTypes.CommissionType commission;

    public java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement> getEndorsementList() {
        return endorsementList;
    }

    public void setEndorsementList(java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement> value) {
        endorsementList = value;
    }

    /**
     * Starts as an empty list but becomes null after a read that finds no endorsements, because
     * unmarshal assigns null in that case instead of an empty list. Code reading it after a parse
     * must handle both null and empty.
     */
    private java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement> endorsementList = new java.util.ArrayList<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement>();

    public boolean ifValidatingCarrierPresent() {
        return validatingCarrier;
    }

    public void flagValidatingCarrierPresent(boolean value) {
        validatingCarrier = value;
    }

    /**
     * Presence flag for ValidatingCarrier. It behaves like the ServiceElementNumber flag: any
     * content is skipped on read, and a single empty element is written when the flag is true.
     */
    private boolean validatingCarrier;

    public com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions getBookingInstructions() {
        return bookingInstructions;
    }

    public void setBookingInstructions(com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions value) {
        bookingInstructions = value;
    }

    /**
     * Optional child looked up through the registered BookingInstructions unmarshaller. It is null
     * when that unmarshaller reports the element is not present at the current position.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions bookingInstructions;

    public boolean ifAmountPresent() {
        return amount;
    }

    public void flagAmountPresent(boolean value) {
        amount = value;
    }

    /**
     * Presence flag for Amount. No amount value is stored in this class, only whether the element
     * appeared.
     */
    private boolean amount;

    public java.util.List<java.lang.String> getDescriptionDetailsTexts() {
        return descriptionDetailsTexts;
    }

    public void setDescriptionDetailsTexts(java.util.List<java.lang.String> value) {
        descriptionDetailsTexts = value;
    }

    private java.util.List<java.lang.String> descriptionDetailsTexts = new java.util.ArrayList<java.lang.String>();

    public java.lang.String getDescriptionVariable() {
        return descriptionVariable;
    }

    public void setDescriptionVariable(java.lang.String value) {
        descriptionVariable = value;
    }

    /**
     * Text of the optional DescriptionVariable element. It is null when absent, and marshal writes
     * the element only when it is non-null.
     */
    private java.lang.String descriptionVariable;

    public java.lang.String getAutoConfirm() {
        return autoConfirm;
    }

    public void setAutoConfirm(java.lang.String value) {
        autoConfirm = value;
    }

    /**
     * Text of the optional AutoConfirm element, kept as a raw string with no conversion or
     * trimming.
     */
    private java.lang.String autoConfirm;

    public com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase getInstantPurchase() {
        return instantPurchase;
    }

    public void setInstantPurchase(com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase value) {
        instantPurchase = value;
    }

    /**
     * Wrapper object for the optional InstantPurchase element; null when the element is absent.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase instantPurchase;

    public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption getRedemption() {
        return redemption;
    }

    public void setRedemption(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption value) {
        redemption = value;
    }

    /**
     * Optional Redemption subtree. The Redemption element's Required attribute and its Redeem list
     * live in the nested Redemption class.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption redemption;

    public java.lang.String getServiceRefKey() {
        return serviceRefKey;
    }

    public void setServiceRefKey(java.lang.String value) {
        serviceRefKey = value;
    }

    /**
     * Required ServiceRefKey attribute. The two-argument attributeText used to read it throws a
     * JiBXException when the attribute is missing.
     */
    private java.lang.String serviceRefKey;

    public com.evtavan.farelogix.ws.PNRViewRS.Service.Method getMethod() {
        return method;
    }

    public void setMethod(com.evtavan.farelogix.ws.PNRViewRS.Service.Method value) {
        method = value;
    }

    /**
     * Required Method attribute, converted with Enum.valueOf, so the attribute text after trimming
     * must equal a constant name exactly. Marshal calls name() on it, so it must be set before
     * output.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Service.Method method;

    public java.lang.String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(java.lang.String value) {
        reasonCode = value;
    }

    /**
     * Required ReasonCode attribute, stored as raw text.
     */
    private java.lang.String reasonCode;

    public java.lang.String getSubCode() {
        return subCode;
    }

    public void setSubCode(java.lang.String value) {
        subCode = value;
    }

    /**
     * Required SubCode attribute, stored as raw text.
     */
    private java.lang.String subCode;

    public java.lang.String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(java.lang.String value) {
        serviceCode = value;
    }

    /**
     * Optional ServiceCode attribute. It is null when absent and is left off the output when null.
     */
    private java.lang.String serviceCode;

    public java.lang.String getFareBrand() {
        return fareBrand;
    }

    public void setFareBrand(java.lang.String value) {
        fareBrand = value;
    }

    /**
     * Optional FareBrand attribute, with the same rule that null means absent.
     */
    private java.lang.String fareBrand;

    public com.evtavan.farelogix.ws.PNRViewRS.Service.Status getStatus() {
        return status;
    }

    public void setStatus(com.evtavan.farelogix.ws.PNRViewRS.Service.Status value) {
        status = value;
    }

    /**
     * Optional Status attribute. The trimmed text goes through Enum.valueOf, so an unknown value
     * raises IllegalArgumentException, not JiBXException.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Service.Status status;

    public com.evtavan.farelogix.ws.PNRViewRS.Service.Type getType() {
        return type;
    }

    public void setType(com.evtavan.farelogix.ws.PNRViewRS.Service.Type value) {
        type = value;
    }

    /**
     * Required Type attribute. Unlike Method and Status it is matched against each constant's XML
     * text, not its Java name; see Type._jibx_deserialize.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Service.Type type;

    public java.sql.Date getNotValidBefore() {
        return notValidBefore;
    }

    public void setNotValidBefore(java.sql.Date value) {
        notValidBefore = value;
    }

    /**
     * Optional NotValidBefore attribute, trimmed and then parsed with Utility.deserializeSqlDate;
     * null when absent.
     */
    private java.sql.Date notValidBefore;

    public java.sql.Date getNotValidAfter() {
        return notValidAfter;
    }

    public void setNotValidAfter(java.sql.Date value) {
        notValidAfter = value;
    }

    /**
     * Optional NotValidAfter attribute, converted the same way as NotValidBefore and written back
     * with the matching serializer.
     */
    private java.sql.Date notValidAfter;

    public java.lang.String getDealID() {
        return dealID;
    }

    public void setDealID(java.lang.String value) {
        dealID = value;
    }

    /**
     * Optional DealID attribute; raw text or null.
     */
    private java.lang.String dealID;

    public java.lang.String getProviderIDRef() {
        return providerIDRef;
    }

    public void setProviderIDRef(java.lang.String value) {
        providerIDRef = value;
    }

    /**
     * Optional ProviderIDRef attribute; raw text or null.
     */
    private java.lang.String providerIDRef;

    public java.lang.String getTrxRefKey() {
        return trxRefKey;
    }

    public void setTrxRefKey(java.lang.String value) {
        trxRefKey = value;
    }

    /**
     * Optional TrxRefKey attribute; raw text or null.
     */
    private java.lang.String trxRefKey;

    /**
     * Factory method for the PNRViewRS binding. Do not use this method in code!
     * @param obj existing instance, or null to create a new one
     */
    public static Service JiBX_binding_PNRViewRS_newinstance_1_0(Service obj, UnmarshallingContext ctx) throws JiBXException {
        // Reuses the object the context supplies, so the attribute pass and the content pass fill
        // one instance. A new Service is created only when obj is null.
        if (obj == null) {
            obj = new Service();
        }

        return obj;
    }

    /**
     * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
     * @param obj partially initialized object
     */
    public static Service JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Service obj,
        UnmarshallingContext ctx) throws JiBXException {
        // The caller must have positioned the context at the Service start tag without consuming
        // it, because attributes are read from the current start tag. The object stays pushed on
        // the context's stack for the duration of the reads, and the popObject at the end must
        // balance this push.
        ctx.pushTrackedObject(obj);

        // Required attributes use the two-argument attributeText, which throws when the attribute
        // is missing. The optional attributes further down pass null as a default instead.
        obj.setServiceRefKey(ctx.attributeText((String)null, "ServiceRefKey"));

        {
            String temp;

            // Trimming first lets a Method value with surrounding whitespace still match a
            // constant name. The null test keeps valueOf from ever being called on null.
            temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "Method"));

            obj.setMethod(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Method.valueOf(temp));
        }
        obj.setReasonCode(ctx.attributeText((String)null, "ReasonCode"));
        obj.setSubCode(ctx.attributeText((String)null, "SubCode"));
        // The three-argument form returns the default, null, for a missing attribute. When a
        // Service object is reused, a stale optional value is therefore overwritten with null
        // rather than kept.
        obj.setServiceCode(ctx.attributeText((String)null, "ServiceCode", null));
        obj.setFareBrand(ctx.attributeText((String)null, "FareBrand", null));

        {
            String temp;

            temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "Status", null));

            // valueOf is case-sensitive, so text that differs from a constant name only in letter
            // case throws IllegalArgumentException. Nothing here wraps that as a JiBXException.
            obj.setStatus(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Status.valueOf(temp));
        }

        {
            String temp;

            temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "Type"));

            // Type maps through its XML text, not valueOf. The attribute value Not applicable
            // yields NOTAPPLICABLE, while the Java name NOTAPPLICABLE fails with a JiBXException
            // that quotes the value.
            obj.setType(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Type._jibx_deserialize(temp));
        }

        {
            String temp;

            temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "NotValidBefore", null));

            // Dates use JiBX's schema date conversion. An unparsable value surfaces as an
            // exception from deserializeSqlDate and aborts the whole read.
            obj.setNotValidBefore(temp == null ? null : Utility.deserializeSqlDate(temp));
        }

        {
            String temp;

            temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "NotValidAfter", null));

            obj.setNotValidAfter(temp == null ? null : Utility.deserializeSqlDate(temp));
        }
        // The last three optional attributes are copied as text with no trimming, unlike the enum
        // and date attributes above.
        obj.setDealID(ctx.attributeText((String)null, "DealID", null));
        obj.setProviderIDRef(ctx.attributeText((String)null, "ProviderIDRef", null));
        obj.setTrxRefKey(ctx.attributeText((String)null, "TrxRefKey", null));

        // Balances the pushTrackedObject above. Returning obj lets the caller go on to the content
        // pass with the same instance.
        ctx.popObject();
        return obj;
    }

    /**
     * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
     * @param obj partially initialized object
     */
    public static Service JiBX_binding_PNRViewRS_unmarshal_1_0(Service obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Runs after the Service start tag has been consumed and reads child elements strictly in
        // schema order. Each step either consumes an element or confirms it is absent before the
        // next element name is tested, so reordering these steps changes which input is accepted.
        ctx.pushObject(obj);

        java.util.List<com.evtavan.farelogix.ws.PNRViewRS.SegmentElementNumber> segmentElementNumbers;

        // The adapter first gets the chance to reuse the existing list, then reads the
        // SegmentElementNumber sequence into it. The list it returns is stored and replaces the
        // previous one.
        segmentElementNumbers = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSegmentElementNumberList(), ctx);
        obj.setSegmentElementNumberList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_24(segmentElementNumbers, ctx));

        // flag for presence of ServiceElementNumber

        {
            boolean flag;

            flag = true;

            // Skips consecutive ServiceElementNumber elements but records presence only on the
            // first test. With two such elements, the first pass sets the flag true and skips one,
            // the second skips the other without touching the flag, and the third finds none and
            // breaks. With none, the first pass sets the flag false and breaks.
            while (true) {
                boolean occur = ((IUnmarshallingContext)ctx)
                    .isAt((String)null, "ServiceElementNumber");

                if (flag) {
                    obj.flagServiceElementNumberPresent(occur);
                }

                if (occur) {
                    ctx.parsePastElement((String)null, "ServiceElementNumber");

                    flag = false;
                } else {
                    break;
                }
            }
        }

        // Required element: parseElementText without a default throws if TravelerElementNumber is
        // not the next element.
        obj.setTravelerElementNumber(ctx.parseElementText((String)null,
            "TravelerElementNumber"));

        com.evtavan.farelogix.ws.PNRViewRS.ServicePrice servicePrice;

        // The current value is passed to the unmarshaller so that an existing ServicePrice object
        // can be refilled instead of replaced.
        servicePrice = obj.getServicePrice();

        // isPresent asks the registered ServicePrice unmarshaller whether the current element is
        // one it handles. That unmarshaller then reads the whole element, including its tags.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice").isPresent(ctx)) {
            servicePrice = ((com.evtavan.farelogix.ws.PNRViewRS.ServicePrice)((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice")
                .unmarshal(servicePrice, ctx));
        } else {
            // Null here clears any ServicePrice left from a previous read into a reused Service.
            servicePrice = null;
        }

        obj.setServicePrice(servicePrice);

        com.evtavan.farelogix.ws.PNRViewRS.TicketByDate ticketByDate;

        ticketByDate = obj.getTicketByDate();

        // Same present-or-null pattern as ServicePrice, through the TicketByDate mapping.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate").isPresent(ctx)) {
            ticketByDate = ((com.evtavan.farelogix.ws.PNRViewRS.TicketByDate)((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate")
                .unmarshal(ticketByDate, ctx));
        } else {
            ticketByDate = null;
        }

        obj.setTicketByDate(ticketByDate);

        com.evtavan.farelogix.ws.PNRViewRS.Penalties penalties;

        penalties = obj.getPenalties();

        // Same present-or-null pattern again, for Penalties.
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalties").isPresent(ctx)) {
            penalties = ((com.evtavan.farelogix.ws.PNRViewRS.Penalties)((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalties")
                .unmarshal(penalties, ctx));
        } else {
            penalties = null;
        }

        obj.setPenalties(penalties);

        com.evtavan.farelogix.ws.CommonTypes.CommissionType commission;

        // Commission starts at null so that an absent element clears the field.
        commission = null;

        if (((IUnmarshallingContext)ctx).isAt((String)null, "Commission")) {
            // parseToStartTag stops at the Commission start tag without consuming it. This is
            // needed because CommissionType's attribute pass reads from the current start tag;
            // consuming the tag first would lose the attributes.
            ctx.parseToStartTag((String)null, "Commission");

            commission = obj.getCommission();

            commission = com.evtavan.farelogix.ws.CommonTypes.CommissionType.JiBX_binding_CommonTypes_newinstance_1_0(commission, ctx);
            commission = com.evtavan.farelogix.ws.CommonTypes.CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(commission, ctx);

            // The start tag is consumed and the content pass run only after the attributes are
            // read. The end tag is consumed last.
            ctx.parsePastStartTag((String)null, "Commission");

            commission = com.evtavan.farelogix.ws.CommonTypes.CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(commission, ctx);

            ctx.parsePastCurrentEndTag((String)null, "Commission");
        }

        obj.setCommission(commission);

        java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement> endorsements;

        endorsements = null;

        // The adapter's test decides whether endorsement content starts here. When it fails,
        // endorsements stays null, and that null replaces the list.
        if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_33(ctx)) {
            endorsements = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getEndorsementList(), ctx);
            endorsements = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_420(endorsements, ctx);
        }

        obj.setEndorsementList(endorsements);

        // flag for presence of ValidatingCarrier

        {
            boolean flag;

            flag = true;

            // Same first-test-only flag logic as for ServiceElementNumber: repeated
            // ValidatingCarrier elements are all skipped and leave the flag true.
            while (true) {
                boolean occur = ((IUnmarshallingContext)ctx)
                    .isAt((String)null, "ValidatingCarrier");

                if (flag) {
                    obj.flagValidatingCarrierPresent(occur);
                }

                if (occur) {
                    ctx.parsePastElement((String)null, "ValidatingCarrier");

                    flag = false;
                } else {
                    break;
                }
            }
        }

        com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions bookingInstructions;

        // Passes any existing BookingInstructions object to the registered unmarshaller so it can
        // be refilled.
        bookingInstructions = obj.getBookingInstructions();

        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions").isPresent(ctx)) {
            bookingInstructions = ((com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions)((IUnmarshallingContext)ctx)
                .getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions")
                .unmarshal(bookingInstructions, ctx));
        } else {
            bookingInstructions = null;
        }

        obj.setBookingInstructions(bookingInstructions);

        // flag for presence of Amount

        {
            boolean flag;

            flag = true;

            // Amount elements are skipped the same way; only their presence is recorded.
            while (true) {
                boolean occur = ((IUnmarshallingContext)ctx).isAt((String)null, "Amount");

                if (flag) {
                    obj.flagAmountPresent(occur);
                }

                if (occur) {
                    ctx.parsePastElement((String)null, "Amount");

                    flag = false;
                } else {
                    break;
                }
            }
        }

        // Description is required at this point. parsePastElement skips it together with its
        // content, and nothing from it is stored.
        ctx.parsePastElement((String)null, "Description");

        if (((IUnmarshallingContext)ctx).isAt((String)null, "DescriptionDetails")) {
            // DescriptionDetails content is skipped, not stored

            ctx.parsePastStartTag((String)null, "DescriptionDetails");
            // Inside DescriptionDetails, one Text element is skipped before the end tag is
            // consumed.
            ctx.parsePastElement((String)null, "Text");
            ctx.parsePastCurrentEndTag((String)null, "DescriptionDetails");
        }

        // Optional elements are read with a null default, so absence gives null, not an exception.
        obj.setDescriptionVariable(ctx.parseElementText((String)null, "DescriptionVariable",
            null));
        obj.setAutoConfirm(ctx.parseElementText((String)null, "AutoConfirm", null));

        com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase instantPurchase;

        instantPurchase = null;

        // InstantPurchase's own test checks the element name, and its unmarshal method reads the
        // complete element. No tag handling happens here, unlike for Commission and Redemption.
        if (com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            instantPurchase = obj.getInstantPurchase();

            instantPurchase = com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase.JiBX_binding_PNRViewRS_newinstance_1_0(instantPurchase, ctx);
            instantPurchase = com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase.JiBX_binding_PNRViewRS_unmarshal_1_0(instantPurchase, ctx);
        }

        obj.setInstantPurchase(instantPurchase);

        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption redemption;

        redemption = null;

        // Redemption uses the attribute-then-content sequence: position at the start tag, read the
        // Required attribute, consume the start tag, read the Redeem list, consume the end tag.
        if (((IUnmarshallingContext)ctx).isAt((String)null, "Redemption")) {
            ctx.parseToStartTag((String)null, "Redemption");

            redemption = obj.getRedemption();

            redemption = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.JiBX_binding_PNRViewRS_newinstance_1_0(redemption, ctx);
            redemption = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(redemption, ctx);

            ctx.parsePastStartTag((String)null, "Redemption");

            redemption = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.JiBX_binding_PNRViewRS_unmarshal_1_0(redemption, ctx);

            ctx.parsePastCurrentEndTag((String)null, "Redemption");
        }

        obj.setRedemption(redemption);

        // Balances the pushObject at the start of the content pass.
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to the unmarshaller the context has registered under this class name. It
        // passes this object, so the object is filled in place rather than replaced.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        // The string returned here is the same one marshal and unmarshal use as their lookup key,
        // and JiBX_className returns the identical value.
        return "com.evtavan.farelogix.ws.PNRViewRS.Service";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Service";
    }

    /**
     * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
     * @param obj object to marshal
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Service obj, MarshallingContext ctx)
        throws JiBXException {
        // Called while the Service start tag is still open. It has to run before the tag is
        // closed, because no attributes can be added once content begins.
        ctx.pushObject(obj);

        // Required attributes are written without a null check, mirroring the reads that throw
        // when they are missing.
        ctx.attribute(0, "ServiceRefKey", obj.getServiceRefKey());

        // Writes the constant's Java name, the inverse of the valueOf used on read. Because name()
        // is called on the value, method must be set before marshalling.
        ctx.attribute(0, "Method", obj.getMethod().name());

        ctx.attribute(0, "ReasonCode", obj.getReasonCode());
        ctx.attribute(0, "SubCode", obj.getSubCode());

        // Optional attributes are written only when non-null, so an attribute absent on read stays
        // absent on write.
        if (obj.getServiceCode() != null) {
            ctx.attribute(0, "ServiceCode", obj.getServiceCode());
        }

        if (obj.getFareBrand() != null) {
            ctx.attribute(0, "FareBrand", obj.getFareBrand());
        }

        if (obj.getStatus() != null) {
            // Status also round-trips through its Java name.
            ctx.attribute(0, "Status", obj.getStatus().name());
        }

        // Type is written as its XML text: SURCHARGE goes out as Surcharge and NOTAPPLICABLE as
        // Not applicable, which is exactly what _jibx_deserialize accepts.
        ctx.attribute(0, "Type", com.evtavan.farelogix.ws.PNRViewRS.Service.Type._jibx_serialize(obj.getType()));

        if (obj.getNotValidBefore() != null) {
            // Dates are formatted with JiBX's schema date conversion, the counterpart of
            // deserializeSqlDate in the attribute read.
            ctx.attribute(0, "NotValidBefore",
                Utility.serializeSqlDate(obj.getNotValidBefore()));
        }

        if (obj.getNotValidAfter() != null) {
            ctx.attribute(0, "NotValidAfter", Utility.serializeSqlDate(obj.getNotValidAfter()));
        }

        if (obj.getDealID() != null) {
            ctx.attribute(0, "DealID", obj.getDealID());
        }

        if (obj.getProviderIDRef() != null) {
            ctx.attribute(0, "ProviderIDRef", obj.getProviderIDRef());
        }

        if (obj.getTrxRefKey() != null) {
            ctx.attribute(0, "TrxRefKey", obj.getTrxRefKey());
        }

        ctx.popObject();
    }

    /**
     * Value marshalling for the PNRViewRS binding. Do not use this method in code!
     * @param obj object to marshal
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(Service obj, MarshallingContext ctx)
        throws JiBXException {
        // Writes child elements in the same order the content pass reads them. Changing the order
        // here without changing unmarshal produces output this class cannot read back.
        ctx.pushObject(obj);

        // The segment list is handed to the adapter, which writes its elements.
        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_227(obj.getSegmentElementNumberList(),
            ctx);

        // omittable collection marshalling

        if (obj.ifServiceElementNumberPresent()) {
            // A set presence flag comes back out as one empty element, so content or repeated
            // elements seen on input are not reproduced.
            ctx.startTagAttributes(0, "ServiceElementNumber").closeStartEmpty();
        }

        // Written unconditionally, matching the required read.
        ctx.element(0, "TravelerElementNumber", obj.getTravelerElementNumber());

        // Mapped children are written by the marshaller registered for their class, which emits
        // their element tags too. Null children are skipped.
        if (obj.getServicePrice() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.ServicePrice servicePrice;

            servicePrice = obj.getServicePrice();

            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice")
                .marshal(servicePrice, ctx);
        }

        if (obj.getTicketByDate() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.TicketByDate ticketByDate;

            ticketByDate = obj.getTicketByDate();

            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate")
                .marshal(ticketByDate, ctx);
        }

        if (obj.getPenalties() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.Penalties penalties;

            penalties = obj.getPenalties();

            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalties")
                .marshal(penalties, ctx);
        }

        // Commission is written in the order JiBX needs: open the start tag, add attributes, close
        // the start tag for content, write the content, then the end tag.
        if (obj.getCommission() != null) {
            com.evtavan.farelogix.ws.CommonTypes.CommissionType commission;

            commission = obj.getCommission();

            ctx.startTagAttributes(0, "Commission");

            com.evtavan.farelogix.ws.CommonTypes.CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(commission,
                ctx);

            ctx.closeStartContent();

            com.evtavan.farelogix.ws.CommonTypes.CommissionType.JiBX_binding_CommonTypes_marshal_1_0(commission,
                ctx);

            ctx.endTag(0, "Commission");
        }

        // array marshalling

        java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement> endorsements;

        endorsements = obj.getEndorsementList();

        // This null check matters because a read without endorsements leaves the list null.
        if (endorsements != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_422(endorsements,
                ctx);
        }

        // omittable collection marshalling

        if (obj.ifValidatingCarrierPresent()) {
            // An empty ValidatingCarrier element is written only when its flag is set.
            ctx.startTagAttributes(0, "ValidatingCarrier").closeStartEmpty();
        }

        if (obj.getBookingInstructions() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions bookingInstructions;

            bookingInstructions = obj.getBookingInstructions();

            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions")
                .marshal(bookingInstructions, ctx);
        }

        // omittable collection marshalling

        if (obj.ifAmountPresent()) {
            // An empty Amount element is written only when its flag is set.
            ctx.startTagAttributes(0, "Amount").closeStartEmpty();
        }

        // Description is written unconditionally as an empty element, matching the read that
        // requires it.
        ctx.startTagAttributes(0, "Description").closeStartEmpty();

        // array marshalling

        {
            MarshallingContext descriptionDetails;

            // startTag writes the DescriptionDetails start tag and returns the context that later
            // closes it. One empty Text child is written in between.
            descriptionDetails = ctx.startTag(0, "DescriptionDetails");
            ctx.startTagAttributes(0, "Text").closeStartEmpty();
            descriptionDetails.endTag(0, "DescriptionDetails");
        }

        // Optional text elements are written only when non-null, mirroring their null-default
        // reads.
        if (obj.getDescriptionVariable() != null) {
            ctx.element(0, "DescriptionVariable", obj.getDescriptionVariable());
        }

        if (obj.getAutoConfirm() != null) {
            ctx.element(0, "AutoConfirm", obj.getAutoConfirm());
        }

        if (obj.getInstantPurchase() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase instantPurchase;

            instantPurchase = obj.getInstantPurchase();

            // InstantPurchase's marshal method writes its own element, so no tags are opened here.
            com.evtavan.farelogix.ws.PNRViewRS.Service.InstantPurchase.JiBX_binding_PNRViewRS_marshal_1_0(instantPurchase,
                ctx);
        }

        if (obj.getRedemption() != null) {
            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption redemption;

            redemption = obj.getRedemption();

            // Redemption uses the same sequence as Commission: open, attributes, close for
            // content, content, end tag.
            ctx.startTagAttributes(0, "Redemption");

            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.JiBX_binding_PNRViewRS_marshalAttr_1_0(redemption,
                ctx);

            ctx.closeStartContent();

            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.JiBX_binding_PNRViewRS_marshal_1_0(redemption,
                ctx);

            ctx.endTag(0, "Redemption");
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Counterpart of unmarshal: it looks up the marshaller registered under this class name
        // and passes this object to it.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Service").marshal(this, ctx);
    }
    /**
     * Holds the text of an InstantPurchase element. The class handles the whole element itself and
     * has no attribute pass.
     */
    public static class InstantPurchase implements Serializable {
        public InstantPurchase() {
        }

        public java.lang.String getInstantPurchase() {
            return instantPurchase;
        }

        public void setInstantPurchase(java.lang.String value) {
            instantPurchase = value;
        }

        private java.lang.String instantPurchase;

        /**
         * Object presence test for the PNRViewRS binding. Do not use this method in code!
         */
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            // True only when the current element is named InstantPurchase. Service uses the result
            // to decide between reading the element and setting the field to null.
            if (ctx.isAt((String)null, "InstantPurchase")) {
                return true;
            }

            return false;
        }

        /**
         * Factory method for the PNRViewRS binding. Do not use this method in code!
         * @param obj existing instance, or null to create a new one
         */
        public static InstantPurchase JiBX_binding_PNRViewRS_newinstance_1_0(InstantPurchase obj,
            UnmarshallingContext ctx) throws JiBXException {
            // Reuses a supplied object; otherwise creates a new one.
            if (obj == null) {
                obj = new InstantPurchase();
            }

            return obj;
        }

        /**
         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj partially initialized object
         */
        public static InstantPurchase JiBX_binding_PNRViewRS_unmarshal_1_0(InstantPurchase obj,
            UnmarshallingContext ctx) throws JiBXException {
            // Unlike the other content passes, this one consumes the full element, from start tag
            // to end tag, through parseElementText.
            ctx.pushTrackedObject(obj);

            // Uses the required form; after the test has passed, the element is present and its
            // text becomes the value.
            obj.setInstantPurchase(ctx.parseElementText((String)null, "InstantPurchase"));

            ctx.popObject();
            return obj;
        }
        /**
         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj object to marshal
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(InstantPurchase obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // element writes the start tag, text and end tag in one call, the inverse of
            // parseElementText.
            ctx.element(0, "InstantPurchase", obj.getInstantPurchase());

            ctx.popObject();
        }
    }


    /**
     * Text content of one endorsement element plus its required Type attribute. The element tags
     * and the list around them are handled by the munge adapter calls made from Service.
     */
    public static class Endorsement implements Serializable {
        public Endorsement() {
        }

        public java.lang.String getString() {
            return string;
        }

        public void setString(java.lang.String value) {
            string = value;
        }

        /**
         * Text content between the endorsement element's tags, stored untrimmed.
         */
        private java.lang.String string;

        public com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement.Type getType() {
            return type;
        }

        public void setType(com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement.Type value) {
            type = value;
        }

        /**
         * Required Type attribute, converted with valueOf of the nested enum.
         */
        private com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement.Type type;

        /**
         * Factory method for the PNRViewRS binding. Do not use this method in code!
         * @param obj existing instance, or null to create a new one
         */
        public static Endorsement JiBX_binding_PNRViewRS_newinstance_1_0(Endorsement obj,
            UnmarshallingContext ctx) throws JiBXException {
            // Reuses a supplied object; otherwise creates a new one.
            if (obj == null) {
                obj = new Endorsement();
            }

            return obj;
        }

        /**
         * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj partially initialized object
         */
        public static Endorsement JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Endorsement obj,
            UnmarshallingContext ctx) throws JiBXException {
            // Reads the Type attribute while the endorsement start tag is current.
            ctx.pushTrackedObject(obj);

            {
                String temp;

                // The two-argument attributeText makes Type required, and the trimmed text must
                // then equal a constant name exactly.
                temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "Type"));

                obj.setType(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Endorsement.Type.valueOf(temp));
            }

            ctx.popObject();
            return obj;
        }

        /**
         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj partially initialized object
         */
        public static Endorsement JiBX_binding_PNRViewRS_unmarshal_1_0(Endorsement obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // parseContentText reads only the text between the tags; the surrounding tags are
            // consumed by whoever calls this pass.
            obj.setString(ctx.parseContentText());

            ctx.popObject();
            return obj;
        }
        /**
         * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj object to marshal
         */
        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // The Type attribute is written from name(), so type must be set before marshalling.
            ctx.attribute(0, "Type", obj.getType().name());

            ctx.popObject();
        }

        /**
         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj object to marshal
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // Writes the text content; the enclosing tags come from the caller.
            ctx.content(obj.getString());

            ctx.popObject();
        }
        /**
         * Enum for the endorsement's Type attribute, separate from Service.Type. Its constant
         * names are the exact attribute text in both directions.
         */
        public static enum Type implements Serializable {
            A;
            private Type() {
            }
        }
    }


    /**
     * Optional Redemption element, with an optional Required attribute and a list of Redeem
     * entries read and written through the munge adapter.
     */
    public static class Redemption implements Serializable {
        public Redemption() {
        }

        public java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem> getRedeemList() {
            return redeemList;
        }

        public void setRedeemList(java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem> value) {
            redeemList = value;
        }

        /**
         * Starts empty; on read it is replaced by the list the adapter returns.
         */
        private java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem> redeemList = new java.util.ArrayList<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem>();

        public java.lang.String getRequired() {
            return required;
        }

        public void setRequired(java.lang.String value) {
            required = value;
        }

        /**
         * Raw text of the optional Required attribute; null when absent, and then omitted on
         * output.
         */
        private java.lang.String required;

        /**
         * Factory method for the PNRViewRS binding. Do not use this method in code!
         * @param obj existing instance, or null to create a new one
         */
        public static Redemption JiBX_binding_PNRViewRS_newinstance_1_0(Redemption obj,
            UnmarshallingContext ctx) throws JiBXException {
            // Reuses a supplied object; otherwise creates a new one.
            if (obj == null) {
                obj = new Redemption();
            }

            return obj;
        }

        /**
         * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj partially initialized object
         */
        public static Redemption JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Redemption obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);

            // The three-argument attributeText gives null for a missing Required attribute.
            obj.setRequired(ctx.attributeText((String)null, "Required", null));

            ctx.popObject();
            return obj;
        }

        /**
         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj partially initialized object
         */
        public static Redemption JiBX_binding_PNRViewRS_unmarshal_1_0(Redemption obj,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem> redeems;

            // Same reuse-then-replace list handling as the Service segment list.
            redeems = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getRedeemList(), ctx);
            obj.setRedeemList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_422(redeems, ctx));

            ctx.popObject();
            return obj;
        }
        /**
         * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj object to marshal
         */
        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Redemption obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            if (obj.getRequired() != null) {
                ctx.attribute(0, "Required", obj.getRequired());
            }

            ctx.popObject();
        }

        /**
         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
         * @param obj object to marshal
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(Redemption obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // array marshalling

            {
                // The adapter writes the Redeem entries from the current list.
                java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem> redeems =
                    obj.getRedeemList();

                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_424(redeems,
                    ctx);
            }

            ctx.popObject();
        }
        /**
         * One Redeem entry: a required RequiredAmount with a Unit attribute, an optional
         * calculated amount, optional Operation and Offer subtrees, and an optional Program
         * attribute.
         */
        public static class Redeem implements Serializable {
            public Redeem() {
            }

            public java.math.BigInteger getRequiredAmountInteger() {
                return requiredAmountInteger;
            }

            public void setRequiredAmountInteger(java.math.BigInteger value) {
                requiredAmountInteger = value;
            }

            /**
             * Integer content of RequiredAmount. BigInteger keeps values of any length without
             * overflow.
             */
            private java.math.BigInteger requiredAmountInteger;

            public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Unit getRequiredAmountUnit() {
                return requiredAmountUnit;
            }

            public void setRequiredAmountUnit(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Unit value) {
                requiredAmountUnit = value;
            }

            /**
             * Required Unit attribute of RequiredAmount, converted with valueOf.
             */
            private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Unit requiredAmountUnit;

            public java.math.BigInteger getRedemptionAmountCalc() {
                return redemptionAmountCalc;
            }

            public void setRedemptionAmountCalc(java.math.BigInteger value) {
                redemptionAmountCalc = value;
            }

            /**
             * Optional RedemptionAmountCalc value; null when the element is absent.
             */
            private java.math.BigInteger redemptionAmountCalc;

            public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation getOperation() {
                return operation;
            }

            public void setOperation(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation value) {
                operation = value;
            }

            /**
             * Optional Operation subtree; null when absent.
             */
            private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation operation;

            public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer getOffer() {
                return offer;
            }

            public void setOffer(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer value) {
                offer = value;
            }

            /**
             * Optional Offer subtree; null when absent.
             */
            private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer offer;

            public java.lang.String getProgram() {
                return program;
            }

            public void setProgram(java.lang.String value) {
                program = value;
            }

            /**
             * Optional Program attribute of the Redeem element.
             */
            private java.lang.String program;

            /**
             * Factory method for the PNRViewRS binding. Do not use this method in code!
             * @param obj existing instance, or null to create a new one
             */
            public static Redeem JiBX_binding_PNRViewRS_newinstance_1_0(Redeem obj,
                UnmarshallingContext ctx) throws JiBXException {
                // Reuses a supplied object; otherwise creates a new one.
                if (obj == null) {
                    obj = new Redeem();
                }

                return obj;
            }

            /**
             * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
             * @param obj partially initialized object
             */
            public static Redeem JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Redeem obj,
                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);

                // Program is read with a null default, so it may be null after a read.
                obj.setProgram(ctx.attributeText((String)null, "Program", null));

                ctx.popObject();
                return obj;
            }

            /**
             * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
             * @param obj partially initialized object
             */
            public static Redeem JiBX_binding_PNRViewRS_unmarshal_1_0(Redeem obj,
                UnmarshallingContext ctx) throws JiBXException {
                // Reads the Redeem children in a fixed order: RequiredAmount, which is required,
                // then RedemptionAmountCalc, Operation and Offer, which are all optional.
                ctx.pushObject(obj);

                {
                    String temp;

                    // RequiredAmount must be next. parseToStartTag leaves its start tag current so
                    // the Unit attribute can be read, and that read throws if Unit is missing.
                    ctx.parseToStartTag((String)null, "RequiredAmount");

                    temp = WhitespaceConversions.trim(ctx.attributeText((String)null, "Unit"));

                    obj.setRequiredAmountUnit(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Unit.valueOf(temp));

                    // After the start tag is consumed, the text content is trimmed and parsed as
                    // an integer. Content of 1500 with surrounding spaces becomes BigInteger 1500;
                    // text that is not an integer throws NumberFormatException.
                    ctx.parsePastStartTag((String)null, "RequiredAmount");

                    temp = WhitespaceConversions.trim(ctx.parseContentText());
                    
                    obj.setRequiredAmountInteger(temp == null ? null : new BigInteger(temp));

                    ctx.parsePastCurrentEndTag((String)null, "RequiredAmount");
                }

                {
                    String temp;

                    // Optional element read with a null default. When it is present, its trimmed
                    // text is parsed as an integer the same way.
                    temp = WhitespaceConversions.trim(ctx
                        .parseElementText((String)null, "RedemptionAmountCalc", null));

                    obj.setRedemptionAmountCalc(temp == null ? null : new BigInteger(temp));
                }

                // Operation has both attributes and content, so it gets the full sequence:
                // position, attributes, consume start tag, content, consume end tag. The else
                // branch clears a stale value.
                if (((IUnmarshallingContext)ctx).isAt((String)null, "Operation")) {
                    ctx.parseToStartTag((String)null, "Operation");

                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation operation;

                    operation = obj.getOperation();

                    operation = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.JiBX_binding_PNRViewRS_newinstance_1_0(operation, ctx);
                    operation = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(operation, ctx);

                    ctx.parsePastStartTag((String)null, "Operation");

                    operation = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.JiBX_binding_PNRViewRS_unmarshal_1_0(operation, ctx);

                    obj.setOperation(operation);

                    ctx.parsePastCurrentEndTag((String)null, "Operation");
                } else {
                    obj.setOperation(null);
                }

                if (((IUnmarshallingContext)ctx).isAt((String)null, "Offer")) {
                    // Offer has no attributes, so its start tag is consumed directly before the
                    // content pass.
                    ctx.parsePastStartTag((String)null, "Offer");

                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer offer;

                    offer = obj.getOffer();

                    offer = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.JiBX_binding_PNRViewRS_newinstance_1_0(offer, ctx);
                    offer = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.JiBX_binding_PNRViewRS_unmarshal_1_0(offer, ctx);

                    obj.setOffer(offer);

                    ctx.parsePastCurrentEndTag((String)null, "Offer");
                } else {
                    obj.setOffer(null);
                }

                ctx.popObject();
                return obj;
            }
            /**
             * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
             * @param obj object to marshal
             */
            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Redeem obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);

                if (obj.getProgram() != null) {
                    ctx.attribute(0, "Program", obj.getProgram());
                }

                ctx.popObject();
            }

            /**
             * Value marshalling for the PNRViewRS binding. Do not use this method in code!
             * @param obj object to marshal
             */
            public static void JiBX_binding_PNRViewRS_marshal_1_0(Redeem obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);

                {
                    String temp;

                    // RequiredAmount is written unconditionally, with Unit taken from name() and
                    // the content from toString(), so both values must be set before output. For
                    // 1500 the content written is 1500.
                    ctx.startTagAttributes(0, "RequiredAmount")
                        .attribute(0, "Unit", obj.getRequiredAmountUnit().name()).closeStartContent();

                    temp = obj.getRequiredAmountInteger().toString();
                    ctx.content(temp);

                    ctx.endTag(0, "RequiredAmount");
                }

                // Written only when non-null. toString() yields plain decimal digits, the same
                // form the read parses.
                if (obj.getRedemptionAmountCalc() != null) {
                    ctx.element(0, "RedemptionAmountCalc", obj
                        .getRedemptionAmountCalc().toString());
                }

                if (obj.getOperation() != null) {
                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation operation;

                    operation = obj.getOperation();

                    // Operation is written with its attributes first, then its content, then its
                    // end tag.
                    ctx.startTagAttributes(0, "Operation");

                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.JiBX_binding_PNRViewRS_marshalAttr_1_0(operation,
                        ctx);

                    ctx.closeStartContent();

                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.JiBX_binding_PNRViewRS_marshal_1_0(operation,
                        ctx);

                    ctx.endTag(0, "Operation");
                }

                if (obj.getOffer() != null) {
                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer offer;

                    offer = obj.getOffer();

                    // Offer has no attributes, so a plain start tag is enough.
                    ctx.startTag(0, "Offer");

                    com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.JiBX_binding_PNRViewRS_marshal_1_0(offer,
                        ctx);

                    ctx.endTag(0, "Offer");
                }

                ctx.popObject();
            }
            /**
             * Enum for the Unit attribute of RequiredAmount. The attribute text must equal a
             * constant name exactly, and output uses name().
             */
            public static enum Unit implements Serializable {
                M,
                P;
                private Unit() {
                }
            }
            /**
             * Optional Operation element: Seq and Type attributes as raw text, and the optional
             * children Adjustment, Designator, Reason and DescriptionDetails, read in that order.
             */
            public static class Operation implements Serializable {
                public Operation() {
                }

                public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment getAdjustment() {
                    return adjustment;
                }

                public void setAdjustment(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment value) {
                    adjustment = value;
                }

                /**
                 * Attributes-only Adjustment child; null when absent.
                 */
                private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment adjustment;

                public java.lang.String getDesignator() {
                    return designator;
                }

                public void setDesignator(java.lang.String value) {
                    designator = value;
                }

                private java.lang.String designator;

                public java.lang.String getReason() {
                    return reason;
                }

                public void setReason(java.lang.String value) {
                    reason = value;
                }

                private java.lang.String reason;

                public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails getDescriptionDetails() {
                    return descriptionDetails;
                }

                public void setDescriptionDetails(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails value) {
                    descriptionDetails = value;
                }

                /**
                 * Optional DescriptionDetails holding a list of Text strings; null when absent.
                 */
                private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails descriptionDetails;

                public java.lang.String getSeq() {
                    return seq;
                }

                public void setSeq(java.lang.String value) {
                    seq = value;
                }

                private java.lang.String seq;

                public java.lang.String getType() {
                    return type;
                }

                public void setType(java.lang.String value) {
                    type = value;
                }

                /**
                 * Raw text of the optional Type attribute. Unlike Service.Type, no enum conversion
                 * happens here.
                 */
                private java.lang.String type;

                /**
                 * Factory method for the PNRViewRS binding. Do not use this method in code!
                 * @param obj existing instance, or null to create a new one
                 */
                public static Operation JiBX_binding_PNRViewRS_newinstance_1_0(Operation obj,
                    UnmarshallingContext ctx) throws JiBXException {
                    // Reuses a supplied object; otherwise creates a new one.
                    if (obj == null) {
                        obj = new Operation();
                    }

                    return obj;
                }

                /**
                 * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj partially initialized object
                 */
                public static Operation JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Operation obj,
                    UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);

                    // Both attributes are optional and left as raw text.
                    obj.setSeq(ctx.attributeText((String)null, "Seq", null));
                    obj.setType(ctx.attributeText((String)null, "Type", null));

                    ctx.popObject();
                    return obj;
                }

                /**
                 * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj partially initialized object
                 */
                public static Operation JiBX_binding_PNRViewRS_unmarshal_1_0(Operation obj,
                    UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);

                    // Adjustment has attributes but no content pass. After its attributes are
                    // read, its start tag and end tag are consumed back to back.
                    if (((IUnmarshallingContext)ctx).isAt((String)null, "Adjustment")) {
                        ctx.parseToStartTag((String)null, "Adjustment");

                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment adjustment;

                        adjustment = obj.getAdjustment();

                        adjustment = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment.JiBX_binding_PNRViewRS_newinstance_1_0(adjustment, ctx);
                        adjustment = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(adjustment, ctx);

                        ctx.parsePastStartTag((String)null, "Adjustment");

                        obj.setAdjustment(adjustment);

                        ctx.parsePastCurrentEndTag((String)null, "Adjustment");
                    } else {
                        obj.setAdjustment(null);
                    }

                    // Designator and Reason are optional text elements read with a null default.
                    obj.setDesignator(ctx.parseElementText((String)null, "Designator", null));
                    obj.setReason(ctx.parseElementText((String)null, "Reason", null));

                    // DescriptionDetails has no attributes, so its start tag is consumed directly
                    // and its content pass reads the Text list.
                    if (((IUnmarshallingContext)ctx).isAt((String)null, "DescriptionDetails")) {
                        ctx.parsePastStartTag((String)null, "DescriptionDetails");

                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails descriptionDetails;

                        descriptionDetails = obj.getDescriptionDetails();

                        descriptionDetails = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails.JiBX_binding_PNRViewRS_newinstance_1_0(descriptionDetails, ctx);
                        descriptionDetails = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails.JiBX_binding_PNRViewRS_unmarshal_1_0(descriptionDetails, ctx);

                        obj.setDescriptionDetails(descriptionDetails);

                        ctx.parsePastCurrentEndTag((String)null, "DescriptionDetails");
                    } else {
                        obj.setDescriptionDetails(null);
                    }

                    ctx.popObject();
                    return obj;
                }
                /**
                 * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj object to marshal
                 */
                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Operation obj,
                    MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);

                    if (obj.getSeq() != null) {
                        ctx.attribute(0, "Seq", obj.getSeq());
                    }

                    if (obj.getType() != null) {
                        ctx.attribute(0, "Type", obj.getType());
                    }

                    ctx.popObject();
                }

                /**
                 * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj object to marshal
                 */
                public static void JiBX_binding_PNRViewRS_marshal_1_0(Operation obj,
                    MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);

                    if (obj.getAdjustment() != null) {
                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment adjustment;

                        adjustment = obj.getAdjustment();

                        // Adjustment is written as an empty element that carries only its
                        // attributes, matching a read that takes no content.
                        ctx.startTagAttributes(0, "Adjustment");

                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.Adjustment.JiBX_binding_PNRViewRS_marshalAttr_1_0(adjustment,
                            ctx);

                        ctx.closeStartEmpty();
                    }

                    if (obj.getDesignator() != null) {
                        ctx.element(0, "Designator", obj.getDesignator());
                    }

                    if (obj.getReason() != null) {
                        ctx.element(0, "Reason", obj.getReason());
                    }

                    if (obj.getDescriptionDetails() != null) {
                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails descriptionDetails;

                        descriptionDetails = obj.getDescriptionDetails();

                        // DescriptionDetails wraps its Text list between plain tags.
                        ctx.startTag(0, "DescriptionDetails");

                        com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Operation.DescriptionDetails.JiBX_binding_PNRViewRS_marshal_1_0(descriptionDetails,
                            ctx);

                        ctx.endTag(0, "DescriptionDetails");
                    }

                    ctx.popObject();
                }
                /**
                 * Attributes-only holder for Input and Result; there is no content pass in either
                 * direction.
                 */
                public static class Adjustment implements Serializable {
                    public Adjustment() {
                    }

                    public java.lang.String getInput() {
                        return input;
                    }

                    public void setInput(java.lang.String value) {
                        input = value;
                    }

                    private java.lang.String input;

                    public java.lang.String getResult() {
                        return result;
                    }

                    public void setResult(java.lang.String value) {
                        result = value;
                    }

                    private java.lang.String result;

                    /**
                     * Factory method for the PNRViewRS binding. Do not use this method in code!
                     * @param obj existing instance, or null to create a new one
                     */
                    public static Adjustment JiBX_binding_PNRViewRS_newinstance_1_0(Adjustment obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new Adjustment();
                        }

                        return obj;
                    }

                    /**
                     * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj partially initialized object
                     */
                    public static Adjustment JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Adjustment obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);

                        // Both attributes are optional: a missing attribute leaves null, and null
                        // is left off the output.
                        obj.setInput(ctx.attributeText((String)null, "Input", null));
                        obj.setResult(ctx.attributeText((String)null, "Result", null));

                        ctx.popObject();
                        return obj;
                    }
                    /**
                     * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj object to marshal
                     */
                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Adjustment obj,
                        MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);

                        if (obj.getInput() != null) {
                            ctx.attribute(0, "Input", obj.getInput());
                        }

                        if (obj.getResult() != null) {
                            ctx.attribute(0, "Result", obj.getResult());
                        }

                        ctx.popObject();
                    }
                }

                /**
                 * List of Text strings inside an operation's DescriptionDetails; the enclosing
                 * tags are handled by Operation.
                 */
                public static class DescriptionDetails implements Serializable {

                    public DescriptionDetails() {
                    }

                    public java.util.List<java.lang.String> getTextList() {
                        return textList;
                    }

                    public void setTextList(java.util.List<java.lang.String> value) {
                        textList = value;
                    }

                    /**
                     * Starts empty; on read it is replaced by the list the adapter returns.
                     */
                    private java.util.List<java.lang.String> textList = new java.util.ArrayList<java.lang.String>();

                    /**
                     * Factory method for the PNRViewRS binding. Do not use this method in code!
                     * @param obj existing instance, or null to create a new one
                     */
                    public static DescriptionDetails JiBX_binding_PNRViewRS_newinstance_1_0(DescriptionDetails obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new DescriptionDetails();
                        }

                        return obj;
                    }

                    /**
                     * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj partially initialized object
                     */
                    public static DescriptionDetails JiBX_binding_PNRViewRS_unmarshal_1_0(DescriptionDetails obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);

                        java.util.List<java.lang.String> texts;

                        texts = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTextList(), ctx);
                        // The adapter reads the Text entries into the list, and the list it
                        // returns is stored.
                        obj.setTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_31(texts, ctx));

                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj object to marshal
                     */
                    public static void JiBX_binding_PNRViewRS_marshal_1_0(DescriptionDetails obj,
                        MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);

                        // array marshalling

                        {
                            java.util.List<java.lang.String> texts = obj.getTextList();

                            // The adapter writes the Text entries from the current list.
                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_234(texts,
                                ctx);
                        }

                        ctx.popObject();
                    }
                }

            }
            /**
             * Offer content: a required OfferCodeID that is skipped, an optional Description kept
             * only as a flag, and a required UnitControl wrapper around a list of Units.
             */
            public static class Offer implements Serializable {

                public Offer() {
                }

                public boolean ifDescriptionPresent() {
                    return description;
                }

                public void flagDescriptionPresent(boolean value) {
                    description = value;
                }

                /**
                 * Presence flag for Description; its content is not kept.
                 */
                private boolean description;

                public java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units> getUnitControlList() {
                    return unitControlList;
                }

                public void setUnitControlList(java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units> value) {
                    unitControlList = value;
                }

                /**
                 * List of Units read from inside UnitControl; starts empty.
                 */
                private java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units> unitControlList = new java.util.ArrayList<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units>();

                /**
                 * Factory method for the PNRViewRS binding. Do not use this method in code!
                 * @param obj existing instance, or null to create a new one
                 */
                public static Offer JiBX_binding_PNRViewRS_newinstance_1_0(Offer obj,
                    UnmarshallingContext ctx) throws JiBXException {
                    // Reuses a supplied object; otherwise creates a new one.
                    if (obj == null) {
                        obj = new Offer();
                    }

                    return obj;
                }

                /**
                 * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj partially initialized object
                 */
                public static Offer JiBX_binding_PNRViewRS_unmarshal_1_0(Offer obj,
                    UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);

                    // OfferCodeID must come first. It is skipped, and nothing from it is stored.
                    ctx.parsePastElement((String)null, "OfferCodeID");

                    // flag for presence of Description

                    {
                        boolean flag;

                        flag = true;

                        // Same first-test-only presence logic as in Service: repeated Description
                        // elements are all skipped and leave the flag true.
                        while (true) {
                            boolean occur = ((IUnmarshallingContext)ctx)
                                .isAt((String)null, "Description");

                            if (flag) {
                                obj.flagDescriptionPresent(occur);
                            }

                            if (occur) {
                                ctx.parsePastElement((String)null, "Description");

                                flag = false;
                            } else {
                                break;
                            }
                        }
                    }

                    // UnitControl is required: its start tag is consumed, the adapter reads the
                    // Units list, and then its end tag is consumed.
                    ctx.parsePastStartTag((String)null, "UnitControl");

                    java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units> unitControls;

                    unitControls = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getUnitControlList(), ctx);
                    obj.setUnitControlList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_421(unitControls, ctx));

                    ctx.parsePastCurrentEndTag((String)null, "UnitControl");

                    ctx.popObject();
                    return obj;
                }
                /**
                 * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                 * @param obj object to marshal
                 */
                public static void JiBX_binding_PNRViewRS_marshal_1_0(Offer obj,
                    MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);

                    // OfferCodeID is written as an empty element, since no value for it is held.
                    ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();

                    // omittable collection marshalling

                    if (obj.ifDescriptionPresent()) {
                        ctx.startTagAttributes(0, "Description").closeStartEmpty();
                    }

                    // array marshalling

                    {
                        MarshallingContext unitControl;

                        // UnitControl is opened unconditionally, so an empty list produces an
                        // empty wrapper element.
                        unitControl = ctx.startTag(0, "UnitControl");

                        {
                            java.util.List<com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units> units =
                                obj.getUnitControlList();

                            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_423(units,
                                ctx);
                        }

                        unitControl.endTag(0, "UnitControl");
                    }

                    ctx.popObject();
                }
                /**
                 * One Units entry: four count elements that are skipped; optional DiscountLevel,
                 * Threshold flag, EventType, CreationDate, TravelDates and BookingDates children;
                 * and optional DateControlled and OfferSubCode attributes.
                 */
                public static class Units implements Serializable {
                    public Units() {
                    }

                    public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel getDiscountLevel() {
                        return discountLevel;
                    }

                    public void setDiscountLevel(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel value) {
                        discountLevel = value;
                    }

                    /**
                     * Optional DiscountLevel with text content and a Type attribute.
                     */
                    private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel discountLevel;

                    public boolean ifThresholdPresent() {
                        return threshold;
                    }

                    public void flagThresholdPresent(boolean value) {
                        threshold = value;
                    }

                    /**
                     * Presence flag for Threshold.
                     */
                    private boolean threshold;

                    public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.EventType getEventType() {
                        return eventType;
                    }

                    public void setEventType(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.EventType value) {
                        eventType = value;
                    }

                    /**
                     * Optional EventType element, converted with valueOf.
                     */
                    private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.EventType eventType;

                    public java.sql.Date getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(java.sql.Date value) {
                        creationDate = value;
                    }

                    /**
                     * Optional CreationDate element, converted with deserializeSqlDate.
                     */
                    private java.sql.Date creationDate;

                    public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates getTravelDates() {
                        return travelDates;
                    }

                    public void setTravelDates(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates value) {
                        travelDates = value;
                    }

                    private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates travelDates;

                    public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates getBookingDates() {
                        return bookingDates;
                    }

                    public void setBookingDates(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates value) {
                        bookingDates = value;
                    }

                    private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates bookingDates;

                    public java.lang.String getDateControlled() {
                        return dateControlled;
                    }

                    public void setDateControlled(java.lang.String value) {
                        dateControlled = value;
                    }

                    /**
                     * Raw text of the optional DateControlled attribute.
                     */
                    private java.lang.String dateControlled;

                    public java.lang.String getOfferSubCode() {
                        return offerSubCode;
                    }

                    public void setOfferSubCode(java.lang.String value) {
                        offerSubCode = value;
                    }

                    private java.lang.String offerSubCode;

                    /**
                     * Factory method for the PNRViewRS binding. Do not use this method in code!
                     * @param obj existing instance, or null to create a new one
                     */
                    public static Units JiBX_binding_PNRViewRS_newinstance_1_0(Units obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        // Reuses a supplied object; otherwise creates a new one.
                        if (obj == null) {
                            obj = new Units();
                        }

                        return obj;
                    }

                    /**
                     * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj partially initialized object
                     */
                    public static Units JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Units obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);

                        // Both attributes are optional and stored as raw text.
                        obj.setDateControlled(ctx.attributeText((String)null, "DateControlled",
                            null));
                        obj.setOfferSubCode(ctx.attributeText((String)null, "OfferSubCode", null));

                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj partially initialized object
                     */
                    public static Units JiBX_binding_PNRViewRS_unmarshal_1_0(Units obj,
                        UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);

                        // The four count elements are required and must appear in this order. Each
                        // is skipped whole, so no counts are kept.
                        ctx.parsePastElement((String)null, "InitialUnits");
                        ctx.parsePastElement((String)null, "AvailableUnits");
                        ctx.parsePastElement((String)null, "PendingUnits");
                        ctx.parsePastElement((String)null, "UsedUnits");

                        // DiscountLevel uses the full attribute-then-content sequence; when absent
                        // the field becomes null.
                        if (((IUnmarshallingContext)ctx).isAt((String)null, "DiscountLevel")) {
                            ctx.parseToStartTag((String)null, "DiscountLevel");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel discountLevel;

                            discountLevel = obj.getDiscountLevel();

                            discountLevel = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel.JiBX_binding_PNRViewRS_newinstance_1_0(discountLevel, ctx);
                            discountLevel = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(discountLevel, ctx);

                            ctx.parsePastStartTag((String)null, "DiscountLevel");

                            discountLevel = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel.JiBX_binding_PNRViewRS_unmarshal_1_0(discountLevel, ctx);

                            obj.setDiscountLevel(discountLevel);

                            ctx.parsePastCurrentEndTag((String)null, "DiscountLevel");
                        } else {
                            obj.setDiscountLevel(null);
                        }

                        // flag for presence of Threshold

                        {
                            boolean flag;

                            flag = true;

                            // Threshold presence is recorded from the first test only, as in the
                            // other flag loops.
                            while (true) {
                                boolean occur = ((IUnmarshallingContext)ctx).isAt((String)null, "Threshold");

                                if (flag) {
                                    obj.flagThresholdPresent(occur);
                                }

                                if (occur) {
                                    ctx.parsePastElement((String)null, "Threshold");

                                    flag = false;
                                } else {
                                    break;
                                }
                            }
                        }

                        {
                            String temp;

                            // EventType text is trimmed and matched by exact constant name; a
                            // missing element gives null.
                            temp = WhitespaceConversions
                                .trim(ctx.parseElementText((String)null, "EventType", null));

                            obj.setEventType(temp == null ? null : com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.EventType.valueOf(temp));
                        }

                        {
                            String temp;

                            // CreationDate is trimmed and parsed with the schema date conversion;
                            // a missing element gives null.
                            temp = WhitespaceConversions
                                .trim(ctx.parseElementText((String)null, "CreationDate", null));

                            obj.setCreationDate(temp == null ? null : Utility.deserializeSqlDate(temp));
                        }

                        // TravelDates has no attributes, so its start tag is consumed before its
                        // content pass.
                        if (((IUnmarshallingContext)ctx).isAt((String)null, "TravelDates")) {
                            ctx.parsePastStartTag((String)null, "TravelDates");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates travelDates;

                            travelDates = obj.getTravelDates();

                            travelDates = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.JiBX_binding_PNRViewRS_newinstance_1_0(travelDates, ctx);
                            travelDates = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.JiBX_binding_PNRViewRS_unmarshal_1_0(travelDates, ctx);

                            obj.setTravelDates(travelDates);

                            ctx.parsePastCurrentEndTag((String)null, "TravelDates");
                        } else {
                            obj.setTravelDates(null);
                        }

                        // BookingDates is handled like TravelDates but through its own nested
                        // classes.
                        if (((IUnmarshallingContext)ctx).isAt((String)null, "BookingDates")) {
                            ctx.parsePastStartTag((String)null, "BookingDates");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates bookingDates;

                            bookingDates = obj.getBookingDates();

                            bookingDates = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.JiBX_binding_PNRViewRS_newinstance_1_0(bookingDates, ctx);
                            bookingDates = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.JiBX_binding_PNRViewRS_unmarshal_1_0(bookingDates, ctx);

                            obj.setBookingDates(bookingDates);

                            ctx.parsePastCurrentEndTag((String)null, "BookingDates");
                        } else {
                            obj.setBookingDates(null);
                        }

                        ctx.popObject();
                        return obj;
                    }
                    /**
                     * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj object to marshal
                     */
                    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Units obj,
                        MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);

                        if (obj.getDateControlled() != null) {
                            ctx.attribute(0, "DateControlled", obj.getDateControlled());
                        }

                        if (obj.getOfferSubCode() != null) {
                            ctx.attribute(0, "OfferSubCode", obj.getOfferSubCode());
                        }

                        ctx.popObject();
                    }

                    /**
                     * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                     * @param obj object to marshal
                     */
                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Units obj,
                        MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);

                        // The four count elements are written empty because their values were not
                        // kept on read.
                        ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();

                        if (obj.getDiscountLevel() != null) {
                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel discountLevel;

                            discountLevel = obj.getDiscountLevel();

                            ctx.startTagAttributes(0, "DiscountLevel");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel.JiBX_binding_PNRViewRS_marshalAttr_1_0(discountLevel,
                                ctx);

                            ctx.closeStartContent();

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.DiscountLevel.JiBX_binding_PNRViewRS_marshal_1_0(discountLevel,
                                ctx);

                            ctx.endTag(0, "DiscountLevel");
                        }

                        // omittable collection marshalling

                        if (obj.ifThresholdPresent()) {
                            // An empty Threshold element is written only when its flag is set.
                            ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
                        }

                        if (obj.getEventType() != null) {
                            // EventType is written from name(), matching the valueOf read.
                            ctx.element(0, "EventType", obj.getEventType().name());
                        }

                        if (obj.getCreationDate() != null) {
                            // CreationDate is formatted with the schema date conversion, matching
                            // the read.
                            ctx.element(0, "CreationDate", Utility.serializeSqlDate(obj.getCreationDate()));
                        }

                        if (obj.getTravelDates() != null) {
                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates travelDates;

                            travelDates = obj.getTravelDates();

                            ctx.startTag(0, "TravelDates");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.JiBX_binding_PNRViewRS_marshal_1_0(travelDates,
                                ctx);

                            ctx.endTag(0, "TravelDates");
                        }

                        if (obj.getBookingDates() != null) {
                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates bookingDates;

                            bookingDates = obj.getBookingDates();

                            ctx.startTag(0, "BookingDates");

                            com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.JiBX_binding_PNRViewRS_marshal_1_0(bookingDates,
                                ctx);

                            ctx.endTag(0, "BookingDates");
                        }

                        ctx.popObject();
                    }
                    /**
                     * Text content plus an optional Type attribute for a DiscountLevel element.
                     */
                    public static class DiscountLevel implements Serializable {
                        public DiscountLevel() {
                        }

                        public java.lang.String getString() {
                            return string;
                        }

                        public void setString(java.lang.String value) {
                            string = value;
                        }

                        private java.lang.String string;

                        public java.lang.String getType() {
                            return type;
                        }

                        public void setType(java.lang.String value) {
                            type = value;
                        }

                        private java.lang.String type;

                        /**
                         * Factory method for the PNRViewRS binding. Do not use this method in code!
                         * @param obj existing instance, or null to create a new one
                         */
                        public static DiscountLevel JiBX_binding_PNRViewRS_newinstance_1_0(DiscountLevel obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new DiscountLevel();
                            }

                            return obj;
                        }

                        /**
                         * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj partially initialized object
                         */
                        public static DiscountLevel JiBX_binding_PNRViewRS_unmarshalAttr_1_0(DiscountLevel obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);

                            // Type is optional raw text.
                            obj.setType(ctx.attributeText((String)null, "Type", null));

                            ctx.popObject();
                            return obj;
                        }

                        /**
                         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj partially initialized object
                         */
                        public static DiscountLevel JiBX_binding_PNRViewRS_unmarshal_1_0(DiscountLevel obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);

                            // The content text is stored as is, without trimming.
                            obj.setString(ctx.parseContentText());

                            ctx.popObject();
                            return obj;
                        }
                        /**
                         * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj object to marshal
                         */
                        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(DiscountLevel obj,
                            MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);

                            if (obj.getType() != null) {
                                ctx.attribute(0, "Type", obj.getType());
                            }

                            ctx.popObject();
                        }

                        /**
                         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj object to marshal
                         */
                        public static void JiBX_binding_PNRViewRS_marshal_1_0(DiscountLevel obj,
                            MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);

                            // Writes the stored text as the element content.
                            ctx.content(obj.getString());

                            ctx.popObject();
                        }
                    }

                    /**
                     * Constants for the EventType element. The element text must equal a constant
                     * name exactly.
                     */
                    public static enum EventType implements Serializable {
                        ENR,
                        ANN,
                        REV,
                        ADM;

                        private EventType() {
                        }
                    }
                    /**
                     * Optional EffectiveDate and ExpirationDate children for travel. Each child
                     * carries a date as content and an optional Time attribute.
                     */
                    public static class TravelDates implements Serializable {
                        public TravelDates() {
                        }

                        public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate getEffectiveDate() {
                            return effectiveDate;
                        }

                        public void setEffectiveDate(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate value) {
                            effectiveDate = value;
                        }

                        private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate effectiveDate;

                        public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate getExpirationDate() {
                            return expirationDate;
                        }

                        public void setExpirationDate(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate value) {
                            expirationDate = value;
                        }

                        private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate expirationDate;

                        /**
                         * Factory method for the PNRViewRS binding. Do not use this method in code!
                         * @param obj existing instance, or null to create a new one
                         */
                        public static TravelDates JiBX_binding_PNRViewRS_newinstance_1_0(TravelDates obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new TravelDates();
                            }

                            return obj;
                        }

                        /**
                         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj partially initialized object
                         */
                        public static TravelDates JiBX_binding_PNRViewRS_unmarshal_1_0(TravelDates obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);

                            // EffectiveDate: position at its start tag, read Time, consume the
                            // start tag, read the date content, consume the end tag. When absent
                            // the field becomes null.
                            if (((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveDate")) {
                                ctx.parseToStartTag((String)null, "EffectiveDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate effectiveDate;

                                effectiveDate = obj.getEffectiveDate();

                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate.JiBX_binding_PNRViewRS_newinstance_1_0(effectiveDate, ctx);
                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(effectiveDate, ctx);

                                ctx.parsePastStartTag((String)null, "EffectiveDate");

                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate.JiBX_binding_PNRViewRS_unmarshal_1_0(effectiveDate, ctx);

                                obj.setEffectiveDate(effectiveDate);

                                ctx.parsePastCurrentEndTag((String)null, "EffectiveDate");
                            } else {
                                obj.setEffectiveDate(null);
                            }

                            // ExpirationDate follows the same sequence.
                            if (((IUnmarshallingContext)ctx).isAt((String)null, "ExpirationDate")) {
                                ctx.parseToStartTag((String)null, "ExpirationDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate expirationDate;

                                expirationDate = obj.getExpirationDate();

                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate.JiBX_binding_PNRViewRS_newinstance_1_0(expirationDate, ctx);
                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(expirationDate, ctx);

                                ctx.parsePastStartTag((String)null, "ExpirationDate");

                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate.JiBX_binding_PNRViewRS_unmarshal_1_0(expirationDate, ctx);

                                obj.setExpirationDate(expirationDate);

                                ctx.parsePastCurrentEndTag((String)null, "ExpirationDate");
                            } else {
                                obj.setExpirationDate(null);
                            }

                            ctx.popObject();
                            return obj;
                        }
                        /**
                         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj object to marshal
                         */
                        public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelDates obj,
                            MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);

                            // Children are written only when non-null, with attributes before
                            // content.
                            if (obj.getEffectiveDate() != null) {
                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate effectiveDate;

                                effectiveDate = obj.getEffectiveDate();

                                ctx.startTagAttributes(0, "EffectiveDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate.JiBX_binding_PNRViewRS_marshalAttr_1_0(effectiveDate,
                                    ctx);

                                ctx.closeStartContent();

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.EffectiveDate.JiBX_binding_PNRViewRS_marshal_1_0(effectiveDate,
                                    ctx);

                                ctx.endTag(0, "EffectiveDate");
                            }

                            if (obj.getExpirationDate() != null) {
                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate expirationDate;

                                expirationDate = obj.getExpirationDate();

                                ctx.startTagAttributes(0, "ExpirationDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate.JiBX_binding_PNRViewRS_marshalAttr_1_0(expirationDate,
                                    ctx);

                                ctx.closeStartContent();

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.TravelDates.ExpirationDate.JiBX_binding_PNRViewRS_marshal_1_0(expirationDate,
                                    ctx);

                                ctx.endTag(0, "ExpirationDate");
                            }

                            ctx.popObject();
                        }
                        /**
                         * Date content with an optional Time attribute kept as raw text, nested
                         * under TravelDates.
                         */
                        public static class EffectiveDate implements Serializable {
                            public EffectiveDate() {
                            }

                            public java.sql.Date getDate() {
                                return date;
                            }

                            public void setDate(java.sql.Date value) {
                                date = value;
                            }

                            private java.sql.Date date;

                            public java.lang.String getTime() {
                                return time;
                            }

                            public void setTime(java.lang.String value) {
                                time = value;
                            }

                            private java.lang.String time;

                            /**
                             * Factory method for the PNRViewRS binding. Do not use this method in code!
                             * @param obj existing instance, or null to create a new one
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_newinstance_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new EffectiveDate();
                                }

                                return obj;
                            }

                            /**
                             * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // Time is optional and is not parsed.
                                obj.setTime(ctx.attributeText((String)null, "Time", null));

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_unmarshal_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The trimmed content is parsed as a schema date.
                                    temp = WhitespaceConversions.trim(ctx.parseContentText());
                                    
                                    obj.setDate(temp == null ? null : Utility.deserializeSqlDate(temp));
                                }

                                ctx.popObject();
                                return obj;
                            }
                            /**
                             * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(EffectiveDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                if (obj.getTime() != null) {
                                    ctx.attribute(0, "Time", obj.getTime());
                                }

                                ctx.popObject();
                            }

                            /**
                             * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshal_1_0(EffectiveDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The date is formatted with the schema date conversion and
                                    // written as the element content.
                                    temp = Utility.serializeSqlDate(obj.getDate());
                                    ctx.content(temp);
                                }

                                ctx.popObject();
                            }
                        }

                        /**
                         * Same shape as EffectiveDate, used for the TravelDates expiration.
                         */
                        public static class ExpirationDate implements Serializable {

                            public ExpirationDate() {
                            }

                            public java.sql.Date getDate() {
                                return date;
                            }

                            public void setDate(java.sql.Date value) {
                                date = value;
                            }

                            private java.sql.Date date;

                            public java.lang.String getTime() {
                                return time;
                            }

                            public void setTime(java.lang.String value) {
                                time = value;
                            }

                            private java.lang.String time;

                            /**
                             * Factory method for the PNRViewRS binding. Do not use this method in code!
                             * @param obj existing instance, or null to create a new one
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_newinstance_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new ExpirationDate();
                                }

                                return obj;
                            }

                            /**
                             * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // Time is optional raw text.
                                obj.setTime(ctx.attributeText((String)null, "Time", null));

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_unmarshal_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The trimmed content is parsed as a schema date.
                                    temp = WhitespaceConversions.trim(ctx.parseContentText());
                                    obj.setDate(temp == null ? null : Utility.deserializeSqlDate(temp));
                                }

                                ctx.popObject();
                                return obj;
                            }
                            /**
                             * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ExpirationDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                if (obj.getTime() != null) {
                                    ctx.attribute(0, "Time", obj.getTime());
                                }

                                ctx.popObject();
                            }

                            /**
                             * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshal_1_0(ExpirationDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The date is formatted and written as content between the
                                    // tags the caller opened.
                                    temp = Utility.serializeSqlDate(obj.getDate());
                                    ctx
                                        .content(temp);
                                }

                                ctx.popObject();
                            }
                        }

                    }
                    /**
                     * Booking counterpart of TravelDates, with its own EffectiveDate and
                     * ExpirationDate classes, so changes to one set do not affect the other.
                     */
                    public static class BookingDates implements Serializable {
                        public BookingDates() {
                        }

                        public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate getEffectiveDate() {
                            return effectiveDate;
                        }

                        public void setEffectiveDate(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate value) {
                            effectiveDate = value;
                        }

                        private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate effectiveDate;

                        public com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate getExpirationDate() {
                            return expirationDate;
                        }

                        public void setExpirationDate(com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate value) {
                            expirationDate = value;
                        }

                        private com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate expirationDate;

                        /**
                         * Factory method for the PNRViewRS binding. Do not use this method in code!
                         * @param obj existing instance, or null to create a new one
                         */
                        public static BookingDates JiBX_binding_PNRViewRS_newinstance_1_0(BookingDates obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            if (obj == null) {
                                obj = new BookingDates();
                            }

                            return obj;
                        }

                        /**
                         * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj partially initialized object
                         */
                        public static BookingDates JiBX_binding_PNRViewRS_unmarshal_1_0(BookingDates obj,
                            UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(obj);

                            // Same position, attributes, start, content, end sequence as
                            // TravelDates; when absent the field becomes null.
                            if (((IUnmarshallingContext)ctx).isAt((String)null, "EffectiveDate")) {
                                ctx.parseToStartTag((String)null, "EffectiveDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate effectiveDate;

                                effectiveDate = obj.getEffectiveDate();

                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate.JiBX_binding_PNRViewRS_newinstance_1_0(effectiveDate, ctx);
                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(effectiveDate, ctx);

                                ctx.parsePastStartTag((String)null, "EffectiveDate");

                                effectiveDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate.JiBX_binding_PNRViewRS_unmarshal_1_0(effectiveDate, ctx);

                                obj.setEffectiveDate(effectiveDate);

                                ctx.parsePastCurrentEndTag((String)null, "EffectiveDate");
                            } else {
                                obj.setEffectiveDate(null);
                            }

                            // ExpirationDate is read the same way.
                            if (((IUnmarshallingContext)ctx).isAt((String)null, "ExpirationDate")) {
                                ctx.parseToStartTag((String)null, "ExpirationDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate expirationDate;

                                expirationDate = obj.getExpirationDate();

                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate.JiBX_binding_PNRViewRS_newinstance_1_0(expirationDate, ctx);
                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(expirationDate, ctx);

                                ctx.parsePastStartTag((String)null, "ExpirationDate");

                                expirationDate = com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate.JiBX_binding_PNRViewRS_unmarshal_1_0(expirationDate, ctx);

                                obj.setExpirationDate(expirationDate);

                                ctx.parsePastCurrentEndTag((String)null, "ExpirationDate");
                            } else {
                                obj.setExpirationDate(null);
                            }

                            ctx.popObject();
                            return obj;
                        }
                        /**
                         * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                         * @param obj object to marshal
                         */
                        public static void JiBX_binding_PNRViewRS_marshal_1_0(BookingDates obj,
                            MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(obj);

                            // Children are written only when non-null, with attributes before
                            // content.
                            if (obj.getEffectiveDate() != null) {
                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate effectiveDate;

                                effectiveDate = obj.getEffectiveDate();

                                ctx.startTagAttributes(0, "EffectiveDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate.JiBX_binding_PNRViewRS_marshalAttr_1_0(effectiveDate,
                                    ctx);

                                ctx.closeStartContent();

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.EffectiveDate.JiBX_binding_PNRViewRS_marshal_1_0(effectiveDate,
                                    ctx);

                                ctx.endTag(0, "EffectiveDate");
                            }

                            if (obj.getExpirationDate() != null) {
                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate expirationDate;

                                expirationDate = obj.getExpirationDate();

                                ctx.startTagAttributes(0, "ExpirationDate");

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate.JiBX_binding_PNRViewRS_marshalAttr_1_0(expirationDate,
                                    ctx);

                                ctx.closeStartContent();

                                com.evtavan.farelogix.ws.PNRViewRS.Service.Redemption.Redeem.Offer.Units.BookingDates.ExpirationDate.JiBX_binding_PNRViewRS_marshal_1_0(expirationDate,
                                    ctx);

                                ctx.endTag(0, "ExpirationDate");
                            }

                            ctx.popObject();
                        }
                        /**
                         * Date content with an optional Time attribute, nested under BookingDates.
                         */
                        public static class EffectiveDate implements Serializable {
                            public EffectiveDate() {
                            }

                            public java.sql.Date getDate() {
                                return date;
                            }

                            public void setDate(java.sql.Date value) {
                                date = value;
                            }

                            private java.sql.Date date;

                            public java.lang.String getTime() {
                                return time;
                            }

                            public void setTime(java.lang.String value) {
                                time = value;
                            }

                            private java.lang.String time;

                            /**
                             * Factory method for the PNRViewRS binding. Do not use this method in code!
                             * @param obj existing instance, or null to create a new one
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_newinstance_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new EffectiveDate();
                                }

                                return obj;
                            }

                            /**
                             * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // Time is optional raw text.
                                obj.setTime(ctx.attributeText((String)null, "Time", null));

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static EffectiveDate JiBX_binding_PNRViewRS_unmarshal_1_0(EffectiveDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The trimmed content is parsed as a schema date.
                                    temp = WhitespaceConversions
                                        .trim(ctx.parseContentText());

                                    obj.setDate(temp == null ? null : Utility.deserializeSqlDate(temp));
                                }

                                ctx.popObject();
                                return obj;
                            }
                            /**
                             * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(EffectiveDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                if (obj.getTime() != null) {
                                    ctx.attribute(0, "Time", obj.getTime());
                                }

                                ctx.popObject();
                            }

                            /**
                             * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshal_1_0(EffectiveDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The date is formatted and written as the element content.
                                    temp = Utility.serializeSqlDate(obj.getDate());
                                    ctx
                                        .content(temp);
                                }

                                ctx.popObject();
                            }
                        }

                        /**
                         * Expiration counterpart under BookingDates, with the same date content
                         * and optional Time attribute.
                         */
                        public static class ExpirationDate implements Serializable {
                            public ExpirationDate() {
                            }

                            public java.sql.Date getDate() {
                                return date;
                            }

                            public void setDate(java.sql.Date value) {
                                date = value;
                            }

                            private java.sql.Date date;

                            public java.lang.String getTime() {
                                return time;
                            }

                            public void setTime(java.lang.String value) {
                                time = value;
                            }

                            private java.lang.String time;

                            /**
                             * Factory method for the PNRViewRS binding. Do not use this method in code!
                             * @param obj existing instance, or null to create a new one
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_newinstance_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                if (obj == null) {
                                    obj = new ExpirationDate();
                                }

                                return obj;
                            }

                            /**
                             * Attribute unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(obj);

                                // Time is optional raw text.
                                obj.setTime(ctx.attributeText((String)null, "Time", null));

                                ctx.popObject();
                                return obj;
                            }

                            /**
                             * Value unmarshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj partially initialized object
                             */
                            public static ExpirationDate JiBX_binding_PNRViewRS_unmarshal_1_0(ExpirationDate obj,
                                UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The trimmed content is parsed as a schema date.
                                    temp = WhitespaceConversions
                                        .trim(ctx.parseContentText());

                                    obj.setDate(temp == null ? null : Utility.deserializeSqlDate(temp));
                                }

                                ctx.popObject();
                                return obj;
                            }
                            /**
                             * Attribute marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ExpirationDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                if (obj.getTime() != null) {
                                    ctx.attribute(0, "Time", obj.getTime());
                                }

                                ctx.popObject();
                            }

                            /**
                             * Value marshalling for the PNRViewRS binding. Do not use this method in code!
                             * @param obj object to marshal
                             */
                            public static void JiBX_binding_PNRViewRS_marshal_1_0(ExpirationDate obj,
                                MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(obj);

                                {
                                    String temp;

                                    // The date is formatted and written as the element content.
                                    temp = Utility.serializeSqlDate(obj.getDate());
                                    ctx
                                        .content(temp);
                                }

                                ctx.popObject();
                            }
                        }

                    }

                }

            }

        }

    }
    /**
     * Constants for Service's Method attribute. Both directions use the Java constant name as the
     * XML text (valueOf on read, name() on write), so renaming a constant changes which XML is
     * accepted and produced.
     */
    public static enum Method implements Serializable {
        F,
        EA,
        MA,
        ES,
        MS,
        D;
        private Method() {
        }
    }
    /**
     * Constants for Service's Status attribute, which also round-trips through the Java constant
     * names.
     */
    public static enum Status implements Serializable {
        NN,
        HK;
        private Status() {
        }
    }
    /**
     * Constants for Service's Type attribute, each carrying separate XML text that may contain
     * spaces. Reading and writing go through that text, not the constant names.
     */
    public static enum Type implements Serializable {
        DISCOUNT("Discount"),
        SURCHARGE("Surcharge"),
        INCLUDED("Included"),
        NOTAPPLICABLE("Not applicable");
        /**
         * XML text for the constant, set once by the constructor.
         */
        private final String value;

        private Type(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Lenient lookup by XML text that returns null when nothing matches, including for a null
         * name, since equals(null) is false. convert("Included") returns INCLUDED, while
         * convert("INCLUDED") returns null.
         */
        public static Type convert(String name) {
            for (Type inst : values()) {
                if (inst.xmlValue().equals(name)) {
                    return inst;
                }
            }

            return null;
        }

        /**
         * Null maps to null; otherwise the XML text is returned, so DISCOUNT becomes Discount.
         */
        public static String _com_evtavan_farelogix_ws_PNRViewRS_Service$Type_jibx_serialize(Type field) {
            if (field == null) {
                return null;
            }

            return field.xmlValue();
        }
        /**
         * Short name for the serializer, called from Service's attribute marshalling.
         */
        public static String _jibx_serialize(Type field) {
            return _com_evtavan_farelogix_ws_PNRViewRS_Service$Type_jibx_serialize(field);
        }
        /**
         * Strict lookup by XML text. Null gives null, a match returns the constant, and any other
         * value throws a JiBXException that names it. Matching is case-sensitive: Discount gives
         * DISCOUNT, but discount throws.
         */
        public static Type _com_evtavan_farelogix_ws_PNRViewRS_Service$Type_jibx_deserialize(String svalue)
            throws JiBXException {
            if (svalue == null) {
                return null;
            }

            for (Type inst: values()) {
                if (svalue.equals(inst.xmlValue())) {
                    return inst;
                }
            }

            throw new JiBXException("No match found for value '" + svalue + 
                "' in enum class com.evtavan.farelogix.ws.PNRViewRS.Service$Type");
        }
        /**
         * Short name for the deserializer, called from Service's attribute read after trimming.
         */
        public static Type _jibx_deserialize(String svalue)
            throws JiBXException {
            return _com_evtavan_farelogix_ws_PNRViewRS_Service$Type_jibx_deserialize(svalue);
        }
    }
}
