package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Параметры набора полей для регистрации и параметры отправки результата
 * 
 * <p>Java class for RegistrationFilterType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="RegistrationFilterType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="SetRegister" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistrationFilterType", propOrder = {
    "setRegister"
})
public class RegistrationFilterType {

    // This is a primitive boolean, so it is never null. It defaults to false, and the element is
    // always written, so "not set" cannot be told apart from false.
    @XmlElement(name = "SetRegister")
    protected boolean setRegister;

    /**
     * Gets the value of the setRegister property.
     * 
     */
    public boolean isSetRegister() {
        // The name follows the JAXB pattern for a property called setRegister. It reads the flag;
        // it does not check whether anything was set.
        return setRegister;
    }

    /**
     * Sets the value of the setRegister property.
     * 
     */
    public void setSetRegister(boolean value) {
        this.setRegister = value;
    }

}
