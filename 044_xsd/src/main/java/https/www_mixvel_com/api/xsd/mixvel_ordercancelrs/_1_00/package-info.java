/**
 * Assigns the response namespace to the root element and to this package's types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderCancelRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
