package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelPax complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelPax", propOrder = {
    "ageMeasure",
    "ptc"
})
public class HotelPax {

    // Boxed Integer so an absent AgeMeasure stays null instead of reading as age 0.
    @XmlElement(name = "AgeMeasure")
    protected Integer ageMeasure;
    // Required passenger type code; field named ptc but exposed through getPTC and setPTC, which
    // JAXB ignores because it binds fields.
    @XmlElement(name = "PTC", required = true)
    protected PTCHotelsType ptc;

    /**
     * Gets the value of the ageMeasure property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getAgeMeasure() {
        return ageMeasure;
    }

    /**
     * Sets the value of the ageMeasure property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAgeMeasure(Integer value) {
        this.ageMeasure = value;
    }

    /**
     * Gets the value of the ptc property.
     * 
     * @return
     *     possible object is
     *     {@link PTCHotelsType }
     *     
     */
    public PTCHotelsType getPTC() {
        return ptc;
    }

    /**
     * Sets the value of the ptc property.
     * 
     * @param value
     *     allowed object is
     *     {@link PTCHotelsType }
     *     
     */
    public void setPTC(PTCHotelsType value) {
        this.ptc = value;
    }

}
