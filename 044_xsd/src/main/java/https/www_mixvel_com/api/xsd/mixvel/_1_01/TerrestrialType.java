/*
 * Wraps a single optional train designator string for JAXB binding.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TerrestrialType", propOrder = {
    "trainDesigCode"
})
public class TerrestrialType {

    // Uses the collapsing adapter but, unlike the token fields elsewhere, has no token schema
    // type. Input " 7  A " is still read as "7 A".
    @XmlElement(name = "TrainDesigCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String trainDesigCode;

    public String getTrainDesigCode() {
        return trainDesigCode;
    }

    public void setTrainDesigCode(String value) {
        this.trainDesigCode = value;
    }

}
