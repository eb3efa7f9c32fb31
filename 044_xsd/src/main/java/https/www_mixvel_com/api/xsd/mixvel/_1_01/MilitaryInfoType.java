/*
 * JAXB bean for the schema type MilitaryInfoType, holding one optional MilitaryRankCode element as
 * a string that is read and written through field access.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for MilitaryInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MilitaryInfoType", propOrder = {
    "militaryRankCode"
})
public class MilitaryInfoType {

    // On unmarshal, CollapsedStringAdapter trims the text and folds each internal whitespace run
    // to one space, so " A  B " is stored as "A B".
    @XmlElement(name = "MilitaryRankCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String militaryRankCode;

    /**
     * Gets the value of the militaryRankCode property.
     */
    public String getMilitaryRankCode() {
        // Returns null when the element was absent from the parsed document or was never set.
        return militaryRankCode;
    }

    /**
     * Sets the value of the militaryRankCode property.
     */
    public void setMilitaryRankCode(String value) {
        // Stores the string as given; collapsing happens only when JAXB reads XML, not here.
        this.militaryRankCode = value;
    }

}
