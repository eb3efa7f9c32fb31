package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Date information about the option validity / effectivity period
 * 
 * <p>Java class for AirlineProfileDateInformationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AirlineProfileDateInformationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DirectionRangeStart" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="DirectionRangeEnd" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirlineProfileDateInformationType", propOrder = {
    "directionRangeStart",
    "directionRangeEnd"
})
public class AirlineProfileDateInformationType {

    // The field is marked required, but nothing checks that on set, so the value can still be null
    // until marshalling or schema validation.
    @XmlElement(name = "DirectionRangeStart", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar directionRangeStart;
    // The schema type is date, so only the year, month, day and optional timezone parts are
    // written. Nothing here enforces that the end comes on or after the start.
    @XmlElement(name = "DirectionRangeEnd", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar directionRangeEnd;

    /**
     * Gets the value of the directionRangeStart property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDirectionRangeStart() {
        return directionRangeStart;
    }

    /**
     * Sets the value of the directionRangeStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDirectionRangeStart(XMLGregorianCalendar value) {
        this.directionRangeStart = value;
    }

    /**
     * Gets the value of the directionRangeEnd property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDirectionRangeEnd() {
        return directionRangeEnd;
    }

    /**
     * Sets the value of the directionRangeEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDirectionRangeEnd(XMLGregorianCalendar value) {
        this.directionRangeEnd = value;
    }

}
