package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Набор параметров для управления содержимым ответа
 * 
 * <p>Java class for ResponseParametersRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="ResponseParametersRequestType">
 *   <complexContent>
 *     <extension base="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}ResponseParametersRequestType">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersRequestType")
public class ResponseParametersRequestType
    extends https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRequestType
{


}
