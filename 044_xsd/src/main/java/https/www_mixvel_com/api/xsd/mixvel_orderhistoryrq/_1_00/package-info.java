/**
 * Sets the XML namespace that JAXB uses for this package's schema types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderHistoryRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
