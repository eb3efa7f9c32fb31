package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SeatonLegType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SeatonLegType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="EmdRouteID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="OccupationStatusCode" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="PriceComponent" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}PriceType" minOccurs="0"/&gt;
 *         &lt;element name="Seat" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}SeatType"/&gt;
 *         &lt;element name="SeatAssignmentAssociations" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}SeatAssignmentAssociationsType"/&gt;
 *         &lt;element name="ServiceDefinitionRefID" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatonLegType", propOrder = {
    "emdRouteID",
    "occupationStatusCode",
    "priceComponent",
    "seat",
    "seatAssignmentAssociations",
    "serviceDefinitionRefID"
})
public class SeatonLegType {

    // CollapsedStringAdapter trims the value and squeezes internal whitespace runs into single
    // spaces, so "  A   B " reads as "A B". Compare IDs only after this normalisation.
    @XmlElement(name = "EmdRouteID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String emdRouteID;
    // The same token collapsing applies here, so surrounding or repeated whitespace in the status
    // code is never kept.
    @XmlElement(name = "OccupationStatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String occupationStatusCode;
    // PriceComponent is optional. Null means no price element is written.
    @XmlElement(name = "PriceComponent")
    protected PriceType priceComponent;
    // Seat is required by the schema, but the setter accepts null, which then omits the element.
    @XmlElement(name = "Seat", required = true)
    protected SeatType seat;
    // SeatAssignmentAssociations is required here, even though both of its children are optional.
    // An empty instance still writes the wrapper element.
    @XmlElement(name = "SeatAssignmentAssociations", required = true)
    protected SeatAssignmentAssociationsType seatAssignmentAssociations;
    // This is token-collapsed like the other ID fields.
    @XmlElement(name = "ServiceDefinitionRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String serviceDefinitionRefID;

    /**
     * Gets the value of the emdRouteID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmdRouteID() {
        return emdRouteID;
    }

    /**
     * Sets the value of the emdRouteID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmdRouteID(String value) {
        this.emdRouteID = value;
    }

    /**
     * Gets the value of the occupationStatusCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOccupationStatusCode() {
        return occupationStatusCode;
    }

    /**
     * Sets the value of the occupationStatusCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOccupationStatusCode(String value) {
        this.occupationStatusCode = value;
    }

    /**
     * Gets the value of the priceComponent property.
     * 
     * @return
     *     possible object is
     *     {@link PriceType }
     *     
     */
    public PriceType getPriceComponent() {
        return priceComponent;
    }

    /**
     * Sets the value of the priceComponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link PriceType }
     *     
     */
    public void setPriceComponent(PriceType value) {
        this.priceComponent = value;
    }

    /**
     * Gets the value of the seat property.
     * 
     * @return
     *     possible object is
     *     {@link SeatType }
     *     
     */
    public SeatType getSeat() {
        return seat;
    }

    /**
     * Sets the value of the seat property.
     * 
     * @param value
     *     allowed object is
     *     {@link SeatType }
     *     
     */
    public void setSeat(SeatType value) {
        this.seat = value;
    }

    /**
     * Gets the value of the seatAssignmentAssociations property.
     * 
     * @return
     *     possible object is
     *     {@link SeatAssignmentAssociationsType }
     *     
     */
    public SeatAssignmentAssociationsType getSeatAssignmentAssociations() {
        return seatAssignmentAssociations;
    }

    /**
     * Sets the value of the seatAssignmentAssociations property.
     * 
     * @param value
     *     allowed object is
     *     {@link SeatAssignmentAssociationsType }
     *     
     */
    public void setSeatAssignmentAssociations(SeatAssignmentAssociationsType value) {
        this.seatAssignmentAssociations = value;
    }

    /**
     * Gets the value of the serviceDefinitionRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceDefinitionRefID() {
        return serviceDefinitionRefID;
    }

    /**
     * Sets the value of the serviceDefinitionRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceDefinitionRefID(String value) {
        this.serviceDefinitionRefID = value;
    }

}
