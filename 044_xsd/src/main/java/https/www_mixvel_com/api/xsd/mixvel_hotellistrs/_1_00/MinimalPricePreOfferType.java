package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceDetailsType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Минимальная цена предложения
 * 
 * <p>Java class for MinimalPricePreOfferType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MinimalPricePreOfferType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCode" minOccurs="0"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}Room"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel/1_01}TotalAmount" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MinimalPricePreOfferType", propOrder = {
    "ownerCode",
    "room",
    "totalAmount"
})
public class MinimalPricePreOfferType {

    // OwnerCode and TotalAmount are optional and may be null. Room is required. OwnerCode and
    // TotalAmount use types from the shared _1_01 package.
    @XmlElement(name = "OwnerCode", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected OwnerCodeType ownerCode;
    // Room uses RoomsCitySearchInfoType, even though the element is named Room.
    @XmlElement(name = "Room", required = true)
    protected RoomsCitySearchInfoType room;
    // Optional, so a pre-offer may arrive without any price. Callers must handle null before
    // comparing minimum prices.
    @XmlElement(name = "TotalAmount", namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
    protected PriceDetailsType totalAmount;

    /**
     * Gets the value of the ownerCode property.
     * 
     * @return
     *     possible object is
     *     {@link OwnerCodeType }
     *     
     */
    public OwnerCodeType getOwnerCode() {
        return ownerCode;
    }

    /**
     * Sets the value of the ownerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link OwnerCodeType }
     *     
     */
    public void setOwnerCode(OwnerCodeType value) {
        this.ownerCode = value;
    }

    /**
     * Gets the value of the room property.
     * 
     * @return
     *     possible object is
     *     {@link RoomsCitySearchInfoType }
     *     
     */
    public RoomsCitySearchInfoType getRoom() {
        return room;
    }

    /**
     * Sets the value of the room property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoomsCitySearchInfoType }
     *     
     */
    public void setRoom(RoomsCitySearchInfoType value) {
        this.room = value;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return
     *     possible object is
     *     {@link PriceDetailsType }
     *     
     */
    public PriceDetailsType getTotalAmount() {
        // Returns null when the TotalAmount element was omitted.
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceDetailsType }
     *     
     */
    public void setTotalAmount(PriceDetailsType value) {
        this.totalAmount = value;
    }

}
