/*
 * Represents an air ticket with its ids, carrier reference, number, source, traveler type, fare
 * and equivalent fare, import details, an exchanged-ticket record, and lists of segment ids and
 * taxes. The exchangedDocument field nests a RestAirExchangedTicket, so name-based access returns
 * that object whole and its own getValue resolves its members. getValue and setValue dispatch on
 * member name and hand unknown names to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class RestAirTicket extends BaseRestEntity {
	private static final long serialVersionUID=-3102908645315204372L;
	private String ticketUid;
	private String travelerUid;
	private RestReference carrier;
	private String number;
	private String source;
	private String travelerType;
	private RestPrice fare;
	private RestPrice equivalentFare;
	private ImportDataDetails importDetails;
	/**
	 * Null until set; it holds a RestAirExchangedTicket with its own number, equivalent fare and
	 * taxes.
	 */
	private RestAirExchangedTicket exchangedDocument;
	public String getTicketUid() {
		return ticketUid;
	}
	public void setTicketUid(String value) {
		this.ticketUid = value;
	}
	public String getTravelerUid() {
		return travelerUid;
	}
	public void setTravelerUid(String value) {
		this.travelerUid = value;
	}
	public RestReference getCarrier() {
		return carrier;
	}
	public void setCarrier(RestReference value) {
		this.carrier = value;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String value) {
		this.source = value;
	}
	public String getTravelerType() {
		return travelerType;
	}
	public void setTravelerType(String value) {
		this.travelerType = value;
	}
	public RestPrice getFare() {
		return fare;
	}
	public void setFare(RestPrice value) {
		this.fare = value;
	}
	public RestPrice getEquivalentFare() {
		return equivalentFare;
	}
	public void setEquivalentFare(RestPrice value) {
		this.equivalentFare = value;
	}
	public ImportDataDetails getImportDetails() {
		return importDetails;
	}
	public void setImportDetails(ImportDataDetails value) {
		this.importDetails = value;
	}
	public RestAirExchangedTicket getExchangedDocument() {
		return exchangedDocument;
	}
	public void setExchangedDocument(RestAirExchangedTicket value) {
		this.exchangedDocument = value;
	}

	/**
	 * Final list created empty and shared through getSegmentsUids and getValue. Entries are
	 * appended in place, and duplicates are not filtered here.
	 */
	private final ArrayList<String> segmentsUids=new ArrayList<>();

	public List<String> getSegmentsUids() {
		return segmentsUids;
	}

	/**
	 * Separate from the taxes inside exchangedDocument; both lists are final and filled through
	 * their getters.
	 */
	private final ArrayList<RestTax> taxes=new ArrayList<>();

	public List<RestTax> getTaxes() {
		return taxes;
	}

	@Override
	public Object getValue(String memberId){
		if("ticketUid".equals(memberId))
			return ticketUid;
		if("travelerUid".equals(memberId))
			return travelerUid;
		if("carrier".equals(memberId))
			return carrier;
		if("number".equals(memberId))
			return number;
		if("source".equals(memberId))
			return source;
		if("travelerType".equals(memberId))
			return travelerType;
		if("fare".equals(memberId))
			return fare;
		if("equivalentFare".equals(memberId))
			return equivalentFare;
		if("importDetails".equals(memberId))
			return importDetails;
		if("exchangedDocument".equals(memberId))
			return exchangedDocument;
		if("segmentsUids".equals(memberId))
			return segmentsUids;
		if("taxes".equals(memberId))
			return taxes;
		return super.getValue(memberId);
	}

	/**
	 * Handles the ten single-valued fields. segmentsUids and taxes have no branch, so those names
	 * fall through to the superclass. A value of the wrong type throws ClassCastException from the
	 * cast.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("ticketUid".equals(memberId)){
			this.ticketUid =(String) value;
			return;
		}
		if("travelerUid".equals(memberId)){
			this.travelerUid =(String) value;
			return;
		}
		if("carrier".equals(memberId)){
			this.carrier =(RestReference) value;
			return;
		}
		if("number".equals(memberId)){
			this.number =(String) value;
			return;
		}
		if("source".equals(memberId)){
			this.source =(String) value;
			return;
		}
		if("travelerType".equals(memberId)){
			this.travelerType =(String) value;
			return;
		}
		if("fare".equals(memberId)){
			this.fare =(RestPrice) value;
			return;
		}
		if("equivalentFare".equals(memberId)){
			this.equivalentFare =(RestPrice) value;
			return;
		}
		if("importDetails".equals(memberId)){
			this.importDetails =(ImportDataDetails) value;
			return;
		}
		if("exchangedDocument".equals(memberId)){
			this.exchangedDocument =(RestAirExchangedTicket) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
