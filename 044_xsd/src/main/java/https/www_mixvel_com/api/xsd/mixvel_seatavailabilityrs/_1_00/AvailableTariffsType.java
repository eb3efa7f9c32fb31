package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DescType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AvailableTariffsType.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="AvailableTariffsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Desc" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}DescType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AvailableTariffsType", propOrder = {
        "desc"
})
public class AvailableTariffsType {

    // Each entry becomes one Desc element; an empty list writes none.
    @XmlElement(name = "Desc")
    protected List<DescType> desc;

    /**
     * Gets the value of the desc property.
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the desc property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDesc().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DescType }
     *
     *
     */
    public List<DescType> getDesc() {
        // Lazy creation keeps the getter from returning null.
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

}
