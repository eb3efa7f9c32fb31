/*
 * Binds the optional response settings, which here hold only a currency parameter.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CurParameterType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ResponseParametersType", propOrder={"curParameter"})
public class ResponseParametersType {

    // When this is null, the ResponseParameters element is written empty.
    @XmlElement(name="CurParameter")
    protected CurParameterType curParameter;

    public CurParameterType getCurParameter() {
        return curParameter;
    }

    public void setCurParameter(CurParameterType value) {
        curParameter = value;
    }
}
