/*
 * Maps a reissued flown coupon to and from XML through the JiBX runtime. Scalar properties travel
 * as attributes of the owning element, and the optional FlightCouponData child carries nested
 * segment data. Unmarshalling runs newinstance, then unmarshalAttr while the parser sits on the
 * start tag, then unmarshal for child content. Marshalling mirrors this: marshalAttr runs before
 * the start tag is closed and marshal runs afterwards. FlightCouponData runs
 * CouponFlightSegmentType's attribute and content steps before its own and hands its
 * IntermediateStop list to JiBX_farelogix_ndcMungeAdapter. Every step pushes its object on the
 * context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

/**
 * Absent attributes leave fields null. Numeric and date fields are parsed from trimmed text, while
 * string fields keep the attribute text exactly as read, surrounding spaces included.
 */
public class ReissuedFlownType implements java.io.Serializable {

    private FlightCouponData flightCouponData;
    /**
     * Filled from the Number attribute; BigInteger has no fixed range, so large values are kept
     * whole instead of overflowing.
     */
    private java.math.BigInteger number;
    private java.math.BigInteger couponItinerarySeqNbr;
    private java.lang.String fareBasisCode;
    private java.lang.String ticketDocumentNbr;
    /**
     * A zone-less calendar date read and written with JodaConvert's LocalDate conversions.
     */
    private org.joda.time.LocalDate dateOfIssue;
    private java.lang.String waiverCode;
    private java.lang.String ticketDesignatorCode;

    public FlightCouponData getFlightCouponData() {
        return flightCouponData;
    }

    public void setFlightCouponData(FlightCouponData flightCouponData) {
        this.flightCouponData = flightCouponData;
    }

    public java.math.BigInteger getNumber() {
        return number;
    }

    public void setNumber(java.math.BigInteger number) {
        this.number = number;
    }

    public java.math.BigInteger getCouponItinerarySeqNbr() {
        return couponItinerarySeqNbr;
    }

    public void setCouponItinerarySeqNbr(java.math.BigInteger couponItinerarySeqNbr) {
        this.couponItinerarySeqNbr = couponItinerarySeqNbr;
    }

    public java.lang.String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(java.lang.String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public java.lang.String getTicketDocumentNbr() {
        return ticketDocumentNbr;
    }

    public void setTicketDocumentNbr(java.lang.String ticketDocumentNbr) {
        this.ticketDocumentNbr = ticketDocumentNbr;
    }

    public org.joda.time.LocalDate getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(org.joda.time.LocalDate dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public java.lang.String getWaiverCode() {
        return waiverCode;
    }

    public void setWaiverCode(java.lang.String waiverCode) {
        this.waiverCode = waiverCode;
    }

    public java.lang.String getTicketDesignatorCode() {
        return ticketDesignatorCode;
    }

    public void setTicketDesignatorCode(java.lang.String ticketDesignatorCode) {
        this.ticketDesignatorCode = ticketDesignatorCode;
    }

    /**
     * Names the binding factory class between bar separators, which the JiBX runtime looks up for
     * this type.
     */
    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True only when the parser is positioned at a FlightCouponData start tag with no
        // namespace.
        return ctx.isAt(null, "FlightCouponData");
    }

    public static ReissuedFlownType JiBX_farelogix_ndc_newinstance_1_0
        (ReissuedFlownType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        // Returns an existing object as is, so unmarshalling into a populated instance updates it
        // in place rather than replacing it.
        if (a_instance != null) {
            return a_instance;
        }
        return new ReissuedFlownType();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True if at least one of the seven attributes is present; an element carrying none of
        // them yields false.
        return ctx.hasAttribute(null, "Number") || ctx.hasAttribute(null, "CouponItinerarySeqNbr")
            || ctx.hasAttribute(null, "FareBasisCode")
            || ctx.hasAttribute(null, "TicketDocumentNbr")
            || ctx.hasAttribute(null, "DateOfIssue") || ctx.hasAttribute(null, "WaiverCode")
            || ctx.hasAttribute(null, "TicketDesignatorCode");
    }

    public static ReissuedFlownType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (ReissuedFlownType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_instance);
        String text;
        // Example: Number=" 3 " trims to "3" and becomes BigInteger 3. Non-numeric text makes the
        // BigInteger constructor throw NumberFormatException, which is not caught here.
        text = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Number", null));
        a_instance.setNumber(text == null ? null : new java.math.BigInteger(text));
        text = org.jibx.runtime.WhitespaceConversions
            .trim(ctx.attributeText(null, "CouponItinerarySeqNbr", null));
        a_instance.setCouponItinerarySeqNbr(
            text == null ? null : new java.math.BigInteger(text));
        // String attributes are not trimmed, so FareBasisCode=" Y26 " is stored with its spaces.
        a_instance.setFareBasisCode(ctx.attributeText(null, "FareBasisCode", null));
        a_instance.setTicketDocumentNbr(ctx.attributeText(null, "TicketDocumentNbr", null));
        text = org.jibx.runtime.WhitespaceConversions
            .trim(ctx.attributeText(null, "DateOfIssue", null));
        // Trimming happens before date parsing, so padded dates parse the same as unpadded ones.
        a_instance.setDateOfIssue(text == null ? null :
            org.jibx.runtime.JodaConvert.deserializeLocalDate(text));
        a_instance.setWaiverCode(ctx.attributeText(null, "WaiverCode", null));
        a_instance
            .setTicketDesignatorCode(ctx.attributeText(null, "TicketDesignatorCode", null));
        // Balances pushTrackedObject above; an unbalanced stack would leave the wrong current
        // object for later calls.
        ctx.popObject();
        return a_instance;
    }

