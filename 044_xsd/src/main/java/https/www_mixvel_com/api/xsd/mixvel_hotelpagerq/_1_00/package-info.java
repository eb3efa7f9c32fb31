/**
 * Assigns the hotel-page request namespace to this package's JAXB schema types and root element.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_HotelPageRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00;

import javax.xml.bind.annotation.XmlSchema;
