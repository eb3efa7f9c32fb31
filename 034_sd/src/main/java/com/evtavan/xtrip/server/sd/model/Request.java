/*
 * Marker for request models, annotated so Jackson ignores unknown JSON properties.
 */
package com.evtavan.xtrip.server.sd.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public interface Request {
}
