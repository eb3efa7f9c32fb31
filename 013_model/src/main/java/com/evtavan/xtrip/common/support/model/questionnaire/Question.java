/*
 * Stores a questionnaire question as an entity, with a title, a disabled flag, a free data string
 * and a QuestionType. It carries the question through XML and entity copying, using matching
 * element names after the BaseEntity part.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.questionnaire.QuestionType;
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
    /**
     * An unstructured string; this class neither parses nor checks it.
     */
    private String data;
    private QuestionType type;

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

    public String getData() {
        return data;
    }

    public void setData(String value) {
        data = value;
    }

    public QuestionType getType() {
        return type;
    }

    public void setType(QuestionType value) {
        type = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "title", title);
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeString(elm, "data", data);
        XHelper.writeObject(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        title = XHelper.readString(elm, "title");
        // false is the default passed to readBoolean for this flag.
        disabled = XHelper.readBoolean(elm, "disabled", false);
        data = XHelper.readString(elm, "data");
        // type goes through the generic object helpers, unlike the string and boolean fields.
        type = XHelper.readObject(elm, "type");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other entity type, after the BaseEntity part has
        // already been copied.
        Question src = (Question) source;
        title = src.title;
        disabled = src.disabled;
        data = src.data;
        type = src.type;
    }
}
