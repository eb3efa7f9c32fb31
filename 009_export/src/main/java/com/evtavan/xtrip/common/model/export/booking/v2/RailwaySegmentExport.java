/*
 * Holds one rail segment of a booking as a flat export record: train and carriage details,
 * departure and arrival times and places, fare amounts, e-registration flags and free-text extras.
 * Each field can be read and written two ways, through its typed getter and setter or through
 * getValue and setValue keyed by the field's name as a string, and both ways touch the same field.
 * Keys that match none of this class's names are handed to the superclass. When a field is added
 * or renamed, the field list, the accessors and both dispatchers must be changed together.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;

/**
 * Every field starts as null, including the Boolean and Integer ones, so readers must treat null
 * as not set rather than as false or zero.
 */
public class RailwaySegmentExport extends BaseEntityExport {

	/**
	 * Typed as Integer, while RailwayTaxExport holds its segment reference as a String segmentNo;
	 * nothing in this class links the two.
	 */
	private Integer number;

	private String carriageNumber;

	private ObjectReferenceExport carriageType;

	private ObjectReferenceExport compartmentType;

	private ObjectReferenceExport serviceClass;

	private String trainNumber;

	private String slot;

	/**
	 * Kept beside localDepartureDate with no conversion between them; each is set on its own, and
	 * either may be null while the other is not.
	 */
	private java.util.Date departureDate;

	private java.util.Date localDepartureDate;

	/**
	 * Paired with localArriveDate in the same way; no code here compares the pairs, so nothing
	 * checks that arrival comes after departure.
	 */
	private java.util.Date arriveDate;

	private java.util.Date localArriveDate;

	private ObjectReferenceExport departureStation;

	private ObjectReferenceExport arriveStation;

	private ObjectReferenceExport departureCity;

	private ObjectReferenceExport arriveCity;

	/**
	 * The fare is held as a MoneyExport, while equivalentFare and equivalentVAT are bare
	 * BigDecimal values with no currency of their own; no code here computes one from another.
	 */
	private MoneyExport fare;

	private BigDecimal equivalentFare;

	private BigDecimal equivalentVAT;

	/**
	 * The string key is "eRegEnabled", but JavaBeans naming derives the property name ERegEnabled
	 * from getERegEnabled and setERegEnabled, so key-based and accessor-based access name this
	 * field differently.
	 */
	private Boolean eRegEnabled;

	private Boolean hasEReg;

	private ObjectReferenceExport route;

	private ObjectReferenceExport carrier;

	private String timeInfo;

	private String addInfo;

	/**
	 * Stored as given; it is not computed from the departure and arrival dates.
	 */
	private Integer durationInMinutes;

