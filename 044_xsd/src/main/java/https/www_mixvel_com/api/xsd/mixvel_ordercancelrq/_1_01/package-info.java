/**
 * Assigns the request namespace to the root element and to this package's types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderCancelRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrq._1_01;

import javax.xml.bind.annotation.XmlSchema;
