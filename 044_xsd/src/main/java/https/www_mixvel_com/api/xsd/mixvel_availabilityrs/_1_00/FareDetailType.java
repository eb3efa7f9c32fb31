package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Info on segment fares.
 * 
 * <p>Java class for FareDetailType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FareDetailType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FareComponent" type="{https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00}FareComponentType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareDetailType", propOrder = {
    "fareComponent"
})
public class FareDetailType {

    // The schema requires at least one FareComponent, but nothing in this class checks it. An
    // empty list still marshals, and produces no FareComponent elements.
    @XmlElement(name = "FareComponent", required = true)
    protected List<FareComponentType> fareComponent;

    /**
     * Gets the value of the fareComponent property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fareComponent property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFareComponent().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FareComponentType }
     * 
     * 
     * @return
     *     The value of the fareComponent property.
     */
    public List<FareComponentType> getFareComponent() {
        // The list is created on first access, so this getter never returns null. Calling it on an
        // object that will be marshalled adds no elements.
        if (fareComponent == null) {
            fareComponent = new ArrayList<FareComponentType>();
        }
        // The live list is returned, so callers change this object directly. There is no setter,
        // so replacing the whole list means clearing it and adding items again.
        return this.fareComponent;
    }

}
