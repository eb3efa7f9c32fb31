package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Dictionary of the descriptions Sabre gives classes of service in its vendor codes tables: the
 * class of service and the spellings of its description (spellVariants).
 */
public class SabreClassOfServiceSpellVariants extends BaseDictionary {

    private static final long serialVersionUID = 2976318640815207931L;

    /**
     * Has no setter; only fromXML assigns it, so a new instance holds null until read from XML.
     */
    private ClassOfService classOfService;
    private final List<String> spellVariants = new ArrayList<>();

    public ClassOfService getClassOfService() {
        return classOfService;
    }

    public List<String> getSpellVariants() {
        return spellVariants;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "classOfService", classOfService);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read back as a ClassOfService constant under the same element name toXML writes.
        classOfService = XHelper.readEnum(elm, "classOfService", ClassOfService.class);
        // Cleared before refilling, so the list object returned by getSpellVariants is kept and
        // its old contents are replaced.
        spellVariants.clear();
        spellVariants.addAll(XHelper.<String>readCollection(elm, "spellVariants"));
    }
}