    public static ReissuedFlownType JiBX_farelogix_ndc_unmarshal_1_0
        (ReissuedFlownType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // When the child element is missing, the else branch clears the field instead of keeping a
        // value from a reused instance.
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "FlightCouponData")) {
            // Positions the parser on the child's start tag, where its attributes can still be
            // read.
            ctx.parseToStartTag(null, "FlightCouponData");
            // The existing child is reused if present and filled from attributes. This must happen
            // before parsePastStartTag, because attributes belong to the start tag.
            a_instance.setFlightCouponData(FlightCouponData
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(
                    FlightCouponData.JiBX_farelogix_ndc_newinstance_2_0(
                        a_instance.getFlightCouponData(), ctx), ctx));
            ctx.parsePastStartTag(null, "FlightCouponData");
            // Reads the child's content once the parser has moved inside the element.
            a_instance.setFlightCouponData(
                FlightCouponData.JiBX_farelogix_ndc_unmarshal_2_0(a_instance.getFlightCouponData(),
                    ctx));
            // Consumes the closing tag so that the parser rests on whatever follows the child.
            ctx.parsePastCurrentEndTag(null, "FlightCouponData");
        } else {
            // Prevents stale segment data surviving when a reused instance is read from XML
            // without this child.
            a_instance.setFlightCouponData((FlightCouponData)null);
        }
        ctx.popObject();
        return a_instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ReissuedFlownType a_instance,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        // Each attribute is written only when its property is non-null, in this fixed order. For
        // example, an object with only FareBasisCode set produces a single attribute.
        if (a_instance.getNumber() != null) {
            mCtx = mCtx.attribute(0, "Number", a_instance.getNumber().toString());
        }
        if (a_instance.getCouponItinerarySeqNbr() != null) {
            mCtx = mCtx.attribute(0, "CouponItinerarySeqNbr",
                a_instance.getCouponItinerarySeqNbr().toString());
        }
        if (a_instance.getFareBasisCode() != null) {
            mCtx = mCtx.attribute(0, "FareBasisCode", a_instance.getFareBasisCode());
        }
        if (a_instance.getTicketDocumentNbr() != null) {
            mCtx = mCtx.attribute(0, "TicketDocumentNbr", a_instance.getTicketDocumentNbr());
        }
        if (a_instance.getDateOfIssue() != null) {
            // Converted back to text with the same JodaConvert LocalDate format used when reading.
            mCtx = mCtx.attribute(0, "DateOfIssue",
                org.jibx.runtime.JodaConvert.serializeLocalDate(a_instance.getDateOfIssue()));
        }
        if (a_instance.getWaiverCode() != null) {
            mCtx = mCtx.attribute(0, "WaiverCode", a_instance.getWaiverCode());
        }
        if (a_instance.getTicketDesignatorCode() != null) {
            mCtx = mCtx.attribute(0, "TicketDesignatorCode", a_instance.getTicketDesignatorCode());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ReissuedFlownType a_instance,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // A null child produces no element at all, not an empty one.
        if (a_instance.getFlightCouponData() != null) {
            FlightCouponData flightCouponData = a_instance.getFlightCouponData();
            // Opens the start tag but leaves it open. Attributes must be written before
            // closeStartContent ends it, which is why marshalAttr runs between the two calls.
            ctx.startTagAttributes(0, "FlightCouponData");
            FlightCouponData.JiBX_farelogix_ndc_marshalAttr_2_0(flightCouponData, ctx);
            ctx.closeStartContent();
            FlightCouponData.JiBX_farelogix_ndc_marshal_2_0(flightCouponData, ctx);
            ctx.endTag(0, "FlightCouponData");
        }
        ctx.popObject();
    }

    /**
     * Segment data on a reissued coupon: inherited CouponFlightSegmentType fields plus a stopover
     * flag, an involuntary code and a list of intermediate stops.
     */
    public static class FlightCouponData extends CouponFlightSegmentType
        implements java.io.Serializable {

        /**
         * Starts as an empty list, but unmarshalling sets it to null when the adapter's test
         * fails.
         */
        private List<IntermediateStop> intermediateStopList = new ArrayList<IntermediateStop>();
        private Boolean stopoverInd;
        private java.lang.String involuntaryIndCode;

        public List<IntermediateStop> getIntermediateStopList() {
            return intermediateStopList;
        }

        public void setIntermediateStopList(
            List<IntermediateStop> intermediateStopList) {
            this.intermediateStopList = intermediateStopList;
        }

        public Boolean getStopoverInd() {
            return stopoverInd;
        }

        public void setStopoverInd(Boolean stopoverInd) {
            this.stopoverInd = stopoverInd;
        }

        public java.lang.String getInvoluntaryIndCode() {
            return involuntaryIndCode;
        }

        public void setInvoluntaryIndCode(java.lang.String involuntaryIndCode) {
            this.involuntaryIndCode = involuntaryIndCode;
        }

        public static FlightCouponData JiBX_farelogix_ndc_newinstance_2_0
            (FlightCouponData a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            if (a_instance != null) {
                return a_instance;
            }
            return new FlightCouponData();
        }

        public static FlightCouponData JiBX_farelogix_ndc_unmarshalAttr_2_0
            (FlightCouponData a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(a_instance);
            // Superclass attributes are read first into the same instance, so the inherited fields
            // are filled before the local ones.
            CouponFlightSegmentType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                a_instance, ctx);
            String text;
            text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "StopoverInd", null));
            // Boolean wrapper with three states: absent gives null, otherwise the trimmed text is
            // parsed.
            a_instance.setStopoverInd(text == null ? null :
                org.jibx.runtime.Utility.deserializeBoolean(text));
            a_instance
                .setInvoluntaryIndCode(ctx.attributeText(null, "InvoluntaryIndCode", null));
            ctx.popObject();
            return a_instance;
        }

        public static FlightCouponData JiBX_farelogix_ndc_unmarshal_2_0
            (FlightCouponData a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            // Superclass content is read first, so its child elements are expected before the
            // intermediate stops.
            CouponFlightSegmentType.JiBX_farelogix_ndc_unmarshal_1_0(a_instance, ctx);
            // If the adapter's test returns false, the list becomes null. Otherwise the current
            // list is passed to the adapter's newinstance and then filled by its unmarshal.
            a_instance.setIntermediateStopList((!JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_test_1_542(ctx)) ? null :
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_542(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                        a_instance.getIntermediateStopList(), ctx), ctx));
            ctx.popObject();
            return a_instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_2_0(FlightCouponData a_instance,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
            CouponFlightSegmentType
                .JiBX_farelogix_ndc_marshalAttr_1_0(a_instance, ctx);
            if (a_instance.getStopoverInd() != null) {
                mCtx = mCtx.attribute(0, "StopoverInd",
                    org.jibx.runtime.Utility.serializeBoolean(a_instance.getStopoverInd()));
            }
            if (a_instance.getInvoluntaryIndCode() != null) {
                mCtx = mCtx.attribute(0, "InvoluntaryIndCode", a_instance.getInvoluntaryIndCode());
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_2_0(FlightCouponData a_instance,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            // Superclass content is written before the intermediate stops, the same order
            // unmarshal expects.
            CouponFlightSegmentType.JiBX_farelogix_ndc_marshal_1_0(a_instance, ctx);
            // A null list writes nothing; a non-null list, even an empty one, is handed to the
            // adapter.
            if (a_instance.getIntermediateStopList() != null) {
                List intermediateStopList = a_instance.getIntermediateStopList();
                JiBX_farelogix_ndcMungeAdapter
                    .JiBX_farelogix_ndc_marshal_1_543(intermediateStopList, ctx);
            }
            ctx.popObject();
        }

        /**
         * One intermediate stop, carried only as the AiportCode attribute, with no element
         * content.
         */
        public static class IntermediateStop implements java.io.Serializable {

            private java.lang.String aiportCode;

            public java.lang.String getAiportCode() {
                return aiportCode;
            }

            public void setAiportCode(java.lang.String aiportCode) {
                this.aiportCode = aiportCode;
            }

            public static IntermediateStop JiBX_farelogix_ndc_newinstance_1_0
                (IntermediateStop a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
                if (a_instance != null) {
                    return a_instance;
                }
                return new IntermediateStop();
            }

            public static IntermediateStop JiBX_farelogix_ndc_unmarshalAttr_1_0
                (IntermediateStop a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(a_instance);
                // Absent attribute yields null; the text is stored untrimmed.
                a_instance.setAiportCode(ctx.attributeText(null, "AiportCode", null));
                ctx.popObject();
                return a_instance;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0
                (IntermediateStop a_instance, org.jibx.runtime.impl.MarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
                ctx.pushObject(a_instance);
                // Omitted entirely when null, so a stop without a code has no attributes.
                if (a_instance.getAiportCode() != null) {
                    ctx.attribute(0, "AiportCode", a_instance.getAiportCode());
                }
                ctx.popObject();
            }
        }
    }
}
