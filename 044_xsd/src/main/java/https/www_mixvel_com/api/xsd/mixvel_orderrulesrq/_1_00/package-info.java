/**
 * Declares the XML namespace that JAXB gives to this package's root element and mapped types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderRulesRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
