package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Contains price class properties list.
 *         </p>
 * 
 *         <p>
 *         Java class for PriceClassListType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassListType", propOrder = {
    "priceClass"
})
public class PriceClassListType {

    // Required by the schema, yet an empty list is still marshalled with no PriceClass elements.
    @XmlElement(name = "PriceClass", required = true)
    protected List<PriceClassType> priceClass;

    /**
     * Gets the value of the priceClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the priceClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPriceClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PriceClassType }
     * 
     * 
     */
    public List<PriceClassType> getPriceClass() {
        // Lazy creation means this getter never returns null, even when the XML had no PriceClass.
        if (priceClass == null) {
            priceClass = new ArrayList<PriceClassType>();
        }
        return this.priceClass;
    }

}
