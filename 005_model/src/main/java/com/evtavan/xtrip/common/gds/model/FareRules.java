/*
 * Groups fare rule paragraphs in one final list that callers fill through the live list
 * getParagraphs returns. fromXML clears that list before adding what it reads, so reloading an
 * object replaces the paragraphs instead of appending to them.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Fare rules of a fare, paragraph by paragraph.
 */
public class FareRules extends BaseIdentity {

    private static final long serialVersionUID = 638472686980723066L;

    private final List<FareRuleParagraph> paragraphs = new ArrayList<>();

    public List<FareRuleParagraph> getParagraphs() {
        return paragraphs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "paragraphs", paragraphs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        paragraphs.clear();
        paragraphs.addAll(XHelper.<FareRuleParagraph>readCollection(elm, "paragraphs"));
    }
}
