/*
 * Carries one rail segment: departure and arrival as city and station references plus date-time
 * strings, the train number, car type, compartment, service class, carrier and two registration
 * flags. Every field has a typed getter and setter, and getValue and setValue read and write the
 * same fields by member name string, so either path sees the same state. Per-traveller data sits
 * in a map that is filled through its getter rather than set. Names that match no field here are
 * handed to the base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public class RestRailSegment extends BaseRestEntity {
	private static final long serialVersionUID = 9019683822106311446L;
	private String segmentUid;
	private RestReference departureCity;
	private RestReference departureStation;
	private RestReference arrivalCity;
	private RestReference arrivalStation;
	/**
	 * The date-time values are plain strings. Nothing in this class parses or checks their format,
	 * so any string the caller passes is stored as given.
	 */
	private String departureDateTime;
	private String arrivalDateTime;
	private String trainNumber;
	private String strand;
	private RestCarType carType;
	private String serviceClass;
	/**
	 * Primitive booleans start as false, so an unset flag reads the same as an explicit false.
	 */
	private boolean registrationAvailable;
	private boolean registrationPassed;
	private RestCompartment compartment;
	private RestReference railwayCarrier;
	public String getSegmentUid(){
		return segmentUid;
	}
	public void setSegmentUid(String value){
		segmentUid=value;
	}
	public RestReference getDepartureCity(){
		return departureCity;
	}
	public void setDepartureCity(RestReference value){
		departureCity=value;
	}
	public RestReference getDepartureStation(){
		return departureStation;
	}
	public void setDepartureStation(RestReference value){
		departureStation=value;
	}
	public RestReference getArrivalCity(){
		return arrivalCity;
	}
	public void setArrivalCity(RestReference value){
		arrivalCity=value;
	}
	public RestReference getArrivalStation(){
		return arrivalStation;
	}
	public void setArrivalStation(RestReference value){
		arrivalStation=value;
	}
	public String getDepartureDateTime(){
		return departureDateTime;
	}
	public void setDepartureDateTime(String value){
		departureDateTime=value;
	}
	public String getArrivalDateTime(){
		return arrivalDateTime;
	}
	public void setArrivalDateTime(String value){
		arrivalDateTime=value;
	}
	public String getTrainNumber(){
		return trainNumber;
	}
	public void setTrainNumber(String value){
		trainNumber=value;
	}
	public String getStrand(){
		return strand;
	}
	public void setStrand(String value){
		strand=value;
	}
	public RestCarType getCarType(){
		return carType;
	}
	public void setCarType(RestCarType value){
		carType=value;
	}
	public String getServiceClass(){
		return serviceClass;
	}
	public void setServiceClass(String value){
		serviceClass=value;
	}
	public boolean isRegistrationAvailable(){
		return registrationAvailable;
	}
	public void setRegistrationAvailable(boolean value){
		registrationAvailable=value;
	}
	public boolean isRegistrationPassed(){
		return registrationPassed;
	}
	public void setRegistrationPassed(boolean value){
		registrationPassed=value;
	}
	public RestCompartment getCompartment(){
		return compartment;
	}
	public void setCompartment(RestCompartment value){
		compartment=value;
	}
	public RestReference getRailwayCarrier(){
		return railwayCarrier;
	}
	public void setRailwayCarrier(RestReference value){
		railwayCarrier=value;
	}
	/**
	 * This map is the value store for RestRailTravellerData, keyed by string. The getter returns
	 * this same instance rather than a copy, so entries put through it change the segment
	 * directly. Being final, the map itself is never replaced.
	 */
	private final HashMap<String,RestRailTravellerData> travelerData=new HashMap<String,RestRailTravellerData>();
	public Map<String,RestRailTravellerData> getTravelerData(){
		return travelerData;
	}
	@Override
	public Object getValue(String memberId){
		if ("segmentUid".equals(memberId))
			return segmentUid;
		if ("departureCity".equals(memberId))
			return departureCity;
		if ("departureStation".equals(memberId))
			return departureStation;
		if ("arrivalCity".equals(memberId))
			return arrivalCity;
		if ("arrivalStation".equals(memberId))
			return arrivalStation;
		if ("departureDateTime".equals(memberId))
			return departureDateTime;
		if ("arrivalDateTime".equals(memberId))
			return arrivalDateTime;
		if ("trainNumber".equals(memberId))
			return trainNumber;
		if ("strand".equals(memberId))
			return strand;
		if ("carType".equals(memberId))
			return carType;
		if ("serviceClass".equals(memberId))
			return serviceClass;
		if ("registrationAvailable".equals(memberId))
			return registrationAvailable;
		if ("registrationPassed".equals(memberId))
			return registrationPassed;
		if ("compartment".equals(memberId))
			return compartment;
		if ("railwayCarrier".equals(memberId))
			return railwayCarrier;
		if ("travelerData".equals(memberId))
			return travelerData;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("segmentUid".equals(memberId)){
			segmentUid=(String)value;
			return;
		}
		if ("departureCity".equals(memberId)){
			departureCity=(RestReference)value;
			return;
		}
		if ("departureStation".equals(memberId)){
			departureStation=(RestReference)value;
			return;
		}
		if ("arrivalCity".equals(memberId)){
			arrivalCity=(RestReference)value;
			return;
		}
		if ("arrivalStation".equals(memberId)){
			arrivalStation=(RestReference)value;
			return;
		}
		if ("departureDateTime".equals(memberId)){
			departureDateTime=(String)value;
			return;
		}
		if ("arrivalDateTime".equals(memberId)){
			arrivalDateTime=(String)value;
			return;
		}
		if ("trainNumber".equals(memberId)){
			trainNumber=(String)value;
			return;
		}
		if ("strand".equals(memberId)){
			strand=(String)value;
			return;
		}
		if ("carType".equals(memberId)){
			carType=(RestCarType)value;
			return;
		}
		if ("serviceClass".equals(memberId)){
			serviceClass=(String)value;
			return;
		}
		// Unboxing the cast Boolean means a null value throws NullPointerException here instead of
		// clearing the flag, unlike the reference fields, which accept null.
		if ("registrationAvailable".equals(memberId)){
			registrationAvailable=(Boolean)value;
			return;
		}
		if ("registrationPassed".equals(memberId)){
			registrationPassed=(Boolean)value;
			return;
		}
		if ("compartment".equals(memberId)){
			compartment=(RestCompartment)value;
			return;
		}
		if ("railwayCarrier".equals(memberId)){
			railwayCarrier=(RestReference)value;
			return;
		}
		// travelerData has no branch above, so that name, like any unknown one, reaches the base
		// entity.
		super.setValue(memberId, value);
	}
}
