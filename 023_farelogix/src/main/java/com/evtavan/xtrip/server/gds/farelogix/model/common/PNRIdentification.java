/*
 * Maps a PNR identification XML element. Y/N attributes become primitive booleans, the status and
 * identifiers stay as strings, and repeated TicketInfo children are collected into a list. XStream
 * fills the fields directly during unmarshalling, while the setters and the lazily created list
 * serve code that builds or inspects the object. Because the flags are primitive, a missing
 * attribute reads as false, and serialising writes every flag out as Y or N.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.util.ArrayList;
import java.util.List;

public class PNRIdentification {
    /**
     * The converter writes true as Y and false as N. On reading, matching ignores case (booleans =
     * false), and any text other than Y, such as N or X, yields false. The other flags below
     * follow the same pattern.
     */
    @XStreamAsAttribute
    @XStreamAlias("TicketIssued")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private boolean ticketIssued;

    @XStreamAsAttribute
    @XStreamAlias("QueueRetrieved")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private boolean queueRetrieved;

    @XStreamAsAttribute
    @XStreamAlias("FareDataExists")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private boolean fareDataExists;

    @XStreamAsAttribute
    @XStreamAlias("GroupPNR")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private boolean groupPNR;

    /**
     * Unlike the flags, the status is kept as free text and is not mapped to an enum, so any value
     * passes through unchanged.
     */
    @XStreamAsAttribute
    @XStreamAlias("PNRStatus")
    private String pnrStatus;

    @XStreamAsAttribute
    @XStreamAlias("PendingTicket")
    @XStreamConverter(value = BooleanConverter.class, booleans = false, strings = {"Y", "N"})
    private boolean pendingTicket;

    /**
     * RecordLocator and CurrentPseudoCityCode are child elements, not attributes, because they
     * lack XStreamAsAttribute.
     */
    @XStreamAlias("RecordLocator")
    private String recordLocator;

    @XStreamAlias("CurrentPseudoCityCode")
    private String currentPseudoCityCode;

    /**
     * Implicit collection: each TicketInfo element sits directly inside this element with no
     * wrapping list element. The field stays null when none were read.
     */
    @XStreamImplicit(itemFieldName = "TicketInfo")
    private List<TicketInfo> ticketInfos;

    public boolean isTicketIssued() {
        return ticketIssued;
    }

    public void setTicketIssued(boolean ticketIssued) {
        this.ticketIssued = ticketIssued;
    }

    public boolean isQueueRetrieved() {
        return queueRetrieved;
    }

    public void setQueueRetrieved(boolean queueRetrieved) {
        this.queueRetrieved = queueRetrieved;
    }

    public boolean isFareDataExists() {
        return fareDataExists;
    }

    public void setFareDataExists(boolean fareDataExists) {
        this.fareDataExists = fareDataExists;
    }

    public boolean isGroupPNR() {
        return groupPNR;
    }

    public void setGroupPNR(boolean groupPNR) {
        this.groupPNR = groupPNR;
    }

    public String getPnrStatus() {
        return pnrStatus;
    }

    public void setPnrStatus(String pnrStatus) {
        this.pnrStatus = pnrStatus;
    }

    public boolean isPendingTicket() {
        return pendingTicket;
    }

    public void setPendingTicket(boolean pendingTicket) {
        this.pendingTicket = pendingTicket;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getCurrentPseudoCityCode() {
        return currentPseudoCityCode;
    }

    public void setCurrentPseudoCityCode(String currentPseudoCityCode) {
        this.currentPseudoCityCode = currentPseudoCityCode;
    }

    public List<TicketInfo> getTicketInfos() {
        // Creates the list on first access so callers can add to it without a null check. The
        // field itself is returned, so additions are serialised with the object.
        if (ticketInfos == null) {
            ticketInfos = new ArrayList<>();
        }
        return ticketInfos;
    }
}
