/*
 * Collects references to changed and deleted entities in two lists created once and never
 * replaced. Callers fill and read them through the getters, which return the live lists
 * themselves.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * References to the entities an operation changed and deleted.
 */
public class ChangeData implements Serializable {

    private static final long serialVersionUID = -1529460962720781133L;

    private final List<EntityReference<?>> changed = new ArrayList<>();
    private final List<EntityReference<?>> deleted = new ArrayList<>();

    public List<EntityReference<?>> getChanged() {
        return changed;
    }

    public List<EntityReference<?>> getDeleted() {
        return deleted;
    }
}
