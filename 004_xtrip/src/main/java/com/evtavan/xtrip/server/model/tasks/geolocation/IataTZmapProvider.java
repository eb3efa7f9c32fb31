/*
 * Reads a URL as lines of text in the configured encoding and turns each line into a
 * location-code-to-time-zone entry by splitting it on the configured pattern. configure must run
 * first to set the url and the defaults.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.tasks.geolocation.IataTZmapProviderConfig;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IataTZmapProvider implements GeolocationTZdataProvider<IataTZmapProviderConfig> {

	private final Logger log = LoggerFactory.getLogger(getClass());

	String url;
	String encoding;
	String splitRegex;

	@Override
	public Map<String, String> getData() throws Exception {
		log.debug("begin");

		URLConnection connection = new URL(url).openConnection();
		connection.setDoInput(true);
		connection.setUseCaches(false);
		connection.connect();
		List<String> lines = IOUtils.readLines(connection.getInputStream(), encoding);
		Map<String, String> result = new HashMap<String, String>();
		for (String line : lines) {
			// A line must split into exactly two non-blank parts; for example,
			// "LHR\tEurope/London" gives LHR -> Europe/London. Other lines are logged and skipped,
			// and a repeated code keeps the zone from its last line.
			String[] chunks = line.split(splitRegex);
			if (chunks.length != 2) {
				log.error("invalid number of chunks");
				continue;
			} else if (StringUtils.isBlank(chunks[0]) || StringUtils.isBlank(chunks[1])) {
				log.error("invalid chunks");
				continue;
			} else {
				result.put(chunks[0], chunks[1]);
			}
		}

		log.debug("end");
		return result;
	}

	@Override
	public void configure(IataTZmapProviderConfig config) {
		url = config.getUrl();
		// A blank encoding defaults to utf-8 and a blank split pattern to a tab.
		encoding = StringUtils.isBlank(config.getEncoding()) ? "utf-8" : config.getEncoding();
		splitRegex = StringUtils.isBlank(config.getSplitRegex()) ? "\t" : config.getSplitRegex();
	}

}
