/**
 * Puts this package's JAXB type names and its response root element in one namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OfferPriceRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_offerpricers._1_00;

import javax.xml.bind.annotation.XmlSchema;
