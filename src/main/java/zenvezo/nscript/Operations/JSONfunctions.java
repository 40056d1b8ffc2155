/*
 * Fetches a URL with a blocking HTTP GET through the Apache client and returns the body decoded as
 * UTF-8. getStringfromUrlParam builds the address by plain concatenation before the fetch.
 */
package zenvezo.nscript.Operations;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JSONfunctions {

	// GET url followed by the url-encoded params; the addresses end in "?"
	public static String getStringfromUrlParam(String url, List<NameValuePair> params) {
		return getJSONfromURL(url + URLEncodedUtils.format(params, "utf-8"));
	}

	// the response body as text, or "" when the request fails
	public static String getJSONfromURL(String url) {
		try {
			// Each call builds its own client, so requests share no connections or cookies.
			HttpClient httpclient = new DefaultHttpClient();
			return EntityUtils.toString(httpclient.execute(new HttpGet(url)).getEntity(), "utf-8");
		} catch (Exception e) {
			Log.e("JSONfunctions", "request failed " + url, e);
			return "";
		}
	}
}
