package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseParametersRetrieveRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRetrieveRequestType", propOrder = {"curParameter", "showItinReceipt"})
public class ResponseParametersRetrieveRequestType {

    @XmlElement(name = "CurParameter")
    protected CurParameterType curParameter;
    // The schema default "false" is not applied to the field, so null stands for "not given".
    @XmlElement(name = "ShowItinReceipt", defaultValue = "false")
    protected Boolean showItinReceipt;

    /**
     * Gets the value of the curParameter property.
     *
     * @return possible object is {@link CurParameterType }
     */
    public CurParameterType getCurParameter() {
        return curParameter;
    }

    /**
     * Sets the value of the curParameter property.
     *
     * @param value allowed object is {@link CurParameterType }
     */
    public void setCurParameter(CurParameterType value) {
        this.curParameter = value;
    }

    /**
     * Gets the value of the showItinReceipt property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isShowItinReceipt() {
        // Boxed result may be null; treat it as false only by an explicit check.
        return showItinReceipt;
    }

    /**
     * Sets the value of the showItinReceipt property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setShowItinReceipt(Boolean value) {
        this.showItinReceipt = value;
    }

}
