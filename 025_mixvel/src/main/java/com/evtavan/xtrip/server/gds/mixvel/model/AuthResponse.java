/*
 * JAXB root element for the Mixvel login response, binding the generated response type to its
 * element name and namespace.
 */
package com.evtavan.xtrip.server.gds.mixvel.model;

import https.www_mixvel_com.api.xsd.mixvel_auth._1_01.AuthRSCType;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AuthResponse", namespace = "https://www.mixvel.com/API/XSD/mixvel_auth/1_01")
public class AuthResponse extends AuthRSCType {
}
