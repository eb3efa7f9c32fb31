/*
 * Holds one route restriction as plain data: seven restriction kinds, each stored as an enum mode
 * beside its value, plus a flag telling whether it applies to a single segment. The class neither
 * checks that a mode has a matching value nor interprets modes or values; it only stores what the
 * setters give and returns it.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import java.io.Serializable;
import java.util.Date;

/**
 * Значение ограничения по маршруту ТКП: условия на маршрут, интерлайн, номера рейсов, даты и дни
 * вылета, классы бронирования и коды тарифов; применяется ко всей перевозке или к её участку
 */
public class TchRouteRestrictions implements Serializable {

	/**
	 * The serial version stays 1L, so Java serialization still accepts older streams after fields
	 * are added, leaving the new fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each mode enum is read together with its value field; for example, the mode set by
	 * setRouteRestriction pairs with the string passed to setRouteValue.
	 */
	public enum RouteRestriction {
		ALL, ONLY, EXCEPT, START
	}

	public enum InterlineRestriction {
		ALL, NONE, ONLY, INCLUDING
	}

	public enum FlightNumbersRestriction {
		ALL, ONLY, EXCEPT
	}

	public enum DepartureDaysRestriction {
		ALL, ONLY, EXCEPT
	}

	public enum ClassOfBookingRestriction {
		ALL, ONLY, EXCEPT
	}

	public enum TariffCodeRestriction {
		/**
		 * Tariff codes allow the widest set of modes, and all of them pair with the single
		 * tariffCodeValue string.
		 */
		ALL, ONLY, EXCEPT, STARTS, NOT_STARTS, INCLUDE, NOT_INCLUDE
	}

	public enum DepartureDatesRestriction {
		/**
		 * Departure dates are the only kind whose value is a pair of Date bounds instead of a
		 * string.
		 */
		ALL, ONLY, EXCEPT, CONSIST_OF
	}

	/**
	 * Defaults to false on a new object, which by the class description means the restriction
	 * covers the whole carriage.
	 */
	private boolean appliedToSegment;

	/**
	 * Every mode field starts as null, which is a separate state from ALL; code reading a fresh
	 * object has to handle null modes.
	 */
	private RouteRestriction routeRestriction;

	private String routeValue;

	private InterlineRestriction interlineRestriction;

	private String interlineValue;

	private FlightNumbersRestriction flightNumbersRestriction;

	private String flightNumbersValue;

	private DepartureDaysRestriction departureDaysRestriction;

	private String departureDaysValue;

	private ClassOfBookingRestriction classOfBookingRestriction;

	private String classOfBookingValue;

	private TariffCodeRestriction tariffCodeRestriction;

	private String tariffCodeValue;

	private DepartureDatesRestriction departureDatesRestriction;

	/**
	 * The setter keeps the caller's Date object itself, so changing that Date later also changes
	 * this restriction's bound.
	 */
	private Date departureDatesFromValue;

	/**
	 * The upper bound is independent of the lower one; nothing here requires it to come after
	 * departureDatesFromValue.
	 */
	private Date departureDatesToValue;

	public boolean isAppliedToSegment() {
		return appliedToSegment;
	}

	public void setAppliedToSegment(boolean appliedToSegment) {
		this.appliedToSegment = appliedToSegment;
	}

	public RouteRestriction getRouteRestriction() {
		return routeRestriction;
	}

	public void setRouteRestriction(RouteRestriction routeRestriction) {
		this.routeRestriction = routeRestriction;
	}

	public String getRouteValue() {
		return routeValue;
	}

	public void setRouteValue(String routeValue) {
		this.routeValue = routeValue;
	}

	public InterlineRestriction getInterlineRestriction() {
		return interlineRestriction;
	}

	public void setInterlineRestriction(InterlineRestriction interlineRestriction) {
		this.interlineRestriction = interlineRestriction;
	}

	public String getInterlineValue() {
		return interlineValue;
	}

	public void setInterlineValue(String interlineValue) {
		this.interlineValue = interlineValue;
	}

	public FlightNumbersRestriction getFlightNumbersRestriction() {
		return flightNumbersRestriction;
	}

	public void setFlightNumbersRestriction(FlightNumbersRestriction flightNumbersRestriction) {
		this.flightNumbersRestriction = flightNumbersRestriction;
	}

	public String getFlightNumbersValue() {
		return flightNumbersValue;
	}

	public void setFlightNumbersValue(String flightNumbersValue) {
		this.flightNumbersValue = flightNumbersValue;
	}

	public DepartureDaysRestriction getDepartureDaysRestriction() {
		return departureDaysRestriction;
	}

	public void setDepartureDaysRestriction(DepartureDaysRestriction departureDaysRestriction) {
		this.departureDaysRestriction = departureDaysRestriction;
	}

	public String getDepartureDaysValue() {
		return departureDaysValue;
	}

	public void setDepartureDaysValue(String departureDaysValue) {
		this.departureDaysValue = departureDaysValue;
	}

	public ClassOfBookingRestriction getClassOfBookingRestriction() {
		return classOfBookingRestriction;
	}

	public void setClassOfBookingRestriction(ClassOfBookingRestriction classOfBookingRestriction) {
		this.classOfBookingRestriction = classOfBookingRestriction;
	}

	public String getClassOfBookingValue() {
		return classOfBookingValue;
	}

	public void setClassOfBookingValue(String classOfBookingValue) {
		this.classOfBookingValue = classOfBookingValue;
	}

	public TariffCodeRestriction getTariffCodeRestriction() {
		return tariffCodeRestriction;
	}

	public void setTariffCodeRestriction(TariffCodeRestriction tariffCodeRestriction) {
		this.tariffCodeRestriction = tariffCodeRestriction;
	}

	public String getTariffCodeValue() {
		return tariffCodeValue;
	}

	public void setTariffCodeValue(String tariffCodeValue) {
		this.tariffCodeValue = tariffCodeValue;
	}

	public DepartureDatesRestriction getDepartureDatesRestriction() {
		return departureDatesRestriction;
	}

	public void setDepartureDatesRestriction(DepartureDatesRestriction departureDatesRestriction) {
		this.departureDatesRestriction = departureDatesRestriction;
	}

	public Date getDepartureDatesFromValue() {
		return departureDatesFromValue;
	}

	public void setDepartureDatesFromValue(Date departureDatesFromValue) {
		this.departureDatesFromValue = departureDatesFromValue;
	}

	public Date getDepartureDatesToValue() {
		return departureDatesToValue;
	}

	public void setDepartureDatesToValue(Date departureDatesToValue) {
		this.departureDatesToValue = departureDatesToValue;
	}
}
