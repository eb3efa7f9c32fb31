/*
 * Adds meal codes and captions to the shared option fields in three pairs: the meal, its base meal
 * and the provider's own.
 */
package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A meal an offer allows.
 */
@Getter
@Setter
public class MealOption extends HotelsServiceOption {

    private String mealCode;
    private String mealCaption;
    private String baseMealCode;
    private String baseMealCaption;
    private String providerCode;
    private String providerCaption;
    private boolean exclusive;
}
