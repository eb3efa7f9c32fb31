/*
 * Describes a RESTful inbound endpoint, typed RESTFUL_IN, by path, description and two
 * string-to-string maps.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestfulInEndpointDescription extends BaseEndpointDescription {

    private String path;
    private String description;
    /**
     * Both maps keep insertion order and are exposed live by their getters; putting an existing
     * key overwrites its value.
     */
    private final Map<String, String> issues = new LinkedHashMap<>();
    private final Map<String, String> issueBuilderList = new LinkedHashMap<>();

    @Override
    public EndpointType getType() {
        return EndpointType.RESTFUL_IN;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Map<String, String> getIssues() {
        return issues;
    }

    public Map<String, String> getIssueBuilderList() {
        return issueBuilderList;
    }

}
