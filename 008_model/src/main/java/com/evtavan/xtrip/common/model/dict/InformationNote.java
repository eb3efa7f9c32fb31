/*
 * Keeps note text for each locale in insertion order, and stores it in XML as a map keyed by
 * language tags.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Dictionary of information notes.
 */
public class InformationNote extends BaseDictionary {

    private static final long serialVersionUID = 3702311971601302146L;

    /**
     * Final and returned directly by getNotes, so callers edit the notes in place; fromXML clears
     * it before refilling, and a null map read back leaves it empty.
     */
    private final Map<Locale, String> notes = new LinkedHashMap<>();

    public Map<Locale, String> getNotes() {
        return notes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Locale, String> entry : notes.entrySet()) {
            // Each locale is written as a language tag, e.g. Locale.US becomes en-US, which
            // Locale.forLanguageTag turns back into an equal locale on read.
            values.put(entry.getKey().toLanguageTag(), entry.getValue());
        }
        XHelper.writeMap(elm, "notes", values);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        notes.clear();
        Map<String, String> values = XHelper.readMap(elm, "notes");
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                notes.put(Locale.forLanguageTag(entry.getKey()), entry.getValue());
            }
        }
    }
}
