/**
 * All elements of this package are qualified by this namespace; the version in the URI matches the
 * package name.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_RouteCheckConsistencyRS/1_01")
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrs._1_01;

import javax.xml.bind.annotation.XmlSchema;
