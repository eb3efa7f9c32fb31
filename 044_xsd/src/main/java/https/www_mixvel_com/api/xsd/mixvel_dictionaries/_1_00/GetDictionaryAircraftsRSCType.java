package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник типов ВС ответ
 * 
 * <p>Java class for GetDictionaryAircraftsRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryAircraftsRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="Aircrafts" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}AircraftCType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryAircraftsRSCType", propOrder = {
    "aircrafts"
})
public class GetDictionaryAircraftsRSCType
    extends GetDictionaryRSCType
{

    // Required and unbounded, but an empty list still marshals with no Aircrafts element.
    @XmlElement(name = "Aircrafts", required = true)
    protected List<AircraftCType> aircrafts;

    /**
     * Gets the value of the aircrafts property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aircrafts property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAircrafts().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AircraftCType }
     * 
     * 
     */
    public List<AircraftCType> getAircrafts() {
        // Created on first access; a response without any aircraft gives an empty list.
        if (aircrafts == null) {
            aircrafts = new ArrayList<AircraftCType>();
        }
        // The live list is returned; there is no setter, so changes go through this list.
        return this.aircrafts;
    }

}
