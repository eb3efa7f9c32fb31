package https.www_mixvel_com.api.xsd.mixvel_auth._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Сведения об авторизации
 * 
 * <p>Java class for AuthRQCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AuthRQCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Login" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}AZ_NonEmptyStringWithoutPrefixSuffixWhitespacesType"/&gt;
 *         &lt;element name="Password" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}AZ_NonEmptyStringWithoutPrefixSuffixWhitespacesType"/&gt;
 *         &lt;element name="StructureUnitID" type="{http://www.mixvel.com/API/XSD/Mixvel/1_01}AZ_NonEmptyStringWithoutPrefixSuffixWhitespacesType"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthRQCType", propOrder = {
    "login",
    "password",
    "structureUnitID"
})
public class AuthRQCType {

    // Access is FIELD, so JAXB reads and writes these fields directly and the accessors below are
    // never used by it; each field name must also match its propOrder entry or the context fails
    // to build.
    @XmlElement(name = "Login", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String login;
    // required only marks the element as mandatory in the schema; a null password is simply left
    // out of the output unless validation is turned on.
    @XmlElement(name = "Password", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String password;
    // Element order on the wire follows propOrder: Login, Password, then StructureUnitID.
    @XmlElement(name = "StructureUnitID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String structureUnitID;

    /**
     * Gets the value of the login property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogin() {
        // Returns null until the field is set or unmarshalled.
        return login;
    }

    /**
     * Sets the value of the login property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the structureUnitID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStructureUnitID() {
        return structureUnitID;
    }

    /**
     * Sets the value of the structureUnitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStructureUnitID(String value) {
        this.structureUnitID = value;
    }

}
