package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AvailableTariffsType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="AvailableTariffsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Desc" type="{https://www.mixvel.com/API/xsd/mixvel/1.01}DescType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailableTariffsType", propOrder = {
    "desc"
})
public class AvailableTariffsType {

    // The list stays null until first accessed. When no Desc element is present, the field is
    // still null after unmarshal, but getDesc() returns an empty list.
    @XmlElement(name = "Desc")
    protected List<DescType> desc;

    /**
     * Gets the value of the desc property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the desc property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDesc().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescType }
     *
     *
     */
    public List<DescType> getDesc() {
        // Lazy creation means callers never see null, and it also means adding to the returned
        // list is the only way to fill it, since no setter exists.
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

}
