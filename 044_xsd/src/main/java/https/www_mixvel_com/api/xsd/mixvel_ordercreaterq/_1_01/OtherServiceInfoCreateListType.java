package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Other service lists
 * 
 * <p>Java class for OtherServiceInfoCreateListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OtherServiceInfoCreateListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OtherServiceInfo" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01}OtherServiceInfoCreateType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherServiceInfoCreateListType", propOrder = {
    "otherServiceInfo"
})
public class OtherServiceInfoCreateListType {

    @XmlElement(name = "OtherServiceInfo", required = true)
    protected List<OtherServiceInfoCreateType> otherServiceInfo;

    /**
     * Gets the value of the otherServiceInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the otherServiceInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOtherServiceInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OtherServiceInfoCreateType }
     * 
     * 
     * @return
     *     The value of the otherServiceInfo property.
     */
    public List<OtherServiceInfoCreateType> getOtherServiceInfo() {
        // Lazily created; because OtherServiceInfo needs at least one entry, an untouched list
        // yields a list element the schema rejects.
        if (otherServiceInfo == null) {
            otherServiceInfo = new ArrayList<>();
        }
        return this.otherServiceInfo;
    }

}
