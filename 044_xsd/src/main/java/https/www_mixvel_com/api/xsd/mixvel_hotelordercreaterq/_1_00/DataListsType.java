package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataListsType complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="DataListsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PaxList" type="{https://www.mixvel.com/API/XSD/Mixvel_HotelOrderCreateRQ/1_00}HotelReservationPaxListType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataListsType", propOrder = {
    "paxList"
})
public class DataListsType {

    // PaxList may be absent, so this field stays null after unmarshalling when the element is
    // missing; callers must check before reading the passenger list.
    @XmlElement(name = "PaxList")
    protected HotelReservationPaxListType paxList;

    /**
     * Gets the value of the paxList property.
     * 
     * @return
     *     possible object is
     *     {@link HotelReservationPaxListType }
     *     
     */
    public HotelReservationPaxListType getPaxList() {
        return paxList;
    }

    /**
     * Sets the value of the paxList property.
     * 
     * @param value
     *     allowed object is
     *     {@link HotelReservationPaxListType }
     *     
     */
    public void setPaxList(HotelReservationPaxListType value) {
        // No check is made here; setting null drops the PaxList element from the marshalled XML.
        this.paxList = value;
    }

}
