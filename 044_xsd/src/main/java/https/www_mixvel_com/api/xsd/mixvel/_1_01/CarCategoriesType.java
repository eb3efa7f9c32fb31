package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a required list of category strings. The list is created lazily and has no setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarCategoriesType", propOrder = {
    "carCategoriesText"
})
public class CarCategoriesType {

    // "required" shapes the schema only. An empty list marshals to no elements at all, and no
    // error is raised.
    @XmlElement(name = "CarCategoriesText", required = true)
    protected List<String> carCategoriesText;

    /**
     * Gets the live list of the carCategoriesText property, creating it on first access.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public List<String> getCarCategoriesText() {
        // Creating the list on first use means callers add to the returned list directly. After
        // this call the getter never returns null.
        if (carCategoriesText == null) {
            carCategoriesText = new ArrayList<String>();
        }
        return this.carCategoriesText;
    }

}
