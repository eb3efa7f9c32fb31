/**
 * Puts the XML type names of this package's JAXB classes in one namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OfferPriceRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlSchema;
