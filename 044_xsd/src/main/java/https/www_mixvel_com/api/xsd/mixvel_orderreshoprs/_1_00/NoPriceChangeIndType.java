/*
 * Wraps one boolean indicator element.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoPriceChangeIndType", propOrder = {
    "noPriceChangeInd"
})
public class NoPriceChangeIndType {

    // A primitive boolean reads as false when the element is absent, and JAXB always writes it on
    // marshal. As a result, false and missing cannot be told apart.
    @XmlElement(name = "NoPriceChangeInd")
    protected boolean noPriceChangeInd;

    
    public boolean isNoPriceChangeInd() {
        return noPriceChangeInd;
    }

    
    public void setNoPriceChangeInd(boolean value) {
        this.noPriceChangeInd = value;
    }

}
