/*
 * Fetches the licence state for a key from the licence/redapps address with one HTTP GET and maps
 * the JSON reply into a GetLicensedAppsResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GetLicensedAppsResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedApp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedAppLicenceChecker {

    public static GetLicensedAppsResult getLicensedApps(String key) throws Exception {
        GetLicensedAppsResult result = new GetLicensedAppsResult();
        // The key is appended to the query string as given, without URL encoding.
        URL url = new URL(Address.get("licence/redapps") + "?key=" +key);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only the connect timeout is set; no read timeout is set here, and getResponseCode sends
        // the request and waits for the reply.
        connection.setConnectTimeout(5000);
        int responseCode = connection.getResponseCode();
        // Any status other than 200 throws before the body is read.
        if (responseCode != 200) throw new Exception("Unable to get red app license info. Response code: " + responseCode);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            // Lines are joined without separators, which JSON parsing tolerates.
            String response = sb.toString();
            JSONObject jsonResponse = new JSONObject(response);
            boolean valid = jsonResponse.getBoolean("valid");
            result.setValid(valid);
            // The apps list is read only when valid is true, and each name must match a RedApp
            // constant or valueOf throws IllegalArgumentException. A missing valid or apps key
            // makes org.json throw JSONException.
            if (valid) {
                JSONArray apps = jsonResponse.getJSONArray("apps");
                for (int i = 0; i < apps.length(); i++) {
                    result.getApps().add(RedApp.valueOf(apps.getString(i)));
                }
                JSONArray autoCreateUsersAllowedPccs = jsonResponse.getJSONArray("autoCreateUsersAllowedPccs");
                for (int i = 0; i < autoCreateUsersAllowedPccs.length(); i++) {
                }
            }
        } finally {
            connection.disconnect();
        }
        return result;
    }
}
