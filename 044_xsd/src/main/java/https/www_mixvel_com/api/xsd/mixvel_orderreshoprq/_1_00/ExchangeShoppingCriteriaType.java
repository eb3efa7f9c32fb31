package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.FlightCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OwnerCodeCriteriaType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**

 Exchange (Reissue/Refund) shopping criteria type

 <p>Java class for ExchangeShoppingCriteriaType complex type.

 <p>The following schema fragment specifies the expected content contained within this class.

 <pre>
 &lt;complexType name="ExchangeShoppingCriteriaType"&gt;
 &lt;complexContent&gt;
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 &lt;sequence&gt;
 &lt;element name="CarrierCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRQ/1_00}CarrierFlightType" maxOccurs="unbounded" minOccurs="0"/&gt;
 &lt;element name="FlightCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}FlightCriteriaType" minOccurs="0"/&gt;
 &lt;element name="OwnerCodeCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}OwnerCodeCriteriaType" minOccurs="0"/&gt;
 &lt;/sequence&gt;
 &lt;/restriction&gt;
 &lt;/complexContent&gt;
 &lt;/complexType&gt;
 </pre>


 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeShoppingCriteriaType", propOrder = {
                                                             "carrierCriteria",
                                                             "flightCriteria",
                                                             "ownerCodeCriteria"
})
public class ExchangeShoppingCriteriaType
{

    // Optional and repeatable list of carrier criteria, written before FlightCriteria and
    // OwnerCodeCriteria.
    @XmlElement(name = "CarrierCriteria")
    protected List<CarrierFlightType> carrierCriteria;
    // Optional; null when absent.
    @XmlElement(name = "FlightCriteria")
    protected FlightCriteriaType flightCriteria;
    // Optional; null when absent.
    @XmlElement(name = "OwnerCodeCriteria")
    protected OwnerCodeCriteriaType ownerCodeCriteria;

    /**
     * Gets the value of the carrierCriteria property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carrierCriteria property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getCarrierCriteria().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CarrierFlightType }
     *
     *
     */
    public List<CarrierFlightType> getCarrierCriteria() {
        // Lazily created, so an untouched object marshals with no CarrierCriteria elements.
        if (carrierCriteria == null) {
            carrierCriteria = new ArrayList<CarrierFlightType>();
        }
        return this.carrierCriteria;
    }

    /**

     * @return
     *     possible object is
     *     {@link FlightCriteriaType }
     *
     */
    public FlightCriteriaType getFlightCriteria() {
        return flightCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link FlightCriteriaType }
     *
     */
    public void setFlightCriteria(FlightCriteriaType value) {
        this.flightCriteria = value;
    }

    /**

     * @return
     *     possible object is
     *     {@link OwnerCodeCriteriaType }
     *
     */
    public OwnerCodeCriteriaType getOwnerCodeCriteria() {
        return ownerCodeCriteria;
    }

    /**

     * @param value
     *     allowed object is
     *     {@link OwnerCodeCriteriaType }
     *
     */
    public void setOwnerCodeCriteria(OwnerCodeCriteriaType value) {
        this.ownerCodeCriteria = value;
    }

}
