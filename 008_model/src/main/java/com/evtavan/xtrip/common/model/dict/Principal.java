/*
 * Principal dictionary entry with three identifying strings. They are written to and read from XML
 * after the base fields under their own names, and the entry is referenced through a
 * PrincipalReference carrying its code.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of principals.
 */
public class Principal extends BaseDictionary {

    private static final long serialVersionUID = -1792559042962731742L;

    /**
     * The constants spell the three added fields exactly as the fields and their XML entry names
     * do, so keep all three in step when renaming any of them.
     */
    public enum Property {
        bin, registrationId, vatSeriesNumber
    }

    private String bin;
    private String registrationId;
    private String vatSeriesNumber;

    @Override
    public PrincipalReference toReference() {
        return new PrincipalReference(getCode());
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String value) {
        bin = value;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    public String getVatSeriesNumber() {
        return vatSeriesNumber;
    }

    public void setVatSeriesNumber(String value) {
        vatSeriesNumber = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "bin", bin);
        XHelper.writeString(elm, "registrationId", registrationId);
        XHelper.writeString(elm, "vatSeriesNumber", vatSeriesNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reading uses the same names as toXML, and each read replaces the current field value.
        bin = XHelper.readString(elm, "bin");
        registrationId = XHelper.readString(elm, "registrationId");
        vatSeriesNumber = XHelper.readString(elm, "vatSeriesNumber");
    }
}
