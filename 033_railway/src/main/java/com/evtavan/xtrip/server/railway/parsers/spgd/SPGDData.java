/*
 * Mutable value holder for the fields of one SPGD record: issuing codes, transaction type, route
 * stations and dates, train and carriage details, fare amounts with VAT, blank codes and ticket
 * type. Each scalar field starts as null and changes only through its setter, which stores the
 * argument as given with no checks. The traveller list, place list and message set are created
 * once with the object and never replaced. Their getters hand out those live instances, so callers
 * fill them by adding elements, and anything added through one caller is seen by every other
 * holder of the object.
 */
package com.evtavan.xtrip.server.railway.parsers.spgd;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Neither equals nor hashCode is overridden, so two instances compare by identity even when every
 * field matches.
 */
@SuppressWarnings("javadoc")
public class SPGDData {

	private String content;
	private String validatorCode;
	private String pccCode;
	private TransactionType transactionType;
	/**
	 * Date fields keep the reference passed to the setter, so changing that Date object afterwards
	 * also changes the value seen here.
	 */
	private Date issueDate;
	private String agentCode;
	private String pnr;
	private DictionaryReference<RailwayStation> departureStation;
	private DictionaryReference<RailwayStation> arriveStation;
	private String trainNumber;
	private String slot;
	private Date departureDate;
	private Date arriveDate;
	private String carriageNumber;
	private CarriageType carriageType;
	private String systemNumber;
	private String providerSystemNumber;
	/**
	 * Nullable BigDecimal; nothing in this class sums or cross-checks it against the cash, check
	 * or VAT amounts.
	 */
	private BigDecimal tariffFare;
	private BigDecimal tariffFareByCash;
	private BigDecimal tariffFareByCheck;
	private String blankTypeCode;
	private String blankOwnerCode;
	private String providerCode;
	private String carrierNumber;
	private TicketType ticketType;
	/**
	 * Final and exposed only through its getter, so the list can be filled or cleared but never
	 * swapped for another list; duplicates are allowed.
	 */
	private final List<Traveller> travellers = new ArrayList<>();
	private final List<String> places = new ArrayList<>();
	private BigDecimal tariffVat;
	/**
	 * HashSet, so a message equal to one already present is not stored twice and iteration order
	 * is unspecified.
	 */
	private final Set<Message> messages = new HashSet<>();

	public String getContent() {
		return content;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	public String getValidatorCode() {
		return validatorCode;
	}

	public void setValidatorCode(final String validatorCode) {
		this.validatorCode = validatorCode;
	}

	public String getPccCode() {
		return pccCode;
	}

	public void setPccCode(final String pccCode) {
		this.pccCode = pccCode;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(final TransactionType transactionType) {
		this.transactionType = transactionType;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(final Date issueDate) {
		this.issueDate = issueDate;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(final String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * Upper-case accessor pair, so JavaBeans introspection reports the property as "PNR" rather
	 * than "pnr".
	 */
	public String getPNR() {
		return pnr;
	}

	public void setPNR(final String pnr) {
		this.pnr = pnr;
	}

	public DictionaryReference<RailwayStation> getDepartureStation() {
		return departureStation;
	}

	public void setDepartureStation(final DictionaryReference<RailwayStation> departureStation) {
		this.departureStation = departureStation;
	}

	public DictionaryReference<RailwayStation> getArriveStation() {
		return arriveStation;
	}

	public void setArriveStation(final DictionaryReference<RailwayStation> arriveStation) {
		this.arriveStation = arriveStation;
	}

	public String getTrainNumber() {
		return trainNumber;
	}

	public void setTrainNumber(final String trainNumber) {
		this.trainNumber = trainNumber;
	}

	public String getSlot() {
		return slot;
	}

	public void setSlot(final String slot) {
		this.slot = slot;
	}

	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(final Date departureDate) {
		this.departureDate = departureDate;
	}

	public Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(final Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getCarriageNumber() {
		return carriageNumber;
	}

	public void setCarriageNumber(final String carriageNumber) {
		this.carriageNumber = carriageNumber;
	}

	public CarriageType getCarriageType() {
		return carriageType;
	}

	public void setCarriageType(final CarriageType carriageType) {
		this.carriageType = carriageType;
	}

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(final String systemNumber) {
		this.systemNumber = systemNumber;
	}

	public String getProviderSystemNumber() {
		return providerSystemNumber;
	}

	public void setProviderSystemNumber(final String providerSystemNumber) {
		this.providerSystemNumber = providerSystemNumber;
	}

	public BigDecimal getTariffFare() {
		return tariffFare;
	}

	public void setTariffFare(final BigDecimal tariffFare) {
		this.tariffFare = tariffFare;
	}

	public BigDecimal getTariffFareByCash() {
		return tariffFareByCash;
	}

	public void setTariffFareByCash(final BigDecimal tariffFareByCash) {
		this.tariffFareByCash = tariffFareByCash;
	}

	public BigDecimal getTariffFareByCheck() {
		return tariffFareByCheck;
	}

	public void setTariffFareByCheck(final BigDecimal tariffFareByCheck) {
		this.tariffFareByCheck = tariffFareByCheck;
	}

	public String getBlankTypeCode() {
		return blankTypeCode;
	}

	public void setBlankTypeCode(final String blankTypeCode) {
		this.blankTypeCode = blankTypeCode;
	}

	public String getBlankOwnerCode() {
		return blankOwnerCode;
	}

	public void setBlankOwnerCode(final String blankOwnerCode) {
		this.blankOwnerCode = blankOwnerCode;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(final String providerCode) {
		this.providerCode = providerCode;
	}

	public void setCarrierNumber(final String carrierNumber) {
		this.carrierNumber = carrierNumber;
	}

	public String getCarrierNumber() {
		return carrierNumber;
	}

	public TicketType getTicketType() {
		return ticketType;
	}

	public void setTicketType(final TicketType ticketType) {
		this.ticketType = ticketType;
	}

	public void setTariffVat(final BigDecimal tariffVat) {
		this.tariffVat = tariffVat;
	}

	public BigDecimal getTariffVat() {
		return tariffVat;
	}

	/**
	 * Returns the internal list itself rather than a copy; there is no setter, so adding to this
	 * list is how travellers are recorded.
	 */
	public List<Traveller> getTravellers() {
		return travellers;
	}

	/**
	 * Same live-list contract as the travellers; no index link between places and travellers is
	 * kept here.
	 */
	public List<String> getPlaces() {
		return places;
	}

	public Set<Message> getMessages() {
		return messages;
	}

}
