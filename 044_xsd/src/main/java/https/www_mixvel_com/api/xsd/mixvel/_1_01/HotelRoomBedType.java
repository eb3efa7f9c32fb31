package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelRoomBedType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelRoomBedType", propOrder = {
    "isExtraBed",
    "bedName",
    "bedsAmount"
})
public class HotelRoomBedType {

    // Boxed Boolean so an absent flag reads as null rather than false.
    @XmlElement(name = "IsExtraBed")
    protected Boolean isExtraBed;
    // Free text, not collapsed, so whitespace is preserved as received.
    @XmlElement(name = "BedName")
    protected String bedName;
    // Boxed Integer: null means no count was given, distinct from zero beds.
    @XmlElement(name = "BedsAmount")
    protected Integer bedsAmount;

    /**
     * Gets the value of the isExtraBed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsExtraBed() {
        return isExtraBed;
    }

    /**
     * Sets the value of the isExtraBed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsExtraBed(Boolean value) {
        this.isExtraBed = value;
    }

    /**
     * Gets the value of the bedName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBedName() {
        return bedName;
    }

    /**
     * Sets the value of the bedName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBedName(String value) {
        this.bedName = value;
    }

    /**
     * Gets the value of the bedsAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBedsAmount() {
        return bedsAmount;
    }

    /**
     * Sets the value of the bedsAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBedsAmount(Integer value) {
        this.bedsAmount = value;
    }

}
