package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.DescType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p> Java class for TermType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TermType", propOrder = {
        "desc",
        "termID"
})
public class TermType {

    // Desc comes before TermID in the output because propOrder says so, not because of the order
    // of the fields.
    @XmlElement(name = "Desc")
    protected DescType desc;
    // Whitespace is collapsed on unmarshal, so " T1 " is read as "T1".
    @XmlElement(name = "TermID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String termID;

    /**
     * Gets the value of the desc property.
     *
     * @return possible object is {@link DescType }
     */
    public DescType getDesc() {
        return desc;
    }

    /**
     * Sets the value of the desc property.
     *
     * @param value allowed object is {@link DescType }
     */
    public void setDesc(DescType value) {
        this.desc = value;
    }

    /**
     * Gets the value of the termID property.
     *
     * @return possible object is {@link String }
     */
    public String getTermID() {
        // Returns null when TermID was absent and no validation was run.
        return termID;
    }

    /**
     * Sets the value of the termID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTermID(String value) {
        // The setter stores the value unchanged. Collapsing only happens when reading XML.
        this.termID = value;
    }

}
