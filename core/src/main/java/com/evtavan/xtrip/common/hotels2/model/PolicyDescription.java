package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A policy of a hotel: its title and text.
 */
@Getter
@Setter
public class PolicyDescription {

    /**
     * Both are plain strings, and either may be null.
     */
    private String title;
    private String description;
}
