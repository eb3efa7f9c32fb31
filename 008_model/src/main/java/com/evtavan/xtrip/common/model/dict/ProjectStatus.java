package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of project statuses.
 */
public class ProjectStatus extends BaseDictionary {

    /**
     * Changing this breaks Java deserialization of instances serialized before.
     */
    private static final long serialVersionUID = 2156811315274691737L;
}
