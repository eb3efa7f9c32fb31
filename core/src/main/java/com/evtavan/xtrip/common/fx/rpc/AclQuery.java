package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.NestedEntityReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the desktop client asks to be granted for one of its actions: each entry an operation on a
 * resource, of an entity (or an object nested in it) where a reference is given, its restrictions
 * then read from the entity as a resource of the root resource given. The action is granted when
 * every entry is.
 */
public class AclQuery implements Serializable {

    /**
     * Changing this value makes serialized queries written with the old value unreadable.
     */
    private static final long serialVersionUID = 1827363209465601144L;

    /**
     * Static and Serializable, so an entry serializes without an enclosing query. Its reference
     * must itself be serializable when set, or writing the query fails with
     * NotSerializableException.
     */
    public static class AclQueryEntry implements Serializable {

        private static final long serialVersionUID = -1524306917153092735L;

        private NestedEntityReference<?, ?> reference;
        private String resourceId;
        private String rootResourceId;
        private String operationId;

        public NestedEntityReference<?, ?> getReference() {
            return reference;
        }

        public void setReference(NestedEntityReference<?, ?> value) {
            reference = value;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String value) {
            resourceId = value;
        }

        public String getRootResourceId() {
            return rootResourceId;
        }

        public void setRootResourceId(String value) {
            rootResourceId = value;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String value) {
            operationId = value;
        }
    }

    /**
     * There is no setter. A query is filled by adding to the live list that getEntries returns.
     */
    private final List<AclQueryEntry> entries = new ArrayList<>();

    public List<AclQueryEntry> getEntries() {
        return entries;
    }
}
