/**
 * Sets the XML namespace JAXB uses for this package's root element and types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_InitPaymentRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_initpaymentrq._1_01;

import javax.xml.bind.annotation.XmlSchema;
