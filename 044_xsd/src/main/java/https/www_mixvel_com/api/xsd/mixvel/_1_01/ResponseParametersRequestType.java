package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseParametersRequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRequestType", propOrder = {"curParameter", "codeTariffAccount"})
@XmlSeeAlso({https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01.ResponseParametersRequestType.class,
        https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00.ResponseParametersRequestType.class,
        https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00.ResponseParametersRequestType.class,
        https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01.ResponseParametersRequestType.class,
        https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00.ResponseParametersRequestType.class})
public class ResponseParametersRequestType {

    // The listed subclasses in XmlSeeAlso are made known to the JAXB context, so instances of them
    // can be bound through this base type.
    @XmlElement(name = "CurParameter")
    protected CurParameterType curParameter;
    // The declared default "false" does not initialise the field; an absent element leaves it
    // null.
    @XmlElement(name = "CodeTariffAccount", defaultValue = "false")
    protected Boolean codeTariffAccount;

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
     * Gets the value of the codeTariffAccount property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isCodeTariffAccount() {
        // May be null when CodeTariffAccount was not sent; unboxing without a check throws
        // NullPointerException.
        return codeTariffAccount;
    }

    /**
     * Sets the value of the codeTariffAccount property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setCodeTariffAccount(Boolean value) {
        // Passing null drops the element on marshalling instead of writing false.
        this.codeTariffAccount = value;
    }

}
