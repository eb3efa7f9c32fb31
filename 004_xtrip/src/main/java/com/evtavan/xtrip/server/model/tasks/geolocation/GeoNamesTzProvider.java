/*
 * Builds a map from geolocation code to time zone id by reading a text source line by line,
 * pulling a list of place names and a time zone id out of each line, and matching those names
 * against the translations of every cached GeoLocation. configure must run before getData so that
 * url and encoding are set. getAll supplies the locations and can be overridden, which the test
 * does to feed a smaller set.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.tasks.geolocation.IataTZmapProviderConfig;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoNamesTzProvider implements GeolocationTZdataProvider<IataTZmapProviderConfig> {

	private final Logger log = LoggerFactory.getLogger(getClass());

	String url;
	String encoding;
	String splitRegex;

	public static void main(String[] args) throws Exception {
		GeoNamesTzProvider p = new GeoNamesTzProvider();
		p.url = "file:///c:\\work\\cities15000.txt";

	}

	/**
	 * One parsed line: the comma-separated names found after the leading numeric id, and the time
	 * zone id read back from the line's end.
	 */
	static class Data {
		List<String> names;
		String timeZoneId;

		public List<String> getNames() {
			return names;
		}

		public void setNames(List<String> names) {
			this.names = names;
		}

		public String getTimeZoneId() {
			return timeZoneId;
		}

		public void setTimeZoneId(String timeZoneId) {
			this.timeZoneId = timeZoneId;
		}

	}

	@Override
	public Map<String, String> getData() throws Exception {
		log.debug("begin");

		URLConnection connection = new URL(url).openConnection();
		connection.setDoInput(true);
		connection.setUseCaches(false);
		connection.connect();
		// The whole source is loaded into memory before parsing, and caching is turned off on the
		// connection so each run reads the current content.
		List<String> lines = IOUtils.readLines(connection.getInputStream(), encoding);

		List<Data> dd = new ArrayList<Data>();
		for (String line : lines) {
			Data data = new Data();
			boolean fNumber = false;
			boolean fNamesBegin = false;
			List<String> names = new ArrayList<String>();
			data.setNames(names);
			// names start after the leading numeric id and end at the first number (or negative number)
			StringBuilder namesTokenBuilder = new StringBuilder();
			for (int i = 0; i < line.length(); i++) {
				char c = line.charAt(i);
				// fNumber turns true at the first non-digit, so the leading id digits are skipped.
				// fNamesBegin then waits for the first letter, and from there characters are
				// collected until a digit or a minus followed by a digit. For example,
				// "123\tParis,Paree\t48.85" collects "Paris,Paree\t", which later splits and trims
				// to "Paris" and "Paree".
				if (!Character.isDigit(c) || fNumber) {
					fNumber = true;
					if (Character.isLetter(c) || fNamesBegin) {
						fNamesBegin = true;
						if (!Character.isDigit(c) && (c != '-' || !Character.isDigit(line.charAt(i + 1))))
							namesTokenBuilder.append(c);
						else
							break;
					}
				}
			}
			// time zone id is read backwards from the fixed-width date suffix up to the preceding number
			StringBuilder tzTokenBuilder = new StringBuilder();
			// Characters are prepended until a digit is met; at that digit the names are split and
			// trimmed, the zone is trimmed and the line's Data is added to dd.
			for (int i = line.length() - 11;; i--) {
				char c = line.charAt(i);
				if (Character.isDigit(c)) {
					String[] rawNames = namesTokenBuilder.toString().split(",");
					for (String rawName : rawNames)
						names.add(rawName.trim());
					data.setTimeZoneId(tzTokenBuilder.toString().trim());
					dd.add(data);
					break;
				} else
					tzTokenBuilder.insert(0, c);
			}
		}

		Map<String, GeoLocation> all = getAll();
		// Reverse index from every translation string to its GeoLocation; when two locations share
		// a translation, the one put last in the values' iteration order wins.
		Map<String, GeoLocation> trans = new HashMap<String, GeoLocation>();
		for (GeoLocation geo : all.values())
			for (String translation : geo.getTranslations().values()) {
				trans.put(translation, geo);
			}

		Map<String, String> result = new HashMap<>();
		// Within one parsed line, the first name with a matching translation decides the location
		// and the break skips its other names. If several lines hit the same location code, the
		// line processed last overwrites the earlier zone.
		for (Data d : dd)
			for (String name : d.getNames()) {
				GeoLocation geo = trans.get(name);
				if (geo != null) {
					log.debug("found geolocation for " + name);
					result.put(geo.getCode(), d.getTimeZoneId());
					break;
				}
			}

		log.debug("end");
		return result;
	}

	/**
	 * Protected so that a subclass or partial mock can replace the dictionary lookup.
	 */
	protected Map<String, GeoLocation> getAll() {
		DictionaryCache cache = DictionaryCache.get();
		return cache.getAll(GeoLocation.class);
	}

	@Override
	public void configure(IataTZmapProviderConfig config) {
		url = config.getUrl();
		// A blank encoding defaults to utf-8 and a blank split pattern to a tab.
		encoding = StringUtils.isBlank(config.getEncoding()) ? "utf-8" : config.getEncoding();
		splitRegex = StringUtils.isBlank(config.getSplitRegex()) ? "\t" : config.getSplitRegex();
	}

}
