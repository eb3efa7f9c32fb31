/*
 * Holds, as a mutable bean, the values read from one railway ticket transaction. Single values are
 * set one by one through setters, and three lists (travellers, places, messages) are created with
 * the object and filled through their getters. Nothing here checks, derives or links values: each
 * getter returns exactly what its setter was last given, or null before that. The type parameters
 * let each reader choose its own traveller kind P and transaction type X. The Teletrain data binds
 * them to Traveller and TransactionType, while the UFS data uses its own traveller record and a
 * different TransactionType class.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.common;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.CarriageType;
import com.evtavan.xtrip.common.model.booking.railway.CompartmentType;
import com.evtavan.xtrip.common.model.booking.railway.ServiceClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.system.Message;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The data of one railway ticket transaction as a supplier's parser read it: the ticket, its
 * train and seats, amounts, the sales context's codes, the travellers (of the parser's kind P) and
 * the messages met; X is the kind of transaction type the parser uses.
 */
public class RailwayTicketData<P, X> {

    private String content;
    /**
     * Typed by the subclass's X, so code that reads this value must know which subclass it holds;
     * the two subclasses shown bind it to different TransactionType classes.
     */
    private X transactionType;
    private String pnr;
    private String carrierInn;
    /**
     * A dictionary reference rather than a plain code; it stays null until a setter call, and the
     * arrival station is kept the same way.
     */
    private DictionaryReference<RailwayStation> departureStation;
    private DictionaryReference<RailwayStation> arriveStation;
    private String systemNumber;
    /**
     * The three dates share one rule: each setter keeps the caller's Date object itself, so a
     * later change to that object shows here too.
     */
    private Date issueDate;
    private Date departureDate;
    private Date arriveDate;
    private String trainNumber;
    private String slot;
    private String carriageNumber;
    private CarriageType carriageType;
    private CompartmentType compartmentType;
    private ServiceClass serviceClass;
    private String agentCode;
    private String pccCode;
    /**
     * Each amount is stored exactly as given; no total is computed from tariff, service, segment
     * or reserved seat parts. A total need not equal its parts unless the caller sets it that way.
     */
    private BigDecimal totalAmount;
    private BigDecimal tariffAmount;
    private BigDecimal serviceAmount;
    /**
     * The VAT amounts mirror the total, tariff and service amounts above, and are likewise stored
     * without any check against them.
     */
    private BigDecimal totalVatAmount;
    private BigDecimal tariffVatAmount;
    private BigDecimal serviceVatAmount;
    private BigDecimal segmentAmount;
    private BigDecimal reservedSeatAmount;
    private String blankTypeCode;
    private String blankOwnerCode;
    private TicketType ticketType;
    /**
     * Final and built with the object, with no setter: callers add travellers through
     * getTravellers(), so this list is never null and starts empty.
     */
    private final List<P> travellers = new ArrayList<>();
    /**
     * Seats are kept as plain strings in their own list; this class does not pair them with
     * travellers by position or any other key.
     */
    private final List<String> places = new ArrayList<>();
    /**
     * Collects the messages met while reading; like the other lists it is filled only through its
     * getter.
     */
    private final List<Message> messages = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    public X getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(X value) {
        transactionType = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getCarrierInn() {
        return carrierInn;
    }

    public void setCarrierInn(String value) {
        carrierInn = value;
    }

    public DictionaryReference<RailwayStation> getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(DictionaryReference<RailwayStation> value) {
        departureStation = value;
    }

    public DictionaryReference<RailwayStation> getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(DictionaryReference<RailwayStation> value) {
        arriveStation = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Stores the reference passed in, without a copy, so a caller that reuses one Date object for
     * several tickets shares it among them.
     */
    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date value) {
        arriveDate = value;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String value) {
        trainNumber = value;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String value) {
        slot = value;
    }

    public String getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageNumber(String value) {
        carriageNumber = value;
    }

    public CarriageType getCarriageType() {
        return carriageType;
    }

    public void setCarriageType(CarriageType value) {
        carriageType = value;
    }

    public CompartmentType getCompartmentType() {
        return compartmentType;
    }

    public void setCompartmentType(CompartmentType value) {
        compartmentType = value;
    }

    public ServiceClass getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ServiceClass value) {
        serviceClass = value;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String value) {
        agentCode = value;
    }

    public String getPccCode() {
        return pccCode;
    }

    public void setPccCode(String value) {
        pccCode = value;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal value) {
        totalAmount = value;
    }

    public BigDecimal getTariffAmount() {
        return tariffAmount;
    }

    public void setTariffAmount(BigDecimal value) {
        tariffAmount = value;
    }

    public BigDecimal getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(BigDecimal value) {
        serviceAmount = value;
    }

    public BigDecimal getTotalVatAmount() {
        return totalVatAmount;
    }

    public void setTotalVatAmount(BigDecimal value) {
        totalVatAmount = value;
    }

    public BigDecimal getTariffVatAmount() {
        return tariffVatAmount;
    }

    public void setTariffVatAmount(BigDecimal value) {
        tariffVatAmount = value;
    }

    public BigDecimal getServiceVatAmount() {
        return serviceVatAmount;
    }

    public void setServiceVatAmount(BigDecimal value) {
        serviceVatAmount = value;
    }

    public BigDecimal getSegmentAmount() {
        return segmentAmount;
    }

    public void setSegmentAmount(BigDecimal value) {
        segmentAmount = value;
    }

    public BigDecimal getReservedSeatAmount() {
        return reservedSeatAmount;
    }

    public void setReservedSeatAmount(BigDecimal value) {
        reservedSeatAmount = value;
    }

    public String getBlankTypeCode() {
        return blankTypeCode;
    }

    public void setBlankTypeCode(String value) {
        blankTypeCode = value;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String value) {
        blankOwnerCode = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    /**
     * Returns the live list, not a copy: an add on the result changes this object, and that is the
     * only way to put travellers in.
     */
    public List<P> getTravellers() {
        return travellers;
    }

    /**
     * Also the live list; callers append seats to it directly.
     */
    public List<String> getPlaces() {
        return places;
    }

    /**
     * The live message list, appended to by callers in place.
     */
    public List<Message> getMessages() {
        return messages;
    }
}
