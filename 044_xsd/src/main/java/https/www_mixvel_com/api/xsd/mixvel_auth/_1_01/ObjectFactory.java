package https.www_mixvel_com.api.xsd.mixvel_auth._1_01;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_auth._1_01 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace string must match the incoming documents exactly, including scheme and case,
     * or these elements will not be recognised.
     */
    private final static QName _AuthResponse_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_auth/1_01", "AuthResponse");
    private final static QName _Auth_QNAME = new QName("https://www.mixvel.com/API/XSD/mixvel_auth/1_01", "Auth");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_auth._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AuthRQCType }
     * 
     */
    public AuthRQCType createAuthRQCType() {
        // Plain constructor call; the new object has every field null.
        return new AuthRQCType();
    }

    /**
     * Create an instance of {@link AuthRSCType }
     * 
     */
    public AuthRSCType createAuthRSCType() {
        return new AuthRSCType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AuthRSCType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_auth/1_01", name = "AuthResponse")
    public JAXBElement<AuthRSCType> createAuthResponse(AuthRSCType value) {
        // A null scope marks AuthResponse as a global element, so it can be marshalled as a
        // document root around the value.
        return new JAXBElement<AuthRSCType>(_AuthResponse_QNAME, AuthRSCType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AuthRQCType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "https://www.mixvel.com/API/XSD/mixvel_auth/1_01", name = "Auth")
    public JAXBElement<AuthRQCType> createAuth(AuthRQCType value) {
        // Wraps the request under the global Auth element name; the class itself has no
        // XmlRootElement, so this wrapper is needed to marshal it as a root.
        return new JAXBElement<AuthRQCType>(_Auth_QNAME, AuthRQCType.class, null, value);
    }

}
