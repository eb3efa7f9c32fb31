package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *         <p>
 *         Describes a criteria for preference level
 *         </p>
 * 
 *         <p>
 *         Java class for PrefLevelTypeType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrefLevelTypeType", propOrder = {
        "prefLevelCode"
})
public class PrefLevelTypeType {

    // Same shape as PrefLevelType but a separate schema type; only Required or Excluded map.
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
