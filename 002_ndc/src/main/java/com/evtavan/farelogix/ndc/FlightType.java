/*
 * Converts NDC flight data between Java objects and XML through JiBX binding methods. Each bound
 * class pairs plain getters and setters with static hooks. newinstance supplies or reuses the
 * object, unmarshalAttr reads attributes and unmarshal reads child elements in a fixed order,
 * while marshalAttr and marshal write them back in that same order. A reader calls newinstance,
 * then unmarshalAttr while on the start tag, then unmarshal after passing it; a writer calls
 * marshalAttr before closing the start tag and marshal inside it. Optional children become null
 * when absent, so parsing into a reused object clears stale values, and every push on the context
 * is matched by a pop.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

/**
 * Serializable holder for one flight group: an optional origin-destination key, an optional total
 * journey, a list of Flight entries and an optional refs attribute.
 */
public class FlightType implements Serializable {

	private OriginDestinationKey originDestinationKey;
	private TotalJourneyType totalJourney;
	/**
	 * Starts as an empty ArrayList so the first unmarshal can hand an existing list to the
	 * adapter's newinstance; the setter replaces it with whatever the adapter returns.
	 */
	private java.util.List<Flight> flightList = new java.util.ArrayList<Flight>();
	private String refs;
	/**
	 * The JiBX runtime reads this static string on a bound class to find the binding factory for
	 * it; the pipe-delimited entry names that factory class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public FlightType() {
	}

	public OriginDestinationKey getOriginDestinationKey() {
		return originDestinationKey;
	}

	public void setOriginDestinationKey(OriginDestinationKey newloc) {
		originDestinationKey = newloc;
	}

	public TotalJourneyType getTotalJourney() {
		return totalJourney;
	}

	public void setTotalJourney(TotalJourneyType newloc) {
		totalJourney = newloc;
	}

	public java.util.List<Flight> getFlightList() {
		return flightList;
	}

	public void setFlightList(java.util.List<Flight> newloc) {
		flightList = newloc;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String newloc) {
		refs = newloc;
	}

	// marshalling methods

	public static com.evtavan.farelogix.ndc.FlightType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightType item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// Reuses the caller's instance when one is given, so unmarshalling into an existing
		// FlightType updates it in place; only a null item gets a fresh object.
		if (item == null) {
			item = new com.evtavan.farelogix.ndc.FlightType();
		}
		return item;
	}

	/**
	 * Reads refs while the context is positioned on the start tag. attributeText falls back to its
	 * null default when the attribute is missing, so an absent refs clears any value left from an
	 * earlier parse instead of keeping it.
	 */
	public static com.evtavan.farelogix.ndc.FlightType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// The item is tracked on the context only while its attributes are read; the pop below
		// keeps the context's object stack balanced for the parent.
		ctx.pushTrackedObject(item);
		item.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return item;
	}

	/**
	 * Reads children in a fixed order: OriginDestinationKey, then TotalJourney, then the flights.
	 * The parser only moves forward, so this order must match both the document and marshal_1_0.
	 */
	public static com.evtavan.farelogix.ndc.FlightType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightType item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(item);

		com.evtavan.farelogix.ndc.OriginDestinationKey originDestinationKey = null;
		// Optional-child pattern: the type's registered unmarshaller checks whether its element is
		// next; if so the current value is passed in for reuse, otherwise the local stays null and
		// the setter clears the field.
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey").isPresent(ctx)) {
			originDestinationKey = item.getOriginDestinationKey();
			originDestinationKey = (com.evtavan.farelogix.ndc.OriginDestinationKey)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey").unmarshal(originDestinationKey, ctx);
		}
		item.setOriginDestinationKey(originDestinationKey);

		com.evtavan.farelogix.ndc.TotalJourneyType totalJourney = null;
		if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").isPresent(ctx)) {
			totalJourney = item.getTotalJourney();
			totalJourney = (com.evtavan.farelogix.ndc.TotalJourneyType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").unmarshal(totalJourney, ctx);
		}
		item.setTotalJourney(totalJourney);

		// The current list goes to the adapter's newinstance, and whatever the adapter's unmarshal
		// returns becomes the field, so the adapter decides whether the list is reused or
		// replaced.
		item.setFlightList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_371(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(item.getFlightList(), ctx), ctx));

		// Must match the pushObject at entry; an unbalanced stack would leave this item as the
		// current object for the parent's remaining parse.
		ctx.popObject();
		return item;
	}

	/**
	 * Writes refs only when it is set, so a null field produces no attribute at all rather than an
	 * empty one. It has to run before the start tag is closed.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(item);
		if (item.getRefs() != null) {
			ctx.attribute(0, "refs", item.getRefs());
		}
		ctx.popObject();
	}

	/**
	 * Writes children in the order unmarshal_1_0 reads them. The two single children are skipped
	 * when null, while the flight list is always handed to the adapter, which handles an empty
	 * list itself.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightType item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(item);
		if (item.getOriginDestinationKey() != null) {
			com.evtavan.farelogix.ndc.OriginDestinationKey originDestinationKey = item.getOriginDestinationKey();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey").marshal(originDestinationKey, ctx);
		}
		if (item.getTotalJourney() != null) {
			com.evtavan.farelogix.ndc.TotalJourneyType totalJourney = item.getTotalJourney();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").marshal(totalJourney, ctx);
		}
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_372(item.getFlightList(), ctx);
		ctx.popObject();
	}

	/**
	 * Reports whether the current start tag carries refs, so a caller can tell if this type's
	 * attributes are present without reading them.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return ctx.hasAttribute(null, "refs");
	}

	/**
	 * True when any of this type's content starts at the current position: an
	 * OriginDestinationKey, a TotalJourney, or whatever the adapter's test accepts. Because of
	 * short-circuit evaluation, the adapter is asked only when neither single child is next.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationKey").isPresent(ctx) ||
				ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TotalJourneyType").isPresent(ctx) ||
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_67(ctx);
	}

	/**
	 * One flight: a refs attribute plus child elements. Departure, Arrival and MarketingCarrier
	 * are read and written without a presence check; every other child is optional.
	 */
	public static class Flight implements Serializable {

		private SegmentKey segmentKey;
		private Indicators indicators;
		private Status status;
		private FlightDepartureType departure;
		private FlightArrivalType arrival;
		private MarketingCarrierFlightType marketingCarrier;
		private OperatingCarrier operatingCarrier;
		private AircraftSummaryType equipment;
		private CabinType cabinType;
		private FlightCOSCoreType classOfService;
		private FlightDetailType details;
		private String refs;

		public Flight() {
		}

		public SegmentKey getSegmentKey() {
			return segmentKey;
		}

		public void setSegmentKey(SegmentKey newloc) {
			segmentKey = newloc;
		}

		public Indicators getIndicators() {
			return indicators;
		}

		public void setIndicators(Indicators newloc) {
			indicators = newloc;
		}

		public Status getStatus() {
			return status;
		}

		public void setStatus(Status newloc) {
			status = newloc;
		}

		public FlightDepartureType getDeparture() {
			return departure;
		}

		public void setDeparture(FlightDepartureType newloc) {
			departure = newloc;
		}

		public FlightArrivalType getArrival() {
			return arrival;
		}

		public void setArrival(FlightArrivalType newloc) {
			arrival = newloc;
		}

		public MarketingCarrierFlightType getMarketingCarrier() {
			return marketingCarrier;
		}

		public void setMarketingCarrier(MarketingCarrierFlightType newloc) {
			marketingCarrier = newloc;
		}

		public OperatingCarrier getOperatingCarrier() {
			return operatingCarrier;
		}

		public void setOperatingCarrier(OperatingCarrier newloc) {
			operatingCarrier = newloc;
		}

		public AircraftSummaryType getEquipment() {
			return equipment;
		}

		public void setEquipment(AircraftSummaryType newloc) {
			equipment = newloc;
		}

		public CabinType getCabinType() {
			return cabinType;
		}

		public void setCabinType(CabinType newloc) {
			cabinType = newloc;
		}

		public FlightCOSCoreType getClassOfService() {
			return classOfService;
		}

		public void setClassOfService(FlightCOSCoreType newloc) {
			classOfService = newloc;
		}

		public FlightDetailType getDetails() {
			return details;
		}

		public void setDetails(FlightDetailType newloc) {
			details = newloc;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String newloc) {
			refs = newloc;
		}

		// marshalling methods

		public static com.evtavan.farelogix.ndc.FlightType.Flight JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightType.Flight item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// Same reuse rule as FlightType: an existing Flight is kept and filled; a new one is
			// made only for null.
			if (item == null) {
				item = new com.evtavan.farelogix.ndc.FlightType.Flight();
			}
			return item;
		}

		public static com.evtavan.farelogix.ndc.FlightType.Flight JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			// refs is Flight's only attribute and is read the same way as on FlightType, so a
			// missing attribute yields null.
			ctx.pushTrackedObject(item);
			item.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return item;
		}

		/**
		 * Reads Flight's children in strict document order. Each optional step either fills or
		 * nulls its field, so a reused Flight never keeps values from a previous parse.
		 */
		public static com.evtavan.farelogix.ndc.FlightType.Flight JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightType.Flight item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			ctx.pushObject(item);

			com.evtavan.farelogix.ndc.SegmentKey segmentKey = null;
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey").isPresent(ctx)) {
				segmentKey = item.getSegmentKey();
				segmentKey = (com.evtavan.farelogix.ndc.SegmentKey)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey").unmarshal(segmentKey, ctx);
			}
			item.setSegmentKey(segmentKey);

			// Indicators carries attributes only. After they are read, the parser passes the start
			// tag and moves straight past the end tag, and no child content is read.
			if (ctx.isAt(null, "Indicators")) {
				// isAt has already matched; parseToStartTag positions the context on that tag so
				// its attributes can be read.
				ctx.parseToStartTag(null, "Indicators");
				item.setIndicators(com.evtavan.farelogix.ndc.FlightType.Flight.Indicators.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Indicators.JiBX_farelogix_ndc_newinstance_1_0(item.getIndicators(), ctx), ctx));
				ctx.parsePastStartTag(null, "Indicators");
				ctx.parsePastCurrentEndTag(null, "Indicators");
			} else {
				item.setIndicators((com.evtavan.farelogix.ndc.FlightType.Flight.Indicators)null);
			}

			// Status has both attributes and content. Attributes are read on the start tag, then
			// unmarshal_1_0 reads StatusCode inside the element before the parser moves past the
			// end tag.
			if (ctx.isAt(null, "Status")) {
				ctx.parseToStartTag(null, "Status");
				item.setStatus(com.evtavan.farelogix.ndc.FlightType.Flight.Status.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status.JiBX_farelogix_ndc_newinstance_1_0(item.getStatus(), ctx), ctx));
				ctx.parsePastStartTag(null, "Status");

				item.setStatus(com.evtavan.farelogix.ndc.FlightType.Flight.Status.JiBX_farelogix_ndc_unmarshal_1_0(item.getStatus(), ctx));
				ctx.parsePastCurrentEndTag(null, "Status");
			} else {
				item.setStatus((com.evtavan.farelogix.ndc.FlightType.Flight.Status)null);
			}

			// Departure and Arrival are read with no presence test, so they are treated as
			// required. The existing value is passed in for reuse and the unmarshaller's result is
			// stored.
			com.evtavan.farelogix.ndc.FlightDepartureType departure = item.getDeparture();
			item.setDeparture((com.evtavan.farelogix.ndc.FlightDepartureType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").unmarshal(departure, ctx));

			com.evtavan.farelogix.ndc.FlightArrivalType arrival = item.getArrival();
			item.setArrival((com.evtavan.farelogix.ndc.FlightArrivalType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").unmarshal(arrival, ctx));

			// MarketingCarrier is required. parseToStartTag runs without an isAt check, so the
			// parse relies on this element being next. Reading is split between
			// MarketingCarrierFlightType's attribute and content methods.
			ctx.parseToStartTag(null, "MarketingCarrier");
			item.setMarketingCarrier(com.evtavan.farelogix.ndc.MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.MarketingCarrierFlightType.JiBX_farelogix_ndc_newinstance_1_0(item.getMarketingCarrier(), ctx), ctx));
			ctx.parsePastStartTag(null, "MarketingCarrier");
			item.setMarketingCarrier(com.evtavan.farelogix.ndc.MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(item.getMarketingCarrier(), ctx));
			ctx.parsePastCurrentEndTag(null, "MarketingCarrier");

			// Uses the nested OperatingCarrier's _2_0 methods, which read the inherited
			// OperatingCarrierFlightType parts first and then Disclosures.
			if (ctx.isAt(null, "OperatingCarrier")) {
				ctx.parseToStartTag(null, "OperatingCarrier");
				item.setOperatingCarrier(com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier.JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier.JiBX_farelogix_ndc_newinstance_2_0(item.getOperatingCarrier(), ctx), ctx));
				ctx.parsePastStartTag(null, "OperatingCarrier");

				item.setOperatingCarrier(com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier.JiBX_farelogix_ndc_unmarshal_2_0(item.getOperatingCarrier(), ctx));
				ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
			} else {
				item.setOperatingCarrier((com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier)null);
			}

			// Equipment, CabinType and ClassOfService use the registered-unmarshaller pattern:
			// isPresent decides, and absence stores null.
			com.evtavan.farelogix.ndc.AircraftSummaryType equipment = null;
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").isPresent(ctx)) {
				equipment = item.getEquipment();
				equipment = (com.evtavan.farelogix.ndc.AircraftSummaryType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").unmarshal(equipment, ctx);
			}
			item.setEquipment(equipment);

			com.evtavan.farelogix.ndc.CabinType cabinType = null;
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").isPresent(ctx)) {
				cabinType = item.getCabinType();
				cabinType = (com.evtavan.farelogix.ndc.CabinType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CabinType").unmarshal(cabinType, ctx);
			}
			item.setCabinType(cabinType);

			com.evtavan.farelogix.ndc.FlightCOSCoreType classOfService = null;
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").isPresent(ctx)) {
				classOfService = item.getClassOfService();
				classOfService = (com.evtavan.farelogix.ndc.FlightCOSCoreType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").unmarshal(classOfService, ctx);
			}
			item.setClassOfService(classOfService);

			// Details calls FlightDetailType's static methods directly, using the same
			// attributes-then-content sequence as Status.
			if (ctx.isAt(null, "Details")) {
				ctx.parseToStartTag(null, "Details");
				item.setDetails(com.evtavan.farelogix.ndc.FlightDetailType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightDetailType.JiBX_farelogix_ndc_newinstance_1_0(item.getDetails(), ctx), ctx));
				ctx.parsePastStartTag(null, "Details");

				item.setDetails(com.evtavan.farelogix.ndc.FlightDetailType.JiBX_farelogix_ndc_unmarshal_1_0(item.getDetails(), ctx));
				ctx.parsePastCurrentEndTag(null, "Details");
			} else {
				item.setDetails((com.evtavan.farelogix.ndc.FlightDetailType)null);
			}

			ctx.popObject();
			return item;
		}

		/**
		 * refs is omitted from the output when it is null.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			ctx.pushObject(item);
			if (item.getRefs() != null) {
				ctx.attribute(0, "refs", item.getRefs());
			}
			ctx.popObject();
		}

		/**
		 * Emits children in exactly the order unmarshal_1_0 expects. Reordering here without
		 * changing the reader would break a write-then-read round trip.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightType.Flight item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
			ctx.pushObject(item);
			if (item.getSegmentKey() != null) {
				com.evtavan.farelogix.ndc.SegmentKey segmentKey = item.getSegmentKey();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentKey").marshal(segmentKey, ctx);
			}
			if (item.getIndicators() != null) {
				com.evtavan.farelogix.ndc.FlightType.Flight.Indicators indicators = item.getIndicators();
				// startTagAttributes opens the tag, the flags are added as attributes, and
				// closeStartEmpty ends it as an empty element, matching the attribute-only reader.
				ctx.startTagAttributes(0, "Indicators");
				com.evtavan.farelogix.ndc.FlightType.Flight.Indicators.JiBX_farelogix_ndc_marshalAttr_1_0(indicators, ctx);
				ctx.closeStartEmpty();
			}
			if (item.getStatus() != null) {
				com.evtavan.farelogix.ndc.FlightType.Flight.Status status = item.getStatus();
				// closeStartContent ends the start tag but leaves the element open, so StatusCode
				// can be written inside before endTag closes it.
				ctx.startTagAttributes(0, "Status");
				com.evtavan.farelogix.ndc.FlightType.Flight.Status.JiBX_farelogix_ndc_marshalAttr_1_0(status, ctx);
				ctx.closeStartContent();
				com.evtavan.farelogix.ndc.FlightType.Flight.Status.JiBX_farelogix_ndc_marshal_1_0(status, ctx);
				ctx.endTag(0, "Status");
			}
			// Written without a null test, which mirrors the reader treating Departure and Arrival
			// as required.
			com.evtavan.farelogix.ndc.FlightDepartureType departure = item.getDeparture();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").marshal(departure, ctx);
			com.evtavan.farelogix.ndc.FlightArrivalType arrival = item.getArrival();
			ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").marshal(arrival, ctx);
			// startTagNamespaces opens MarketingCarrier and declares an extra namespace prefix on
			// it. It and closeStartContent return a context, and the code keeps using the returned
			// one. The element is written unconditionally, so marketingCarrier is expected to be
			// set.
			ctx = ctx.startTagNamespaces(0, "MarketingCarrier", new int[] { 3 }, new String[] { "ns1" });
			com.evtavan.farelogix.ndc.MarketingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(item.getMarketingCarrier(), ctx);
			ctx = ctx.closeStartContent();
			com.evtavan.farelogix.ndc.MarketingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(item.getMarketingCarrier(), ctx);
			ctx.endTag(0, "MarketingCarrier");

			// Written only when set: attributes and content both come from the subclass's _2_0
			// methods, between an explicit start tag and end tag.
			if (item.getOperatingCarrier() != null) {
				com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier operatingCarrier = item.getOperatingCarrier();
				ctx.startTagAttributes(0, "OperatingCarrier");
				com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier.JiBX_farelogix_ndc_marshalAttr_2_0(operatingCarrier, ctx);
				ctx.closeStartContent();
				com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier.JiBX_farelogix_ndc_marshal_2_0(operatingCarrier, ctx);
				ctx.endTag(0, "OperatingCarrier");
			}
			// The next three children share the pattern of skipping when null and otherwise
			// delegating to the type's registered marshaller.
			if (item.getEquipment() != null) {
				com.evtavan.farelogix.ndc.AircraftSummaryType equipment = item.getEquipment();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").marshal(equipment, ctx);
			}
			if (item.getCabinType() != null) {
				com.evtavan.farelogix.ndc.CabinType cabinType = item.getCabinType();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.CabinType").marshal(cabinType, ctx);
			}
			if (item.getClassOfService() != null) {
				com.evtavan.farelogix.ndc.FlightCOSCoreType classOfService = item.getClassOfService();
				ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightCOSCoreType").marshal(classOfService, ctx);
			}
			// Details is written like Status: attributes, then content, then the end tag.
			if (item.getDetails() != null) {
				com.evtavan.farelogix.ndc.FlightDetailType details = item.getDetails();
				ctx.startTagAttributes(0, "Details");
				com.evtavan.farelogix.ndc.FlightDetailType.JiBX_farelogix_ndc_marshalAttr_1_0(details, ctx);
				ctx.closeStartContent();
				com.evtavan.farelogix.ndc.FlightDetailType.JiBX_farelogix_ndc_marshal_1_0(details, ctx);
				ctx.endTag(0, "Details");
			}
			ctx.popObject();
		}

		/**
		 * Four optional flags carried as attributes. Boolean rather than boolean lets null mean
		 * that the attribute was absent, as distinct from an explicit false.
		 */
		public static class Indicators implements Serializable {

			private Boolean pricingIndicator;
			private Boolean connectionIndicator;
			private Boolean ETicketIndicator;
			private Boolean ticketlessIndicator;

			public Indicators() {
			}

			public Boolean getPricingIndicator() {
				return pricingIndicator;
			}

			public void setPricingIndicator(Boolean newloc) {
				pricingIndicator = newloc;
			}

			public Boolean getConnectionIndicator() {
				return connectionIndicator;
			}

			public void setConnectionIndicator(Boolean newloc) {
				connectionIndicator = newloc;
			}

			public Boolean getETicketIndicator() {
				return ETicketIndicator;
			}

			public void setETicketIndicator(Boolean newloc) {
				ETicketIndicator = newloc;
			}

			public Boolean getTicketlessIndicator() {
				return ticketlessIndicator;
			}

			public void setTicketlessIndicator(Boolean newloc) {
				ticketlessIndicator = newloc;
			}

			// marshalling methods

			public static com.evtavan.farelogix.ndc.FlightType.Flight.Indicators JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Indicators item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// Reuses a given Indicators object; only a null item is replaced by a new one.
				if (item == null) {
					item = new com.evtavan.farelogix.ndc.FlightType.Flight.Indicators();
				}
				return item;
			}

			/**
			 * Each flag is trimmed and converted only when present. For example,
			 * PricingIndicator=" true " trims to "true" and stores Boolean.TRUE, while a missing
			 * attribute leaves val null and stores null.
			 */
			public static com.evtavan.farelogix.ndc.FlightType.Flight.Indicators JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Indicators item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushTrackedObject(item);
				java.lang.String val = null;

				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "PricingIndicator", null));
				item.setPricingIndicator(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ConnectionIndicator", null));
				item.setConnectionIndicator(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				// The XML name E_TicketIndicator differs from the field ETicketIndicator. Mapping
				// goes by these literals, so renaming the field does not change the XML.
				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "E_TicketIndicator", null));
				item.setETicketIndicator(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "TicketlessIndicator", null));
				item.setTicketlessIndicator(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				ctx.popObject();
				return item;
			}

			/**
			 * Writes each flag only when it is non-null, using serializeBoolean's lexical form. A
			 * null field is omitted, while a false field is written explicitly.
			 */
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Indicators item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				if (item.getPricingIndicator() != null) {
					ctx.attribute(0, "PricingIndicator", org.jibx.runtime.Utility.serializeBoolean(item.getPricingIndicator().booleanValue()));
				}

				if (item.getConnectionIndicator() != null) {
					ctx.attribute(0, "ConnectionIndicator", org.jibx.runtime.Utility.serializeBoolean(item.getConnectionIndicator().booleanValue()));
				}

				if (item.getETicketIndicator() != null) {
					ctx.attribute(0, "E_TicketIndicator", org.jibx.runtime.Utility.serializeBoolean(item.getETicketIndicator().booleanValue()));
				}

				if (item.getTicketlessIndicator() != null) {
					ctx.attribute(0, "TicketlessIndicator", org.jibx.runtime.Utility.serializeBoolean(item.getTicketlessIndicator().booleanValue()));
				}

				ctx.popObject();
			}
		}

		/**
		 * StatusCode is a text child; the two Boolean flags are optional attributes on the Status
		 * element.
		 */
		public static class Status implements Serializable {

			private String statusCode;
			private Boolean changeOfGaugeInd;
			private Boolean scheduleChangeInd;

			public Status() {
			}

			public String getStatusCode() {
				return statusCode;
			}

			public void setStatusCode(String newloc) {
				statusCode = newloc;
			}

			public Boolean getChangeOfGaugeInd() {
				return changeOfGaugeInd;
			}

			public void setChangeOfGaugeInd(Boolean newloc) {
				changeOfGaugeInd = newloc;
			}

			public Boolean getScheduleChangeInd() {
				return scheduleChangeInd;
			}

			public void setScheduleChangeInd(Boolean newloc) {
				scheduleChangeInd = newloc;
			}

			// marshalling methods

			public static com.evtavan.farelogix.ndc.FlightType.Flight.Status JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// Reuses a given Status; a new one is made only for null.
				if (item == null) {
					item = new com.evtavan.farelogix.ndc.FlightType.Flight.Status();
				}
				return item;
			}

			/**
			 * Flags are read like those of Indicators: trimmed, converted when present and set to
			 * null when absent.
			 */
			public static com.evtavan.farelogix.ndc.FlightType.Flight.Status JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushTrackedObject(item);
				java.lang.String val = null;

				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ChangeOfGaugeInd", null));
				item.setChangeOfGaugeInd(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ScheduleChangeInd", null));
				item.setScheduleChangeInd(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));

				ctx.popObject();
				return item;
			}

			/**
			 * StatusCode is read with parseElementText without a presence check, so the element is
			 * treated as required at this point.
			 */
			public static com.evtavan.farelogix.ndc.FlightType.Flight.Status JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				item.setStatusCode(ctx.parseElementText(null, "StatusCode"));

				ctx.popObject();
				return item;
			}

			/**
			 * Each flag is written only when non-null, mirroring the reader's null-for-absent
			 * rule.
			 */
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				if (item.getChangeOfGaugeInd() != null) {
					ctx.attribute(0, "ChangeOfGaugeInd", org.jibx.runtime.Utility.serializeBoolean(item.getChangeOfGaugeInd().booleanValue()));
				}

				if (item.getScheduleChangeInd() != null) {
					ctx.attribute(0, "ScheduleChangeInd", org.jibx.runtime.Utility.serializeBoolean(item.getScheduleChangeInd().booleanValue()));
				}

				ctx.popObject();
			}

			/**
			 * Always writes StatusCode as a simple text element, matching the reader that expects
			 * it.
			 */
			public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FlightType.Flight.Status item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				ctx.element(0, "StatusCode", item.getStatusCode());

				ctx.popObject();
			}
		}

		/**
		 * Adds Disclosures to OperatingCarrierFlightType. Its _2_0 methods pass the inherited
		 * attributes and content to the superclass's _1_0 methods before handling the extra field.
		 */
		public static class OperatingCarrier extends OperatingCarrierFlightType implements Serializable {

			private DisclosureType disclosures;

			public OperatingCarrier() {
			}

			public DisclosureType getDisclosures() {
				return disclosures;
			}

			public void setDisclosures(DisclosureType newloc) {
				disclosures = newloc;
			}

			// marshalling methods

			public static OperatingCarrier JiBX_farelogix_ndc_newinstance_2_0(OperatingCarrier item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				// Reuses a given OperatingCarrier; a new one is made only for null.
				if (item == null) {
					item = new OperatingCarrier();
				}
				return item;
			}

			/**
			 * Treats the item as its superclass and lets the superclass method read every
			 * attribute; this subclass adds none of its own.
			 */
			public static OperatingCarrier JiBX_farelogix_ndc_unmarshalAttr_2_0(OperatingCarrier item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

				com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier carrier = item;
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType superType = carrier;

				ctx.pushTrackedObject(superType);
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(superType, ctx);
				ctx.popObject();

				return item;
			}

			/**
			 * Inherited content is read first, then the optional Disclosures. The order must match
			 * marshal_2_0 because the parser only moves forward.
			 */
			public static OperatingCarrier JiBX_farelogix_ndc_unmarshal_2_0(OperatingCarrier item, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				com.evtavan.farelogix.ndc.FlightType.Flight.OperatingCarrier carrier = item;
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType superType = carrier;
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(superType, ctx);

				com.evtavan.farelogix.ndc.DisclosureType disclosures = null;
				if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").isPresent(ctx)) {
					disclosures = item.getDisclosures();
					disclosures = (com.evtavan.farelogix.ndc.DisclosureType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").unmarshal(disclosures, ctx);
				}
				item.setDisclosures(disclosures);

				ctx.popObject();
				return item;
			}

			/**
			 * Attributes come entirely from the superclass method.
			 */
			public static void JiBX_farelogix_ndc_marshalAttr_2_0(OperatingCarrier item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				com.evtavan.farelogix.ndc.OperatingCarrierFlightType superType = item;
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(superType, ctx);

				ctx.popObject();
			}

			/**
			 * Writes the superclass content first, then Disclosures only when it is set, in the
			 * order unmarshal_2_0 reads them.
			 */
			public static void JiBX_farelogix_ndc_marshal_2_0(OperatingCarrier item, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
				ctx.pushObject(item);

				com.evtavan.farelogix.ndc.OperatingCarrierFlightType superType = item;
				com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(superType, ctx);

				if (item.getDisclosures() != null) {
					com.evtavan.farelogix.ndc.DisclosureType disclosures = item.getDisclosures();
					ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureType").marshal(disclosures, ctx);
				}

				ctx.popObject();
			}
		}
	}
}
