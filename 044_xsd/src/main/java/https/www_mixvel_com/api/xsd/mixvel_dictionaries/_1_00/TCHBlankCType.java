package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for TCHBlankCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCHBlankCType", propOrder = {
    "blankForm",
    "blankType"
})
public class TCHBlankCType
        extends DictionaryBaseCType {

    // CollapsedStringAdapter trims the value and folds inner runs of whitespace into single spaces
    // on read, so "  A4   form " arrives as "A4 form".
    @XmlElement(name = "BlankForm", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String blankForm;
    // Unlike BlankForm, this element has no adapter, so its whitespace is kept exactly as sent.
    @XmlElement(name = "BlankType", required = true)
    protected String blankType;

    /**
     * Gets the value of the blankForm property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBlankForm() {
        return blankForm;
    }

    /**
     * Sets the value of the blankForm property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBlankForm(final String value) {
        this.blankForm = value;
    }

    /**
     * Gets the value of the blankType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBlankType() {
        return blankType;
    }

    /**
     * Sets the value of the blankType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBlankType(final String value) {
        this.blankType = value;
    }

}
