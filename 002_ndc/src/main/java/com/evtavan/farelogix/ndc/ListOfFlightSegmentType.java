/*
 * Holds one flight segment and carries the JiBX binding code that reads it from XML and writes it
 * back. Unmarshalling is driven from outside in a fixed order: the newinstance factory supplies or
 * reuses an object, the attribute method fills the six attributes while the parser sits on the
 * start tag, and the content method then walks child elements in a fixed sequence. Marshalling
 * mirrors this with an attribute pass and a content pass that emit children in the same order. The
 * nested OperatingCarrier and Settlement classes follow the same pattern. Each method pushes its
 * object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Flight segment with its JiBX binding code.
 */
public class ListOfFlightSegmentType implements Serializable {
    
    /**
     * Departure information.
     */
    private FlightDepartureType departure;
    
    /**
     * Arrival information.
     */
    private FlightArrivalType arrival;
    
    /**
     * Marketing Carrier information.
     */
    private MarketingCarrierFlightType marketingCarrier;
    
    /**
     * Operating carrier information.
     */
    private OperatingCarrier operatingCarrier;
    
    /**
     * Specifies information about a type of equipment.
     */
    private AircraftSummaryType equipment;
    
    /**
     * COS (class of service).
     */
    private FlightCOSCoreType classOfService;
    
    /**
     * The details of the technical and scheduling characteristics of a flight itinerary.
     */
    private FlightDetailType flightDetail;
    
    /**
     * Provides the percentage of time that a flight is on schedule.
     */
    private OnTimePerformance onTimePerformance;
    
    /**
     * Data Elements for Interline Settlement.
     */
    private Settlement settlement;
    
    /**
     * Optional space-separated reference list kept as raw text; it is read with a null default and
     * written only when non-null, so an absent attribute stays absent after a round trip.
     */
    private String refs;
    
    /**
     * An unique identifier for the flight segment.
     */
    private String segmentKey;
    
    /**
     * Connection indicator for this segment.
     * [optional]
     */
    private Boolean connectInd;
    
    /**
     * An indicator if the ticket can be issued electronically for this particular segment.
     * [optional]
     */
    private Boolean electronicTicketInd;
    
    /**
     * Ticketless indicator for this segment.
     * [optional]
     */
    private Boolean ticketlessInd;
    
    /**
     * An indicator denoting that Secure Flight applies to this flight segment.
     * [optional]
     */
    private Boolean secureFlight;
    
    /**
     * The JiBX runtime reads this static field to find the binding factory class for this type;
     * the text between the bars must name that factory exactly or binding lookup fails.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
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
    
    public OperatingCarrier getOperatingCarrier() {
        return operatingCarrier;
    }
    
    public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }
    
    public AircraftSummaryType getEquipment() {
        return equipment;
    }
    
    public void setEquipment(AircraftSummaryType equipment) {
        this.equipment = equipment;
    }
    
    public FlightCOSCoreType getClassOfService() {
        return classOfService;
    }
    
    public void setClassOfService(FlightCOSCoreType classOfService) {
        this.classOfService = classOfService;
    }
    
    public FlightDetailType getFlightDetail() {
        return flightDetail;
    }
    
    public void setFlightDetail(FlightDetailType flightDetail) {
        this.flightDetail = flightDetail;
    }
    
    public OnTimePerformance getOnTimePerformance() {
        return onTimePerformance;
    }
    
    public void setOnTimePerformance(OnTimePerformance onTimePerformance) {
        this.onTimePerformance = onTimePerformance;
    }
    
    public Settlement getSettlement() {
        return settlement;
    }
    
    public void setSettlement(Settlement settlement) {
        this.settlement = settlement;
    }
    
    public String getRefs() {
        return refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public String getSegmentKey() {
        return segmentKey;
    }
    
    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }
    
    /**
     * The four indicator fields are Boolean objects rather than primitives so that null can mean
     * "attribute absent", which is distinct from an explicit false.
     */
    public Boolean getConnectInd() {
        return this.connectInd;
    }
    
