/*
 * Stand-in of the IATA NDC 18.2 message class IdentityDocType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityDocType", propOrder = {
    "birthdate",
    "citizenshipCountryCode",
    "expiryDate",
    "identityDocID",
    "identityDocTypeCode",
    "issuingCountryCode"
})
public class IdentityDocType {

    @XmlElement(name = "Birthdate")
    protected XMLGregorianCalendar birthdate;
    @XmlElement(name = "CitizenshipCountryCode")
    protected String citizenshipCountryCode;
    @XmlElement(name = "ExpiryDate")
    protected XMLGregorianCalendar expiryDate;
    @XmlElement(name = "IdentityDocID")
    protected String identityDocID;
    @XmlElement(name = "IdentityDocTypeCode")
    protected String identityDocTypeCode;
    @XmlElement(name = "IssuingCountryCode")
    protected String issuingCountryCode;

    public void setBirthdate(XMLGregorianCalendar value) {
        this.birthdate = value;
    }

    public void setCitizenshipCountryCode(String value) {
        this.citizenshipCountryCode = value;
    }

    public void setExpiryDate(XMLGregorianCalendar value) {
        this.expiryDate = value;
    }

    public void setIdentityDocID(String value) {
        this.identityDocID = value;
    }

    public void setIdentityDocTypeCode(String value) {
        this.identityDocTypeCode = value;
    }

    public void setIssuingCountryCode(String value) {
        this.issuingCountryCode = value;
    }
}
