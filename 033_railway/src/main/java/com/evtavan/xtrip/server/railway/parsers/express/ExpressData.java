/*
 * Holds the data of one railway booking record as a mutable bean. Object fields start as null and
 * the corrupted flag as false until a setter fills them. The four collections are created empty
 * once and are filled through their getters, which hand out the live instances. Nothing is
 * computed or checked, so total, tariff, service and penalty amounts and their VAT values stay
 * exactly as set, with no sum or rate relation enforced. Amounts per payment type go into a map of
 * the nested FOPDetails holder, with one entry per PaymentType. No setter reads another field, so
 * setters can be called in any order.
 */
package com.evtavan.xtrip.server.railway.parsers.express;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressData {

    /**
     * Static nested holder, so it can be built without an ExpressData instance. In fopDetails it
     * is the value stored under one PaymentType key, pairing a fare with a passenger status. Both
     * fields stay null until set.
     */
    public static class FOPDetails{
        private BigDecimal fare;
        private PassengerStatus passengerStatus;

        public void setFare(BigDecimal fare) {
            this.fare = fare;
        }

        public BigDecimal getFare() {
            return fare;
        }

        public void setPassengerStatus(PassengerStatus passengerStatus) {
            this.passengerStatus = passengerStatus;
        }

        public PassengerStatus getPassengerStatus() {
            return passengerStatus;
        }
    }

    /**
     * Text kept alongside the other fields; it is stored as given, and nothing in the class reads
     * or parses it.
     */
    private String content;
    /**
     * Plain flag with no effect inside the class. Setting it does not clear or lock any other
     * field, so readers have to check it themselves.
     */
    private boolean corrupted;
    private String pccCode;
    private TransactionType transactionType;
    /**
     * The Date setters store the caller's object itself, and the getters return that same object.
     * Changing a Date after setting it therefore also changes what this class reports.
     */
    private Date issueDate;

    private String agentCode;
    private String pnr;

    /**
     * Totals are stored apart from the tariff, service and penalty parts below, and nothing
     * recomputes them when a part changes. Null means not set, not zero.
     */
    private BigDecimal totalFare;
    private BigDecimal totalVat;

    /**
     * Stations are DictionaryReference values stored as given. The class does not check that
     * departure and arrival differ or that departureDate comes before arriveDate.
     */
    private DictionaryReference<RailwayStation> departureStation;
    private DictionaryReference<RailwayStation> arriveStation;
    private String trainNumber;
    private String slot;
    private Date departureDate;
    private Date arriveDate;
    private String carriageNumber;
    private CarriageType carriageType;
    private ServiceClass serviceClass;
    private CompartmentType compartmentType;
    private String systemNumber;
    private String mcoNumber;
    private BigDecimal segmentFare;
    private BigDecimal reservedSeatFare;
    private String certificateNumber;
    private Date certificateIssueDate;
    /**
     * HashMap keyed by PaymentType, so putting a second FOPDetails for the same type replaces the
     * first, and HashMap also accepts a null key. The reference is final and there is no setter,
     * so the contents change only through getFopDetails.
     */
    private final Map<PaymentType,FOPDetails> fopDetails = new HashMap<>();
    private BigDecimal insuranceTaxFare;

    /**
     * Each of the three charges (tariff, service, penalty) has an amount, a VAT amount and a VAT
     * rate, kept as three separate BigDecimals. No scale is applied, and the VAT amount is never
     * derived from the rate.
     */
    private BigDecimal tariffFare;
    private BigDecimal tariffVat;
    private BigDecimal tariffVatRate;
    private BigDecimal serviceFare;
    private BigDecimal serviceVat;
    private BigDecimal serviceVatRate;
    private BigDecimal penalty;
    private BigDecimal penaltyVat;
    private BigDecimal penaltyVatRate;

    private String blankOwnerCode;
    private String blankTypeCode;
    private String mcoBlankTypeCode;
    private TicketType ticketType;
    private String endorsement;

    private String fareCalculationData;

    /**
     * Final lists created empty, with no setters, so callers add travellers and place numbers
     * through the returned list itself. An ArrayList keeps insertion order and duplicates.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    /**
     * Boxed Integers, so a null entry can be added. Nothing ties the count or order of places to
     * the travellers list.
     */
    private final List<Integer> places = new ArrayList<>();
    /**
     * HashSet, so adding a Message equal to one already present (by Message's equals and hashCode)
     * leaves a single copy. Iteration order is not defined.
     */
    private final Set<Message> messages = new HashSet<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns false until setCorrupted(true) is called, since a boolean field defaults to false.
     */
    public boolean isCorrupted() {
        return corrupted;
    }

    public void setCorrupted(boolean corrupted) {
        this.corrupted = corrupted;
    }

    public String getPccCode() {
        return pccCode;
    }

    public void setPccCode(String pccCode) {
        this.pccCode = pccCode;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public BigDecimal getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(BigDecimal totalFare) {
        this.totalFare = totalFare;
    }

    public BigDecimal getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(BigDecimal totalVat) {
        this.totalVat = totalVat;
    }

    public void setDepartureStation(DictionaryReference<RailwayStation> departureStation) {
        this.departureStation = departureStation;
    }

    public DictionaryReference<RailwayStation> getDepartureStation() {
        return departureStation;
    }

    public void setArriveStation(DictionaryReference<RailwayStation> arriveStation) {
        this.arriveStation = arriveStation;
    }

    public DictionaryReference<RailwayStation> getArriveStation() {
        return arriveStation;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setCarriageNumber(String carriageNumber) {
        this.carriageNumber = carriageNumber;
    }

    public String getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageType(CarriageType carriageType) {
        this.carriageType = carriageType;
    }

    public CarriageType getCarriageType() {
        return carriageType;
    }

    public void setCompartmentType(CompartmentType compartmentType) {
        this.compartmentType = compartmentType;
    }

    public CompartmentType getCompartmentType() {
        return compartmentType;
    }

    public void setServiceClass(ServiceClass serviceClass) {
        this.serviceClass = serviceClass;
    }

    public ServiceClass getServiceClass() {
        return serviceClass;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setMcoNumber(String mcoNumber) {
        this.mcoNumber = mcoNumber;
    }

    public String getMcoNumber() {
        return mcoNumber;
    }

    public void setSegmentFare(BigDecimal segmentFare) {
        this.segmentFare = segmentFare;
    }

    public BigDecimal getSegmentFare() {
        return segmentFare;
    }

    public void setReservedSeatFare(BigDecimal reservedSeatFare) {
        this.reservedSeatFare = reservedSeatFare;
    }

    public BigDecimal getReservedSeatFare() {
        return reservedSeatFare;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateIssueDate(Date certificateIssueDate) {
        this.certificateIssueDate = certificateIssueDate;
    }

    public Date getCertificateIssueDate() {
        return certificateIssueDate;
    }

    /**
     * Returns the live map, not a copy, so a caller puts or removes FOPDetails entries directly.
     * An empty map means no payment details were added.
     */
    public Map<PaymentType, FOPDetails> getFopDetails() {
        return fopDetails;
    }

    public void setInsuranceTaxFare(BigDecimal insuranceTaxFare) {
        this.insuranceTaxFare = insuranceTaxFare;
    }

    public BigDecimal getInsuranceTaxFare() {
        return insuranceTaxFare;
    }

    public void setTariffFare(BigDecimal tariffFare) {
        this.tariffFare = tariffFare;
    }

    public BigDecimal getTariffFare() {
        return tariffFare;
    }

    public void setTariffVat(BigDecimal tariffVat) {
        this.tariffVat = tariffVat;
    }

    public BigDecimal getTariffVat() {
        return tariffVat;
    }

    public BigDecimal getTariffVatRate() {
        return tariffVatRate;
    }

    public void setTariffVatRate(BigDecimal tariffVatRate) {
        this.tariffVatRate = tariffVatRate;
    }

    public void setServiceFare(BigDecimal serviceFare) {
        this.serviceFare = serviceFare;
    }

    public BigDecimal getServiceFare() {
        return serviceFare;
    }

    public void setServiceVat(BigDecimal serviceVat) {
        this.serviceVat = serviceVat;
    }

    public BigDecimal getServiceVat() {
        return serviceVat;
    }

    public BigDecimal getServiceVatRate() {
        return serviceVatRate;
    }

    public void setServiceVatRate(BigDecimal serviceVatRate) {
        this.serviceVatRate = serviceVatRate;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal penalty) {
        this.penalty = penalty;
    }

    public BigDecimal getPenaltyVat() {
        return penaltyVat;
    }

    public void setPenaltyVat(BigDecimal penaltyVat) {
        this.penaltyVat = penaltyVat;
    }

    public BigDecimal getPenaltyVatRate() {
        return penaltyVatRate;
    }

    public void setPenaltyVatRate(BigDecimal penaltyVatRate) {
        this.penaltyVatRate = penaltyVatRate;
    }

    public void setBlankTypeCode(String blankTypeCode) {
        this.blankTypeCode = blankTypeCode;
    }

    public String getBlankTypeCode() {
        return blankTypeCode;
    }

    public void setMcoBlankTypeCode(String mcoBlankTypeCode) {
        this.mcoBlankTypeCode = mcoBlankTypeCode;
    }

    public String getMcoBlankTypeCode() {
        return mcoBlankTypeCode;
    }

    public void setBlankOwnerCode(String blankOwnerCode) {
        this.blankOwnerCode = blankOwnerCode;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setFareCalculationData(String fareCalculationData) {
        this.fareCalculationData = fareCalculationData;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    /**
     * Returns the same live list on every call, so changes made by one caller are seen by every
     * other holder of this object.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<Integer> getPlaces() {
        return places;
    }

    public Set<Message> getMessages() {
        return messages;
    }
}
