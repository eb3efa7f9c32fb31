package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps ConnectionCriteriaType. Only ConnectionPrefID is required, and every other field may be
 * null, meaning the element was not given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectionCriteriaType", propOrder = {
    "allowAirportChangeInd",
    "connectionPrefID",
    "connectionsOnly",
    "virtualInterlineInd",
    "maximumConnectionQty",
    "stationCriteria",
    "technicalStopsInd"
})
public class ConnectionCriteriaType {

    // With a Boolean, null means "not stated", which is different from an explicit false. Check
    // for null before unboxing.
    @XmlElement(name = "AllowAirportChangeInd")
    protected Boolean allowAirportChangeInd;
    // Required by the schema, but a null is not rejected when set or marshalled.
    @XmlElement(name = "ConnectionPrefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String connectionPrefID;
    // Optional flag. A null here means the element was absent.
    @XmlElement(name = "ConnectionsOnly")
    protected Boolean connectionsOnly;
    @XmlElement(name = "VirtualInterlineInd")
    protected Boolean virtualInterlineInd;
    // A BigInteger matches the schema type nonNegativeInteger, which is unbounded. The schema
    // allows no negative values, but the setter does not check this.
    @XmlElement(name = "MaximumConnectionQty")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maximumConnectionQty;
    // A nested criteria object. A null value leaves the element out entirely.
    @XmlElement(name = "StationCriteria")
    protected StationCriteriaType stationCriteria;
    // The default of true applies only to an empty element. An absent element leaves null, so null
    // must not be read as true.
    @XmlElement(name = "TechnicalStopsInd", defaultValue = "true")
    protected Boolean technicalStopsInd;

    /**
     * Gets the value of the allowAirportChangeInd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowAirportChangeInd() {
        return allowAirportChangeInd;
    }

    /**
     * Sets the value of the allowAirportChangeInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowAirportChangeInd(Boolean value) {
        this.allowAirportChangeInd = value;
    }

    /**
     * Gets the value of the connectionPrefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConnectionPrefID() {
        return connectionPrefID;
    }

    /**
     * Sets the value of the connectionPrefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConnectionPrefID(String value) {
        this.connectionPrefID = value;
    }

    /**
     * Gets the value of the connectionsOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isConnectionsOnly() {
        return connectionsOnly;
    }

    /**
     * Sets the value of the connectionsOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConnectionsOnly(Boolean value) {
        this.connectionsOnly = value;
    }

    /**
     * Gets the value of the virtualInterlineInd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isVirtualInterlineInd() {
        return virtualInterlineInd;
    }

    /**
     * Sets the value of the virtualInterlineInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setVirtualInterlineInd(Boolean value) {
        this.virtualInterlineInd = value;
    }

    /**
     * Gets the value of the maximumConnectionQty property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaximumConnectionQty() {
        return maximumConnectionQty;
    }

    /**
     * Sets the value of the maximumConnectionQty property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaximumConnectionQty(BigInteger value) {
        this.maximumConnectionQty = value;
    }

    /**
     * Gets the value of the stationCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link StationCriteriaType }
     *     
     */
    public StationCriteriaType getStationCriteria() {
        return stationCriteria;
    }

    /**
     * Sets the value of the stationCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link StationCriteriaType }
     *     
     */
    public void setStationCriteria(StationCriteriaType value) {
        this.stationCriteria = value;
    }

    /**
     * Gets the value of the technicalStopsInd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTechnicalStopsInd() {
        return technicalStopsInd;
    }

    /**
     * Sets the value of the technicalStopsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTechnicalStopsInd(Boolean value) {
        this.technicalStopsInd = value;
    }

}
