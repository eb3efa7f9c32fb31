package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HotelResponseParametersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelResponseParametersType", propOrder = {
    "curParameter"
})
public class HotelResponseParametersType {

    // Only child of this type; when null the parent element is written empty.
    @XmlElement(name = "CurParameter")
    protected CurParameterType curParameter;

    /**
     * Gets the value of the curParameter property.
     * 
     * @return
     *     possible object is
     *     {@link CurParameterType }
     *     
     */
    public CurParameterType getCurParameter() {
        return curParameter;
    }

    /**
     * Sets the value of the curParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link CurParameterType }
     *     
     */
    public void setCurParameter(CurParameterType value) {
        this.curParameter = value;
    }

}
