/**
 * Stand-ins for the hotel booking web service's client classes (not served by any registry), bound
 * by JAXB in the namespace of the service.
 */
@XmlSchema(namespace = "http://ws.web.hotels.evtavan.com/")
package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlSchema;
