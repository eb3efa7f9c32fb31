package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps CarInfoType. Every element is optional, so any getter may return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarInfoType", propOrder = {
    "carCategories",
    "numberAvailableSeats",
    "directCarriage",
    "twoStorey"
})
public class CarInfoType {

    @XmlElement(name = "CarCategories")
    protected CarCategoriesType carCategories;
    // This seat count is held as a String and is not validated as a number. Callers must parse it
    // themselves and handle bad text.
    @XmlElement(name = "NumberAvailableSeats")
    protected String numberAvailableSeats;
    @XmlElement(name = "DirectCarriage")
    protected DirectCarriageType directCarriage;
    // A Boolean wrapper is used so an absent element (null) can be told apart from an explicit
    // false.
    @XmlElement(name = "TwoStorey")
    protected Boolean twoStorey;

    /**
     * Gets the value of the carCategories property.
     * 
     * @return
     *     possible object is
     *     {@link CarCategoriesType }
     *     
     */
    public CarCategoriesType getCarCategories() {
        return carCategories;
    }

    /**
     * Sets the value of the carCategories property.
     * 
     * @param value
     *     allowed object is
     *     {@link CarCategoriesType }
     *     
     */
    public void setCarCategories(CarCategoriesType value) {
        this.carCategories = value;
    }

    /**
     * Gets the value of the numberAvailableSeats property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumberAvailableSeats() {
        return numberAvailableSeats;
    }

    /**
     * Sets the value of the numberAvailableSeats property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumberAvailableSeats(String value) {
        this.numberAvailableSeats = value;
    }

    /**
     * Gets the value of the directCarriage property.
     * 
     * @return
     *     possible object is
     *     {@link DirectCarriageType }
     *     
     */
    public DirectCarriageType getDirectCarriage() {
        return directCarriage;
    }

    /**
     * Sets the value of the directCarriage property.
     * 
     * @param value
     *     allowed object is
     *     {@link DirectCarriageType }
     *     
     */
    public void setDirectCarriage(DirectCarriageType value) {
        this.directCarriage = value;
    }

    /**
     * Gets the value of the twoStorey property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTwoStorey() {
        return twoStorey;
    }

    /**
     * Sets the value of the twoStorey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTwoStorey(Boolean value) {
        this.twoStorey = value;
    }

}
