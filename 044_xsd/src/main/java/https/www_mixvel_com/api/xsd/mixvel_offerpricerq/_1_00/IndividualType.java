/*
 * Describes a person by birth date, gender code, given names, middle names and surname, written in
 * that order. Given and middle names are lists, so several elements of each may appear, while
 * birth date, gender and surname are single values.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.GenderCodeType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndividualType", propOrder = {
    "birthdate",
    "genderCode",
    "givenName",
    "middleName",
    "surname"
})
public class IndividualType {

    // Declared as xsd:date. The calendar object is stored and returned by reference, so changes
    // made to it after it is set show up here.
    @XmlElement(name = "Birthdate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar birthdate;
    @XmlElement(name = "GenderCode", required = true)
    protected GenderCodeType genderCode;
    @XmlElement(name = "GivenName", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> givenName;
    @XmlElement(name = "MiddleName", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> middleName;
    @XmlElement(name = "Surname", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String surname;

    
    public XMLGregorianCalendar getBirthdate() {
        return birthdate;
    }

    
    public void setBirthdate(XMLGregorianCalendar value) {
        this.birthdate = value;
    }

     
    public GenderCodeType getGenderCode() {
        return genderCode;
    }

    
    public void setGenderCode(GenderCodeType value) {
        this.genderCode = value;
    }

     
    // Returns the live list, created on the first call. Each string becomes one GivenName element,
    // and each is whitespace-collapsed on reading, so "  X   Y " becomes "X Y".
    public List<String> getGivenName() {
        if (givenName == null) {
            givenName = new ArrayList<String>();
        }
        return this.givenName;
    }

     
    // Follows the same live-list pattern as the given names; although marked required, an empty
    // list writes no MiddleName element at all.
    public List<String> getMiddleName() {
        if (middleName == null) {
            middleName = new ArrayList<String>();
        }
        return this.middleName;
    }

     
    public String getSurname() {
        return surname;
    }

     
    public void setSurname(String value) {
        this.surname = value;
    }

}
