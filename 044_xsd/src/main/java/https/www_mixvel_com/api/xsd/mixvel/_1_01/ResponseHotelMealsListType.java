package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseHotelMealsListType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseHotelMealsListType", propOrder = {"providerMeals"})
public class ResponseHotelMealsListType {

    // Optional element: a response without any ProviderMeals is valid and shows up as an empty
    // list.
    @XmlElement(name = "ProviderMeals")
    protected List<HotelProviderMealsType> providerMeals;

    /**
     * Gets the value of the providerMeals property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the providerMeals property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getProviderMeals().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link HotelProviderMealsType }
     */
    public List<HotelProviderMealsType> getProviderMeals() {
        // Lazy creation means the getter never returns null, so emptiness cannot tell apart an
        // absent list from one that was present but empty.
        if (providerMeals == null) {
            providerMeals = new ArrayList<HotelProviderMealsType>();
        }
        return this.providerMeals;
    }

}
