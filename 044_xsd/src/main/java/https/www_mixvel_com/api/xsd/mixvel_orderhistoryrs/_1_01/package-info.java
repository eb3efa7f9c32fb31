/**
 * Sets the XML namespace that JAXB applies to this order history package's schema.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderHistoryRS/1_01")
package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01;

import javax.xml.bind.annotation.XmlSchema;
