package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник стран
 * 
 * <p>Java class for GetDictionaryCountriesRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryCountriesRSCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType">
 *       &lt;sequence>
 *         &lt;element name="Country" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CountryCtype" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryCountriesRSCType", propOrder = {
    "country"
})
public class GetDictionaryCountriesRSCType
    extends GetDictionaryRSCType
{

    // Required list; emptiness is not enforced.
    @XmlElement(name = "Country", required = true)
    protected List<CountryCtype> country;

    /**
     * Gets the value of the country property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the country property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCountry().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CountryCtype }
     * 
     * 
     */
    public List<CountryCtype> getCountry() {
        // Created on first access; a response without countries gives an empty list.
        if (country == null) {
            country = new ArrayList<CountryCtype>();
        }
        return this.country;
    }

}
