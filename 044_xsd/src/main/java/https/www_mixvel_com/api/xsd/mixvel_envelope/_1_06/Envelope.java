package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "body"
})
@XmlRootElement(name = "Envelope")
public class Envelope {

    // This anonymous type is bound to the root element Envelope, so it can be marshalled directly.
    // Header is always written before Body. A null header or body is left out even though it is
    // marked required.
    @XmlElement(name = "Header", required = true)
    protected MixvelHeaderCType header;

    @XmlElement(name = "Body", required = true)
    protected MixvelBodyCType body;

    /**
     * Gets the value of the header property.
     */
    public MixvelHeaderCType getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     */
    public void setHeader(MixvelHeaderCType value) {
        this.header = value;
    }

    /**
     * Gets the value of the body property.
     */
    public MixvelBodyCType getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     */
    public void setBody(MixvelBodyCType value) {
        this.body = value;
    }

}
