package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query meal_add on a PNR (its regnum and surname).
 */
@XStreamAlias("meal_add")
public class MealAddQuery extends AbstractRegnumSurnameQuery {
}
