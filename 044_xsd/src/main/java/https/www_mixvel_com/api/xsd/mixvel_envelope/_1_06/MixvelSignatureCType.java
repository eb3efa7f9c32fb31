package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelSignatureCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelSignatureCType", propOrder = {
    "signedInfo",
    "signatureValue",
    "keyInfo"
})
public class MixvelSignatureCType {

    // All three parts are required and written in propOrder: SignedInfo, SignatureValue, KeyInfo.
    @XmlElement(name = "SignedInfo", required = true)
    protected MixvelSignedInfoCType signedInfo;
    // Carried as base64 text in XML and decoded to raw bytes here.
    @XmlElement(name = "SignatureValue", required = true)
    protected byte[] signatureValue;
    @XmlElement(name = "KeyInfo", required = true)
    protected MixvelKeyInfoCType keyInfo;

    /**
     * Gets the value of the signedInfo property.
     *
     * @return
     *     possible object is
     *     {@link MixvelSignedInfoCType }
     *
     */
    public MixvelSignedInfoCType getSignedInfo() {
        return signedInfo;
    }

    /**
     * Sets the value of the signedInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelSignedInfoCType }
     *
     */
    public void setSignedInfo(final MixvelSignedInfoCType value) {
        this.signedInfo = value;
    }

    /**
     * Gets the value of the signatureValue property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public byte[] getSignatureValue() {
        // Returns the stored array itself, so changes by the caller alter this object.
        return signatureValue;
    }

    /**
     * Sets the value of the signatureValue property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     *
     */
    public void setSignatureValue(final byte[] value) {
        this.signatureValue = value;
    }

    /**
     * Gets the value of the keyInfo property.
     *
     * @return
     *     possible object is
     *     {@link MixvelKeyInfoCType }
     *
     */
    public MixvelKeyInfoCType getKeyInfo() {
        return keyInfo;
    }

    /**
     * Sets the value of the keyInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelKeyInfoCType }
     *
     */
    public void setKeyInfo(final MixvelKeyInfoCType value) {
        this.keyInfo = value;
    }

}
