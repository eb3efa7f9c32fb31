package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Сведения о комиссионном вознаграждении, включаемом в цены предложений.
 * 		
 * 
 * <p>Java class for CommissionIncludedType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CommissionIncludedType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Commission" type="{https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01}CommissionType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionIncludedType", propOrder = {
    "commission"
})
public class CommissionIncludedType {

    // Required element with maxOccurs unbounded, so a valid document carries at least one
    // Commission. JAXB does not enforce that on marshalling: an empty list writes no Commission
    // element at all.
    @XmlElement(name = "Commission", required = true)
    protected List<CommissionType> commission;

    /**
     * Gets the value of the commission property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commission property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommission().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommissionType }
     * 
     * 
     */
    public List<CommissionType> getCommission() {
        // Created lazily so callers never receive null. An unmarshalled document without
        // Commission elements and a freshly built object both yield an empty, mutable list here.
        if (commission == null) {
            commission = new ArrayList<CommissionType>();
        }
        // The field itself is returned, so additions and removals by the caller change what is
        // marshalled.
        return this.commission;
    }

}
