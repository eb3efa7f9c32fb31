/*
 * Holds one rules paragraph as three text fields on a BaseIdentity, each with a getter and setter.
 * toXML writes the base data and then number, title and content under those names. fromXML reads
 * the same three names back, so a new field has to be added to both methods to survive a round
 * trip.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Paragraph of the fare rules: its number, title and text.
 */
public class FareRuleParagraph extends BaseIdentity {

    private static final long serialVersionUID = 670625513686298484L;

    /**
     * A String rather than a numeric type, so the value is stored exactly as given, including any
     * letters or leading zeros.
     */
    private String number;
    private String title;
    private String content;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "title", title);
        XHelper.writeObject(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        title = XHelper.readObject(elm, "title");
        content = XHelper.readObject(elm, "content");
    }
}