    public void setConnectInd( final Boolean value ) {
        connectInd = value;
    }
    
    public Boolean getElectronicTicketInd() {
        return this.electronicTicketInd;
    }
    
    public void setElectronicTicketInd( final Boolean value ) {
        electronicTicketInd = value;
    }
    
    public Boolean getTicketlessInd() {
        return this.ticketlessInd;
    }
    
    public void setTicketlessInd( final Boolean value ) {
        ticketlessInd = value;
    }
    
    public Boolean getSecureFlight() {
        return this.secureFlight;
    }
    
    public void setSecureFlight( final Boolean value ) {
        secureFlight = value;
    }
    
    /**
     * Factory method for instances of class ListOfFlightSegmentType.
     */
    public static ListOfFlightSegmentType  JiBX_farelogix_ndc_newinstance_1_0( ListOfFlightSegmentType instance, UnmarshallingContext ctx ) throws JiBXException {
        // default implementation of no-args factory method
        if ( instance == null ) {
            // A new object is created only when the caller passes null; an existing instance comes
            // back untouched, so unmarshalling can refill an object the caller already holds.
            instance = new ListOfFlightSegmentType();
        }
        
        return instance;
    }
    
    /**
     * Unmarshal attributes for class ListOfFlightSegmentType.
     */
    public static ListOfFlightSegmentType  JiBX_farelogix_ndc_unmarshalAttr_1_0( ListOfFlightSegmentType obj, UnmarshallingContext ctx ) throws JiBXException {
        
        // start of unmarshalling code for attributes
        ctx.pushTrackedObject( obj );
        
        
        // The three-argument form returns the given default (null) when the attribute is missing,
        // so refs is optional on input.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        // The two-argument form has no default, and JiBX throws a JiBXException when the attribute
        // is missing, so SegmentKey is required.
        obj.setSegmentKey(ctx.attributeText(null, "SegmentKey"));
        // The raw value is trimmed first so padded input such as " true " still parses; a missing
        // attribute stays null through the trim.
        String connectValue = WhitespaceConversions.trim( ctx.attributeText( null, "ConnectInd", null ) );
        // A null value leaves the indicator null; otherwise deserializeBoolean maps "true" or "1"
        // to true and "false" or "0" to false, and throws on any other text, e.g. "yes".
        obj.setConnectInd(connectValue == null ? null : Utility.deserializeBoolean(connectValue));
        String electronicValue = WhitespaceConversions.trim( ctx.attributeText( null, "ElectronicTicketInd", null ) );
        obj.setElectronicTicketInd(electronicValue == null ? null : Utility.deserializeBoolean(electronicValue));
        String ticketlessValue = WhitespaceConversions.trim( ctx.attributeText( null, "TicketlessInd", null ) );
        obj.setTicketlessInd(ticketlessValue == null ? null : Utility.deserializeBoolean(ticketlessValue));
        String secureValue = WhitespaceConversions.trim( ctx.attributeText( null, "SecureFlight", null ) );
        obj.setSecureFlight(secureValue == null ? null : Utility.deserializeBoolean(secureValue));
        
        // Must balance the pushTrackedObject above; leaving it out would make the wrong object
        // current for the rest of the parse.
        ctx.popObject();
        return obj;
        
    }
    
    /**
     * Unmarshal content for class ListOfFlightSegmentType.
     */
    public static ListOfFlightSegmentType  JiBX_farelogix_ndc_unmarshal_1_0( ListOfFlightSegmentType obj, UnmarshallingContext ctx ) throws JiBXException {
        
        // start of unmarshalling code for elements and/or content
        ctx.pushObject( obj );
        
        
        // The current departure value is handed to the registered unmarshaller so an existing
        // child object can be refilled in place rather than replaced.
        FlightDepartureType departure = obj.getDeparture();
        // Departure and Arrival are read unconditionally, so both must appear first and in this
        // order; the registered unmarshaller decides how a missing element is handled.
        obj.setDeparture(
            (FlightDepartureType)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightDepartureType" ).unmarshal( departure,
            ctx ));
        
