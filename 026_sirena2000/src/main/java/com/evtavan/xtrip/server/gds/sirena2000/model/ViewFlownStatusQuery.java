/*
 * Request for view_flown_status that declares no fields beyond those AbstractRegnumSurnameQuery
 * supplies.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("view_flown_status")
public class ViewFlownStatusQuery extends AbstractRegnumSurnameQuery {
}
