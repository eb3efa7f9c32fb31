/*
 * Carries the settings a reservation is made with: validating carrier, blank owner,
 * form-of-payment replacement code, Sabre printer type, endorsement, two GDS account references, a
 * time limit type with its amount, lists of preferred airlines, warning times and remarks, and
 * three PCC settings each held both as a string and as a nested reference. toXML writes every
 * field after the base fields, and fromXML reads them back by the same keys. The three lists are
 * final with no setters, so callers change them through the getters, and fromXML empties each
 * before refilling it.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.TimeLimitType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Parameters that the GDS parameters rules give for a reservation: validating carrier, blank owner, accounts, time limit and remarks.
 */
public class GDSParameters extends BaseEntity {

    private static final long serialVersionUID = 494549339121106745L;

    /**
     * Dictionary values such as airlines use DictionaryReference, while stored entities such as
     * the blank owner and the accounts below use EntityReference.
     */
    private DictionaryReference<Airline> validatingCarrier;
    private EntityReference<Organization> blankOwner;
    private String fopReplacementCode;
    private String sabrePrinterType;
    private String endorsement;
    /**
     * Both account fields point at BaseAirGdsAccount entities; they are independent, and either
     * may be null.
     */
    private EntityReference<BaseAirGdsAccount> charterGdsAccount;
    private EntityReference<BaseAirGdsAccount> sabreEmulatorGdsAccount;
    private TimeLimitType timeLimitType;
    /**
     * A primitive int, so it is never null: a new object holds 0, and fromXML also yields 0 when
     * the key is missing, so an absent value and an explicit zero look the same.
     */
    private int timeForTimeLimit;
    private final List<DictionaryReference<Airline>> preferredAirlines = new ArrayList<>();
    /**
     * The warning times keep the order in which they were added or read; their unit is not fixed
     * by this class.
     */
    private final List<Integer> warningAboutExpiringTime = new ArrayList<>();
    private final List<String> remark = new ArrayList<>();
    /**
     * Each PCC is kept twice, as a plain string and as a NestedEntityReference from SalesPoint to
     * Pcc; the setters are independent, so changing one leaves the other as it was, and callers
     * that need both to agree must set both.
     */
    private String searchPcc;
    private NestedEntityReference<SalesPoint, Pcc> searchPccRef;
    private String bookingPcc;
    private NestedEntityReference<SalesPoint, Pcc> bookingPccRef;
    private String ticketingPcc;
    private NestedEntityReference<SalesPoint, Pcc> ticketingPccRef;