        FlightArrivalType arrival = obj.getArrival();
        obj.setArrival(
            (FlightArrivalType)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightArrivalType" ).unmarshal( arrival,
            ctx ));
        // MarketingCarrier is required: the parser must reach this start tag, and its attributes
        // are read while positioned on it, before the tag is consumed.
        ctx.parseToStartTag(null, "MarketingCarrier");
        obj.setMarketingCarrier(MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(MarketingCarrierFlightType.JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketingCarrier(), ctx), ctx));
        // Only after the attributes are read is the start tag consumed, so the content method
        // starts at the first child of MarketingCarrier.
        ctx.parsePastStartTag(null, "MarketingCarrier");
        obj.setMarketingCarrier(MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketingCarrier(), ctx));
        // Consumes the end tag so the parser is positioned on whatever follows, which the optional
        // checks below inspect.
        ctx.parsePastCurrentEndTag(null, "MarketingCarrier");
        // OperatingCarrier is optional and is detected by element name only; the same factory,
        // attribute, content and end-tag sequence as MarketingCarrier is used when present.
        if(((IUnmarshallingContext)ctx).isAt(null, "OperatingCarrier")) {
            ctx.parseToStartTag(null, "OperatingCarrier");
            obj.setOperatingCarrier(OperatingCarrier.JiBX_farelogix_ndc_unmarshalAttr_2_0(OperatingCarrier.JiBX_farelogix_ndc_newinstance_2_0(obj.getOperatingCarrier(), ctx), ctx));
            ctx.parsePastStartTag(null, "OperatingCarrier");
            obj.setOperatingCarrier(OperatingCarrier.JiBX_farelogix_ndc_unmarshal_2_0(obj.getOperatingCarrier(), ctx));
            ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
        }
        else {
            // When the element is absent any previously held value is cleared, so a reused object
            // never keeps stale data from an earlier parse.
            obj.setOperatingCarrier((OperatingCarrier)null);
        }
        final AircraftSummaryType equipment;
        // Presence is decided by the registered unmarshaller for the type, not by a fixed element
        // name, so the element name is defined by that binding.
        if ( !((IUnmarshallingContext)ctx ).getUnmarshaller( "com.evtavan.farelogix.ndc.AircraftSummaryType" ).isPresent( ctx )) {
            equipment = null;
        }
        else {
            AircraftSummaryType previousEquipment = obj.getEquipment();
            equipment = (AircraftSummaryType)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.AircraftSummaryType" ).unmarshal( previousEquipment,
            ctx );
        }
        // Set on both paths, so a missing equipment element always replaces an earlier value with
        // null.
        obj.setEquipment( equipment );
        final FlightCOSCoreType classOfService;
        if ( !((IUnmarshallingContext)ctx ).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightCOSCoreType" ).isPresent( ctx )) {
            classOfService = null;
        }
        else {
            FlightCOSCoreType previousClassOfService = obj.getClassOfService();
            classOfService = (FlightCOSCoreType)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightCOSCoreType" ).unmarshal( previousClassOfService,
            ctx );
        }
        obj.setClassOfService( classOfService );
        // FlightDetail is optional; present, it is read with the same attribute-then-content
        // sequence; absent, the field is reset to null.
        if(((IUnmarshallingContext)ctx).isAt(null, "FlightDetail")) {
            ctx.parseToStartTag(null, "FlightDetail");
            obj.setFlightDetail(FlightDetailType.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightDetailType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFlightDetail(), ctx), ctx));
            ctx.parsePastStartTag(null, "FlightDetail");
            obj.setFlightDetail(FlightDetailType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getFlightDetail(), ctx));
            ctx.parsePastCurrentEndTag(null, "FlightDetail");
        }
        else {
            obj.setFlightDetail((FlightDetailType)null);
        }
        final OnTimePerformance onTimePerformance;
        if ( !((IUnmarshallingContext)ctx ).getUnmarshaller( "com.evtavan.farelogix.ndc.OnTimePerformance" ).isPresent( ctx )) {
            onTimePerformance = null;
        }
        else {
            OnTimePerformance previousPerformance = obj.getOnTimePerformance();
            onTimePerformance = (OnTimePerformance)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.OnTimePerformance" ).unmarshal( previousPerformance,
            ctx );
        }
        obj.setOnTimePerformance( onTimePerformance );
        // Settlement has no attributes in this binding, so once the name matches the start tag is
        // consumed at once and no attribute pass runs.
        if(((IUnmarshallingContext)ctx).isAt(null, "Settlement")) {
            ctx.parsePastStartTag(null, "Settlement");
            obj.setSettlement(Settlement.JiBX_farelogix_ndc_unmarshal_1_0(Settlement.JiBX_farelogix_ndc_newinstance_1_0(obj.getSettlement(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Settlement");
        }
        else {
            obj.setSettlement((Settlement)null);
        }
        
        // Balances the pushObject at the top; the whole optional sequence ends here and any
        // unexpected element is left for the caller to handle.
        ctx.popObject();
        return obj;
        
    }
    
    /**
     * Marshal attributes for class ListOfFlightSegmentType.
     */
    public static void  JiBX_farelogix_ndc_marshalAttr_1_0( ListOfFlightSegmentType obj, MarshallingContext ctx ) throws JiBXException {
        
        // Makes this segment the current object for the duration of the attribute pass; popped
        // again at the end.
        ctx.pushObject( obj );
        MarshallingContext refsContext = ctx;
        // refs is written only when set, mirroring the null default used when reading, so a
        // missing refs attribute survives a round trip.
        if (obj.getRefs() != null) {
            refsContext = refsContext.attribute(0, "refs", obj.getRefs());
        }
        
        // SegmentKey is written on every call with no null check, matching the required read in
        // the unmarshal attribute method.
        MarshallingContext attrContext = refsContext.attribute(0, "SegmentKey", obj.getSegmentKey());
        
        // Each indicator is written only when non-null; serializeBoolean emits "true" or "false",
        // so an input of "1" comes back out as "true".
        if ( obj.getConnectInd() != null ) {
            attrContext = attrContext.attribute( 0, "ConnectInd", Utility.serializeBoolean( obj.getConnectInd() ) );
        }
        if ( obj.getElectronicTicketInd() != null ) {
            attrContext = attrContext.attribute( 0, "ElectronicTicketInd", Utility.serializeBoolean( obj.getElectronicTicketInd() ) );
        }
        if ( obj.getTicketlessInd() != null ) {
            attrContext = attrContext.attribute( 0, "TicketlessInd", Utility.serializeBoolean( obj.getTicketlessInd() ) );
        }
        if ( obj.getSecureFlight() != null ) {
            attrContext.attribute( 0, "SecureFlight", Utility.serializeBoolean( obj.getSecureFlight() ) );
        }
        
        ctx.popObject();
        
    }
    
    /**
     * Marshal contents for class ListOfFlightSegmentType.
     */
    public static void  JiBX_farelogix_ndc_marshal_1_0( ListOfFlightSegmentType obj, MarshallingContext ctx ) throws JiBXException {
        
        ctx.pushObject( obj );
        // Departure and Arrival are always handed to their registered marshallers, keeping the
        // same leading order the unmarshal method expects.
        FlightDepartureType departure = obj.getDeparture();
        ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.FlightDepartureType" ).marshal( departure,
        ctx );
        FlightArrivalType arrival = obj.getArrival();
        ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.FlightArrivalType" ).marshal( arrival,
        ctx );
        // Opens the MarketingCarrier start tag and declares namespace index 3 under the prefix
        // "ns1" on it, so descendants written inside can use that prefix.
        MarshallingContext carrierTagContext = ctx.startTagNamespaces(0, "MarketingCarrier", new int[] {3}, new String[] {
            "ns1"
        
        });
        // Attributes must be written after the start tag is opened and before closeStartContent;
        // writing them later would fall into element content.
        MarketingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getMarketingCarrier(), ctx);
        // Closes the start tag; from here on only child content of MarketingCarrier may be
        // written.
        MarshallingContext carrierContentContext = carrierTagContext.closeStartContent();
        MarketingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(obj.getMarketingCarrier(), ctx);
        carrierContentContext.endTag(0, "MarketingCarrier");
        
        // Optional children are emitted only when non-null and in the same order the content
        // unmarshaller reads them, so output can be parsed back.
        if ( obj.getOperatingCarrier() != null ) {
            OperatingCarrier operatingCarrier = obj.getOperatingCarrier();
            // startTagAttributes leaves the tag open so the nested class can add its attributes
            // before closeStartContent finishes the tag.
            ctx.startTagAttributes(0, "OperatingCarrier");
            OperatingCarrier.JiBX_farelogix_ndc_marshalAttr_2_0(operatingCarrier, ctx);
            ctx.closeStartContent();
            OperatingCarrier.JiBX_farelogix_ndc_marshal_2_0(operatingCarrier, ctx);
            ctx.endTag(0, "OperatingCarrier");
            
        }
        // Equipment, class of service and on-time performance go through their registered
        // marshallers, which write their own element names.
        if ( obj.getEquipment() != null ) {
            AircraftSummaryType equipment = obj.getEquipment();
            ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.AircraftSummaryType" ).marshal( equipment,
            ctx );
            
        }
        if ( obj.getClassOfService() != null ) {
            FlightCOSCoreType classOfService = obj.getClassOfService();
            ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.FlightCOSCoreType" ).marshal( classOfService,
            ctx );
            
        }
        // FlightDetail uses the same open tag, attributes, close start, content, end tag order as
        // the carrier elements.
        if ( obj.getFlightDetail() != null ) {
            FlightDetailType flightDetail = obj.getFlightDetail();
            ctx.startTagAttributes(0, "FlightDetail");
            FlightDetailType.JiBX_farelogix_ndc_marshalAttr_1_0(flightDetail, ctx);
            ctx.closeStartContent();
            FlightDetailType.JiBX_farelogix_ndc_marshal_1_0(flightDetail, ctx);
            ctx.endTag(0, "FlightDetail");
            
        }
        if ( obj.getOnTimePerformance() != null ) {
            OnTimePerformance onTimePerformance = obj.getOnTimePerformance();
            ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.OnTimePerformance" ).marshal( onTimePerformance,
            ctx );
            
        }
        if ( obj.getSettlement() != null ) {
            Settlement settlement = obj.getSettlement();
            // Settlement has no attributes, so a plain startTag is enough and there is no separate
            // attribute pass.
            ctx.startTag(0, "Settlement");
            Settlement.JiBX_farelogix_ndc_marshal_1_0(settlement, ctx);
            ctx.endTag(0, "Settlement");
            
        }
        
        ctx.popObject();
        
    }
    
    /**
     * Tests whether any attribute of this type is present on the current element.
     */
    public static boolean  JiBX_farelogix_ndc_attrTest_1_0( UnmarshallingContext ctx ) throws JiBXException {
        
        // Returns true as soon as any one of the six attributes exists on the current start tag;
        // required SegmentKey is checked the same way as the optional ones.
        return ctx.hasAttribute(null, "refs") ||
            ctx.hasAttribute(null, "SegmentKey") ||
            ctx.hasAttribute(null, "ConnectInd") ||
            ctx.hasAttribute(null, "ElectronicTicketInd") ||
            ctx.hasAttribute(null, "TicketlessInd") ||
            ctx.hasAttribute(null, "SecureFlight")
            
        ;
    }
    
    /**
     * Tests whether any content element of this type is present at the current position.
     */
    public static boolean  JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException {
        
        // Returns true if any child this type can read, required or optional, is at the current
        // parse position, checked in the same order the content unmarshaller uses.
        return ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightDepartureType" ).isPresent( ctx ) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightArrivalType" ).isPresent( ctx ) ||
            ((IUnmarshallingContext)ctx).isAt(null, "MarketingCarrier") ||
            ((IUnmarshallingContext)ctx).isAt(null, "OperatingCarrier") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.AircraftSummaryType" ).isPresent( ctx ) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.FlightCOSCoreType" ).isPresent( ctx ) ||
            ((IUnmarshallingContext)ctx).isAt(null, "FlightDetail") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.OnTimePerformance" ).isPresent( ctx ) ||
            ((IUnmarshallingContext)ctx).isAt(null, "Settlement")
            
        ;
    }
    
    /**
     * Operating carrier element content: everything defined by OperatingCarrierFlightType followed
     * by an optional disclosures child; its binding methods delegate to the superclass first and
     * add disclosures after.
     */
    public static class OperatingCarrier extends OperatingCarrierFlightType implements Serializable {
        
        /**
         * Disclosures regarding the operating carrier.
         */
        private DisclosureType disclosures;
        
        public DisclosureType getDisclosures() {
            return disclosures;
        }
        
        public void setDisclosures(DisclosureType disclosures) {
            this.disclosures = disclosures;
        }
        
        /**
         * Factory method for instances of class ListOfFlightSegmentType.OperatingCarrier.
         */
        public static OperatingCarrier  JiBX_farelogix_ndc_newinstance_2_0( OperatingCarrier instance, UnmarshallingContext ctx ) throws JiBXException {
            // default implementation of no-args factory method
            if ( instance == null ) {
                // Same reuse rule as the outer factory: an existing object passed in is returned
                // as is.
                instance = new OperatingCarrier();
            }
            
            return instance;
        }
        
        /**
         * Unmarshal attributes for class ListOfFlightSegmentType.OperatingCarrier.
         */
        public static OperatingCarrier  JiBX_farelogix_ndc_unmarshalAttr_2_0( OperatingCarrier obj, UnmarshallingContext ctx ) throws JiBXException {
            
            // start of unmarshalling code for attributes
            ctx.pushTrackedObject( obj );
            
            // The subclass adds no attributes of its own, so the attribute pass is entirely the
            // superclass's, run on this same object.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0( obj, ctx );
            ctx.popObject();
            return obj;
            
        }
        
        /**
         * Unmarshal content for class ListOfFlightSegmentType.OperatingCarrier.
         */
        public static OperatingCarrier  JiBX_farelogix_ndc_unmarshal_2_0( OperatingCarrier obj, UnmarshallingContext ctx ) throws JiBXException {
            
            // start of unmarshalling code for elements and/or content
            ctx.pushObject( obj );
            
            // Superclass content is read first, so disclosures must come after all inherited child
            // elements.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0( obj, ctx );
            
            // Disclosures is optional; when its unmarshaller reports it absent, the field is set
            // to null, clearing any earlier value.
            final DisclosureType disclosures;
            if ( !((IUnmarshallingContext)ctx ).getUnmarshaller( "com.evtavan.farelogix.ndc.DisclosureType" ).isPresent( ctx )) {
                
                disclosures = null;
            }
            else {
                DisclosureType previousDisclosures = obj.getDisclosures();
                disclosures = (DisclosureType)((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.DisclosureType" ).unmarshal( previousDisclosures,

                ctx );
            }
            obj.setDisclosures( disclosures );
            
            ctx.popObject();
            return obj;
            
        }
        
        /**
         * Marshal attributes for class ListOfFlightSegmentType.OperatingCarrier.
         */
        public static void  JiBX_farelogix_ndc_marshalAttr_2_0( OperatingCarrier obj, MarshallingContext ctx ) throws JiBXException {
            
            ctx.pushObject( obj );
            // Only superclass attributes are written, matching the attribute unmarshaller above.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
            
            ctx.popObject();
            
        }
        
        /**
         * Marshal contents for class ListOfFlightSegmentType.OperatingCarrier.
         */
        public static void  JiBX_farelogix_ndc_marshal_2_0( OperatingCarrier obj, MarshallingContext ctx ) throws JiBXException {
            
            ctx.pushObject( obj );
            // Inherited content is written before disclosures, the same order the content
            // unmarshaller expects.
            OperatingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
            if ( obj.getDisclosures() != null ) {
                DisclosureType disclosures = obj.getDisclosures();
                ((IMarshallingContext)ctx).getMarshaller( "com.evtavan.farelogix.ndc.DisclosureType" ).marshal( disclosures,
                ctx );
                
            }
            
            ctx.popObject();
            
        }
        
    }
    
    /**
     * Data Elements for Interline Settlement
     */
    public static class Settlement implements Serializable {
        
        /**
         * Interline Settlement method.
         */
        private String method;
        
        /**
         * Interline settlement value.
         */
        private CurrencyAmountOptType interlineSettlementValue;
        
        public String getMethod() {
            return method;
        }
        
        public void setMethod(String method) {
            this.method = method;
        }
        
        public CurrencyAmountOptType getInterlineSettlementValue() {
            return interlineSettlementValue;
        }
        
        public void setInterlineSettlementValue(CurrencyAmountOptType interlineSettlementValue) {
            this.interlineSettlementValue = interlineSettlementValue;
        }
        
        /**
         * Factory method for instances of class ListOfFlightSegmentType.Settlement.
         */
        public static Settlement  JiBX_farelogix_ndc_newinstance_1_0( Settlement instance, UnmarshallingContext ctx ) throws JiBXException {
            // default implementation of no-args factory method
            if ( instance == null ) {
                // Settlement objects follow the same rule: one is allocated only when none is
                // supplied.
                instance = new Settlement();
            }
            
            return instance;
        }
        
        /**
         * Unmarshal content for class ListOfFlightSegmentType.Settlement.
         */
        public static Settlement  JiBX_farelogix_ndc_unmarshal_1_0( Settlement obj, UnmarshallingContext ctx ) throws JiBXException {
            
            // start of unmarshalling code for elements and/or content
            ctx.pushTrackedObject( obj );
            
            final String method;
            // The no-default form requires the Method element; JiBX throws a JiBXException if it
            // is missing, so settlement method is mandatory inside Settlement.
            method = ctx.parseElementText(null, "Method");
            obj.setMethod( method );
            // InterlineSettlementValue is optional and read with the attribute-then-content
            // sequence when present.
            if(((IUnmarshallingContext)ctx).isAt(null, "InterlineSettlementValue")) {
                ctx.parseToStartTag(null, "InterlineSettlementValue");
                obj.setInterlineSettlementValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getInterlineSettlementValue(), ctx), ctx));
                ctx.parsePastStartTag(null, "InterlineSettlementValue");
                obj.setInterlineSettlementValue(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getInterlineSettlementValue(), ctx));
                ctx.parsePastCurrentEndTag(null, "InterlineSettlementValue");
            }
            else {
                // An absent value resets the field, so a reused Settlement does not keep an old
                // amount.
                obj.setInterlineSettlementValue((CurrencyAmountOptType)null);
            }
            
            ctx.popObject();
            return obj;
            
        }
        
        /**
         * Marshal contents for class ListOfFlightSegmentType.Settlement.
         */
        public static void  JiBX_farelogix_ndc_marshal_1_0( Settlement obj, MarshallingContext ctx ) throws JiBXException {
            
            ctx.pushObject( obj );
            
            // Method is always written as a text element, matching the required read; with no null
            // check here, a null method reaches the library as is.
            ctx.element(0, "Method", obj.getMethod());
            if ( obj.getInterlineSettlementValue() != null ) {
                CurrencyAmountOptType interlineSettlementValue = obj.getInterlineSettlementValue();
                // The tag is left open so CurrencyAmountOptType can write its attributes before
                // the start tag is closed and its content written.
                ctx.startTagAttributes(0, "InterlineSettlementValue");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(interlineSettlementValue, ctx);
                ctx.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(interlineSettlementValue, ctx);
                ctx.endTag(0, "InterlineSettlementValue");
                
            }
            
            ctx.popObject();
            
        }
        
    }
}
