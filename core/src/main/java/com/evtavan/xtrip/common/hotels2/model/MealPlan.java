/*
 * Plain Lombok bean of code and caption pairs for the meal, base meal and meal type; any of them
 * may be null.
 */
package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The meal an offer includes.
 */
@Getter
@Setter
public class MealPlan {

    private String code;
    private String caption;
    private String basemealId;
    private String basemealCaption;
    private String mealType;
    private String mealTypeCaption;
}
