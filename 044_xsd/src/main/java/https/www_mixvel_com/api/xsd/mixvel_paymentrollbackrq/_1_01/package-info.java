/**
 * Places Mixvel_PaymentRollbackRQ and the other JAXB types of this package in this XML namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_PaymentRollbackRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_paymentrollbackrq._1_01;

import javax.xml.bind.annotation.XmlSchema;
