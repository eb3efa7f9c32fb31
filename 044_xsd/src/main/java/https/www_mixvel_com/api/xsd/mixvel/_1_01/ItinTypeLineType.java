package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItinTypeLineType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItinTypeLineType", propOrder = {
    "minVis",
    "maxVis"
})
public class ItinTypeLineType {

    // MinVis and MaxVis are plain strings with no adapter, so their whitespace is kept. No numeric
    // range or ordering between them is checked. propOrder writes MinVis before MaxVis.
    @XmlElement(name = "MinVis")
    protected String minVis;

    @XmlElement(name = "MaxVis")
    protected String maxVis;

    /**
     * Gets the value of the minVis property.
     */
    public String getMinVis() {
        return minVis;
    }

    /**
     * Sets the value of the minVis property.
     */
    public void setMinVis(String value) {
        this.minVis = value;
    }

    /**
     * Gets the value of the maxVis property.
     */
    public String getMaxVis() {
        return maxVis;
    }

    /**
     * Sets the value of the maxVis property.
     */
    public void setMaxVis(String value) {
        this.maxVis = value;
    }

}
