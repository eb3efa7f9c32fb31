/*
 * JAXB-bound Response element that wraps one required MixOrder. It leads from the root response to
 * the order list and its bad segment details.
 */
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "mixOrder"
})
public class ResponseType {

    @XmlElement(name = "MixOrder", required = true)
    protected MixOrderIDRefType mixOrder;

    public MixOrderIDRefType getMixOrder() {
        return mixOrder;
    }

    public void setMixOrder(MixOrderIDRefType value) {
        this.mixOrder = value;
    }

}
