package https.www_mixvel_com.api.xsd.mixvel._1_01;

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

/**
 * <p>Java class for IndividualType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndividualType", propOrder = {
    "birthdate",
    "genderCode",
    "givenName",
    "middleName",
    "surname"
})
public class IndividualType {

    // The value is mapped to xs:date. The calendar is mutable and the setter keeps the caller's
    // instance, so later changes to it alter this value.
    @XmlElement(name = "Birthdate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar birthdate;

    // GenderCode is optional, and a null value leaves the element out.
    @XmlElement(name = "GenderCode")
    protected GenderCodeType genderCode;

    // GivenName and MiddleName are repeatable, and each entry is collapsed separately on
    // unmarshal, while Surname is one required value. Output order is fixed by propOrder:
    // Birthdate, GenderCode, GivenName, MiddleName, Surname.
    @XmlElement(name = "GivenName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> givenName;

    @XmlElement(name = "MiddleName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected List<String> middleName;

    @XmlElement(name = "Surname", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String surname;

    /**
     * Gets the value of the birthdate property.
     */
    public XMLGregorianCalendar getBirthdate() {
        return birthdate;
    }

    /**
     * Sets the value of the birthdate property.
     */
    public void setBirthdate(XMLGregorianCalendar value) {
        this.birthdate = value;
    }

    /**
     * Gets the value of the genderCode property.
     */
    public GenderCodeType getGenderCode() {
        return genderCode;
    }

    /**
     * Sets the value of the genderCode property.
     */
    public void setGenderCode(GenderCodeType value) {
        this.genderCode = value;
    }

    /**
     * Gets the value of the givenName property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getGivenName() {
        // The list is created lazily and is live. Entry order is the order written to XML.
        if (givenName == null) {
            givenName = new ArrayList<String>();
        }
        return this.givenName;
    }

    /**
     * Gets the value of the middleName property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getMiddleName() {
        if (middleName == null) {
            middleName = new ArrayList<String>();
        }
        return this.middleName;
    }

    /**
     * Gets the value of the surname property.
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Sets the value of the surname property.
     */
    public void setSurname(String value) {
        this.surname = value;
    }

}
