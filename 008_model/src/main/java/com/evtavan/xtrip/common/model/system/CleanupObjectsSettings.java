/*
 * Settings record holding a code, a class name kept as a string, an ignoreInterceptors flag and a
 * list of SearchCriterion. It supports XML write and read and copying from another instance of the
 * same class. Each of toXML, fromXML and copyFrom first lets BaseSystemSettings handle its own
 * fields, then handles these four in the same order.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;
/**
 * Cleanup objects settings.
 */
public class CleanupObjectsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 4049382239838316922L;

    private String code;
    private String objectClassName;
    private boolean ignoreInterceptors;
    /**
     * Final and without a setter: the list instance never changes, and both fromXML and copyFrom
     * refill it in place, so callers holding it see the new contents.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getObjectClassName() {
        return objectClassName;
    }

    public void setObjectClassName(String value) {
        objectClassName = value;
    }

    public boolean isIgnoreInterceptors() {
        return ignoreInterceptors;
    }

    public void setIgnoreInterceptors(boolean value) {
        ignoreInterceptors = value;
    }

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "code", code);
        XHelper.writeString(elm, "objectClassName", objectClassName);
        XHelper.writeBoolean(elm, "ignoreInterceptors", ignoreInterceptors);
        XHelper.writeCollection(elm, "criterions", criterions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readString(elm, "code");
        objectClassName = XHelper.readString(elm, "objectClassName");
        // Passes false as the third argument, matching the field's Java default.
        ignoreInterceptors = XHelper.readBoolean(elm, "ignoreInterceptors", false);
        // Cleared first so reading into a reused object replaces the criteria instead of appending
        // to them; if the collection reads back null, the list stays empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readCollection(elm, "criterions");
        if (criterionsValue != null) {
            criterions.addAll(criterionsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is any other type; the refilled list
        // holds the same SearchCriterion objects as src, not copies of them.
        CleanupObjectsSettings src = (CleanupObjectsSettings) source;
        code = src.code;
        objectClassName = src.objectClassName;
        ignoreInterceptors = src.ignoreInterceptors;
        criterions.clear();
        criterions.addAll(src.criterions);
    }
}
