/**
 * Puts this package's mapped XML elements, local ones included, in the package namespace unless an
 * element's mapping names another namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00", elementFormDefault = XmlNsForm.QUALIFIED)
package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