    public DictionaryReference<Airline> getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(DictionaryReference<Airline> value) {
        validatingCarrier = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getFopReplacementCode() {
        return fopReplacementCode;
    }

    public void setFopReplacementCode(String value) {
        fopReplacementCode = value;
    }

    public String getSabrePrinterType() {
        return sabrePrinterType;
    }

    public void setSabrePrinterType(String value) {
        sabrePrinterType = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        endorsement = value;
    }

    public EntityReference<BaseAirGdsAccount> getCharterGdsAccount() {
        return charterGdsAccount;
    }

    public void setCharterGdsAccount(EntityReference<BaseAirGdsAccount> value) {
        charterGdsAccount = value;
    }

    public EntityReference<BaseAirGdsAccount> getSabreEmulatorGdsAccount() {
        return sabreEmulatorGdsAccount;
    }

    public void setSabreEmulatorGdsAccount(EntityReference<BaseAirGdsAccount> value) {
        sabreEmulatorGdsAccount = value;
    }

    public TimeLimitType getTimeLimitType() {
        return timeLimitType;
    }

    public void setTimeLimitType(TimeLimitType value) {
        timeLimitType = value;
    }

    public int getTimeForTimeLimit() {
        return timeForTimeLimit;
    }

    public void setTimeForTimeLimit(int value) {
        timeForTimeLimit = value;
    }

    public List<DictionaryReference<Airline>> getPreferredAirlines() {
        return preferredAirlines;
    }

    public List<Integer> getWarningAboutExpiringTime() {
        return warningAboutExpiringTime;
    }

    public List<String> getRemark() {
        return remark;
    }

    public String getSearchPcc() {
        return searchPcc;
    }

    public void setSearchPcc(String value) {
        searchPcc = value;
    }

    public NestedEntityReference<SalesPoint, Pcc> getSearchPccRef() {
        return searchPccRef;
    }

    public void setSearchPccRef(NestedEntityReference<SalesPoint, Pcc> value) {
        searchPccRef = value;
    }

    public String getBookingPcc() {
        return bookingPcc;
    }

    public void setBookingPcc(String value) {
        bookingPcc = value;
    }

    public NestedEntityReference<SalesPoint, Pcc> getBookingPccRef() {
        return bookingPccRef;
    }

    public void setBookingPccRef(NestedEntityReference<SalesPoint, Pcc> value) {
        bookingPccRef = value;
    }

    public String getTicketingPcc() {
        return ticketingPcc;
    }

    public void setTicketingPcc(String value) {
        ticketingPcc = value;
    }

    public NestedEntityReference<SalesPoint, Pcc> getTicketingPccRef() {
        return ticketingPccRef;
    }

    public void setTicketingPccRef(NestedEntityReference<SalesPoint, Pcc> value) {
        ticketingPccRef = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "validatingCarrier", validatingCarrier);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "fopReplacementCode", fopReplacementCode);
        XHelper.writeObject(elm, "sabrePrinterType", sabrePrinterType);
        XHelper.writeObject(elm, "endorsement", endorsement);
        XHelper.writeObject(elm, "charterGdsAccount", charterGdsAccount);
        XHelper.writeObject(elm, "sabreEmulatorGdsAccount", sabreEmulatorGdsAccount);
        XHelper.writeObject(elm, "timeLimitType", timeLimitType);
        // The primitive goes through writeInt, while the nullable fields use writeObject.
        XHelper.writeInt(elm, "timeForTimeLimit", timeForTimeLimit);
        XHelper.writeCollection(elm, "preferredAirlines", preferredAirlines);
        XHelper.writeCollection(elm, "warningAboutExpiringTime", warningAboutExpiringTime);
        XHelper.writeCollection(elm, "remark", remark);
        XHelper.writeObject(elm, "searchPcc", searchPcc);
        XHelper.writeObject(elm, "searchPccRef", searchPccRef);
        XHelper.writeObject(elm, "bookingPcc", bookingPcc);
        XHelper.writeObject(elm, "bookingPccRef", bookingPccRef);
        XHelper.writeObject(elm, "ticketingPcc", ticketingPcc);
        XHelper.writeObject(elm, "ticketingPccRef", ticketingPccRef);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        validatingCarrier = XHelper.readObject(elm, "validatingCarrier");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        fopReplacementCode = XHelper.readObject(elm, "fopReplacementCode");
        sabrePrinterType = XHelper.readObject(elm, "sabrePrinterType");
        endorsement = XHelper.readObject(elm, "endorsement");
        charterGdsAccount = XHelper.readObject(elm, "charterGdsAccount");
        sabreEmulatorGdsAccount = XHelper.readObject(elm, "sabreEmulatorGdsAccount");
        timeLimitType = XHelper.readObject(elm, "timeLimitType");
        // The third argument is the fallback used when the key is missing, giving the same 0 a new
        // object starts with.
        timeForTimeLimit = XHelper.readInt(elm, "timeForTimeLimit", 0);
        // Each list is cleared before addAll so that reading into a reused object replaces its
        // entries instead of appending to them.
        preferredAirlines.clear();
        preferredAirlines.addAll(XHelper.<DictionaryReference<Airline>>readCollection(elm, "preferredAirlines"));
        warningAboutExpiringTime.clear();
        warningAboutExpiringTime.addAll(XHelper.<Integer>readCollection(elm, "warningAboutExpiringTime"));
        remark.clear();
        remark.addAll(XHelper.<String>readCollection(elm, "remark"));
        searchPcc = XHelper.readObject(elm, "searchPcc");
        searchPccRef = XHelper.readObject(elm, "searchPccRef");
        bookingPcc = XHelper.readObject(elm, "bookingPcc");
        bookingPccRef = XHelper.readObject(elm, "bookingPccRef");
        ticketingPcc = XHelper.readObject(elm, "ticketingPcc");
        ticketingPccRef = XHelper.readObject(elm, "ticketingPccRef");
    }
}
