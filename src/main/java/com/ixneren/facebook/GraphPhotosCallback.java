/*
 * Parses the photo list returned by the Graph request and reports it to a PhotoFetcher. An empty
 * data array gives onNoPhotos, each entry gives onPhotoFound with its picture and source, and a
 * request or JSON error gives onPhotoError. A JSON error partway through arrives after the earlier
 * entries were reported, and onFinished follows each of these outcomes.
 */
package com.ixneren.facebook;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GraphPhotosCallback implements Request.Callback {
	
	final PhotoFetcher fetcher;
	
	GraphPhotosCallback(PhotoFetcher fetcher) {
		this.fetcher = fetcher;
	}
	
	@Override
	public final void onCompleted(Response response) {
        try {
        	if (response.getError() == null) {
        		JSONArray data = (JSONArray) response.getGraphObject().getProperty("data");
                
        		if (data.length() == 0) {
        			fetcher.onNoPhotos();
        		} else {
	                for (int i = 0; i < data.length(); i++) {
	                	JSONObject pic = data.getJSONObject(i);
	                	String url = pic.getString("picture");
	                	String source = pic.getString("source");
						fetcher.onPhotoFound(url, source);
	                }
        		}
        	} else {
				fetcher.onPhotoError(response.getError().getErrorMessage());
        	}
        } catch  (JSONException ex) {
			fetcher.onPhotoError(ex.getLocalizedMessage());
		}
		
    	fetcher.onFinished();
	}
}
