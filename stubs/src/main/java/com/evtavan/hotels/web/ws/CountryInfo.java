package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * country, its codes and translations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CountryInfo {

    private List<CodeEntry> codes = new ArrayList<>();
    private List<TranslationEntry> translations = new ArrayList<>();

    public List<CodeEntry> getCodes() {
        return codes;
    }

    public List<TranslationEntry> getTranslations() {
        return translations;
    }
}
