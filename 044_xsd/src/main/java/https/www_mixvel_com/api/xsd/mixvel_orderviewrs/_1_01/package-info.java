/**
 * Puts this package's root element and type names in one schema namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_OrderViewRS/1_01")
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import javax.xml.bind.annotation.XmlSchema;
