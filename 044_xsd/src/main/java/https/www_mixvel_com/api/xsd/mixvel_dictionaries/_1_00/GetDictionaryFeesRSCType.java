package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник сборов и комиссий агентства ответ
 * 
 * <p>Java class for GetDictionaryFeesRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryFeesRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="Fee" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FeeCType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryFeesRSCType", propOrder = {
    "fee"
})
public class GetDictionaryFeesRSCType
    extends GetDictionaryRSCType
{

    // Required list; emptiness is not enforced.
    @XmlElement(name = "Fee", required = true)
    protected List<FeeCType> fee;

    /**
     * Gets the value of the fee property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fee property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFee().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FeeCType }
     * 
     * 
     */
    public List<FeeCType> getFee() {
        // Created on first access; a response without fees gives an empty list.
        if (fee == null) {
            fee = new ArrayList<FeeCType>();
        }
        return this.fee;
    }

}
