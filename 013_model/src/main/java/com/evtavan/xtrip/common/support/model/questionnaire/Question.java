package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Question of the questionnaire put to the installations; a disabled question is no longer asked.
 */
public class Question extends BaseEntity {

    private static final long serialVersionUID = -4529002232614082032L;

    private String title;
    private boolean disabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "title", title);
        XHelper.writeBoolean(elm, "disabled", disabled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        title = XHelper.readString(elm, "title");
        disabled = XHelper.readBoolean(elm, "disabled", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        Question src = (Question) source;
        title = src.title;
        disabled = src.disabled;
    }
}
