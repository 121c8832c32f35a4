/*
 * Two blocking HTTP helpers built on Apache HttpClient: a GET that returns the response body
 * stream only for status 200, and a form POST that returns the raw response. Each call builds its
 * own DefaultHttpClient, so no connection state is shared between calls.
 */
package com.ixneren.common.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public final class HttpUtil {
	public static InputStream openStream(String url) throws IOException {
		final HttpClient httpclient = new DefaultHttpClient();

		final HttpGet httpget = new HttpGet(url);

		final HttpResponse response;
		response = httpclient.execute(httpget);

		final int statusCode = response.getStatusLine().getStatusCode();
		// Any status other than 200, including other 2xx codes such as 204, throws an IOException
		// naming the URL and the code.
		if (statusCode != HttpStatus.SC_OK) {
			throw new IOException("request for: " + url
					+ " returned: " + statusCode);
		} else {
			// The caller owns the returned stream and should close it after reading.
			return response.getEntity().getContent();
		}
	}

	public static HttpResponse postForm(String url, Map<String, String> values)
			throws UnsupportedEncodingException, IOException {
		final HttpClient httpclient = new DefaultHttpClient();

		final HttpPost httppost = new HttpPost(url);

		final List<NameValuePair> params = new ArrayList<NameValuePair>(
				values.size());
		for (Map.Entry<String, String> entry : values.entrySet()) {
			// Each map entry becomes one form field, in the map's iteration order.
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		// Fields are URL-encoded as UTF-8, so a value such as "a b" is sent as "a+b".
		httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		// No status check happens here; callers must inspect the response status and consume its
		// entity themselves.
		return httpclient.execute(httppost);
	}
}
