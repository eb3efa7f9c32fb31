/**
 * Puts this package's JAXB root element and named schema types into the order-rules response
 * namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderRulesRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
