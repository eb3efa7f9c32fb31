/*
 * Pairs a dictionary reference to a fee remark template with a template string, in a serializable
 * bean where both stay null until set.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FeeRemarkTemplate;

import java.io.Serializable;

/**
 * A template of fee remarks, with its dictionary element.
 */
public class FeeRemarkTemplateEntry implements Serializable {

    private static final long serialVersionUID = 502613642281070504L;

    private DictionaryReference<FeeRemarkTemplate> dictRef;
    /**
     * Stored apart from dictRef and not derived from it, so the two are set independently and can
     * disagree.
     */
    private String template;

    public DictionaryReference<FeeRemarkTemplate> getDictRef() {
        return dictRef;
    }

    public void setDictRef(DictionaryReference<FeeRemarkTemplate> value) {
        dictRef = value;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String value) {
        template = value;
    }
}
