package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Dictionary of luggage units (KG, PC, NIL...): spellVariants are the other spellings a supplier
 * gives the unit in.
 */
public class LuggageUnit extends BaseDictionary {

    private static final long serialVersionUID = -1620716064766433263L;

    private final List<String> spellVariants = new ArrayList<>();

    public List<String> getSpellVariants() {
        return spellVariants;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "spellVariants", spellVariants);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before refilling, so the list object returned by getSpellVariants is kept and
        // its old contents are replaced.
        spellVariants.clear();
        spellVariants.addAll(XHelper.<String>readCollection(elm, "spellVariants"));
    }
}
