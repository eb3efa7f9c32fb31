/*
 * Takes the paying organization's details through setters only; with no getters, JAXB reads the
 * fields directly.
 */
package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * organization that pays.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PayerInfo {

    private String name;
    private String shortName;
    private String legalForm;
    private boolean individualEntrepreneur;
    private String legalAddress;
    private String actualAddress;
    private String inn;
    private String kpp;

    public void setName(String value) {
        name = value;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public void setLegalForm(String value) {
        legalForm = value;
    }

    public void setIndividualEntrepreneur(boolean value) {
        individualEntrepreneur = value;
    }

    public void setLegalAddress(String value) {
        legalAddress = value;
    }

    public void setActualAddress(String value) {
        actualAddress = value;
    }

    public void setInn(String value) {
        inn = value;
    }

    public void setKpp(String value) {
        kpp = value;
    }
}
