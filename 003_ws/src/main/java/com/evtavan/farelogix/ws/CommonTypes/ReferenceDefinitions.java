/*
 * Holds the reference-definition lists and converts them to and from XML through the JiBX runtime.
 * The outer class keeps seven lists, one per kind of reference entry. Each nested entry class has
 * static newinstance, unmarshal and marshal methods for the binding to call, and separate
 * attribute methods for the AssociationID and RefType attributes. Each reading method pushes its
 * target object on the context stack, fills fields in a fixed child-element order and pops it
 * again. Each writing method walks the same fields in the same order, so marshalled output reads
 * back into the same fields. Optional parts become null on reading and are skipped on writing when
 * null.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 * ReferenceDefinitions info.
 */
public class ReferenceDefinitions implements Serializable, IUnmarshallable,
		IMarshallable {

	/**
	 * Every list starts as an empty ArrayList, so a freshly constructed object returns non-null
	 * lists. Unmarshalling may later replace any of them with null when its section is absent, so
	 * code reading these getters after parsing must handle null.
	 */
	private List<TravelerRefInfo> travelerRefInfoList = new ArrayList<TravelerRefInfo>();
	private List<FlightRefInfo> flightRefInfoList = new ArrayList<FlightRefInfo>();
	private List<ServiceRefInfo> serviceRefInfoList = new ArrayList<ServiceRefInfo>();
	private List<FareRefInfo> fareRefInfoList = new ArrayList<FareRefInfo>();
	private List<SeatRefInfo> seatRefInfoList = new ArrayList<SeatRefInfo>();
	private List<ChangeRefInfo> changeRefInfoList = new ArrayList<ChangeRefInfo>();
	private List<DeleteOtherRefInfo> deleteOtherRefInfoList = new ArrayList<DeleteOtherRefInfo>();

	/**
	 * Returns the live field rather than a copy, so adding entries to the returned list changes
	 * what marshal will write.
	 */
	public List<TravelerRefInfo> getTravelerRefInfoList() {
		return travelerRefInfoList;
	}

	public void setTravelerRefInfoList(List<TravelerRefInfo> travelerRefInfoList) {
		this.travelerRefInfoList = travelerRefInfoList;
	}

	public List<FlightRefInfo> getFlightRefInfoList() {
		return flightRefInfoList;
	}

	public void setFlightRefInfoList(List<FlightRefInfo> flightRefInfoList) {
		this.flightRefInfoList = flightRefInfoList;
	}

	public List<ServiceRefInfo> getServiceRefInfoList() {
		return serviceRefInfoList;
	}

	public void setServiceRefInfoList(List<ServiceRefInfo> serviceRefInfoList) {
		this.serviceRefInfoList = serviceRefInfoList;
	}

	public List<FareRefInfo> getFareRefInfoList() {
		return fareRefInfoList;
	}

	public void setFareRefInfoList(List<FareRefInfo> fareRefInfoList) {
		this.fareRefInfoList = fareRefInfoList;
	}

	public List<SeatRefInfo> getSeatRefInfoList() {
		return seatRefInfoList;
	}

	public void setSeatRefInfoList(List<SeatRefInfo> seatRefInfoList) {
		this.seatRefInfoList = seatRefInfoList;
	}

	public List<ChangeRefInfo> getChangeRefInfoList() {
		return changeRefInfoList;
	}

	public void setChangeRefInfoList(List<ChangeRefInfo> changeRefInfoList) {
		this.changeRefInfoList = changeRefInfoList;
	}

	public List<DeleteOtherRefInfo> getDeleteOtherRefInfoList() {
		return deleteOtherRefInfoList;
	}

	public void setDeleteOtherRefInfoList(
			List<DeleteOtherRefInfo> deleteOtherRefInfoList) {
		this.deleteOtherRefInfoList = deleteOtherRefInfoList;
	}

	/**
	 * Factory method to create object of named type.
	 */
	public static ReferenceDefinitions JiBX_binding_CommonTypes_newinstance_1_0(
			ReferenceDefinitions obj, UnmarshallingContext ictx)
			throws JiBXException {
		// Reuses an instance handed in by the caller so unmarshalling can fill an existing object;
		// only a null argument leads to a new ReferenceDefinitions.
		if (obj == null)
			obj = new ReferenceDefinitions();
		return obj;
	}

	/**
	 * Direct unmarshalling for named type.
	 */
	public static ReferenceDefinitions JiBX_binding_CommonTypes_unmarshal_1_0(
			ReferenceDefinitions obj, UnmarshallingContext ictx)
			throws JiBXException {
		// Keeps this object as the current object on the context stack while its seven sections
		// are read; the popObject at the end balances this push.
		ictx.pushTrackedObject(obj);
		// Each section is read the same way. When the adapter's test returns false the field is
		// set to null. Otherwise the adapter's newinstance receives the current list and the
		// matching adapter unmarshal fills the result. For example, if only the traveler and fare
		// tests report true, travelerRefInfoList and fareRefInfoList are filled and the other five
		// fields become null.
		obj.setTravelerRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_23(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_23(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getTravelerRefInfoList(), ictx), ictx));
		obj.setFlightRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_24(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_24(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getFlightRefInfoList(), ictx), ictx));
		obj.setServiceRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_25(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_26(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getServiceRefInfoList(), ictx), ictx));
		obj.setFareRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_26(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_29(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getFareRefInfoList(), ictx), ictx));
		obj.setSeatRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_29(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_30(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getSeatRefInfoList(), ictx), ictx));
		obj.setChangeRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_30(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_32(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getChangeRefInfoList(), ictx), ictx));
		// The delete section is read last. Reordering these seven statements changes the element
		// order the reader expects, and the marshal method below writes the sections in this same
		// order.
		obj.setDeleteOtherRefInfoList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_32(ictx)?
				null : JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_33(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
				obj.getDeleteOtherRefInfoList(), ictx), ictx));
		// Balances the push at the start, restoring the enclosing object as current before the
		// filled instance is returned.
		ictx.popObject();
		return obj;
	}

	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		// The unmarshaller is looked up by the same class-name string that JiBX_getName and
		// JiBX_className return, so that string and the binding registration must stay in step.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").unmarshal(this, ictx);
	}

	/**
	 * Returns the name this type is registered under; it must equal the string used in unmarshal
	 * and marshal.
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions";
	}

	/**
	 * Direct marshalling for named type.
	 */
	public static void JiBX_binding_CommonTypes_marshal_1_0(
			ReferenceDefinitions obj, MarshallingContext ctx)
			throws JiBXException {
		// Lists are written in the order the unmarshal method reads them. A null list is left out
		// entirely, while an empty list is still handed to its adapter method.
		ctx.pushObject(obj);
		List<TravelerRefInfo> travelerRefInfoList = obj.getTravelerRefInfoList();
		if(travelerRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_33(travelerRefInfoList, ctx);
		List<FlightRefInfo> flightRefInfoList = obj.getFlightRefInfoList();
		if(flightRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_34(flightRefInfoList, ctx);
		List<ServiceRefInfo> serviceRefInfoList = obj.getServiceRefInfoList();
		if(serviceRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_35(serviceRefInfoList, ctx);
		List<FareRefInfo> fareRefInfoList = obj.getFareRefInfoList();
		if(fareRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_38(fareRefInfoList, ctx);
		List<SeatRefInfo> seatRefInfoList = obj.getSeatRefInfoList();
		if(seatRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_39(seatRefInfoList, ctx);
		List<ChangeRefInfo> changeRefInfoList = obj.getChangeRefInfoList();
		if(changeRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_41(changeRefInfoList, ctx);
		List<DeleteOtherRefInfo> deleteOtherRefInfoList = obj.getDeleteOtherRefInfoList();
		if(deleteOtherRefInfoList != null)
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_42(deleteOtherRefInfoList, ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Dispatches through the marshaller registered under this class name, the same key used by
		// unmarshal.
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").marshal(this, ctx);
	}

	/**
	 * Names, between pipe characters, the binding factory class this type is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	/**
	 * TravelerRefInfo object.
	 */
	public static class TravelerRefInfo implements Serializable {

		/**
		 * Surname and GivenName are handled as required: unmarshal reads them without a presence
		 * check and marshal writes them unconditionally. Initial, DateOfBirth and Gender are
		 * optional and stay null when absent.
		 */
		private Surname surname;
		private GivenName givenName;
		private Initial initial;
		private DateOfBirth dateOfBirth;
		private Gender gender;
		/**
		 * paxType and associationID are carried as attributes of the entry's element, not as child
		 * elements, and only the attribute methods read or write them.
		 */
		private String paxType;
		private String associationID;

		public Surname getSurname() {
			return surname;
		}

		public void setSurname(Surname surname) {
			this.surname = surname;
		}

		public GivenName getGivenName() {
			return givenName;
		}

		public void setGivenName(GivenName givenName) {
			this.givenName = givenName;
		}

		public Initial getInitial() {
			return initial;
		}

		public void setInitial(Initial initial) {
			this.initial = initial;
		}

		public DateOfBirth getDateOfBirth() {
			return dateOfBirth;
		}

		public void setDateOfBirth(DateOfBirth dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
		}

		public Gender getGender() {
			return gender;
		}

		public void setGender(Gender gender) {
			this.gender = gender;
		}

		public String getPaxType() {
			return paxType;
		}

		public void setPaxType(String paxType) {
			this.paxType = paxType;
		}

		public String getAssociationID() {
			return associationID;
		}

		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}

		/**
		 * Factory method to create object of named type.
		 */
		public static TravelerRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				TravelerRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Same reuse-or-create rule as the outer factory: a non-null argument is returned
			// unchanged.
			if (obj == null)
				obj = new TravelerRefInfo();
			return obj;
		}

		/**
		 * Attribute unmarshalling for named type.
		 */
		public static TravelerRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				TravelerRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads from the entry's start tag, so it belongs before the content method. An
			// attribute missing from the tag yields the null default, so a missing PaxType leaves
			// paxType null.
			ictx.pushTrackedObject(obj);
			obj.setPaxType(ictx.attributeText(null, "PaxType", null));
			obj.setAssociationID(ictx.attributeText(null, "AssociationID", null));
			ictx.popObject();
			return obj;
		}

		public static TravelerRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				TravelerRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Child elements are read strictly in the order Surname, GivenName, Initial,
			// DateOfBirth, Gender. The first two are passed straight to their registered
			// unmarshallers with no presence check.
			ictx.pushObject(obj);
			Surname surname = obj.getSurname();
			obj.setSurname((Surname)((IUnmarshallingContext)ictx).getUnmarshaller(Surname.class.getName()).unmarshal(surname, (IUnmarshallingContext)ictx));
			GivenName givenName = obj.getGivenName();
			obj.setGivenName((GivenName)((IUnmarshallingContext)ictx).getUnmarshaller(GivenName.class.getName()).unmarshal(givenName, (IUnmarshallingContext)ictx));
			// For each optional child, the registered unmarshaller's isPresent decides the
			// outcome. False stores null without calling unmarshal, and true unmarshals into the
			// current value. Input with Surname, GivenName and Gender only yields null initial and
			// dateOfBirth and a filled gender.
			obj.setInitial(!((IUnmarshallingContext)ictx).getUnmarshaller(Initial.class.getName()).isPresent(ictx)? null:
					(Initial)((IUnmarshallingContext)ictx).getUnmarshaller(
					Initial.class.getName()).unmarshal(obj.getInitial(), (IUnmarshallingContext)ictx));
			obj.setDateOfBirth(!((IUnmarshallingContext)ictx).getUnmarshaller(DateOfBirth.class.getName()).isPresent(ictx)? null:
					(DateOfBirth)((IUnmarshallingContext)ictx).getUnmarshaller(
					DateOfBirth.class.getName()).unmarshal(obj.getDateOfBirth(), (IUnmarshallingContext)ictx));
			obj.setGender(!((IUnmarshallingContext)ictx).getUnmarshaller(Gender.class.getName()).isPresent(ictx)? null:
					(Gender)((IUnmarshallingContext)ictx).getUnmarshaller(
					Gender.class.getName()).unmarshal(obj.getGender(), (IUnmarshallingContext)ictx));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				TravelerRefInfo obj, MarshallingContext ctx) throws JiBXException {
			// Writes into the entry's open start tag, adding each attribute only when its value is
			// non-null. An entry with neither value gets no attributes.
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			// xiter takes the context returned by the PaxType call, and the AssociationID
			// attribute is written through it.
			if(obj.getPaxType() != null)
				xiter = xiter.attribute(0, "PaxType", obj.getPaxType());
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				TravelerRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			// Writes Surname and GivenName every time and the three optional children only when
			// set. This mirrors the isPresent checks in unmarshal, so the output reads back into
			// the same fields.
			ctx.pushObject(obj);
			Surname surname = obj.getSurname();
			((IMarshallingContext)ctx).getMarshaller(Surname.class.getName()).marshal(surname, (IMarshallingContext)ctx);
			GivenName givenName = obj.getGivenName();
			((IMarshallingContext)ctx).getMarshaller(GivenName.class.getName()).marshal(givenName, (IMarshallingContext)ctx);
			if(obj.getInitial() != null){
				Initial initial = obj.getInitial();
				((IMarshallingContext)ctx).getMarshaller(Initial.class.getName()).marshal(initial, (IMarshallingContext)ctx);
			}
			if(obj.getDateOfBirth() != null){
				DateOfBirth dateOfBirth = obj.getDateOfBirth();
				((IMarshallingContext)ctx).getMarshaller(DateOfBirth.class.getName()).marshal(dateOfBirth, (IMarshallingContext)ctx);
			}
			if(obj.getGender() != null){
				Gender gender = obj.getGender();
				((IMarshallingContext)ctx).getMarshaller(Gender.class.getName()).marshal(gender, (IMarshallingContext)ctx);
			}
			ctx.popObject();
		}

	}
	/**
	 * FlightRefInfo object.
	 */
	public static class FlightRefInfo implements Serializable {

		/**
		 * All five children are mandatory in both directions. Unmarshal reads them with no
		 * presence checks, and marshal writes each one unconditionally, in the order airline code,
		 * flight number, departure, arrival, class of service.
		 */
		private AirlineCode airlineCode;
		private FlightNumberWithSuffixType flightNumber;
		private Departure departure;
		private Arrival arrival;
		private ClassOfService classOfService;
		/**
		 * The only attribute of a flight entry; it is written only when non-null and read back as
		 * null when missing.
		 */
		private String associationID;
		
		public AirlineCode getAirlineCode() {
			return airlineCode;
		}
		public void setAirlineCode(AirlineCode airlineCode) {
			this.airlineCode = airlineCode;
		}
		public FlightNumberWithSuffixType getFlightNumber() {
			return flightNumber;
		}
		public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
			this.flightNumber = flightNumber;
		}
		public Departure getDeparture() {
			return departure;
		}
		public void setDeparture(Departure departure) {
			this.departure = departure;
		}
		public Arrival getArrival() {
			return arrival;
		}
		public void setArrival(Arrival arrival) {
			this.arrival = arrival;
		}
		public ClassOfService getClassOfService() {
			return classOfService;
		}
		public void setClassOfService(ClassOfService classOfService) {
			this.classOfService = classOfService;
		}
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static FlightRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				FlightRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null)
				obj = new FlightRefInfo();
			return obj;
		}

		/**
		 * Attribute unmarshalling for named type.
		 */
		public static FlightRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				FlightRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads only the AssociationID attribute, using the null default when the tag lacks
			// it.
			ictx.pushTrackedObject(obj);
			obj.setAssociationID(ictx.attributeText(null, "AssociationID", null));
			ictx.popObject();
			return obj;
		}

		public static FlightRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				FlightRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// The five reads must keep this order, matching marshal below, because the context
			// consumes child elements one after another.
			ictx.pushObject(obj);
			AirlineCode airlineCode = obj.getAirlineCode();
			obj.setAirlineCode((AirlineCode)((IUnmarshallingContext)ictx).getUnmarshaller(AirlineCode.class.getName()).unmarshal(airlineCode, (IUnmarshallingContext)ictx));
			
			FlightNumberWithSuffixType flightNumberWithSuffixType = obj.getFlightNumber();
			obj.setFlightNumber((FlightNumberWithSuffixType)((IUnmarshallingContext)ictx).getUnmarshaller(FlightNumberWithSuffixType.class.getName()).unmarshal(flightNumberWithSuffixType, (IUnmarshallingContext)ictx));
			
			Departure departure = obj.getDeparture();
			obj.setDeparture((Departure)((IUnmarshallingContext)ictx).getUnmarshaller(Departure.class.getName()).unmarshal(departure, (IUnmarshallingContext)ictx));
			
			Arrival arrival = obj.getArrival();
			obj.setArrival((Arrival)((IUnmarshallingContext)ictx).getUnmarshaller(Arrival.class.getName()).unmarshal(arrival, (IUnmarshallingContext)ictx));
			
			ClassOfService classOfService = obj.getClassOfService();
			obj.setClassOfService((ClassOfService)((IUnmarshallingContext)ictx).getUnmarshaller(ClassOfService.class.getName()).unmarshal(classOfService, (IUnmarshallingContext)ictx));
			
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				FlightRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			// A null associationID leaves the attribute out of the start tag.
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				FlightRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			// Writes every child with no null checks, in the same order the unmarshal method reads
			// them.
			ctx.pushObject(obj);
			AirlineCode airlineCode = obj.getAirlineCode();
			((IMarshallingContext)ctx).getMarshaller(AirlineCode.class.getName()).marshal(airlineCode, (IMarshallingContext)ctx);
			FlightNumberWithSuffixType flightNumberWithSuffixType = obj.getFlightNumber();
			((IMarshallingContext)ctx).getMarshaller(FlightNumberWithSuffixType.class.getName()).marshal(flightNumberWithSuffixType, (IMarshallingContext)ctx);
			Departure departure = obj.getDeparture();
			((IMarshallingContext)ctx).getMarshaller(Departure.class.getName()).marshal(departure, (IMarshallingContext)ctx);
			Arrival arrival = obj.getArrival();
			((IMarshallingContext)ctx).getMarshaller(Arrival.class.getName()).marshal(arrival, (IMarshallingContext)ctx);
			ClassOfService classOfService = obj.getClassOfService();
			((IMarshallingContext)ctx).getMarshaller(ClassOfService.class.getName()).marshal(classOfService, (IMarshallingContext)ctx);
			ctx.popObject();
		}
	}
	/**
	 * ServiceRefInfo object.
	 */
	public static class ServiceRefInfo implements Serializable {

		/**
		 * reasonCode and subCode are plain text child elements. travelerIDRef is a single
		 * reference read without a presence check. segmentIDRefList is set to null after reading
		 * when the adapter's test returns false.
		 */
		private String reasonCode;
		private String subCode;
		private TravelerIDRef travelerIDRef;
		private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
		private String associationID;
		
		public String getReasonCode() {
			return reasonCode;
		}
		public void setReasonCode(String reasonCode) {
			this.reasonCode = reasonCode;
		}
		public String getSubCode() {
			return subCode;
		}
		public void setSubCode(String subCode) {
			this.subCode = subCode;
		}
		public TravelerIDRef getTravelerIDRef() {
			return travelerIDRef;
		}
		public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
			this.travelerIDRef = travelerIDRef;
		}
		public List<SegmentIDRef> getSegmentIDRefList() {
			return segmentIDRefList;
		}
		public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
			this.segmentIDRefList = segmentIDRefList;
		}
		
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static ServiceRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				ServiceRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null)
				obj = new ServiceRefInfo();
			return obj;
		}

		/**
		 * Attribute unmarshalling for named type.
		 */
		public static ServiceRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				ServiceRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			ictx.pushTrackedObject(obj);
			// Only AssociationID is read from the start tag; a missing attribute gives null.
			obj.setAssociationID(ictx.attributeText(null, "AssociationID",null));
			ictx.popObject();
			return obj;
		}

		public static ServiceRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				ServiceRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			ictx.pushObject(obj);
			// The two-argument parseElementText has no default value, so ReasonCode and SubCode
			// are both required and must appear in this order.
			obj.setReasonCode(ictx.parseElementText(null, "ReasonCode"));
			obj.setSubCode(ictx.parseElementText(null, "SubCode"));
			TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
			obj.setTravelerIDRef((TravelerIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(TravelerIDRef.class.getName()).unmarshal(travelerIDRef, (IUnmarshallingContext)ictx));
			// Segment references are optional as a group. A false test stores null; otherwise the
			// adapter's newinstance receives the current list and unmarshal_1_1 fills the result.
			obj.setSegmentIDRefList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_0(ictx)?null :
									JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_1(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSegmentIDRefList(), ictx), ictx));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				ServiceRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				ServiceRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// ReasonCode and SubCode are written as text elements with no null check, chaining the
			// second call on the context the first returns, in the order the reader expects.
			ctx.element(0, "ReasonCode", obj.getReasonCode())
				.element(0, "SubCode", obj.getSubCode());
			TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
			((IMarshallingContext)ctx).getMarshaller(TravelerIDRef.class.getName()).marshal(travelerIDRef, (IMarshallingContext)ctx);
			List<SegmentIDRef> segmentIDRefList = obj.getSegmentIDRefList();
			// A null list is skipped, matching the null the reader stores when the adapter's test
			// returns false.
			if(segmentIDRefList != null){
				JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_2(segmentIDRefList, ctx);				
			}
			ctx.popObject();
		}
	}
	/**
	 * FareRefInfo object.
	 */
	public static class FareRefInfo implements Serializable {

		/**
		 * Unlike most lists in this type, the group list is read without a presence test and
		 * written without a null check. TravelerGroup's reference list is handled the same way.
		 */
		private List<TravelerGroup> travelerGroupList = new ArrayList<TravelerGroup>();
		private String associationID;
		public List<TravelerGroup> getTravelerGroupList() {
			return travelerGroupList;
		}
		public void setTravelerGroupList(List<TravelerGroup> travelerGroupList) {
			this.travelerGroupList = travelerGroupList;
		}
		
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static FareRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				FareRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Returns the given entry when non-null; otherwise creates an empty FareRefInfo with
			// an empty group list.
			if (obj == null)
				obj = new FareRefInfo();
			return obj;
		}

		public static FareRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				FareRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads AssociationID from the start tag; a missing attribute leaves the field null.
			ictx.pushTrackedObject(obj);
			obj.setAssociationID(ictx.attributeText(null, "AssociationID",null));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct unmarshalling for named type.
		 */
		public static FareRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				FareRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			ictx.pushObject(obj);
			// The group list is always unmarshalled. The adapter's newinstance receives the
			// current list and unmarshal_1_28 fills the result, with no branch that stores null.
			obj.setTravelerGroupList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_28(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTravelerGroupList(), ictx), ictx));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				FareRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				FareRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// Passes the group list to the adapter as it is, with no null check.
			JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_37(obj.getTravelerGroupList(), ctx);
			ctx.popObject();
		}
		
		/**
		 * Internal TravelerGroup object
		 */
		public static class TravelerGroup implements Serializable{

			/**
			 * Each group has a TypePriced text, a list of traveler references and a
			 * FareCalculation text. They are read and written in exactly that order.
			 */
			private String typePriced;
			private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
			private String fareCalculation;
			
			public String getTypePriced() {
				return typePriced;
			}
			public void setTypePriced(String typePriced) {
				this.typePriced = typePriced;
			}
			public List<TravelerIDRef> getTravelerIDRefList() {
				return travelerIDRefList;
			}
			public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefList) {
				this.travelerIDRefList = travelerIDRefList;
			}
			public String getFareCalculation() {
				return fareCalculation;
			}
			public void setFareCalculation(String fareCalculation) {
				this.fareCalculation = fareCalculation;
			}

			/**
			 * Factory method to create object of named type.
			 */
			public static TravelerGroup JiBX_binding_CommonTypes_newinstance_1_0(
					TravelerGroup obj, UnmarshallingContext ictx)
					throws JiBXException {
				// Creates a group only when none is passed in, so a reused group keeps its
				// existing reference list for the adapter to fill.
				if (obj == null)
					obj = new TravelerGroup();
				return obj;
			}

			/**
			 * Direct unmarshalling for named type.
			 */
			public static TravelerGroup JiBX_binding_CommonTypes_unmarshal_1_0(
					TravelerGroup obj, UnmarshallingContext ictx)
					throws JiBXException {
				// TypePriced and FareCalculation use the two-argument parseElementText, so both
				// are required. The traveler references between them go through the adapter
				// without a presence test.
				ictx.pushTrackedObject(obj);
				obj.setTypePriced(ictx.parseElementText(null, "TypePriced"));
				obj.setTravelerIDRefList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_27(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTravelerIDRefList(), ictx), ictx));
				obj.setFareCalculation(ictx.parseElementText(null, "FareCalculation"));
				ictx.popObject();
				return obj;
			}
			
			/**
			 * Direct marshalling for named type.
			 */
			public static void JiBX_binding_CommonTypes_marshal_1_0(
					TravelerGroup obj, MarshallingContext ctx)
					throws JiBXException {
				ctx.pushObject(obj);
				// Writes TypePriced, then the reference list, then FareCalculation, matching the
				// read order.
				ctx.element(0, "TypePriced", obj.getTypePriced());
				JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_36(obj.getTravelerIDRefList(), ctx);
				ctx.element(0, "FareCalculation", obj.getFareCalculation());
				ctx.popObject();
			}
		}
	
	}
	/**
	 * SeatRefInfo object.
	 */
	public static class SeatRefInfo implements Serializable {

		/**
		 * A seat entry ties one traveler reference and one segment reference to a seat location.
		 * All three are read and written without presence or null checks.
		 */
		private TravelerIDRef travelerIDRef;
		private SegmentIDRef segmentIDRef;
		private String seatLocation;
		private String associationID;
		public TravelerIDRef getTravelerIDRef() {
			return travelerIDRef;
		}
		public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
			this.travelerIDRef = travelerIDRef;
		}
		public SegmentIDRef getSegmentIDRef() {
			return segmentIDRef;
		}
		public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
			this.segmentIDRef = segmentIDRef;
		}
		public String getSeatLocation() {
			return seatLocation;
		}
		public void setSeatLocation(String seatLocation) {
			this.seatLocation = seatLocation;
		}
		
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static SeatRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				SeatRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null)
				obj = new SeatRefInfo();
			return obj;
		}

		public static SeatRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				SeatRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads AssociationID from the start tag, defaulting to null.
			ictx.pushTrackedObject(obj);
			obj.setAssociationID(ictx.attributeText(null, "AssociationID",null));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct unmarshalling for named type.
		 */
		public static SeatRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				SeatRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			ictx.pushObject(obj);
			TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
			// The traveler reference comes first, then the segment reference, then SeatLocation,
			// because each read consumes the next child in turn.
			obj.setTravelerIDRef((TravelerIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(TravelerIDRef.class.getName()).unmarshal(travelerIDRef, ictx));
			SegmentIDRef segmentIDRef = obj.getSegmentIDRef();
			obj.setSegmentIDRef((SegmentIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(SegmentIDRef.class.getName()).unmarshal(segmentIDRef, ictx));
			// The two-argument parseElementText has no default, so SeatLocation must be present.
			obj.setSeatLocation(ictx.parseElementText(null, "SeatLocation"));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				SeatRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				SeatRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			// Writes the traveler reference, segment reference and SeatLocation in the same order
			// as unmarshal, with no null checks.
			ctx.pushObject(obj);
			TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
			((IMarshallingContext)ctx).getMarshaller(TravelerIDRef.class.getName()).marshal(travelerIDRef, ctx);
			SegmentIDRef segmentIDRef = obj.getSegmentIDRef();
			((IMarshallingContext)ctx).getMarshaller(SegmentIDRef.class.getName()).marshal(segmentIDRef, ctx);
			ctx.element(0, "SeatLocation", obj.getSeatLocation());
			ctx.popObject();
		}
	}
	/**
	 * ChangeRefInfo object.
	 */
	public static class ChangeRefInfo implements Serializable {

		/**
		 * Every child of a change entry is optional. Unmarshal uses a presence check, a test or a
		 * null default for each one, and marshal writes only non-null values, so absent parts stay
		 * absent after a round trip.
		 */
		private TravelerIDRef travelerIDRef;
		private SegmentIDRef segmentIDRef;
		private ServiceIDRef serviceIDRef;
		private String FFNumber;
		/**
		 * Holds a list of strings read and written through the adapter's test, unmarshal_1_31 and
		 * marshal_1_40 methods; it becomes null after reading when the test returns false.
		 */
		private List<String> FOPOtherList = new ArrayList<String>();
		private String CCNumber;
		private String email;
		private String telephoneNumber;
		private Text text;
		private String SSRCode;
		/**
		 * tktDate and tktTime are java.sql types. They are converted to and from the text of the
		 * TktDate and TktTime elements with the JiBX Utility helpers.
		 */
		private java.sql.Date tktDate;
		private java.sql.Time tktTime;
		private String address;
		/**
		 * The entry's only attribute, handled by the attribute methods alone.
		 */
		private String associationID;
		
		public TravelerIDRef getTravelerIDRef() {
			return travelerIDRef;
		}
		public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
			this.travelerIDRef = travelerIDRef;
		}
		public SegmentIDRef getSegmentIDRef() {
			return segmentIDRef;
		}
		public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
			this.segmentIDRef = segmentIDRef;
		}
		public ServiceIDRef getServiceIDRef() {
			return serviceIDRef;
		}
		public void setServiceIDRef(ServiceIDRef serviceIDRef) {
			this.serviceIDRef = serviceIDRef;
		}
		public String getFFNumber() {
			return FFNumber;
		}
		public void setFFNumber(String FFNumber) {
			this.FFNumber = FFNumber;
		}
		public List<String> getFOPOtherList() {
			return FOPOtherList;
		}
		public void setFOPOtherList(List<String> FOPOtherList) {
			this.FOPOtherList = FOPOtherList;
		}
		public String getCCNumber() {
			return CCNumber;
		}
		public void setCCNumber(String CCNumber) {
			this.CCNumber = CCNumber;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getTelephoneNumber() {
			return telephoneNumber;
		}
		public void setTelephoneNumber(String telephoneNumber) {
			this.telephoneNumber = telephoneNumber;
		}
		public Text getText() {
			return text;
		}
		public void setText(Text text) {
			this.text = text;
		}
		public String getSSRCode() {
			return SSRCode;
		}
		public void setSSRCode(String SSRCode) {
			this.SSRCode = SSRCode;
		}
		public java.sql.Date getTktDate() {
			return tktDate;
		}
		public void setTktDate(java.sql.Date tktDate) {
			this.tktDate = tktDate;
		}
		public java.sql.Time getTktTime() {
			return tktTime;
		}
		public void setTktTime(java.sql.Time tktTime) {
			this.tktTime = tktTime;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static ChangeRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				ChangeRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null)
				obj = new ChangeRefInfo();
			return obj;
		}

		public static ChangeRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				ChangeRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads AssociationID from the start tag, defaulting to null.
			ictx.pushTrackedObject(obj);
			obj.setAssociationID(ictx.attributeText(null, "AssociationID",null));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct unmarshalling for named type.
		 */
		public static ChangeRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				ChangeRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// The traveler and segment references rely on their registered unmarshallers'
			// isPresent checks, so either may be missing and its field becomes null.
			ictx.pushObject(obj);
			obj.setTravelerIDRef(!((IUnmarshallingContext)ictx).getUnmarshaller(TravelerIDRef.class.getName()).isPresent(ictx)? null:
				(TravelerIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(
				TravelerIDRef.class.getName()).unmarshal(obj.getTravelerIDRef(), (IUnmarshallingContext)ictx));
			
			obj.setSegmentIDRef(!((IUnmarshallingContext)ictx).getUnmarshaller(SegmentIDRef.class.getName()).isPresent(ictx)? null:
				(SegmentIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(
				SegmentIDRef.class.getName()).unmarshal(obj.getSegmentIDRef(), (IUnmarshallingContext)ictx));
			
			// ServiceIDRef is handled inline rather than through a registered unmarshaller. When
			// the parser is at that start tag, it moves onto it and reads RefType through the
			// nested class. It then steps past the start tag and the end tag, so only the
			// attribute is kept. Otherwise the field is cleared to null even if a reused entry
			// held a value.
			if(ictx.isAt(null, "ServiceIDRef")){
				ictx.parseToStartTag(null, "ServiceIDRef");
				obj.setServiceIDRef(ServiceIDRef.JiBX_binding_CommonTypes_unmarshalAttr_1_0(ServiceIDRef.JiBX_binding_CommonTypes_newinstance_1_0(obj.getServiceIDRef(), ictx), ictx));
				ictx.parsePastStartTag(null, "ServiceIDRef");
				ictx.parsePastCurrentEndTag(null, "ServiceIDRef");
			}else
				obj.setServiceIDRef((ServiceIDRef) null);
			
			// The three-argument parseElementText returns the given null default when FFNumber is
			// absent. CCNumber, Email, TelephoneNumber, SSRCode and Address use the same pattern.
			obj.setFFNumber(ictx.parseElementText(null, "FFNumber", null));
			
			// A false adapter test stores null, so after reading an entry without those elements
			// getFOPOtherList returns null rather than the initial empty list.
			obj.setFOPOtherList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_31(ictx)? null : 
									JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_31(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getFOPOtherList(), ictx), ictx));

			obj.setCCNumber(ictx.parseElementText(null, "CCNumber", null));
			
			obj.setEmail(ictx.parseElementText(null, "Email", null));
			
			obj.setTelephoneNumber(ictx.parseElementText(null, "TelephoneNumber", null));
			
			// Text is optional in the same way as the references: isPresent false stores null.
			obj.setText(!((IUnmarshallingContext)ictx).getUnmarshaller(Text.class.getName()).isPresent(ictx)? null:
					(Text)((IUnmarshallingContext)ictx).getUnmarshaller(
					Text.class.getName()).unmarshal(obj.getText(), (IUnmarshallingContext)ictx));
			
			obj.setSSRCode(ictx.parseElementText(null, "SSRCode", null));
			
			// TktDate text is trimmed, and only a non-null string is converted with
			// deserializeSqlDate, so an absent element leaves tktDate null. TktTime below is
			// handled the same way with deserializeSqlTime.
			String tktDateStr = WhitespaceConversions.trim(ictx.parseElementText(null, "TktDate", null));
			obj.setTktDate(tktDateStr == null ? null : Utility.deserializeSqlDate(tktDateStr));
			
			String tktTimeStr = WhitespaceConversions.trim(ictx.parseElementText(null, "TktTime", null));
			obj.setTktTime(tktTimeStr == null ? null : Utility.deserializeSqlTime(tktTimeStr));
			
			// Address is the last child read, matching its place at the end of marshal.
			obj.setAddress(ictx.parseElementText(null, "Address", null));
			
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				ChangeRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			// Writes AssociationID into the open start tag only when it is set.
			ctx.pushObject(obj);
			MarshallingContext xiter = ctx;
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				ChangeRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// xiter starts as ctx and takes the context returned by each element write. The final
			// Address write goes through the context from the last element written before it, or
			// ctx when none was.
			MarshallingContext xiter = ctx;
			if(obj.getTravelerIDRef() != null){
				TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
				((IMarshallingContext)ctx).getMarshaller(TravelerIDRef.class.getName()).marshal(travelerIDRef, (IMarshallingContext)ctx);
			}
			if(obj.getSegmentIDRef() != null){
				SegmentIDRef segmentIDRef = obj.getSegmentIDRef();
				((IMarshallingContext)ctx).getMarshaller(SegmentIDRef.class.getName()).marshal(segmentIDRef, (IMarshallingContext)ctx);
			}
			if(obj.getServiceIDRef() != null){
				ServiceIDRef serviceIDRef = obj.getServiceIDRef();
				// ServiceIDRef is written as an empty element: the start tag is opened for
				// attributes, the nested class adds RefType, and closeStartEmpty ends it without
				// content. This matches how unmarshal reads only the attribute.
				ctx.startTagAttributes(0, "ServiceIDRef");
				ServiceIDRef.JiBX_binding_CommonTypes_marshalAttr_1_0(serviceIDRef, ctx);
				ctx.closeStartEmpty();
			}
			if(obj.getFFNumber() != null)
				xiter = ctx.element(0, "FFNumber", obj.getFFNumber());
			// A null FOP list is skipped, while an empty one is still passed to the adapter.
			List<String> fopOtherList = obj.getFOPOtherList();
			if(fopOtherList != null)
				JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_40(fopOtherList, ctx);
			if(obj.getCCNumber() != null)
				xiter = ctx.element(0, "CCNumber", obj.getCCNumber());
			if(obj.getEmail() != null)
				xiter = ctx.element(0, "Email", obj.getEmail());
			if(obj.getTelephoneNumber() != null)
				xiter = ctx.element(0, "TelephoneNumber", obj.getTelephoneNumber());
			if(obj.getText() != null){
				Text text = obj.getText();
				((IMarshallingContext)ctx).getMarshaller(Text.class.getName()).marshal(text, (IMarshallingContext)ctx);
			}
			if(obj.getSSRCode() != null)
				xiter = ctx.element(0, "SSRCode", obj.getSSRCode());
			// Dates and times become text through the Utility serializers that pair with the
			// deserializers used when reading.
			if(obj.getTktDate() != null)
				xiter = ctx.element(0, "TktDate",Utility.serializeSqlDate(obj.getTktDate()));
			if(obj.getTktTime() != null)
				xiter = ctx.element(0, "TktTime",Utility.serializeSqlTime(obj.getTktTime()));
			if(obj.getAddress() != null)
				xiter.element(0, "Address", obj.getAddress());
			ctx.popObject();
		}
		
		/**
		 * Internal object
		 */
		public static class ServiceIDRef implements Serializable{
			/**
			 * refType is this element's only data and lives in its RefType attribute. The class
			 * has attribute methods only, no content methods.
			 */
			private String refType;

			public String getRefType() {
				return refType;
			}

			public void setRefType(String refType) {
				this.refType = refType;
			}

			/**
			 * Factory method to create object of named type.
			 */
			public static ServiceIDRef JiBX_binding_CommonTypes_newinstance_1_0(
					ServiceIDRef obj, UnmarshallingContext ictx)
					throws JiBXException {
				// Returns the passed reference when non-null, so the inline read in ChangeRefInfo
				// updates an existing ServiceIDRef in place.
				if (obj == null)
					obj = new ServiceIDRef();
				return obj;
			}

			public static ServiceIDRef JiBX_binding_CommonTypes_unmarshalAttr_1_0(
					ServiceIDRef obj, UnmarshallingContext ictx)
					throws JiBXException {
				// Called while the parser is on the ServiceIDRef start tag, between
				// parseToStartTag and parsePastStartTag in the enclosing unmarshal. A missing
				// RefType gives null.
				ictx.pushTrackedObject(obj);
				obj.setRefType(ictx.attributeText(null, "RefType",null));
				ictx.popObject();
				return obj;
			}

			/**
			 * Direct marshalling method for named type.
			 */
			public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
					ServiceIDRef obj, MarshallingContext ctx) 
					throws JiBXException {
				// Called between startTagAttributes and closeStartEmpty. A null refType yields a
				// ServiceIDRef element with no attributes.
				ctx.pushObject(obj);
				MarshallingContext xiter = ctx;
				if(obj.getRefType() != null)
					xiter.attribute(0, "RefType", obj.getRefType());
				
				ctx.popObject();
			}
			
		}
		
	}
	/**
	 * DeleteOtherRefInfo object.
	 */
	public static class DeleteOtherRefInfo implements Serializable {

		/**
		 * Carries the same optional children as ChangeRefInfo plus OSICode and ServiceTrxRefKey,
		 * which sit between SSRCode and TktDate in both the read and the write order.
		 */
		private TravelerIDRef travelerIDRef;
		private SegmentIDRef segmentIDRef;
		/**
		 * This ServiceIDRef resolves to DeleteOtherRefInfo's own nested class, a separate type
		 * from ChangeRefInfo.ServiceIDRef, so instances of one cannot be stored in the other entry
		 * kind.
		 */
		private ServiceIDRef serviceIDRef;
		private String FFNumber;
		private List<String> FOPOtherList = new ArrayList<String>();
		private String CCNumber;
		private String email;
		private String telephoneNumber;
		private Text text;
		private String SSRCode;
		private String OSICode;
		private String serviceTrxRefKey;
		private java.sql.Date tktDate;
		private java.sql.Time tktTime;
		private String address;
		/**
		 * The entry's only attribute, read and written by the attribute methods.
		 */
		private String associationID;
		public TravelerIDRef getTravelerIDRef() {
			return travelerIDRef;
		}
		public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
			this.travelerIDRef = travelerIDRef;
		}
		public SegmentIDRef getSegmentIDRef() {
			return segmentIDRef;
		}
		public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
			this.segmentIDRef = segmentIDRef;
		}
		public ServiceIDRef getServiceIDRef() {
			return serviceIDRef;
		}
		public void setServiceIDRef(ServiceIDRef serviceIDRef) {
			this.serviceIDRef = serviceIDRef;
		}
		public String getFFNumber() {
			return FFNumber;
		}
		public void setFFNumber(String FFNumber) {
			this.FFNumber = FFNumber;
		}
		public List<String> getFOPOtherList() {
			return FOPOtherList;
		}
		public void setFOPOtherList(List<String> FOPOtherList) {
			this.FOPOtherList = FOPOtherList;
		}
		public String getCCNumber() {
			return CCNumber;
		}
		public void setCCNumber(String CCNumber) {
			this.CCNumber = CCNumber;
		}
		public String getEmail() {
			return email;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public String getTelephoneNumber() {
			return telephoneNumber;
		}
		public void setTelephoneNumber(String telephoneNumber) {
			this.telephoneNumber = telephoneNumber;
		}
		public Text getText() {
			return text;
		}
		public void setText(Text text) {
			this.text = text;
		}
		public String getSSRCode() {
			return SSRCode;
		}
		public void setSSRCode(String SSRCode) {
			this.SSRCode = SSRCode;
		}
		public String getOSICode() {
			return OSICode;
		}
		public void setOSICode(String OSICode) {
			this.OSICode = OSICode;
		}
		public String getServiceTrxRefKey() {
			return serviceTrxRefKey;
		}
		public void setServiceTrxRefKey(String serviceTrxRefKey) {
			this.serviceTrxRefKey = serviceTrxRefKey;
		}
		public java.sql.Date getTktDate() {
			return tktDate;
		}
		public void setTktDate(java.sql.Date tktDate) {
			this.tktDate = tktDate;
		}
		public java.sql.Time getTktTime() {
			return tktTime;
		}
		public void setTktTime(java.sql.Time tktTime) {
			this.tktTime = tktTime;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getAssociationID() {
			return associationID;
		}
		public void setAssociationID(String associationID) {
			this.associationID = associationID;
		}
		
		/**
		 * Factory method to create object of named type.
		 */
		public static DeleteOtherRefInfo JiBX_binding_CommonTypes_newinstance_1_0(
				DeleteOtherRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null)
				obj = new DeleteOtherRefInfo();
			return obj;
		}

		public static DeleteOtherRefInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				DeleteOtherRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			// Reads AssociationID from the start tag, defaulting to null.
			ictx.pushTrackedObject(obj);
			obj.setAssociationID(ictx.attributeText(null, "AssociationID",null));
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct unmarshalling for named type.
		 */
		public static DeleteOtherRefInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				DeleteOtherRefInfo obj, UnmarshallingContext ictx)
				throws JiBXException {
			ictx.pushObject(obj);
			// As in change entries, the traveler and segment references are optional through
			// isPresent, and a missing one stores null.
			obj.setTravelerIDRef(!((IUnmarshallingContext)ictx).getUnmarshaller(TravelerIDRef.class.getName()).isPresent(ictx)? null:
				(TravelerIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(
				TravelerIDRef.class.getName()).unmarshal(obj.getTravelerIDRef(), (IUnmarshallingContext)ictx));
			
			obj.setSegmentIDRef(!((IUnmarshallingContext)ictx).getUnmarshaller(SegmentIDRef.class.getName()).isPresent(ictx)? null:
				(SegmentIDRef)((IUnmarshallingContext)ictx).getUnmarshaller(
				SegmentIDRef.class.getName()).unmarshal(obj.getSegmentIDRef(), (IUnmarshallingContext)ictx));

			// The inline read uses this class's own nested ServiceIDRef methods. The parser moves
			// onto the start tag, the attribute is read, and then it steps past both tags;
			// otherwise the field is set to null.
			if(ictx.isAt(null, "ServiceIDRef")){
				ictx.parseToStartTag(null, "ServiceIDRef");
				obj.setServiceIDRef(ServiceIDRef.JiBX_binding_CommonTypes_unmarshalAttr_1_0(ServiceIDRef.JiBX_binding_CommonTypes_newinstance_1_0(obj.getServiceIDRef(), ictx), ictx));
				ictx.parsePastStartTag(null, "ServiceIDRef");
				ictx.parsePastCurrentEndTag(null, "ServiceIDRef");
			}else
				obj.setServiceIDRef((ServiceIDRef) null);
			
			obj.setFFNumber(ictx.parseElementText(null, "FFNumber", null));
			
			// Uses the same adapter test and unmarshal methods as ChangeRefInfo, so both entry
			// kinds share one format for this list.
			obj.setFOPOtherList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_31(ictx)? null :
									JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_31(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getFOPOtherList(), ictx), ictx));					

			obj.setCCNumber(ictx.parseElementText(null, "CCNumber", null));
			
			obj.setEmail(ictx.parseElementText(null, "Email", null));
			
			obj.setTelephoneNumber(ictx.parseElementText(null, "TelephoneNumber", null));
			
			obj.setText(!((IUnmarshallingContext)ictx).getUnmarshaller(Text.class.getName()).isPresent(ictx)? null:
					(Text)((IUnmarshallingContext)ictx).getUnmarshaller(
					Text.class.getName()).unmarshal(obj.getText(), (IUnmarshallingContext)ictx));
			
			obj.setSSRCode(ictx.parseElementText(null, "SSRCode", null));
			// OSICode and ServiceTrxRefKey are optional text elements read in this position,
			// between SSRCode and TktDate, matching the write order in marshal.
			obj.setOSICode(ictx.parseElementText(null, "OSICode", null));
			obj.setServiceTrxRefKey(ictx.parseElementText(null, "ServiceTrxRefKey", null));
			
			// TktDate and TktTime are trimmed and converted only when present, exactly as for
			// change entries.
			String tktDateStr = WhitespaceConversions.trim(ictx.parseElementText(null, "TktDate", null));
			obj.setTktDate(tktDateStr == null ? null : Utility.deserializeSqlDate(tktDateStr));
			
			String tktTimeStr = WhitespaceConversions.trim(ictx.parseElementText(null, "TktTime", null));
			obj.setTktTime(tktTimeStr == null ? null : Utility.deserializeSqlTime(tktTimeStr));
			
			// Address is read last and defaults to null when absent.
			obj.setAddress(ictx.parseElementText(null, "Address", null));
			
			ictx.popObject();
			return obj;
		}

		/**
		 * Direct marshalling method for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				DeleteOtherRefInfo obj, MarshallingContext ctx) 
				throws JiBXException {
			ctx.pushObject(obj);
			// Adds AssociationID to the open start tag only when it is non-null.
			MarshallingContext xiter = ctx;
			if(obj.getAssociationID() != null)
				xiter.attribute(0, "AssociationID", obj.getAssociationID());
			ctx.popObject();
		}
		
		/**
		 * Direct marshalling for named type.
		 */
		public static void JiBX_binding_CommonTypes_marshal_1_0(
				DeleteOtherRefInfo obj, MarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// xiter tracks the context returned by each element write; the final Address write
			// goes through it.
			MarshallingContext xiter = ctx;
			if(obj.getTravelerIDRef() != null){
				TravelerIDRef travelerIDRef = obj.getTravelerIDRef();
				((IMarshallingContext)ctx).getMarshaller(TravelerIDRef.class.getName()).marshal(travelerIDRef, (IMarshallingContext)ctx);
			}
			if(obj.getSegmentIDRef() != null){
				SegmentIDRef segmentIDRef = obj.getSegmentIDRef();
				((IMarshallingContext)ctx).getMarshaller(SegmentIDRef.class.getName()).marshal(segmentIDRef, (IMarshallingContext)ctx);
			}
			// Written as an empty element whose only content is the RefType attribute added by the
			// nested class.
			if(obj.getServiceIDRef() != null){
				ServiceIDRef serviceIDRef = obj.getServiceIDRef();
				ctx.startTagAttributes(0, "ServiceIDRef");
				ServiceIDRef.JiBX_binding_CommonTypes_marshalAttr_1_0(serviceIDRef, ctx);
				ctx.closeStartEmpty();
			}
			if(obj.getFFNumber() != null)
				xiter = ctx.element(0, "FFNumber", obj.getFFNumber());
			// A null FOP list is left out, and a non-null list goes to the same adapter method
			// used for change entries.
			List<String> fopOtherList = obj.getFOPOtherList();
			if(fopOtherList != null)
				JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_40(fopOtherList, ctx);
			if(obj.getCCNumber() != null)
				xiter = ctx.element(0, "CCNumber", obj.getCCNumber());
			if(obj.getEmail() != null)
				xiter = ctx.element(0, "Email", obj.getEmail());
			if(obj.getTelephoneNumber() != null)
				xiter = ctx.element(0, "TelephoneNumber", obj.getTelephoneNumber());
			if(obj.getText() != null){
				Text text = obj.getText();
				((IMarshallingContext)ctx).getMarshaller(Text.class.getName()).marshal(text, (IMarshallingContext)ctx);
			}
			if(obj.getSSRCode() != null)
				xiter = ctx.element(0, "SSRCode", obj.getSSRCode());
			// OSICode and ServiceTrxRefKey are written only when set, in the positions where
			// unmarshal reads them.
			if(obj.getOSICode() != null)
				xiter = ctx.element(0, "OSICode", obj.getOSICode());
			if(obj.getServiceTrxRefKey() != null)
				xiter = ctx.element(0, "ServiceTrxRefKey", obj.getServiceTrxRefKey());
			// Date and time are serialized with the Utility helpers that pair with the
			// deserializers used when reading.
			if(obj.getTktDate() != null)
				xiter = ctx.element(0, "TktDate",Utility.serializeSqlDate(obj.getTktDate()));
			if(obj.getTktTime() != null)
				xiter = ctx.element(0, "TktTime",Utility.serializeSqlTime(obj.getTktTime()));
			if(obj.getAddress() != null)
				xiter.element(0, "Address", obj.getAddress());
			ctx.popObject();
		}
		
		/**
		 * Internal object
		 */
		public static class ServiceIDRef implements Serializable{
			/**
			 * Holds the RefType attribute value, the only data of this element.
			 */
			private String refType;

			public String getRefType() {
				return refType;
			}

			public void setRefType(String refType) {
				this.refType = refType;
			}

			/**
			 * Factory method to create object of named type.
			 */
			public static ServiceIDRef JiBX_binding_CommonTypes_newinstance_1_0(
					ServiceIDRef obj, UnmarshallingContext ictx)
					throws JiBXException {
				// Returns a non-null argument unchanged and otherwise creates a new reference for
				// the inline read to fill.
				if (obj == null)
					obj = new ServiceIDRef();
				return obj;
			}

			public static ServiceIDRef JiBX_binding_CommonTypes_unmarshalAttr_1_0(
					ServiceIDRef obj, UnmarshallingContext ictx)
					throws JiBXException {
				// Runs while the parser is on the ServiceIDRef start tag; a missing RefType
				// attribute yields null.
				ictx.pushTrackedObject(obj);
				obj.setRefType(ictx.attributeText(null, "RefType",null));
				ictx.popObject();
				return obj;
			}

			/**
			 * Direct marshalling method for named type.
			 */
			public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
					ServiceIDRef obj, MarshallingContext ctx) 
					throws JiBXException {
				// Runs between startTagAttributes and closeStartEmpty in the enclosing marshal; a
				// null refType writes no attribute.
				ctx.pushObject(obj);
				MarshallingContext xiter = ctx;
				if(obj.getRefType() != null)
					xiter.attribute(0, "RefType", obj.getRefType());
				
				ctx.popObject();
			}
			
		}
		
	}

}
