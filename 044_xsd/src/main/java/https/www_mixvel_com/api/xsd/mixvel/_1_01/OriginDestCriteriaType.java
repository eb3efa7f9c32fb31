package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OriginDestCriteriaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestCriteriaType", propOrder = {
    "cabinType",
    "calendarDateCriteria",
    "carrierPrefRefID",
    "connectionPrefRefID",
    "destArrivalCriteria",
    "originDepCriteria",
    "originDestID"
})
public class OriginDestCriteriaType {

    // propOrder fixes the XML sequence as listed, which here is alphabetical. Renaming a field
    // without updating propOrder makes JAXB reject the class when the context is created.
    @XmlElement(name = "CabinType")
    protected List<ShoppingRequestCabinTypeType> cabinType;

    // This element is optional. A null value leaves CalendarDateCriteria out of the output.
    @XmlElement(name = "CalendarDateCriteria")
    protected CalendarDateCriteriaType calendarDateCriteria;

    // Each carrier preference reference is collapsed separately. Repeated IDs are kept as given.
    @XmlElement(name = "CarrierPrefRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> carrierPrefRefID;

    // This is a single optional reference, unlike the carrier preference list beside it.
    @XmlElement(name = "ConnectionPrefRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String connectionPrefRefID;

    // DestArrivalCriteria and OriginDepCriteria are the two required children. Nothing here
    // prevents either from being null.
    @XmlElement(name = "DestArrivalCriteria", required = true)
    protected DestArrivalCriteriaType destArrivalCriteria;

    @XmlElement(name = "OriginDepCriteria", required = true)
    protected OriginDepCriteriaType originDepCriteria;

    // This identifier is optional. A value read from XML has its ends trimmed and inner whitespace
    // runs reduced to one space.
    @XmlElement(name = "OriginDestID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originDestID;

    /**
     * Gets the value of the cabinType property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<ShoppingRequestCabinTypeType> getCabinType() {
        // The list is created on first call. A null field and an empty list both produce no
        // CabinType elements.
        if (cabinType == null) {
            cabinType = new ArrayList<ShoppingRequestCabinTypeType>();
        }
        return this.cabinType;
    }

    /**
     * Gets the value of the calendarDateCriteria property.
     */
    public CalendarDateCriteriaType getCalendarDateCriteria() {
        return calendarDateCriteria;
    }

    /**
     * Sets the value of the calendarDateCriteria property.
     */
    public void setCalendarDateCriteria(CalendarDateCriteriaType value) {
        this.calendarDateCriteria = value;
    }

    /**
     * Gets the value of the carrierPrefRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getCarrierPrefRefID() {
        if (carrierPrefRefID == null) {
            carrierPrefRefID = new ArrayList<String>();
        }
        return this.carrierPrefRefID;
    }

    /**
     * Gets the value of the connectionPrefRefID property.
     */
    public String getConnectionPrefRefID() {
        return connectionPrefRefID;
    }

    /**
     * Sets the value of the connectionPrefRefID property.
     */
    public void setConnectionPrefRefID(String value) {
        this.connectionPrefRefID = value;
    }

    /**
     * Gets the value of the destArrivalCriteria property.
     */
    public DestArrivalCriteriaType getDestArrivalCriteria() {
        return destArrivalCriteria;
    }

    /**
     * Sets the value of the destArrivalCriteria property.
     */
    public void setDestArrivalCriteria(DestArrivalCriteriaType value) {
        this.destArrivalCriteria = value;
    }

    /**
     * Gets the value of the originDepCriteria property.
     */
    public OriginDepCriteriaType getOriginDepCriteria() {
        return originDepCriteria;
    }

    /**
     * Sets the value of the originDepCriteria property.
     */
    public void setOriginDepCriteria(OriginDepCriteriaType value) {
        this.originDepCriteria = value;
    }

    /**
     * Gets the value of the originDestID property.
     */
    public String getOriginDestID() {
        return originDestID;
    }

    /**
     * Sets the value of the originDestID property.
     */
    public void setOriginDestID(String value) {
        this.originDestID = value;
    }

}
