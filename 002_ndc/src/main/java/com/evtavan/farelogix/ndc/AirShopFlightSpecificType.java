/*
 * Holds the flight segments, flights and origin-destination entries of an air-shopping result, and
 * reads and writes them as XML through the JiBX runtime. The static unmarshal method fills an
 * instance list by list, asking JiBX_farelogix_ndcMungeAdapter whether each list's element is
 * present and letting it parse the list. The static marshal method writes the same lists back in
 * the same order, skipping null ones. The instance marshal and unmarshal methods look up the
 * registered marshaller or unmarshaller by this class's fully qualified name. The nested Flight
 * and FlightSegment types each split their XML handling into an attribute method and a content
 * method, which must run in that order around each start tag.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirShopFlightSpecificType implements Serializable, IUnmarshallable, IMarshallable
{
    private List<FlightSegment> flightSegmentList;
    private List<Flight> flightList;
    private List<OriginDestination> originDestinationList;
    /**
     * Pipe-delimited name of the binding factory class; the JiBX runtime reads this static field
     * to find the binding for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * All three lists start empty, so getters on a fresh instance return non-null lists, though
     * unmarshalling or a setter may later replace any of them with null.
     */
    public AirShopFlightSpecificType() {
        super();
        flightSegmentList = new ArrayList<>();
        flightList = new ArrayList<>();
        originDestinationList = new ArrayList<>();
    }
    
    public List<FlightSegment> getFlightSegmentList() {
        return flightSegmentList;
    }
    
    /**
     * Stores the given reference itself, with no copy; passing null is allowed and makes
     * marshalling skip this list.
     */
    public void setFlightSegmentList(List<FlightSegment> flightSegmentList) {
        this.flightSegmentList = flightSegmentList;
    }
    
    public List<Flight> getFlightList() {
        return flightList;
    }
    
    public void setFlightList(List<Flight> flightList) {
        this.flightList = flightList;
    }
    
    public List<OriginDestination> getOriginDestinationList() {
        return originDestinationList;
    }
    
    public void setOriginDestinationList(List<OriginDestination> originDestinationList) {
        this.originDestinationList = originDestinationList;
    }
    
    /**
     * Reuses the passed object when there is one, so unmarshalling into an existing instance fills
     * it in place instead of allocating a new one.
     */
    public static AirShopFlightSpecificType JiBX_farelogix_ndc_newinstance_1_0
     (AirShopFlightSpecificType a, UnmarshallingContext ctx) throws JiBXException {
        if (a == null) {
            a = new AirShopFlightSpecificType();
        }
        return a;
    }
    
    /**
     * Reads the three lists in fixed document order: segments, then flights, then
     * origin-destinations. The pushTrackedObject call here must be matched by the popObject call
     * before returning.
     */
    public static AirShopFlightSpecificType JiBX_farelogix_ndc_unmarshal_1_0
     (AirShopFlightSpecificType a, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a);
        // When the adapter's test finds the list at the current parse position, the existing list
        // is handed in for reuse and filled; when it does not, the field becomes null, even if it
        // held an empty list before.
        a.setFlightSegmentList(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_test_1_66(ctx) ? JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_unmarshal_1_66(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_newinstance_1_0(a.getFlightSegmentList(), ctx), ctx) : null);
        a.setFlightList(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_test_1_67(ctx) ? JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_unmarshal_1_67(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_newinstance_1_0(a.getFlightList(), ctx), ctx) : null);
        a.setOriginDestinationList(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_test_1_68(ctx) ? JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_unmarshal_1_68(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_newinstance_1_0(a.getOriginDestinationList(), ctx), ctx) : null);
        ctx.popObject();
        return a;
    }
    
    // implementation of org.jibx.runtime.IUnmarshallable interface
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to the unmarshaller registered under this class name, which must match the
        // string returned by JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirShopFlightSpecificType";
    }
    
    /**
     * Writes the lists in the same order that the unmarshal method reads them. A null list writes
     * nothing, while an empty non-null list is still passed to the adapter.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (AirShopFlightSpecificType a, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a);
        List list;
        list = a.getFlightSegmentList();
        if (list != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_68(list , ctx);
        }
        list = a.getFlightList();
        if (list != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_69(list , ctx);
        }
        list = a.getOriginDestinationList();
        if (list != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_70(list , ctx);
        }
        ctx.popObject();
    }
    
    // implementation of org.jibx.runtime.IMarshallable interface
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirShopFlightSpecificType").marshal(this, ctx);
    }
    
    /**
     * True when the parser is at the start of any of the three list elements. The or-chain stops
     * at the first test that matches.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_66(ctx) ||
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_67(ctx) ||
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_68(ctx);
    }
    
    /**
     * One flight: an optional Journey element, a SegmentReferences element, and two optional
     * string attributes.
     */
    public static class Flight implements Serializable
    {
        private TotalJourneyType journey;
        private SegmentReferences segmentReferences;
        private String refs;
        private String flightKey;
        
        public TotalJourneyType getJourney() {
            return journey;
        }
        
        public void setJourney(TotalJourneyType journey) {
            this.journey = journey;
        }
        
        public SegmentReferences getSegmentReferences() {
            return segmentReferences;
        }
        
        public void setSegmentReferences(SegmentReferences segmentReferences) {
            this.segmentReferences = segmentReferences;
        }
        
        public String getRefs() {
            return refs;
        }
        
        public void setRefs(String refs) {
            this.refs = refs;
        }
        
        public String getFlightKey() {
            return flightKey;
        }
        
        public void setFlightKey(String flightKey) {
            this.flightKey = flightKey;
        }
        
        public static Flight JiBX_farelogix_ndc_newinstance_1_0
         (Flight a, UnmarshallingContext ctx) throws JiBXException {
            if (a == null) {
                a = new Flight();
            }
            return a;
        }
        
        /**
         * Both attributes are read with a null default, so a missing attribute leaves the field
         * null rather than failing.
         */
        public static Flight JiBX_farelogix_ndc_unmarshalAttr_1_0
         (Flight a, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a);
            a.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            a.setFlightKey(ctx.attributeText((String)null, "FlightKey", (String)null));
            ctx.popObject();
            return a;
        }
        
        /**
         * Journey is optional. When present, its attributes are read while the parser sits on the
         * start tag, then its content after the tag, then the end tag is consumed. Attributes can
         * only be read from the start tag, so this order is required.
         */
        public static Flight JiBX_farelogix_ndc_unmarshal_1_0
         (Flight a, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            if (ctx.isAt(null, "Journey")) {
                ctx.parseToStartTag(null, "Journey");
                a.setJourney(TotalJourneyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(TotalJourneyType
                 .JiBX_farelogix_ndc_newinstance_1_0(a.getJourney(), ctx), ctx));
                ctx.parsePastStartTag(null, "Journey");
                a.setJourney(TotalJourneyType.JiBX_farelogix_ndc_unmarshal_1_0(a.getJourney(), ctx));
                ctx.parsePastCurrentEndTag(null, "Journey");
            } else {
                // An absent Journey clears any value left from an earlier parse into the same
                // object.
                a.setJourney((TotalJourneyType)null);
            }
            // The current value is handed in so the registered unmarshaller can reuse it.
            a.setSegmentReferences((SegmentReferences)ctx
             .getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
             .unmarshal(a.getSegmentReferences(), ctx));
            ctx.popObject();
            return a;
        }
        
        /**
         * Each attribute is written only when non-null, matching the null defaults on reading. For
         * example, a flight read without a refs attribute has refs null and is written back
         * without one.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0
         (Flight a, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            MarshallingContext cctx;
            cctx = ctx;
            if (a.getRefs() != null) {
                cctx = cctx.attribute(0, "refs", a.getRefs());
            }
            if (a.getFlightKey() != null) {
                cctx.attribute(0, "FlightKey", a.getFlightKey());
            }
            ctx.popObject();
        }
        
        /**
         * Journey is written only when non-null. startTagAttributes opens the tag so attributes
         * can be added, and closeStartContent ends the start tag before any child content is
         * written.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
         (Flight a, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            
            if (a.getJourney() != null) {
                TotalJourneyType obja;
                obja = a.getJourney();
                ctx.startTagAttributes(0, "Journey");
                TotalJourneyType.JiBX_farelogix_ndc_marshalAttr_1_0(obja, ctx);
                ctx.closeStartContent();
                TotalJourneyType.JiBX_farelogix_ndc_marshal_1_0(obja, ctx);
                ctx.endTag(0, "Journey");
            }
            // SegmentReferences is always passed to its registered marshaller, with no null check.
            SegmentReferences obja;
            obja = a.getSegmentReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
             .marshal(obja, ctx);
            ctx.popObject();
        }
    }
    
    
    /**
     * One flight segment: departure, arrival, a required marketing carrier, an optional operating
     * carrier, and a SegmentKey attribute.
     */
    public static class FlightSegment implements Serializable
    {
        private FlightDepartureType departure;
        private FlightArrivalType arrival;
        private MarketingCarrierFlightType marketingAirline;
        private OperatingCarrierFlightType operatingAirline;
        private String segmentKey;
        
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
        
        public MarketingCarrierFlightType getMarketingAirline() {
            return marketingAirline;
        }
        
        public void setMarketingAirline(MarketingCarrierFlightType marketingAirline) {
            this.marketingAirline = marketingAirline;
        }
        
        public OperatingCarrierFlightType getOperatingAirline() {
            return operatingAirline;
        }
        
        public void setOperatingAirline(OperatingCarrierFlightType operatingAirline) {
            this.operatingAirline = operatingAirline;
        }
        
        public String getSegmentKey() {
            return segmentKey;
        }
        
        public void setSegmentKey(String segmentKey) {
            this.segmentKey = segmentKey;
        }
        
        public static FlightSegment JiBX_farelogix_ndc_newinstance_1_0
         (FlightSegment a, UnmarshallingContext ctx) throws JiBXException {
            if (a == null) {
                a = new FlightSegment();
            }
            return a;
        }
        
        public static FlightSegment JiBX_farelogix_ndc_unmarshalAttr_1_0
         (FlightSegment a, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a);
            // This call gives no default, unlike the three-argument form used in Flight, so
            // SegmentKey is treated as a required attribute.
            a.setSegmentKey(ctx.attributeText((String)null, "SegmentKey"));
            ctx.popObject();
            return a;
        }
        
        /**
         * Departure and Arrival go through their registered unmarshallers, with the current values
         * handed in for reuse.
         */
        public static FlightSegment JiBX_farelogix_ndc_unmarshal_1_0
         (FlightSegment a, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            a.setDeparture((FlightDepartureType)ctx
             .getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
             .unmarshal(a.getDeparture(), ctx));
            a.setArrival((FlightArrivalType)ctx
             .getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType")
             .unmarshal(a.getArrival(), ctx));
            // MarketingAirline has no isAt check, so parsing expects the element here. Its
            // attributes are read at the start tag before its content, as with Journey in Flight.
            ctx.parseToStartTag(null, "MarketingAirline");
            a.setMarketingAirline(MarketingCarrierFlightType
             .JiBX_farelogix_ndc_unmarshalAttr_1_0(MarketingCarrierFlightType
             .JiBX_farelogix_ndc_newinstance_1_0(a.getMarketingAirline(), ctx), ctx));
            ctx.parsePastStartTag(null, "MarketingAirline");
            a.setMarketingAirline(MarketingCarrierFlightType
             .JiBX_farelogix_ndc_unmarshal_1_0(a.getMarketingAirline(), ctx));
            ctx.parsePastCurrentEndTag(null, "MarketingAirline");
            // OperatingAirline is optional. When it is absent the field is set to null, clearing
            // any earlier value.
            if (ctx.isAt(null, "OperatingAirline")) {
                ctx.parseToStartTag(null, "OperatingAirline");
                a.setOperatingAirline(OperatingCarrierFlightType
                 .JiBX_farelogix_ndc_unmarshalAttr_1_0(OperatingCarrierFlightType
                 .JiBX_farelogix_ndc_newinstance_1_0(a.getOperatingAirline(), ctx), ctx));
                ctx.parsePastStartTag(null, "OperatingAirline");
                a.setOperatingAirline(OperatingCarrierFlightType
                 .JiBX_farelogix_ndc_unmarshal_1_0(a.getOperatingAirline(), ctx));
                ctx.parsePastCurrentEndTag(null, "OperatingAirline");
            } else {
                a.setOperatingAirline((OperatingCarrierFlightType)null);
            }
            ctx.popObject();
            return a;
        }
        
        public static void JiBX_farelogix_ndc_marshalAttr_1_0
         (FlightSegment a, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            MarshallingContext cctx;
            cctx = ctx;
            // SegmentKey is written with no null check, matching the way it is read as required.
            cctx.attribute(0, "SegmentKey", a.getSegmentKey());
            ctx.popObject();
        }
        
        /**
         * Writes child elements in the same order the unmarshal method reads them: departure,
         * arrival, marketing carrier, then optional operating carrier.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
         (FlightSegment a, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a);
            
            FlightDepartureType obja;
            obja = a.getDeparture();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType")
             .marshal(obja, ctx);
            FlightArrivalType objb;
            objb = a.getArrival();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").marshal(objb, ctx);
            MarketingCarrierFlightType objc;
            MarshallingContext cctx;
            // The MarketingAirline start tag also declares the namespace at index 3 with prefix
            // ns1. The context returned here is the one used to close the start tag and write the
            // end tag.
            cctx = ctx.startTagNamespaces(0, "MarketingAirline", new int[]{3}, new String[]{"ns1"});
            objc = a.getMarketingAirline();
            MarketingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(objc, ctx);
            cctx = cctx.closeStartContent();
            MarketingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(objc, ctx);
            cctx.endTag(0, "MarketingAirline");
            // Written only when non-null, matching the optional read, so a segment parsed without
            // OperatingAirline is written back without it.
            if (a.getOperatingAirline() != null) {
                OperatingCarrierFlightType objd;
                objd = a.getOperatingAirline();
                ctx.startTagAttributes(0, "OperatingAirline");
                OperatingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(objd, ctx);
                ctx.closeStartContent();
                OperatingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(objd, ctx);
                ctx.endTag(0, "OperatingAirline");
            }
            ctx.popObject();
        }
    }
    
    /**
     * Returns the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirShopFlightSpecificType";
    }
}
