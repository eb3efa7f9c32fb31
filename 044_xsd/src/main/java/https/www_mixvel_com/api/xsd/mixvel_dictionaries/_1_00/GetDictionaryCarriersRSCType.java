package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник авиакомпаний ответ
 * 
 * <p>Java class for GetDictionaryCarriersRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryCarriersRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="Carrier" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CarrierCType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryCarriersRSCType", propOrder = {
    "carrier"
})
public class GetDictionaryCarriersRSCType
    extends GetDictionaryRSCType
{

    // Required list; emptiness is not enforced by JAXB.
    @XmlElement(name = "Carrier", required = true)
    protected List<CarrierCType> carrier;

    /**
     * Gets the value of the carrier property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carrier property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCarrier().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CarrierCType }
     * 
     * 
     */
    public List<CarrierCType> getCarrier() {
        // Created on first access; a response without carriers gives an empty list.
        if (carrier == null) {
            carrier = new ArrayList<CarrierCType>();
        }
        return this.carrier;
    }

}
