/*
 * Holds the settings of one Sabre account and moves them between the object, an XML element and
 * another instance. toXML and fromXML first hand the element to the base class, then write or read
 * one child per field under fixed names, so both methods must use the same names for a value to
 * survive a round trip. fromXML and copyFrom assign every field. The public setters cover only
 * account, password, address, primaryPCC and enableSmartPricePricing, so the other fields are
 * assigned only in those two methods. ctnParameters and requestType start with defaults, and
 * fromXML falls back to the same defaults when their elements are missing.
 */
package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.sabre.core.model.ISabreGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account in the Sabre GDS: the user (account) and password sessions are opened with, the address
 * of the web services, the agency's primary PCC, the name written as received from when a PNR is
 * ended (transactionExecutor), the country of the agency, the parameters of ticketing through
 * CTN, how many itineraries a search asks for (requestType), and switches of the account's
 * searches, pricing, ticketing and cancellations.
 */
public class SabreGdsAccount extends BaseAirGdsAccount implements ISabreGdsAccount {

    /**
     * Identifies the serialized form of the class; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = -3535659310941182454L;

    /**
     * How many itineraries a low fare search asks for.
     */
    public enum RequestType {
        /**
         * This is the default: the field initializer uses it, and fromXML falls back to it when no
         * value is read.
         */
        ITINS_50,
        ITINS_100,
        ITINS_200
    }

    private String account;
    private String password;
    private String address;
    private String primaryPCC;
    private String transactionExecutor;
    private DictionaryReference<Country> country;
    /**
     * Created here so that a new account already has CTN parameters. copyFrom calls clone on the
     * source's instance, so it relies on that instance being present.
     */
    private CTNParameters ctnParameters = new CTNParameters();
    private RequestType requestType = RequestType.ITINS_50;
    /**
     * These six switches start as false, and fromXML reads an absent element as false too, so a
     * missing switch is off.
     */
    private boolean longConnectionEnabled;
    private boolean tch;
    private boolean enableSmartPricePricing;
    private boolean disableAutoDisable;
    private boolean disableTripCaseTraveldoc;
    private boolean doNotCancelReservationsWithNoAirlineLocator;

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

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    @Override
    public String getPrimaryPCC() {
        return primaryPCC;
    }

    public void setPrimaryPCC(String value) {
        primaryPCC = value;
    }

    public String getTransactionExecutor() {
        return transactionExecutor;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    /**
     * Returns the held instance itself, so changes made through it change this account's CTN
     * parameters.
     */
    public CTNParameters getCtnParameters() {
        return ctnParameters;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public boolean isLongConnectionEnabled() {
        return longConnectionEnabled;
    }

    public boolean isTch() {
        return tch;
    }

    public boolean isEnableSmartPricePricing() {
        return enableSmartPricePricing;
    }

    public void setEnableSmartPricePricing(boolean value) {
        enableSmartPricePricing = value;
    }

    public boolean isDisableAutoDisable() {
        return disableAutoDisable;
    }

    public boolean isDisableTripCaseTraveldoc() {
        return disableTripCaseTraveldoc;
    }

    public boolean isDoNotCancelReservationsWithNoAirlineLocator() {
        return doNotCancelReservationsWithNoAirlineLocator;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes its part first into the same element. Each child name below must
        // match the one fromXML reads, or that value falls back to its default on the next load.
        super.toXML(elm);
        XHelper.writeString(elm, "account", account);
        XHelper.writeString(elm, "password", password);
        XHelper.writeString(elm, "address", address);
        XHelper.writeString(elm, "primaryPCC", primaryPCC);
        XHelper.writeString(elm, "transactionExecutor", transactionExecutor);
        // country and ctnParameters are written as nested objects rather than strings, so fromXML
        // reads them back with readObject.
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "ctnParameters", ctnParameters);
        XHelper.writeEnum(elm, "requestType", requestType);
        XHelper.writeBoolean(elm, "longConnectionEnabled", longConnectionEnabled);
        XHelper.writeBoolean(elm, "tch", tch);
        XHelper.writeBoolean(elm, "enableSmartPricePricing", enableSmartPricePricing);
        XHelper.writeBoolean(elm, "disableAutoDisable", disableAutoDisable);
        XHelper.writeBoolean(elm, "disableTripCaseTraveldoc", disableTripCaseTraveldoc);
        XHelper.writeBoolean(elm, "doNotCancelReservationsWithNoAirlineLocator", doNotCancelReservationsWithNoAirlineLocator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The base class reads its own part of the element before the Sabre fields are read.
        super.fromXML(elm);
        account = XHelper.readString(elm, "account");
        password = XHelper.readString(elm, "password");
        address = XHelper.readString(elm, "address");
        primaryPCC = XHelper.readString(elm, "primaryPCC");
        transactionExecutor = XHelper.readString(elm, "transactionExecutor");
        country = XHelper.readObject(elm, "country");
        CTNParameters ctn = XHelper.readObject(elm, "ctnParameters");
        // An element without ctnParameters yields a fresh default instance instead of null, the
        // same as a new account has.
        ctnParameters = ctn != null ? ctn : new CTNParameters();
        RequestType type = XHelper.readEnum(elm, "requestType", RequestType.class);
        // When readEnum gives null, the account searches with ITINS_50, the value a new account
        // starts with.
        requestType = type != null ? type : RequestType.ITINS_50;
        // Each switch passes false as the default for an absent element, matching a new account.
        longConnectionEnabled = XHelper.readBoolean(elm, "longConnectionEnabled", false);
        tch = XHelper.readBoolean(elm, "tch", false);
        enableSmartPricePricing = XHelper.readBoolean(elm, "enableSmartPricePricing", false);
        disableAutoDisable = XHelper.readBoolean(elm, "disableAutoDisable", false);
        disableTripCaseTraveldoc = XHelper.readBoolean(elm, "disableTripCaseTraveldoc", false);
        doNotCancelReservationsWithNoAirlineLocator = XHelper.readBoolean(elm, "doNotCancelReservationsWithNoAirlineLocator", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Only a SabreGdsAccount source works here. For any other entity this cast throws
        // ClassCastException after the base class has already copied its own fields.
        SabreGdsAccount src = (SabreGdsAccount) source;
        account = src.account;
        password = src.password;
        address = src.address;
        primaryPCC = src.primaryPCC;
        transactionExecutor = src.transactionExecutor;
        country = src.country;
        // Only the CTN parameters are cloned, passing the same newUids and uids the base class
        // got, so the copy holds its own instance. The strings, the country reference and the enum
        // are shared with the source.
        ctnParameters = src.ctnParameters.clone(newUids, uids);
        requestType = src.requestType;
        longConnectionEnabled = src.longConnectionEnabled;
        tch = src.tch;
        enableSmartPricePricing = src.enableSmartPricePricing;
        disableAutoDisable = src.disableAutoDisable;
        disableTripCaseTraveldoc = src.disableTripCaseTraveldoc;
        doNotCancelReservationsWithNoAirlineLocator = src.doNotCancelReservationsWithNoAirlineLocator;
    }
}
