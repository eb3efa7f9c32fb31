/*
 * Legal form dictionary entry that adds per-locale abbreviations and an individual entrepreneur
 * flag. It writes both after the base fields in XML and yields a LegalFormReference with its code.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.w3c.dom.Element;
/**
 * Dictionary of legal forms; abbreviations holds the short form by language.
 */
public class LegalForm extends BaseDictionary {

    private static final long serialVersionUID = -1955444520500114530L;

    /**
     * Final and handed out by getAbbreviations for in-place edits; kept in insertion order, and
     * cleared by fromXML before it is reloaded.
     */
    private final Map<Locale, String> abbreviations = new LinkedHashMap<>();
    private boolean individualEntrepreneur;

    @Override
    public LegalFormReference toReference() {
        return new LegalFormReference(getCode());
    }

    public Map<Locale, String> getAbbreviations() {
        return abbreviations;
    }

    public boolean isIndividualEntrepreneur() {
        return individualEntrepreneur;
    }

    public void setIndividualEntrepreneur(boolean value) {
        individualEntrepreneur = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Locale, String> entry : abbreviations.entrySet()) {
            // Keys become language tags, e.g. Locale.GERMAN writes de, so the XML map holds only
            // plain strings.
            values.put(entry.getKey().toLanguageTag(), entry.getValue());
        }
        XHelper.writeMap(elm, "abbreviations", values);
        XHelper.writeBoolean(elm, "individualEntrepreneur", individualEntrepreneur);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        abbreviations.clear();
        Map<String, String> values = XHelper.readMap(elm, "abbreviations");
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                abbreviations.put(Locale.forLanguageTag(entry.getKey()), entry.getValue());
            }
        }
        // The third argument, false, is the value used when there is nothing to read, which
        // matches the field's default for a new object.
        individualEntrepreneur = XHelper.readBoolean(elm, "individualEntrepreneur", false);
    }
}
