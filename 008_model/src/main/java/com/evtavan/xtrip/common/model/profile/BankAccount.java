/*
 * Holds the details of one bank account on top of BaseIdentity data: bank name, bik, correspondent
 * and settlement accounts, city and currency. Each field is written to and read from its own XML
 * element through the generic object helpers. The superclass is handled first in both directions.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Bank account of a profile.
 */
public class BankAccount extends BaseIdentity {

    private static final long serialVersionUID = 277309074766735733L;

    private String bankName;
    private String bik;
    private String correspondentAccount;
    private String settlementAccount;
    /**
     * City is a reference into the geo-location dictionary, while the other fields are plain
     * strings.
     */
    private DictionaryReference<GeoLocation> city;
    private String currency;

    public BankAccount() {
        super();
    }

    public BankAccount(String uid) {
        super(uid);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String value) {
        bankName = value;
    }

    public String getBik() {
        return bik;
    }

    public void setBik(String value) {
        bik = value;
    }

    public String getCorrespondentAccount() {
        return correspondentAccount;
    }

    public void setCorrespondentAccount(String value) {
        correspondentAccount = value;
    }

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public void setSettlementAccount(String value) {
        settlementAccount = value;
    }

    public DictionaryReference<GeoLocation> getCity() {
        return city;
    }

    public void setCity(DictionaryReference<GeoLocation> value) {
        city = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The element names here must equal the ones read in fromXML; renaming one side alone
        // breaks the match between write and read for that field.
        XHelper.writeObject(elm, "bankName", bankName);
        XHelper.writeObject(elm, "bik", bik);
        XHelper.writeObject(elm, "correspondentAccount", correspondentAccount);
        XHelper.writeObject(elm, "settlementAccount", settlementAccount);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "currency", currency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readObject is generic, so its result type is inferred from each assigned field. The
        // stored value must be of that field's type for the assignment to succeed.
        bankName = XHelper.readObject(elm, "bankName");
        bik = XHelper.readObject(elm, "bik");
        correspondentAccount = XHelper.readObject(elm, "correspondentAccount");
        settlementAccount = XHelper.readObject(elm, "settlementAccount");
        city = XHelper.readObject(elm, "city");
        currency = XHelper.readObject(elm, "currency");
    }
}
