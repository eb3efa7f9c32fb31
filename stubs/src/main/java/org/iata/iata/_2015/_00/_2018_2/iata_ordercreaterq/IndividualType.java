/*
 * Stand-in of the IATA NDC 18.2 message class IndividualType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndividualType", propOrder = {
    "genderCode",
    "givenName",
    "individualID",
    "middleName",
    "surname"
})
public class IndividualType {

    @XmlElement(name = "GenderCode")
    protected GenderCodeContentType genderCode;
    @XmlElement(name = "GivenName")
    protected List<String> givenName;
    @XmlElement(name = "IndividualID")
    protected String individualID;
    @XmlElement(name = "MiddleName")
    protected List<String> middleName;
    @XmlElement(name = "Surname")
    protected String surname;

    public void setGenderCode(GenderCodeContentType value) {
        this.genderCode = value;
    }

    public List<String> getGivenName() {
        if (givenName == null) {
            givenName = new ArrayList<>();
        }
        return this.givenName;
    }

    public void setIndividualID(String value) {
        this.individualID = value;
    }

    public List<String> getMiddleName() {
        if (middleName == null) {
            middleName = new ArrayList<>();
        }
        return this.middleName;
    }

    public void setSurname(String value) {
        this.surname = value;
    }
}
