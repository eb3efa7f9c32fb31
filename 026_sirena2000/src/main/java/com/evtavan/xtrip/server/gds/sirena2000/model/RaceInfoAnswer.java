/*
 * Answer model that XStream reads from a raceinfo element, collecting each navigation child and
 * its airplane value into a list.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("raceinfo")
public class RaceInfoAnswer  extends AbstractSirenaAnswer{
	/**
	 * Has a getter but no setter; XStream fills airplane by reflection while reading.
	 */
	public static class Navigation{

	    @XStreamAlias("airplane")
	    private String airplane;

		/**
		 * @return the airplane
		 */
		public String getAirplane() {
			return airplane;
		}

	  
	}
	

	@XStreamImplicit(itemFieldName="navigation")
    private List<Navigation> navigations = new ArrayList<>();

	/**
	 * @return the navigations
	 */
	public List<Navigation> getNavigations() {
		return navigations;
	}

  
}
