/*
 * Holds one flight segment as a plain bean and provides the static hooks the JiBX runtime calls to
 * read and write it as XML. Reading runs newinstance to create or reuse the object, unmarshalAttr
 * for the refs attribute, and then unmarshal for the child elements in a fixed order: segment key,
 * departure, arrival, MarketingCarrier, equipment list, OperatingCarrier, cabin, class of service
 * and Details. Writing mirrors this with marshalAttr and then marshal, in the same child order.
 * Each hook pushes its object onto the context before working and pops it afterwards, so the
 * context's object stack stays balanced. The nested OperatingCarrier class adds disclosures to the
 * fields it inherits.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Flight information.
 *
 */
public class FlightOnlyType implements Serializable {
    private SegmentKey segmentKey;
    private FlightDepartureType departure;
    private FlightArrivalType arrival;
    private MarketingCarrierFlightType marketingCarrier;
    /**
     * Starts as an empty list, but reading sets it to null when no equipment element follows
     * MarketingCarrier, so callers must handle null after unmarshalling.
     */
    private List<AircraftSummaryType> equipmentList = new ArrayList<AircraftSummaryType>();
    private OperatingCarrier operatingCarrier;
    private CabinType cabinType;
    private FlightCOSCoreType classOfService;
    private FlightDetailType details;
    /**
     * Maps to the unqualified refs attribute. It is written only when non-null and is read back as
     * null when the attribute is absent.
     */
    private String refs;

    /**
     * JiBX reads this static field to find the binding factory. The pipe characters delimit the
     * factory class name.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public SegmentKey getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(SegmentKey segmentKey) {
        this.segmentKey = segmentKey;
    }

    public FlightDepartureType getDeparture() {
        return departure;
    }

    public void setDeparture(FlightDepartureType departure) {
        this.departure = departure;
    }

    public FlightArrivalType getArrival() {
        return arrival;
    }

    public void setArrival(FlightArrivalType arrival) {
        this.arrival = arrival;
    }

    public MarketingCarrierFlightType getMarketingCarrier() {
        return marketingCarrier;
    }

    public void setMarketingCarrier(MarketingCarrierFlightType marketingCarrier) {
        this.marketingCarrier = marketingCarrier;
    }

    public List<AircraftSummaryType> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<AircraftSummaryType> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public OperatingCarrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public CabinType getCabinType() {
        return cabinType;
    }

    public void setCabinType(CabinType cabinType) {
        this.cabinType = cabinType;
    }

    public FlightCOSCoreType getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(FlightCOSCoreType classOfService) {
        this.classOfService = classOfService;
    }

    public FlightDetailType getDetails() {
        return details;
    }

    public void setDetails(FlightDetailType details) {
        this.details = details;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the instance passed in, so unmarshalling into an existing object keeps it. A new
     * FlightOnlyType is created only when the argument is null.
     */
    public static FlightOnlyType JiBX_farelogix_ndc_newinstance_1_0
            (FlightOnlyType value, UnmarshallingContext ictx)
            throws JiBXException {

        if (value == null) {
            value = new FlightOnlyType();
        }
        return value;
    }

