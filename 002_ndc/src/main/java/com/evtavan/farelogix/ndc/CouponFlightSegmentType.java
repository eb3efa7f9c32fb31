/*
 * Holds one coupon flight segment and converts it to and from XML through the JiBX runtime.
 * Unmarshalling first handles the refs attribute. The content method then reads the optional child
 * elements in a fixed order, and each absent one leaves its field null. Marshalling writes the
 * same elements in the same order and skips null fields. Child types are handled either by calling
 * their static binding methods directly or by looking up the marshaller or unmarshaller registered
 * under their class name.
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

public class CouponFlightSegmentType
    implements Serializable
{

    private String infoSource;
    private CoreDateGrpType departureDateTime;
    private String tourOperatorFlightID;
    private FlightDepartureType departure;
    private FlightArrivalType arrival;
    private CouponFlightSegmentType.OperatingCarrier operatingCarrier;
    private MarketingCarrierFlightType marketingCarrier;
    /**
     * Starts as an empty list from the instance initializer, but unmarshalling sets it to null
     * when no equipment content is present.
     */
    private List<AircraftSummaryType> equipmentList;
    private String involuntaryIndicatorCode;
    /**
     * Carried as an XML attribute on the segment element rather than as a child element.
     */
    private String refs;
    /**
     * The JiBX runtime reads this constant to find the binding factory class for this type.
     */
    public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    {
        // A segment built in code gets a non-null list, so equipment can be added without a null
        // check.
        equipmentList = new ArrayList<>();
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String value) {
        infoSource = value;
    }

    public CoreDateGrpType getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(CoreDateGrpType value) {
        departureDateTime = value;
    }

    public String getTourOperatorFlightID() {
        return tourOperatorFlightID;
    }

    public void setTourOperatorFlightID(String value) {
        tourOperatorFlightID = value;
    }

    public FlightDepartureType getDeparture() {
        return departure;
    }

    public void setDeparture(FlightDepartureType value) {
        departure = value;
    }

    public FlightArrivalType getArrival() {
        return arrival;
    }

    public void setArrival(FlightArrivalType value) {
        arrival = value;
    }

    public CouponFlightSegmentType.OperatingCarrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public void setOperatingCarrier(CouponFlightSegmentType.OperatingCarrier value) {
        operatingCarrier = value;
    }

    public MarketingCarrierFlightType getMarketingCarrier() {
        return marketingCarrier;
    }

    public void setMarketingCarrier(MarketingCarrierFlightType value) {
        marketingCarrier = value;
    }

    public List<AircraftSummaryType> getEquipmentList() {
        return equipmentList;
    }

    /**
     * Stores the given list as is, and null is accepted; marshalling then writes no equipment
     * content.
     */
    public void setEquipmentList(List<AircraftSummaryType> list) {
        equipmentList = list;
    }

    public String getInvoluntaryIndicatorCode() {
        return involuntaryIndicatorCode;
    }

    public void setInvoluntaryIndicatorCode(String value) {
        involuntaryIndicatorCode = value;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String value) {
        refs = value;
    }

    public static CouponFlightSegmentType JiBX_farelogix_ndc_newinstance_1_0(
        CouponFlightSegmentType old, UnmarshallingContext ctx)
        throws JiBXException {
        // Reuses the existing object when one is given, so unmarshalling into a populated segment
        // updates it in place instead of allocating a new one.
        return old != null ? old : new CouponFlightSegmentType();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // True only when the current element carries a refs attribute with no namespace.
        return ctx.hasAttribute(null, "refs");
    }

    public static CouponFlightSegmentType JiBX_farelogix_ndc_unmarshalAttr_1_0(
        CouponFlightSegmentType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // An absent attribute yields the null default, so a reused object loses any earlier refs
        // value.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(CouponFlightSegmentType obj,
        MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // The attribute is left out entirely when null rather than written as an empty value.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // Every child is optional, so content is detected by checking whether the parser sits at
        // the start of any child this type can hold. For example, a segment whose first child is
        // MarketingCarrier still passes, even though the earlier elements are absent.
        return ctx.isAt(null, "InfoSource") || ((IUnmarshallingContext) ctx).isAt(null, "DepartureDateTime")
            || ctx.isAt(null, "TourOperatorFlightID")
            || ((IUnmarshallingContext) ctx)
            .getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
            .isPresent(ctx)
            || ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
            .isPresent(ctx)
            || ((IUnmarshallingContext) ctx).isAt(null, "OperatingCarrier")
            || ((IUnmarshallingContext) ctx).isAt(null, "MarketingCarrier")
            || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ctx)
            || ctx.isAt(null, "InvoluntaryIndicatorCode");
    }

    public static CouponFlightSegmentType JiBX_farelogix_ndc_unmarshal_1_0(
        CouponFlightSegmentType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // With a null default, parseElementText returns null when the current element is not
        // InfoSource, so a missing optional element clears the field instead of failing.
        obj.setInfoSource(ctx.parseElementText(null, "InfoSource", null));
        // This element carries only attributes, so reading it steps to its start tag, reads the
        // attributes, then moves past both the start and end tags.
        if (((IUnmarshallingContext) ctx).isAt(null, "DepartureDateTime")) {
            ctx.parseToStartTag(null, "DepartureDateTime");
            obj.setDepartureDateTime(CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CoreDateGrpType
                                                                                          .JiBX_farelogix_ndc_newinstance_1_0(obj
                                                                                              .getDepartureDateTime(), ctx), ctx));
            ctx.parsePastStartTag(null, "DepartureDateTime");
            ctx.parsePastCurrentEndTag(null, "DepartureDateTime");
        } else {
            // Set to null explicitly so a reused object does not keep a value from an earlier
            // parse.
            obj.setDepartureDateTime(((CoreDateGrpType)null));
        }
        obj.setTourOperatorFlightID(ctx.parseElementText(null, "TourOperatorFlightID", null));
        FlightDepartureType flightDeptObj;
        // Presence is decided by the unmarshaller registered for FlightDepartureType, which
        // recognizes its own element, so no element name is written here.
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
            .isPresent(ctx)) {
            flightDeptObj = null;
        } else {
            // The current departure is passed in so the unmarshaller can fill it in place.
            flightDeptObj = obj.getDeparture();
            flightDeptObj = (FlightDepartureType) ((IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
                .unmarshal(flightDeptObj, ctx);
        }
        obj.setDeparture(flightDeptObj);
        FlightArrivalType flightArrObj;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
            .isPresent(ctx)) {
            flightArrObj = null;
        } else {
            flightArrObj = obj.getArrival();
            flightArrObj = (FlightArrivalType) ((IUnmarshallingContext) ctx)
                .getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
                .unmarshal(flightArrObj, ctx);
        }
        obj.setArrival(flightArrObj);
        // Attributes must be read while the parser is on the start tag, before parsePastStartTag.
        // The nested class then reads the content, so these steps must stay in this order.
        if (((IUnmarshallingContext) ctx).isAt(null, "OperatingCarrier")) {
            ctx.parseToStartTag(null, "OperatingCarrier");
            obj.setOperatingCarrier(OperatingCarrier
                .JiBX_farelogix_ndc_unmarshalAttr_2_0(OperatingCarrier
                .JiBX_farelogix_ndc_newinstance_2_0(obj.getOperatingCarrier(), ctx),ctx));
            ctx.parsePastStartTag(null, "OperatingCarrier");
            obj.setOperatingCarrier(OperatingCarrier
                .JiBX_farelogix_ndc_unmarshal_2_0(obj.getOperatingCarrier(), ctx));
            ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
        } else {
            obj.setOperatingCarrier(((CouponFlightSegmentType.OperatingCarrier)null));
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "MarketingCarrier")) {
            ctx.parseToStartTag(null, "MarketingCarrier");
            obj.setMarketingCarrier(MarketingCarrierFlightType
               .JiBX_farelogix_ndc_unmarshalAttr_1_0(MarketingCarrierFlightType
               .JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketingCarrier(), ctx),ctx));
            ctx.parsePastStartTag(null, "MarketingCarrier");
            obj.setMarketingCarrier(MarketingCarrierFlightType
                .JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketingCarrier(), ctx));
            ctx.parsePastCurrentEndTag(null, "MarketingCarrier");
        } else {
            obj.setMarketingCarrier(((MarketingCarrierFlightType)null));
        }
        // Set to null when the adapter's test finds no equipment content, replacing the empty list
        // from the initializer.
        obj
            .setEquipmentList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ctx)? JiBX_farelogix_ndcMungeAdapter
                               .JiBX_farelogix_ndc_unmarshal_1_382(JiBX_farelogix_ndcMungeAdapter
                               .JiBX_farelogix_ndc_newinstance_1_0(obj.getEquipmentList(), ctx), ctx):((List<AircraftSummaryType>)null));
        // Each step only looks at the current parser position, so the child elements are expected
        // in exactly the order they are read here.
        obj.setInvoluntaryIndicatorCode(ctx.parseElementText(null, "InvoluntaryIndicatorCode", null));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(CouponFlightSegmentType obj,
        MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        // element() returns the marshalling context, which is kept here so the simple text
        // elements can be written through it.
        MarshallingContext flexMarContext = ctx;
        if (obj.getInfoSource() != null) {
            flexMarContext = flexMarContext.element(0, "InfoSource", obj.getInfoSource());
        }
        if (obj.getDepartureDateTime() != null) {
            CoreDateGrpType tmpDateTimeObj = obj.getDepartureDateTime();
            ctx.startTagAttributes(0, "DepartureDateTime");
            CoreDateGrpType
                .JiBX_farelogix_ndc_marshalAttr_1_0(tmpDateTimeObj, ctx);
            // Written as an empty element holding only attributes, which matches the read side
            // skipping straight past its end tag.
            ctx.closeStartEmpty();
        }
        if (obj.getTourOperatorFlightID() != null) {
            flexMarContext = flexMarContext.element(0, "TourOperatorFlightID", obj.getTourOperatorFlightID());
        }
        if (obj.getDeparture() != null) {
            FlightDepartureType deptObj = obj.getDeparture();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
                .marshal(deptObj, ctx);
        }
        if (obj.getArrival() != null) {
            FlightArrivalType arrObj = obj.getArrival();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
                .marshal(arrObj, ctx);
        }
        if (obj.getOperatingCarrier() != null) {
            CouponFlightSegmentType.OperatingCarrier tmpopCarrierObj = obj.getOperatingCarrier();
            ctx.startTagAttributes(0, "OperatingCarrier");
            CouponFlightSegmentType.OperatingCarrier
                .JiBX_farelogix_ndc_marshalAttr_2_0(tmpopCarrierObj, ctx);
            // The start tag is closed for content because the carrier has child elements, and the
            // end tag is written after them.
            ctx.closeStartContent();
            CouponFlightSegmentType.OperatingCarrier
                .JiBX_farelogix_ndc_marshal_2_0(tmpopCarrierObj, ctx);
            ctx.endTag(0, "OperatingCarrier");
        }
        if (obj.getMarketingCarrier() != null) {
            MarketingCarrierFlightType tmpMarketingCarrierObj = obj.getMarketingCarrier();
            ctx.startTagAttributes(0, "MarketingCarrier");
            MarketingCarrierFlightType
                .JiBX_farelogix_ndc_marshalAttr_1_0(tmpMarketingCarrierObj, ctx);
            ctx.closeStartContent();
            MarketingCarrierFlightType
                .JiBX_farelogix_ndc_marshal_1_0(tmpMarketingCarrierObj, ctx);
            ctx.endTag(0, "MarketingCarrier");
        }
        // The list is written whenever it is non-null, including the empty list from the
        // initializer; the adapter handles the individual items.
        List tmpequipObj = obj.getEquipmentList();
        if (tmpequipObj != null) {
            JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_marshal_1_390(tmpequipObj, ctx);
        }
        if (obj.getInvoluntaryIndicatorCode() != null) {
            flexMarContext.element(0, "InvoluntaryIndicatorCode", obj.getInvoluntaryIndicatorCode());
        }
        ctx.popObject();
    }

    /**
     * Carrier data for a coupon segment: the inherited carrier fields plus a disclosures element,
     * bound as one XML element.
     */
    public static class OperatingCarrier
        extends OperatingCarrierFlightType
        implements Serializable
    {

        private DisclosureType disclosures;

        public DisclosureType getDisclosures() {
            return disclosures;
        }

        public void setDisclosures(DisclosureType value) {
            disclosures = value;
        }

        public static CouponFlightSegmentType.OperatingCarrier JiBX_farelogix_ndc_newinstance_2_0(
            CouponFlightSegmentType.OperatingCarrier old, UnmarshallingContext ctx)
            throws JiBXException {
            // Reuses a given carrier so its fields are updated in place during unmarshalling.
            return old != null ? old : new CouponFlightSegmentType.OperatingCarrier();
        }

        public static CouponFlightSegmentType.OperatingCarrier JiBX_farelogix_ndc_unmarshalAttr_2_0(
            CouponFlightSegmentType.OperatingCarrier obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Attribute reading is delegated to the base class so the inherited fields are set on
            // this same object.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
            ctx.popObject();
            return obj;
        }

        public static CouponFlightSegmentType.OperatingCarrier JiBX_farelogix_ndc_unmarshal_2_0(
            CouponFlightSegmentType.OperatingCarrier obj, UnmarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // The base-class content comes first, and disclosures, if present, follow it in the
            // document.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
            DisclosureType disclosureObj;
            if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                .isPresent(ctx)) {
                disclosureObj = null;
            } else {
                disclosureObj = obj.getDisclosures();
                disclosureObj = (DisclosureType) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                    .unmarshal(disclosureObj, ctx);
            }
            // Null when no disclosures element follows, which clears any earlier value on a reused
            // object.
            obj.setDisclosures(disclosureObj);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_2_0(CouponFlightSegmentType.OperatingCarrier obj,
            MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // Writes the inherited attributes onto the start tag that the caller has already
            // opened.
            OperatingCarrierFlightType
                .JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            ctx.popObject();
            return;
        }

        public static void JiBX_farelogix_ndc_marshal_2_0(CouponFlightSegmentType.OperatingCarrier obj,
            MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);
            // Base content is written before disclosures, mirroring the order the unmarshal method
            // expects.
            OperatingCarrierFlightType
                .JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            if (obj.getDisclosures() != null) {
                DisclosureType disclosuresObj = obj.getDisclosures();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                    .marshal(disclosuresObj, ctx);
            }
            ctx.popObject();
            return;
        }

    }

}
