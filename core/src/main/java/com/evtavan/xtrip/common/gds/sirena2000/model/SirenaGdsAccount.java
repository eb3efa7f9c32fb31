/*
 * Holds one Sirena 2000 account's connection and booking settings, and moves them to and from XML
 * elements and between instances. toXML writes each field under its own element name after the
 * base class's fields, fromXML reads the same names back in the same order, and copyFrom takes
 * every field from another account after the base copy. The three methods must name the same set
 * of fields, so a new field needs a line in each of them.
 */
package com.evtavan.xtrip.common.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account of the agency in Sirena 2000: its client id (account, a number), the address of the gate
 * (host:port) and the spare addresses tried after it, whether queries may be encrypted (the key
 * exchange, sslEnabled), the seance and queues PNRs are placed in once booked or ticketed, the web
 * agent's signature, the language of receipts, whether variations of a tariff are left out of
 * searches, and the form of payment code sent for a card (fopCCreplacementCode).
 */
public class SirenaGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = 356602583273225796L;

    private String account;
    private String address;
    /**
     * Final, with a getter and no setter: callers add or remove addresses on this very list, and
     * fromXML and copyFrom refill it in place instead of replacing it.
     */
    private final List<String> spareAddresses = new ArrayList<>();
    private boolean sslEnabled;
    private String seance;
    private String bookingQueue;
    private String ticketedQueue;
    private String webagentSignature;
    private String receiptLang;
    private boolean excludeTariffVariations;
    private String fopCCreplacementCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        account = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    /**
     * Returns the account's own list, not a copy, so a caller's changes stay on the account and
     * are written by the next toXML.
     */
    public List<String> getSpareAddresses() {
        return spareAddresses;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public void setSslEnabled(boolean value) {
        sslEnabled = value;
    }

    public String getSeance() {
        return seance;
    }

    public void setSeance(String value) {
        seance = value;
    }

    public String getBookingQueue() {
        return bookingQueue;
    }

    public void setBookingQueue(String value) {
        bookingQueue = value;
    }

    public String getTicketedQueue() {
        return ticketedQueue;
    }

    public void setTicketedQueue(String value) {
        ticketedQueue = value;
    }

    public String getWebagentSignature() {
        return webagentSignature;
    }

    public void setWebagentSignature(String value) {
        webagentSignature = value;
    }

    public String getReceiptLang() {
        return receiptLang;
    }

    public void setReceiptLang(String value) {
        receiptLang = value;
    }

    public boolean isExcludeTariffVariations() {
        return excludeTariffVariations;
    }

    public void setExcludeTariffVariations(boolean value) {
        excludeTariffVariations = value;
    }

    public String getFopCCreplacementCode() {
        return fopCCreplacementCode;
    }

    public void setFopCCreplacementCode(String value) {
        fopCCreplacementCode = value;
    }

    /**
     * Writes the base class's elements first, then one element per field; these names are the ones
     * fromXML looks up, so renaming one on only one side loses that value on the next read.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "account", account);
        XHelper.writeString(elm, "address", address);
        XHelper.writeCollection(elm, "spareAddresses", spareAddresses);
        XHelper.writeBoolean(elm, "sslEnabled", sslEnabled);
        XHelper.writeString(elm, "seance", seance);
        XHelper.writeString(elm, "bookingQueue", bookingQueue);
        XHelper.writeString(elm, "ticketedQueue", ticketedQueue);
        XHelper.writeString(elm, "webagentSignature", webagentSignature);
        XHelper.writeString(elm, "receiptLang", receiptLang);
        XHelper.writeBoolean(elm, "excludeTariffVariations", excludeTariffVariations);
        XHelper.writeString(elm, "fopCCreplacementCode", fopCCreplacementCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        account = XHelper.readString(elm, "account");
        address = XHelper.readString(elm, "address");
        // Cleared first so that reading into an account that already has addresses replaces them
        // instead of appending to the old ones.
        spareAddresses.clear();
        spareAddresses.addAll(XHelper.<String>readCollection(elm, "spareAddresses"));
        // Unlike the string fields, both flags are read with a third argument, false, passed
        // alongside the element name.
        sslEnabled = XHelper.readBoolean(elm, "sslEnabled", false);
        seance = XHelper.readString(elm, "seance");
        bookingQueue = XHelper.readString(elm, "bookingQueue");
        ticketedQueue = XHelper.readString(elm, "ticketedQueue");
        webagentSignature = XHelper.readString(elm, "webagentSignature");
        receiptLang = XHelper.readString(elm, "receiptLang");
        excludeTariffVariations = XHelper.readBoolean(elm, "excludeTariffVariations", false);
        fopCCreplacementCode = XHelper.readString(elm, "fopCCreplacementCode");
    }

    /**
     * super.copyFrom runs before the cast, so for a source of another entity type the base fields
     * are already copied when the cast throws ClassCastException.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        SirenaGdsAccount src = (SirenaGdsAccount) source;
        account = src.account;
        address = src.address;
        // Fills this account's own list from the source's, so the two accounts do not share one
        // list afterwards; the String elements cannot be changed through either.
        spareAddresses.clear();
        spareAddresses.addAll(src.spareAddresses);
        sslEnabled = src.sslEnabled;
        seance = src.seance;
        bookingQueue = src.bookingQueue;
        ticketedQueue = src.ticketedQueue;
        webagentSignature = src.webagentSignature;
        receiptLang = src.receiptLang;
        excludeTariffVariations = src.excludeTariffVariations;
        fopCCreplacementCode = src.fopCCreplacementCode;
    }
}
