package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CarrierCriteriaType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of ShoppingCriteriaType.
 * 
 * <p>Java class for ShoppingCriteriaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShoppingCriteriaType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CarrierCriteria" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}CarrierCriteriaType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="FlightCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}FlightCriteriaType" minOccurs="0"/&gt;
 *         &lt;element name="SegmentStatusCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}SegmentStatusCriteriaType" minOccurs="0"/&gt;
 *         &lt;element name="FlightCharterCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}FlightCharterCriteriaType" minOccurs="0"/&gt;
 *         &lt;element name="ConnectionCriteria" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00}ConnectionCriteriaType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShoppingCriteriaType", propOrder = {
    "carrierCriteria",
    "flightCriteria",
    "segmentStatusCriteria",
    "flightCharterCriteria",
    "connectionCriteria"
})
public class ShoppingCriteriaType {

    // Every child here is optional; an empty ShoppingCriteria element is valid.
    @XmlElement(name = "CarrierCriteria")
    protected List<CarrierCriteriaType> carrierCriteria;
    // Single optional child; null leaves it out.
    @XmlElement(name = "FlightCriteria")
    protected FlightCriteriaType flightCriteria;
    // Holds the three status flags, each of which may itself be null.
    @XmlElement(name = "SegmentStatusCriteria")
    protected SegmentStatusCriteriaType segmentStatusCriteria;
    // Single optional child; null leaves it out.
    @XmlElement(name = "FlightCharterCriteria")
    protected FlightCharterCriteriaType flightCharterCriteria;
    // Output order follows propOrder, with ConnectionCriteria last.
    @XmlElement(name = "ConnectionCriteria")
    protected ConnectionCriteriaType connectionCriteria;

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
     * <pre>
     *    getCarrierCriteria().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CarrierCriteriaType }
     * 
     * 
     * @return
     *     The value of the carrierCriteria property.
     */
    public List<CarrierCriteriaType> getCarrierCriteria() {
        // Built empty on first access, so this never returns null and there is no setter.
        if (carrierCriteria == null) {
            carrierCriteria = new ArrayList<CarrierCriteriaType>();
        }
        // Live list; additions go straight into this object.
        return this.carrierCriteria;
    }

    /**
     * Gets the value of the flightCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link FlightCriteriaType }
     *     
     */
    public FlightCriteriaType getFlightCriteria() {
        // Null when absent.
        return flightCriteria;
    }

    /**
     * Sets the value of the flightCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlightCriteriaType }
     *     
     */
    public void setFlightCriteria(FlightCriteriaType value) {
        this.flightCriteria = value;
    }

    /**
     * Gets the value of the segmentStatusCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link SegmentStatusCriteriaType }
     *     
     */
    public SegmentStatusCriteriaType getSegmentStatusCriteria() {
        // Null when absent.
        return segmentStatusCriteria;
    }

    /**
     * Sets the value of the segmentStatusCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link SegmentStatusCriteriaType }
     *     
     */
    public void setSegmentStatusCriteria(SegmentStatusCriteriaType value) {
        this.segmentStatusCriteria = value;
    }

    /**
     * Gets the value of the flightCharterCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link FlightCharterCriteriaType }
     *     
     */
    public FlightCharterCriteriaType getFlightCharterCriteria() {
        // Null when absent.
        return flightCharterCriteria;
    }

    /**
     * Sets the value of the flightCharterCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link FlightCharterCriteriaType }
     *     
     */
    public void setFlightCharterCriteria(FlightCharterCriteriaType value) {
        this.flightCharterCriteria = value;
    }

    /**
     * Gets the value of the connectionCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link ConnectionCriteriaType }
     *     
     */
    public ConnectionCriteriaType getConnectionCriteria() {
        // Null when absent.
        return connectionCriteria;
    }

    /**
     * Sets the value of the connectionCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConnectionCriteriaType }
     *     
     */
    public void setConnectionCriteria(ConnectionCriteriaType value) {
        // Stores the reference as given.
        this.connectionCriteria = value;
    }

}
