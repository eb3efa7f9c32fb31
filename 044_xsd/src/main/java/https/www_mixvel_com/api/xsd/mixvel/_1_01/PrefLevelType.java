package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Returns preference level
 *         </p>
 * 
 *         <p>
 *         Java class for PrefLevelType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrefLevelType", propOrder = {
        "prefLevelCode"
})
public class PrefLevelType {

    // Required; only Required or Excluded will map, and any other text does not bind to a
    // constant.
    @XmlElement(name = "PrefLevelCode", required = true)
    protected PreferenceFilterRE prefLevelCode;

    /**
     * Gets the value of the prefLevelCode property.
     * 
     * @return
     *         possible object is {@link PreferenceFilterRE }
     * 
     */
    public PreferenceFilterRE getPrefLevelCode() {
        return prefLevelCode;
    }

    /**
     * Sets the value of the prefLevelCode property.
     * 
     * @param value
     *            allowed object is {@link PreferenceFilterRE }
     * 
     */
    public void setPrefLevelCode(PreferenceFilterRE value) {
        this.prefLevelCode = value;
    }

}
