package com.evtavan.xtrip.common.model.rules.standard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Значение ограничения по сегментам маршрута: набор сложных ограничений, каждое из которых задаёт
 * допустимое число сегментов и пары шаблонов начала и конца маршрута
 */
public class RouteSegmentsRestriction implements Serializable {

	private static final long serialVersionUID = -1796224811315702380L;

	/**
	 * Final but mutable: callers fill it through getRestrictions. An empty list holds no
	 * restrictions.
	 */
	private final List<ComplexSegmentRestriction> restrictions = new ArrayList<>();

	public List<ComplexSegmentRestriction> getRestrictions() {
		return restrictions;
	}

	/**
	 * Число сегментов маршрута от min до max
	 */
	public static class SegmentsCountRestriction implements Serializable {

		private static final long serialVersionUID = 3404722925779519263L;

		private final int min;
		private final int max;

		/**
		 * Any ints are accepted, and min greater than max is not rejected here.
		 */
		public SegmentsCountRestriction(int min, int max) {
			this.min = min;
			this.max = max;
		}
	}

	/**
	 * Код точки маршрута; excluded - точка не должна совпадать с кодом
	 */
	public static class GeoLocationCode implements Serializable {

		private static final long serialVersionUID = -5939213402564998807L;

		/**
		 * When excluded is true, the point must not match this code.
		 */
		private final boolean excluded;
		private final String code;

		public GeoLocationCode(boolean excluded, String code) {
			this.excluded = excluded;
			this.code = code;
		}
	}

	/**
	 * Шаблон точки маршрута: любой из кодов
	 */
	public static class GeoLocationPattern implements Serializable {

		private static final long serialVersionUID = 1259516815432297140L;

		/**
		 * A point fits this pattern if it fits any code in the list.
		 */
		private final List<GeoLocationCode> codes = new ArrayList<>();

		public List<GeoLocationCode> getCodes() {
			return codes;
		}
	}

	/**
	 * Шаблоны начала и конца маршрута
	 */
	public static class GeoLocationPair implements Serializable {

		private static final long serialVersionUID = -8466113946993342386L;

		private final GeoLocationPattern start;
		private final GeoLocationPattern end;

		/**
		 * Either pattern may be null, because nothing here checks its arguments.
		 */
		public GeoLocationPair(GeoLocationPattern start, GeoLocationPattern end) {
			this.start = start;
			this.end = end;
		}
	}

	/**
	 * Ограничение числа сегментов и маршрутов
	 */
	public static class ComplexSegmentRestriction implements Serializable {

		private static final long serialVersionUID = 7410564536432453357L;

		/**
		 * Not final and null until set, unlike the route list, which always exists.
		 */
		private SegmentsCountRestriction segmentsCountPattern;
		/**
		 * Pairs of start and end patterns, filled through getRoutes. An empty list holds no route
		 * pairs.
		 */
		private final List<GeoLocationPair> routes = new ArrayList<>();

		public void setSegmentsCountPattern(SegmentsCountRestriction value) {
			segmentsCountPattern = value;
		}

		public List<GeoLocationPair> getRoutes() {
			return routes;
		}
	}
}
