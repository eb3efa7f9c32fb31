/**
 * QUALIFIED puts every local element, not only the root, in the HotelListRQ namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_HotelListRQ/1_00", elementFormDefault = XmlNsForm.QUALIFIED)
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
