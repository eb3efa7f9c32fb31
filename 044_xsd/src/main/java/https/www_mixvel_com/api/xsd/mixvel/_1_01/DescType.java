/*
 * Binds a description block made of access details, description text, markup style text, a URL and
 * a tariff code. All of them are optional and are written in that order.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescType", propOrder = {
    "access",
    "descText",
    "markupStyleText",
    "url",
    "tariffCode"
})
public class DescType {

    @XmlElement(name = "Access")
    protected AccessType access;

    @XmlElement(name = "DescText")
    protected String descText;

    @XmlElement(name = "MarkupStyleText")
    protected String markupStyleText;

    // The URL is held as a plain string, and nothing here parses or checks it, so a malformed
    // value passes through marshalling unchanged.
    @XmlElement(name = "URL")
    protected String url;

    @XmlElement(name = "TariffCode")
    protected String tariffCode;

    public AccessType getAccess() {
        return access;
    }

    public void setAccess(AccessType value) {
        this.access = value;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String value) {
        this.descText = value;
    }

    public String getMarkupStyleText() {
        return markupStyleText;
    }

    public void setMarkupStyleText(String value) {
        this.markupStyleText = value;
    }

    // The accessors use URL in upper case while the field is url; JAXB maps by field here, so the
    // XML name comes from the annotation, not from the method.
    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

    public String getTariffCode() {
        return tariffCode;
    }

    public void setTariffCode(String value) {
        this.tariffCode = value;
    }
    
}
