/*
 * Wraps a single required CurCode token element for XML binding.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurParameterType", propOrder = {
    "curCode"
})
public class CurParameterType {

    // The token has its whitespace collapsed on read, so " AB " arrives as "AB".
    @XmlElement(name = "CurCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String curCode;

    public String getCurCode() {
        return curCode;
    }

    // Any string is stored unchanged, including null, even though the element is marked required.
    public void setCurCode(String value) {
        this.curCode = value;
    }
    
}