	private String places;

	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer value) {
		this.number = value;
	}

	public String getCarriageNumber() {
		return carriageNumber;
	}

	public void setCarriageNumber(String value) {
		this.carriageNumber = value;
	}

	public ObjectReferenceExport getCarriageType() {
		return carriageType;
	}

	public void setCarriageType(ObjectReferenceExport value) {
		this.carriageType = value;
	}

	public ObjectReferenceExport getCompartmentType() {
		return compartmentType;
	}

	public void setCompartmentType(ObjectReferenceExport value) {
		this.compartmentType = value;
	}

	public ObjectReferenceExport getServiceClass() {
		return serviceClass;
	}

	public void setServiceClass(ObjectReferenceExport value) {
		this.serviceClass = value;
	}

	public String getTrainNumber() {
		return trainNumber;
	}

	public void setTrainNumber(String value) {
		this.trainNumber = value;
	}

	public String getSlot() {
		return slot;
	}

	public void setSlot(String value) {
		this.slot = value;
	}

	/**
	 * Returns the stored Date instance itself, so changing the result also changes this record;
	 * the Date setters likewise keep the caller's instance.
	 */
	public java.util.Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(java.util.Date value) {
		this.departureDate = value;
	}

	public java.util.Date getLocalDepartureDate() {
		return localDepartureDate;
	}

	public void setLocalDepartureDate(java.util.Date value) {
		this.localDepartureDate = value;
	}

	public java.util.Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(java.util.Date value) {
		this.arriveDate = value;
	}

	public java.util.Date getLocalArriveDate() {
		return localArriveDate;
	}

	public void setLocalArriveDate(java.util.Date value) {
		this.localArriveDate = value;
	}

	public ObjectReferenceExport getDepartureStation() {
		return departureStation;
	}

	public void setDepartureStation(ObjectReferenceExport value) {
		this.departureStation = value;
	}

	public ObjectReferenceExport getArriveStation() {
		return arriveStation;
	}

	public void setArriveStation(ObjectReferenceExport value) {
		this.arriveStation = value;
	}

	public ObjectReferenceExport getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(ObjectReferenceExport value) {
		this.departureCity = value;
	}

	public ObjectReferenceExport getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(ObjectReferenceExport value) {
		this.arriveCity = value;
	}

	public MoneyExport getFare() {
		return fare;
	}

	public void setFare(MoneyExport value) {
		this.fare = value;
	}

	public BigDecimal getEquivalentFare() {
		return equivalentFare;
	}

	public void setEquivalentFare(BigDecimal value) {
		this.equivalentFare = value;
	}

	public BigDecimal getEquivalentVAT() {
		return equivalentVAT;
	}

	public void setEquivalentVAT(BigDecimal value) {
		this.equivalentVAT = value;
	}

	public Boolean getERegEnabled() {
		return eRegEnabled;
	}

	public void setERegEnabled(Boolean value) {
		this.eRegEnabled = value;
	}

	public Boolean getHasEReg() {
		return hasEReg;
	}

	public void setHasEReg(Boolean value) {
		this.hasEReg = value;
	}

	public ObjectReferenceExport getRoute() {
		return route;
	}

	public void setRoute(ObjectReferenceExport value) {
		this.route = value;
	}

	public ObjectReferenceExport getCarrier() {
		return carrier;
	}

	public void setCarrier(ObjectReferenceExport value) {
		this.carrier = value;
	}

	public String getTimeInfo() {
		return timeInfo;
	}

	public void setTimeInfo(String value) {
		this.timeInfo = value;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String value) {
		this.addInfo = value;
	}

	public Integer getDurationInMinutes() {
		return durationInMinutes;
	}

	public void setDurationInMinutes(Integer value) {
		this.durationInMinutes = value;
	}

	public String getPlaces() {
		return places;
	}

	public void setPlaces(String value) {
		this.places = value;
	}

	/**
	 * Compares memberId against each field name in turn with exact, case-sensitive equals and
	 * returns the first match, and a null memberId matches nothing. For example,
	 * getValue("trainNumber") returns the trainNumber field, while "TrainNumber" falls through to
	 * super.getValue.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("number".equals(memberId)) {
			return number;
		}
		if ("carriageNumber".equals(memberId)) {
			return carriageNumber;
		}
		if ("carriageType".equals(memberId)) {
			return carriageType;
		}
		if ("compartmentType".equals(memberId)) {
			return compartmentType;
		}
		if ("serviceClass".equals(memberId)) {
			return serviceClass;
		}
		if ("trainNumber".equals(memberId)) {
			return trainNumber;
		}
		if ("slot".equals(memberId)) {
			return slot;
		}
		if ("departureDate".equals(memberId)) {
			return departureDate;
		}
		if ("localDepartureDate".equals(memberId)) {
			return localDepartureDate;
		}
		if ("arriveDate".equals(memberId)) {
			return arriveDate;
		}
		if ("localArriveDate".equals(memberId)) {
			return localArriveDate;
		}
		if ("departureStation".equals(memberId)) {
			return departureStation;
		}
		if ("arriveStation".equals(memberId)) {
			return arriveStation;
		}
		if ("departureCity".equals(memberId)) {
			return departureCity;
		}
		if ("arriveCity".equals(memberId)) {
			return arriveCity;
		}
		if ("fare".equals(memberId)) {
			return fare;
		}
		if ("equivalentFare".equals(memberId)) {
			return equivalentFare;
		}
		if ("equivalentVAT".equals(memberId)) {
			return equivalentVAT;
		}
		if ("eRegEnabled".equals(memberId)) {
			return eRegEnabled;
		}
		if ("hasEReg".equals(memberId)) {
			return hasEReg;
		}
		if ("route".equals(memberId)) {
			return route;
		}
		if ("carrier".equals(memberId)) {
			return carrier;
		}
		if ("timeInfo".equals(memberId)) {
			return timeInfo;
		}
		if ("addInfo".equals(memberId)) {
			return addInfo;
		}
		if ("durationInMinutes".equals(memberId)) {
			return durationInMinutes;
		}
		if ("places".equals(memberId)) {
			return places;
		}
		// Any key not listed above reaches this line, so a field added to the class without its
		// own branch is invisible to key-based reads.
		return super.getValue(memberId);
	}

	/**
	 * Each branch casts the value to the field's declared type and stores it. A null passes every
	 * cast and clears the field. A value of the wrong type, such as a Long for "number", throws
	 * ClassCastException before anything is assigned.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("number".equals(memberId)) {
			this.number = (Integer) value;
			// Returning here keeps a matched key from also reaching super.setValue.
			return;
		}
		if ("carriageNumber".equals(memberId)) {
			this.carriageNumber = (String) value;
			return;
		}
		if ("carriageType".equals(memberId)) {
			this.carriageType = (ObjectReferenceExport) value;
			return;
		}
		if ("compartmentType".equals(memberId)) {
			this.compartmentType = (ObjectReferenceExport) value;
			return;
		}
		if ("serviceClass".equals(memberId)) {
			this.serviceClass = (ObjectReferenceExport) value;
			return;
		}
		if ("trainNumber".equals(memberId)) {
			this.trainNumber = (String) value;
			return;
		}
		if ("slot".equals(memberId)) {
			this.slot = (String) value;
			return;
		}
		if ("departureDate".equals(memberId)) {
			this.departureDate = (java.util.Date) value;
			return;
		}
		if ("localDepartureDate".equals(memberId)) {
			this.localDepartureDate = (java.util.Date) value;
			return;
		}
		if ("arriveDate".equals(memberId)) {
			this.arriveDate = (java.util.Date) value;
			return;
		}
		if ("localArriveDate".equals(memberId)) {
			this.localArriveDate = (java.util.Date) value;
			return;
		}
		if ("departureStation".equals(memberId)) {
			this.departureStation = (ObjectReferenceExport) value;
			return;
		}
		if ("arriveStation".equals(memberId)) {
			this.arriveStation = (ObjectReferenceExport) value;
			return;
		}
		if ("departureCity".equals(memberId)) {
			this.departureCity = (ObjectReferenceExport) value;
			return;
		}
		if ("arriveCity".equals(memberId)) {
			this.arriveCity = (ObjectReferenceExport) value;
			return;
		}
		if ("fare".equals(memberId)) {
			// Only a MoneyExport is accepted for fare; a BigDecimal would fail this cast, unlike
			// for equivalentFare below.
			this.fare = (MoneyExport) value;
			return;
		}
		if ("equivalentFare".equals(memberId)) {
			this.equivalentFare = (BigDecimal) value;
			return;
		}
		if ("equivalentVAT".equals(memberId)) {
			this.equivalentVAT = (BigDecimal) value;
			return;
		}
		if ("eRegEnabled".equals(memberId)) {
			this.eRegEnabled = (Boolean) value;
			return;
		}
		if ("hasEReg".equals(memberId)) {
			this.hasEReg = (Boolean) value;
			return;
		}
		if ("route".equals(memberId)) {
			this.route = (ObjectReferenceExport) value;
			return;
		}
		if ("carrier".equals(memberId)) {
			this.carrier = (ObjectReferenceExport) value;
			return;
		}
		if ("timeInfo".equals(memberId)) {
			this.timeInfo = (String) value;
			return;
		}
		if ("addInfo".equals(memberId)) {
			this.addInfo = (String) value;
			return;
		}
		if ("durationInMinutes".equals(memberId)) {
			this.durationInMinutes = (Integer) value;
			return;
		}
		if ("places".equals(memberId)) {
			this.places = (String) value;
			return;
		}
		// Unmatched keys are passed on unchanged, so the superclass decides what happens to them.
		super.setValue(memberId, value);
	}
}
