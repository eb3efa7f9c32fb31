package com.evtavan.xtrip.common.fx.model.export;

import com.evtavan.xtrip.common.model.export.ElementExportSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An element of the tree of what an export may hold, with its settings, its documentation and its
 * children.
 */
public class TreeDataWrapper implements Serializable {

    private static final long serialVersionUID = 396689463913507212L;

    private ElementExportSettings settings;
    private String doc;
    /**
     * Children are wrappers of the same type, so the tree nests without limit. Java serialization
     * walks it recursively, so a very deep tree can overflow the stack.
     */
    private final List<TreeDataWrapper> children = new ArrayList<>();

    public ElementExportSettings getSettings() {
        return settings;
    }

    public void setSettings(ElementExportSettings value) {
        settings = value;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String value) {
        doc = value;
    }

    public List<TreeDataWrapper> getChildren() {
        return children;
    }
}
