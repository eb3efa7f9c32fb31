package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for TimeType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TimeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ArrivalScheduledTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="DepScheduledTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="StateDuration" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeType", propOrder = {
    "arrivalScheduledTime",
    "depScheduledTime",
    "stateDuration"
})
public class TimeType {

    // xs:dateTime maps to XMLGregorianCalendar. The timezone is kept only when the source text
    // gives one.
    @XmlElement(name = "ArrivalScheduledTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arrivalScheduledTime;
    @XmlElement(name = "DepScheduledTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar depScheduledTime;
    // StateDuration is a free-form string and is not parsed as an xs:duration, so callers must
    // interpret its format themselves.
    @XmlElement(name = "StateDuration")
    protected String stateDuration;

    /**
     * Gets the value of the arrivalScheduledTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getArrivalScheduledTime() {
        return arrivalScheduledTime;
    }

    /**
     * Sets the value of the arrivalScheduledTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setArrivalScheduledTime(XMLGregorianCalendar value) {
        this.arrivalScheduledTime = value;
    }

    /**
     * Gets the value of the depScheduledTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDepScheduledTime() {
        return depScheduledTime;
    }

    /**
     * Sets the value of the depScheduledTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDepScheduledTime(XMLGregorianCalendar value) {
        this.depScheduledTime = value;
    }

    /**
     * Gets the value of the stateDuration property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStateDuration() {
        return stateDuration;
    }

    /**
     * Sets the value of the stateDuration property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStateDuration(String value) {
        this.stateDuration = value;
    }

}
