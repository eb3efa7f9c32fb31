package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
/**
 * Dictionary of legal forms.
 */
public class LegalForm extends BaseDictionary {

    private static final long serialVersionUID = -1955444520500114530L;

    private final List<String> abbreviations = new ArrayList<>();

    @Override
    public LegalFormReference toReference() {
        return new LegalFormReference(getCode());
    }

    public List<String> getAbbreviations() {
        return abbreviations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "abbreviations", abbreviations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        abbreviations.clear();
        List<String> abbreviationsValue = XHelper.readCollection(elm, "abbreviations");
        if (abbreviationsValue != null) {
            abbreviations.addAll(abbreviationsValue);
        }
    }
}
