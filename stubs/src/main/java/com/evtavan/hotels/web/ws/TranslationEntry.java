package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a text in
 * a language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TranslationEntry {

    private String lang;
    private String value;

    public String getLang() {
        return lang;
    }

    public String getValue() {
        return value;
    }
}
