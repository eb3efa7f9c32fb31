package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Operating airline schedule details and statistics for an offered booking class
 * 
 * <p>Java class for PaxSegmentScheduleType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PaxSegmentScheduleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OperationDays" type="{http://www.mixvel.com/api/xsd/Mixvel_AirlineProfilers/1_01/}OperationDaysType"/>
 *         &lt;element name="OperationDates" type="{http://www.w3.org/2001/XMLSchema}date" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ServiceLevels" type="{http://www.mixvel.com/api/xsd/Mixvel_AirlineProfilers/1_01/}ServiceLevelsType" minOccurs="0"/>
 *         &lt;element name="PaxSegmentRefID" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="RBD_Hierarchy" type="{http://www.mixvel.com/api/xsd/Mixvel_AirlineProfilers/1_01/}RBDHierarchyType" minOccurs="0"/>
 *         &lt;element name="ScheduleDateInformation" type="{http://www.mixvel.com/api/xsd/Mixvel_AirlineProfilers/1_01/}ScheduleDateInformationType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentScheduleType", propOrder = {
    "operationDays",
    "operationDates",
    "serviceLevels",
    "paxSegmentRefID",
    "rbdHierarchy",
    "scheduleDateInformation"
})
public class PaxSegmentScheduleType {

    // OperationDays, PaxSegmentRefID and ScheduleDateInformation are required. The other three
    // fields are optional.
    @XmlElement(name = "OperationDays", required = true)
    protected OperationDaysType operationDays;
    // Each date is stored as an XMLGregorianCalendar but written with the xs:date schema type, so
    // any time fields set on it do not reach the XML date value.
    @XmlElement(name = "OperationDates")
    @XmlSchemaType(name = "date")
    protected List<XMLGregorianCalendar> operationDates;
    @XmlElement(name = "ServiceLevels")
    protected ServiceLevelsType serviceLevels;
    // The token is whitespace-collapsed on read, so it matches PaxSegment IDs even when the source
    // padded them.
    @XmlElement(name = "PaxSegmentRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;
    // The Java name rbdHierarchy maps to the element RBD_Hierarchy, and the getter and setter are
    // named with RBD in capitals.
    @XmlElement(name = "RBD_Hierarchy")
    protected RBDHierarchyType rbdHierarchy;
    @XmlElement(name = "ScheduleDateInformation", required = true)
    protected ScheduleDateInformationType scheduleDateInformation;

    /**
     * Gets the value of the operationDays property.
     * 
     * @return
     *     possible object is
     *     {@link OperationDaysType }
     *     
     */
    public OperationDaysType getOperationDays() {
        return operationDays;
    }

    /**
     * Sets the value of the operationDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperationDaysType }
     *     
     */
    public void setOperationDays(OperationDaysType value) {
        this.operationDays = value;
    }

    /**
     * Gets the value of the operationDates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operationDates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperationDates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XMLGregorianCalendar }
     * 
     * 
     */
    public List<XMLGregorianCalendar> getOperationDates() {
        // Lazy creation here follows the same pattern as the other list getters and returns the
        // live list, never null.
        if (operationDates == null) {
            operationDates = new ArrayList<XMLGregorianCalendar>();
        }
        return this.operationDates;
    }

    /**
     * Gets the value of the serviceLevels property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceLevelsType }
     *     
     */
    public ServiceLevelsType getServiceLevels() {
        return serviceLevels;
    }

    /**
     * Sets the value of the serviceLevels property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceLevelsType }
     *     
     */
    public void setServiceLevels(ServiceLevelsType value) {
        this.serviceLevels = value;
    }

    /**
     * Gets the value of the paxSegmentRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    /**
     * Sets the value of the paxSegmentRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    /**
     * Gets the value of the rbdHierarchy property.
     * 
     * @return
     *     possible object is
     *     {@link RBDHierarchyType }
     *     
     */
    public RBDHierarchyType getRBDHierarchy() {
        return rbdHierarchy;
    }

    /**
     * Sets the value of the rbdHierarchy property.
     * 
     * @param value
     *     allowed object is
     *     {@link RBDHierarchyType }
     *     
     */
    public void setRBDHierarchy(RBDHierarchyType value) {
        this.rbdHierarchy = value;
    }

    /**
     * Gets the value of the scheduleDateInformation property.
     * 
     * @return
     *     possible object is
     *     {@link ScheduleDateInformationType }
     *     
     */
    public ScheduleDateInformationType getScheduleDateInformation() {
        return scheduleDateInformation;
    }

    /**
     * Sets the value of the scheduleDateInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScheduleDateInformationType }
     *     
     */
    public void setScheduleDateInformation(ScheduleDateInformationType value) {
        this.scheduleDateInformation = value;
    }

}
