package com.evtavan.xtrip.common.gds.tandc.model;

import java.util.Map;

import org.w3c.dom.Element;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

/**
 * Account of the agency in the TandC NDC service: the service's address (the operations' paths
 * are appended to it), the account and password of its basic authentication, the agency code sent
 * as the sender of each message, the PCC bookings are made in where the parameters give none, the
 * currency offers are asked in, and whether the itinerary receipts of the tickets are kept as the
 * booking file's documents (itinReceipts).
 */
public class TaNdcGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = -2741608319954210437L;

    private String address;
    private String account;
    private String password;
    private String agencyCode;
    private String primaryPCC;
    private DictionaryReference<CurrencyInfo> currency;
    /**
     * Read by TaNdcCommonHelper.isTaNdcItinReceipts for products booked through this account.
     */
    private boolean itinReceipts;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        account = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public String getPrimaryPCC() {
        return primaryPCC;
    }

    public void setPrimaryPCC(String value) {
        primaryPCC = value;
    }

    public DictionaryReference<CurrencyInfo> getCurrency() {
        return currency;
    }

    public void setCurrency(DictionaryReference<CurrencyInfo> value) {
        currency = value;
    }

    public boolean isItinReceipts() {
        return itinReceipts;
    }

    public void setItinReceipts(boolean value) {
        itinReceipts = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base's fields come first. Each field is then written and read under its own name, so
        // the names here and in fromXML must match.
        super.toXML(elm);
        XHelper.writeString(elm, "address", address);
        XHelper.writeString(elm, "account", account);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "agencyCode", agencyCode);
        XHelper.writeString(elm, "primaryPCC", primaryPCC);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeBoolean(elm, "itinReceipts", itinReceipts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        address = XHelper.readString(elm, "address");
        account = XHelper.readString(elm, "account");
        password = XHelper.readString(elm, "password");
        agencyCode = XHelper.readString(elm, "agencyCode");
        primaryPCC = XHelper.readString(elm, "primaryPCC");
        currency = XHelper.readObject(elm, "currency");
        // Accounts stored without the element read as false, so the itinerary receipts of their
        // products are not kept.
        itinReceipts = XHelper.readBoolean(elm, "itinReceipts", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be a TandC NDC account; anything else fails this cast with
        // ClassCastException.
        TaNdcGdsAccount src = (TaNdcGdsAccount) source;
        address = src.address;
        account = src.account;
        password = src.password;
        agencyCode = src.agencyCode;
        primaryPCC = src.primaryPCC;
        // Assigns the same reference object, so both accounts hold one DictionaryReference instead
        // of two copies.
        currency = src.currency;
        itinReceipts = src.itinReceipts;
    }
}
