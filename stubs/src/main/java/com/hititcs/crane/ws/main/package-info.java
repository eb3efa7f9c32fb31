/**
 * Stand-ins for the Crane web service's client classes (not served by any registry), bound by JAXB
 * in the namespace of the service; the service's answer and requests are their elements.
 */
@XmlSchema(namespace = "http://main.ws.crane.hititcs.com/")
package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlSchema;
