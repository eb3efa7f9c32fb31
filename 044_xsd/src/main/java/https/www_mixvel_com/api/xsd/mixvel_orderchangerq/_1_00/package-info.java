/**
 * Gives this package's XML types and root elements the OrderChangeRQ schema namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderChangeRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlSchema;
