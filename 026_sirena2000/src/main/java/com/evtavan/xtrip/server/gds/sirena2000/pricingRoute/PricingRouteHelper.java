/*
 * Holds two shared formatters for pricing route code: a day.month.two-digit-year date format and a
 * four-digit hour-minute time format.
 */
package com.evtavan.xtrip.server.gds.sirena2000.pricingRoute;

import org.apache.commons.lang.time.FastDateFormat;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PricingRouteHelper {

    public static FastDateFormat DF = FastDateFormat.getInstance("dd.MM.yy");
    public static final DateTimeFormatter TF = DateTimeFormat.forPattern("HHmm");
}
