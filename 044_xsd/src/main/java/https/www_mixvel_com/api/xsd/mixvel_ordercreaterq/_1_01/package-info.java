/**
 * Binds this package's JAXB-mapped types and elements to the namespace URI shown.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderCreateRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import javax.xml.bind.annotation.XmlSchema;
