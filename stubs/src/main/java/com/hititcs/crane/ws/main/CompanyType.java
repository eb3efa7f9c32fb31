package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a company (an
 * airline) by its code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CompanyType {

    private String code;

    public String getCode() {
        return code;
    }
}
