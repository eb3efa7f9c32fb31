package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник аэропортов (городов)
 * 
 * <p>Java class for GetDictionaryCitiesRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryCitiesRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="City" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CityCtype" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryCitiesRSCType", propOrder = {
    "city"
})
public class GetDictionaryCitiesRSCType
    extends GetDictionaryRSCType
{

    // Declared as CityCtype items; HotelCityCType is a subclass that may also appear here through
    // @XmlSeeAlso.
    @XmlElement(name = "City", required = true)
    protected List<CityCtype> city;

    /**
     * Gets the value of the city property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the city property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCity().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CityCtype }
     * 
     * 
     */
    public List<CityCtype> getCity() {
        // Created on first access; a response without cities gives an empty list.
        if (city == null) {
            city = new ArrayList<CityCtype>();
        }
        return this.city;
    }

}
