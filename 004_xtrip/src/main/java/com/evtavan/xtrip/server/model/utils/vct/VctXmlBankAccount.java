/*
 * Holds one bank's details, read by fromXML from four named child values of an XML element: BIK,
 * correspondent account, bank name and bank city. Each value has a getter and a setter.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlBankAccount implements XSerializable{
    private String bik;
    private String corrAccount;
    private String bank;
    private String city;

    /**
     * Writing leaves the element unchanged, so these objects are only ever filled from XML, never
     * written back to it.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The tag names are the Russian source element names, each matching the field it fills.
        bik = XHelper.readString(elm, "БИК");
        corrAccount = XHelper.readString(elm, "КорреспондентскийСчет");
        bank = XHelper.readString(elm, "НаименованиеБанка");
        city = XHelper.readString(elm, "ГородБанка");
    }

    public String getBik() {
        return bik;
    }

    public void setBik(String bik) {
        this.bik = bik;
    }

    public String getCorrAccount() {
        return corrAccount;
    }

    public void setCorrAccount(String corrAccount) {
        this.corrAccount = corrAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