    /**
     * True only when the current start tag carries a refs attribute with no namespace.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
            throws JiBXException {

        return ictx.hasAttribute(null, "refs");
    }

    public static FlightOnlyType JiBX_farelogix_ndc_unmarshalAttr_1_0
            (FlightOnlyType value, UnmarshallingContext ictx)
            throws JiBXException {

        // Must run while the parser is still on the start tag, because the attributes belong to
        // that tag.
        ictx.pushTrackedObject(value);
        // The null default means a missing attribute clears any refs value left over from an
        // earlier read.
        value.setRefs(ictx.attributeText(null, "refs", null));
        ictx.popObject();
        return value;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightOnlyType obj, MarshallingContext mctx)
            throws JiBXException {

        mctx.pushObject(obj);
        // Namespace index 0 writes the attribute with no prefix. A null refs leaves the attribute
        // out.
        if (obj.getRefs() != null) {
            mctx.attribute(0, "refs", obj.getRefs());
        }
        mctx.popObject();
    }

    /**
     * Returns true if the current element could begin any child of this type. The checks are
     * joined by "or", so an element that matches only Details, for example, is enough, even though
     * departure and arrival are read unconditionally.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {

        return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey").isPresent(ictx)
                || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").isPresent(ictx)
                || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").isPresent(ictx)
                || ictx.isAt(null, "MarketingCarrier")
                || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ictx)
                || ictx.isAt(null, "OperatingCarrier")
                || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ictx)
                || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ictx)
                || ictx.isAt(null, "Details");
    }

    public static FlightOnlyType JiBX_farelogix_ndc_unmarshal_1_0
            (FlightOnlyType value, UnmarshallingContext ictx)
            throws JiBXException {

        ictx.pushObject(value);
        // The segment key is optional. If its unmarshaller does not recognise the current element,
        // the field is set to null and any earlier value is dropped.
        value.setSegmentKey(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey").isPresent(ictx)
                ? (SegmentKey) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey")
                .unmarshal(value.getSegmentKey(), ictx)
                : null);
        // Departure and arrival are read without a presence check, so the binding treats them as
        // required at this position.
        value.setDeparture((FlightDepartureType) ictx.getUnmarshaller
                ("com.evtavan.farelogix.ndc.FlightDepartureType")
                .unmarshal(value.getDeparture(), ictx));
        value.setArrival((FlightArrivalType) ictx.getUnmarshaller
                ("com.evtavan.farelogix.ndc.FlightArrivalType")
                .unmarshal(value.getArrival(), ictx));
        // Reading MarketingCarrier takes three steps in this order: move to its start tag, read
        // its attributes while still on that tag, then step inside and read its content.
        // parsePastCurrentEndTag finally consumes the closing tag so the next sibling can be
        // matched.
        ictx.parseToStartTag(null, "MarketingCarrier");
        value.setMarketingCarrier(MarketingCarrierFlightType.
                JiBX_farelogix_ndc_unmarshalAttr_1_0
                        (MarketingCarrierFlightType.JiBX_farelogix_ndc_newinstance_1_0
                                (value.getMarketingCarrier(), ictx), ictx));
        ictx.parsePastStartTag(null, "MarketingCarrier");
        value.setMarketingCarrier(MarketingCarrierFlightType.
                JiBX_farelogix_ndc_unmarshal_1_0
                        (value.getMarketingCarrier(), ictx));
        ictx.parsePastCurrentEndTag(null, "MarketingCarrier");
        // If the adapter's test fails, the list becomes null rather than empty. Otherwise the
        // existing list is passed in through newinstance and refilled.
        value.setEquipmentList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ictx)
                ? JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_382
                (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
                        (value.getEquipmentList(), ictx), ictx)
                : null);
        // OperatingCarrier is optional. It follows the same start tag, attributes, content and end
        // tag sequence as MarketingCarrier, and its absence clears any earlier value.
        if (ictx.isAt(null, "OperatingCarrier")) {
            ictx.parseToStartTag(null, "OperatingCarrier");
            value.setOperatingCarrier(OperatingCarrier.JiBX_farelogix_ndc_unmarshalAttr_2_0
                    (OperatingCarrier.JiBX_farelogix_ndc_newinstance_2_0
                            (value.getOperatingCarrier(), ictx), ictx));
            ictx.parsePastStartTag(null, "OperatingCarrier");
            value.setOperatingCarrier(OperatingCarrier.JiBX_farelogix_ndc_unmarshal_2_0
                    (value.getOperatingCarrier(), ictx));
            ictx.parsePastCurrentEndTag(null, "OperatingCarrier");
        } else {
            value.setOperatingCarrier(null);
        }
        value.setCabinType(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ictx)
                ? (CabinType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType")
                .unmarshal(value.getCabinType(), ictx)
                : null);
        value.setClassOfService(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ictx)
                ? (FlightCOSCoreType) ictx.getUnmarshaller
                ("com.evtavan.farelogix.ndc.FlightCOSCoreType")
                .unmarshal(value.getClassOfService(), ictx)
                : null);
        // Details is optional and is read the same way. When it is absent the field becomes null.
        if (ictx.isAt(null, "Details")) {
            ictx.parseToStartTag(null, "Details");
            value.setDetails(FlightDetailType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                    (FlightDetailType.JiBX_farelogix_ndc_newinstance_1_0
                            (value.getDetails(), ictx), ictx));
            ictx.parsePastStartTag(null, "Details");
            value.setDetails(FlightDetailType.JiBX_farelogix_ndc_unmarshal_1_0
                    (value.getDetails(), ictx));
            ictx.parsePastCurrentEndTag(null, "Details");
        } else {
            value.setDetails(null);
        }
        ictx.popObject();
        return value;
    }

    /**
     * Writes the children in the same order that unmarshal expects, so the output can be read
     * back. Departure, arrival and MarketingCarrier are always written, while the optional parts
     * are skipped when null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightOnlyType obj, MarshallingContext mctx)
            throws JiBXException {

        mctx.pushObject(obj);
        if (obj.getSegmentKey() != null) {
            mctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentKey")
                    .marshal(obj.getSegmentKey(), mctx);
        }
        mctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
                .marshal(obj.getDeparture(), mctx);
        mctx.getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
                .marshal(obj.getArrival(), mctx);
        // Opens the MarketingCarrier start tag and declares the namespace at index 3 with prefix
        // "ns1" on it. OperatingCarrier and Details use startTagAttributes instead, which adds no
        // declarations.
        mctx.startTagNamespaces(0, "MarketingCarrier",
                new int[]{3},
                new String[]{"ns1"}
        );
        // Attributes must be written before closeStartContent closes the start tag. After that
        // point only content can follow.
        MarketingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getMarketingCarrier(), mctx);
        mctx.closeStartContent();
        MarketingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(obj.getMarketingCarrier(), mctx);
        mctx.endTag(0, "MarketingCarrier");
        // A null list writes nothing. A non-null list, even an empty one, is handed to the
        // adapter.
        List tempequipmentList = obj.getEquipmentList();
        if (tempequipmentList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_390
                    (tempequipmentList, mctx);
        }
        if (obj.getOperatingCarrier() != null) {
            OperatingCarrier form_operatingCarrier = obj.getOperatingCarrier();
            mctx.startTagAttributes(0, "OperatingCarrier");
            OperatingCarrier.JiBX_farelogix_ndc_marshalAttr_2_0(form_operatingCarrier, mctx);
            mctx.closeStartContent();
            OperatingCarrier.JiBX_farelogix_ndc_marshal_2_0(form_operatingCarrier, mctx);
            mctx.endTag(0, "OperatingCarrier");
        }
        if (obj.getCabinType() != null) {
            mctx.getMarshaller("com.evtavan.farelogix.ndc.CabinType")
                    .marshal(obj.getCabinType(), mctx);
        }
        if (obj.getClassOfService() != null) {
            mctx.getMarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType")
                    .marshal(obj.getClassOfService(), mctx);
        }
        if (obj.getDetails() != null) {
            FlightDetailType form_details = obj.getDetails();
            mctx.startTagAttributes(0, "Details");
            FlightDetailType.JiBX_farelogix_ndc_marshalAttr_1_0(form_details, mctx);
            mctx.closeStartContent();
            FlightDetailType.JiBX_farelogix_ndc_marshal_1_0(form_details, mctx);
            mctx.endTag(0, "Details");
        }
        mctx.popObject();
    }

    /**
     * Extends the operating-carrier type with disclosures. Each hook below first calls the parent
     * type's hook through a cast for the inherited attributes and content, then handles
     * disclosures.
     */
    public static class OperatingCarrier extends OperatingCarrierFlightType
            implements Serializable {
        private DisclosureType disclosures;

        public DisclosureType getDisclosures() {
            return disclosures;
        }

        public void setDisclosures(DisclosureType disclosures) {
            this.disclosures = disclosures;
        }

        /**
         * Returns the given instance when non-null, otherwise creates a new OperatingCarrier.
         */
        public static OperatingCarrier JiBX_farelogix_ndc_newinstance_2_0
                (OperatingCarrier value, UnmarshallingContext ictx)
                throws JiBXException {

            if (value == null) {
                value = new OperatingCarrier();
            }
            return value;
        }

        public static OperatingCarrier JiBX_farelogix_ndc_unmarshalAttr_2_0
                (OperatingCarrier value, UnmarshallingContext ictx)
                throws JiBXException {

            ictx.pushTrackedObject(value);
            OperatingCarrierFlightType.
                    JiBX_farelogix_ndc_unmarshalAttr_1_0((OperatingCarrierFlightType) value, ictx);
            ictx.popObject();
            return value;
        }

        public static OperatingCarrier JiBX_farelogix_ndc_unmarshal_2_0
                (OperatingCarrier value, UnmarshallingContext ictx)
                throws JiBXException {

            ictx.pushObject(value);
            OperatingCarrierFlightType.
                    JiBX_farelogix_ndc_unmarshal_1_0((OperatingCarrierFlightType) value, ictx);
            // Disclosures are read after all inherited content, so in XML the element must follow
            // it. When absent, the field is set to null.
            value.setDisclosures(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").isPresent(ictx)
                    ? (DisclosureType) ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                    .unmarshal(value.getDisclosures(), ictx)
                    : null);
            ictx.popObject();
            return value;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_2_0(OperatingCarrier obj,
                                                              MarshallingContext mctx)
                throws JiBXException {

            mctx.pushObject(obj);
            OperatingCarrierFlightType.
                    JiBX_farelogix_ndc_marshalAttr_1_0((OperatingCarrierFlightType) obj, mctx);
            mctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_2_0(OperatingCarrier obj,
                                                          MarshallingContext mctx)
                throws JiBXException {

            mctx.pushObject(obj);
            OperatingCarrierFlightType.
                    JiBX_farelogix_ndc_marshal_1_0((OperatingCarrierFlightType) obj, mctx);
            // A null disclosures value writes nothing, matching the optional read path.
            if (obj.getDisclosures() != null) {
                mctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                        .marshal(obj.getDisclosures(), mctx);
            }
            mctx.popObject();
        }
    }
}
