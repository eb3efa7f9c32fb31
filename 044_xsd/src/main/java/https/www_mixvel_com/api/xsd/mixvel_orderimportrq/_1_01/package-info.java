/**
 * Sets the XML namespace that JAXB applies to this order import package's schema.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderImportRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_orderimportrq._1_01;

import javax.xml.bind.annotation.XmlSchema;
