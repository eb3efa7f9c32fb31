package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Answer of meal_add.
 */
@XStreamAlias("meal_add")
public class MealAddAnswer extends AbstractSirenaAnswer {
}
