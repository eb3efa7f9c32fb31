package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.ContactPersonType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelOrderCreateType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="HotelOrderCreateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel}ContactPerson" minOccurs="0"/&gt;
 *         &lt;element name="Rooms" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}RoomsType"/&gt;
 *         &lt;element name="SelectedHotelOffer" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}SelectedHotelOfferType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelOrderCreateType", propOrder = {
    "contactPerson",
    "rooms",
    "selectedHotelOffer"
})
public class HotelOrderCreateType {

    // ContactPerson is optional and is written first; the propOrder above fixes the element
    // sequence, so reordering these fields alone does not change the XML order.
    @XmlElement(name = "ContactPerson")
    protected ContactPersonType contactPerson;
    // Rooms is required by the schema, yet nothing here prevents null; a null value is simply left
    // out when marshalling, which a validating receiver would reject.
    @XmlElement(name = "Rooms", required = true)
    protected RoomsType rooms;
    // SelectedHotelOffer is required and must come after Rooms in the output, as set by propOrder.
    @XmlElement(name = "SelectedHotelOffer", required = true)
    protected SelectedHotelOfferType selectedHotelOffer;

    /**
     * Gets the value of the contactPerson property.
     * 
     * @return
     *     possible object is
     *     {@link ContactPersonType }
     *     
     */
    public ContactPersonType getContactPerson() {
        return contactPerson;
    }

    /**
     * Sets the value of the contactPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactPersonType }
     *     
     */
    public void setContactPerson(ContactPersonType value) {
        this.contactPerson = value;
    }

    /**
     * Gets the value of the rooms property.
     * 
     * @return
     *     possible object is
     *     {@link RoomsType }
     *     
     */
    public RoomsType getRooms() {
        // Returns null until set or unmarshalled, even though the element is required.
        return rooms;
    }

    /**
     * Sets the value of the rooms property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoomsType }
     *     
     */
    public void setRooms(RoomsType value) {
        this.rooms = value;
    }

    /**
     * Gets the value of the selectedHotelOffer property.
     * 
     * @return
     *     possible object is
     *     {@link SelectedHotelOfferType }
     *     
     */
    public SelectedHotelOfferType getSelectedHotelOffer() {
        return selectedHotelOffer;
    }

    /**
     * Sets the value of the selectedHotelOffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectedHotelOfferType }
     *     
     */
    public void setSelectedHotelOffer(SelectedHotelOfferType value) {
        this.selectedHotelOffer = value;
    }

}
