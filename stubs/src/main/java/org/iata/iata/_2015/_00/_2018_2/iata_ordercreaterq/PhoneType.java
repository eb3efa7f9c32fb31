/*
 * Stand-in of the IATA NDC 18.2 message class PhoneType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Setters only here; the xjc-generated class also has getCountryDialingCode and getPhoneNumber.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneType", propOrder = {
    "countryDialingCode",
    "phoneNumber"
})
public class PhoneType {

    @XmlElement(name = "CountryDialingCode")
    protected String countryDialingCode;
    @XmlElement(name = "PhoneNumber")
    protected BigDecimal phoneNumber;

    public void setCountryDialingCode(String value) {
        this.countryDialingCode = value;
    }

    public void setPhoneNumber(BigDecimal value) {
        this.phoneNumber = value;
    }
}
