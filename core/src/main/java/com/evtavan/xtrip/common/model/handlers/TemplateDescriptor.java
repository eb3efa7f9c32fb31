package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.system.TemplateType;

/**
 * A template known to the system: its id (the template key), the id of the handler that fills
 * it, a localizable title and its type.
 */
public class TemplateDescriptor {

    /**
     * A plain mutable bean: nothing is checked, so any field may be null until it is set.
     */
    private String id;
    /**
     * The handler is named by its id, not held, so the descriptor can be built before the handler
     * exists.
     */
    private String handlerId;
    private L10nMessage title;
    private TemplateType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public L10nMessage getTitle() {
        return title;
    }

    public void setTitle(L10nMessage title) {
        this.title = title;
    }

    public TemplateType getType() {
        return type;
    }

    public void setType(TemplateType type) {
        this.type = type;
    }
}
