package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for MixvelBodyCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelBodyCType", propOrder = {
    "messageInfo",
    "appData",
    "error"
})

public class MixvelBodyCType {

    // Declared required, yet nothing here stops it being null; the marshaller writes whatever is
    // set.
    @XmlElement(name = "MessageInfo", required = true)
    protected MixvelMessageInfoCType messageInfo;
    // AppData and Error are both optional here; the field order in propOrder fixes their order in
    // the output.
    @XmlElement(name = "AppData")
    protected MixvelAppData appData;
    @XmlElement(name = "Error")
    protected MixvelErrorCType error;
    // XmlID makes this value a document-wide identifier, so it must be unique within one document
    // and, being collapsed, is compared after whitespace folding.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the messageInfo property.
     *
     * @return
     *     possible object is
     *     {@link MixvelMessageInfoCType }
     *
     */
    public MixvelMessageInfoCType getMessageInfo() {
        return messageInfo;
    }

    /**
     * Sets the value of the messageInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelMessageInfoCType }
     *
     */
    public void setMessageInfo(final MixvelMessageInfoCType value) {
        this.messageInfo = value;
    }

    /**
     * Gets the value of the appData property.
     *
     * @return
     *     possible object is
     *     {@link MixvelAppData }
     *
     */
    public MixvelAppData getAppData() {
        return appData;
    }

    /**
     * Sets the value of the appData property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelAppData }
     *
     */
    public void setAppData(final MixvelAppData value) {
        this.appData = value;
    }

    /**
     * Gets the value of the error property.
     *
     * @return
     *     possible object is
     *     {@link MixvelErrorCType }
     *
     */
    public MixvelErrorCType getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelErrorCType }
     *
     */
    public void setError(final MixvelErrorCType value) {
        this.error = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(final String value) {
        this.id = value;
    }

}
