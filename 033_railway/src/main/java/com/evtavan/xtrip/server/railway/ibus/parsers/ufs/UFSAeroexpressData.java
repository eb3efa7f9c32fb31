/*
 * Holds the values read for one Aeroexpress ticket so they can travel in a message context and be
 * copied into an exchange document. Every field except messages is a plain mutable property with
 * no checks. The create processor in this package reads the content, ticket id, transaction type,
 * issue date and traveller from it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class UFSAeroexpressData {

    private String pnr;
    /**
     * Raw text of the ticket source; the create processor stores it as UTF-8 bytes, so it must be
     * set before that processor runs.
     */
    private String content;
    private Date departureDate;
    private String airportCode;
    private String directionCode;
    /**
     * Copied to the exchange document as its issued date.
     */
    private Date issueDate;
    private BigDecimal amount;
    private String classCode;
    private TransactionType transactionType;
    private TicketType ticketType;
    private String blankTypeCode;
    private String blankOwnerCode;
    private String terminal;
    private BigDecimal ticketPrice;
    /**
     * Becomes the exchange document's system number.
     */
    private String ticketId;
    private String tariff;
    /**
     * Only a traveller with a non-blank name replaces the document's traveller list; otherwise
     * that list is left as it was created.
     */
    private Traveller traveller;
    /**
     * Created once with the object and never replaced; duplicate messages collapse according to
     * Message's equals and hashCode.
     */
    private final Set<Message> messages = new HashSet<Message>();

    public BigDecimal getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(BigDecimal ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getDirectionCode() {
        return directionCode;
    }

    public void setDirectionCode(String directionCode) {
        this.directionCode = directionCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    public String getBlankTypeCode() {
        return blankTypeCode;
    }

    public void setBlankTypeCode(String blankTypeCode) {
        this.blankTypeCode = blankTypeCode;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String blankOwnerCode) {
        this.blankOwnerCode = blankOwnerCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller traveller) {
        this.traveller = traveller;
    }

    /**
     * Returns the live set rather than a copy, so callers add messages by changing the returned
     * set directly.
     */
    public Set<Message> getMessages() {
        return messages;
    }
}
