/*
 * Wraps a repeating list of RemarkType entries as a JAXB element.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemarkListType", propOrder = {
    "remark"
})
public class RemarkListType {

    @XmlElement(name = "Remark", required = true)
    protected List<RemarkType> remark;

    
    // Creates the list on first call and returns it live. Callers append remarks to it, and
    // entries are written in list order.
    public List<RemarkType> getRemark() {
        if (remark == null) {
            remark = new ArrayList<>();
        }
        return this.remark;
    }

}
