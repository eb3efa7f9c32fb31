/*
 * Binds a payment-system dictionary entry to XML by adding Code and Name element lists to what
 * DictionaryBaseCType supplies. JAXB writes them in that order after the inherited properties, and
 * callers read and fill them through live lists that the getters create on demand.
 */
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentSystemCType", propOrder = {
    "code",
    "name"
})
public class PaymentSystemCType
        extends DictionaryBaseCType {

    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    @XmlElement(name = "Name", required = true)
    protected List<FullNameCType> name;

    // Returns the stored list itself, not a copy, so adding to it changes what is marshalled.
    // There is no setter, and required = true does not stop the list from being empty.
    public List<CodeCType> getCode() {
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        return this.code;
    }

    public List<FullNameCType> getName() {
        if (name == null) {
            name = new ArrayList<FullNameCType>();
        }
        return this.name;
    }

}
