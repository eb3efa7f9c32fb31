/**
 * Puts this package's root element in the Mixvel_OrderChangeNotifRQ namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderChangeNotifRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_orderchangenotifrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
