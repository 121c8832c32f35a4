/*
 * Wraps the application as the Marker that Application.onCreate registers as the analytics sink.
 */
package com.ixneren.facezchanger.google;

import com.ixneren.common.android.Marker;

final class ApplicationCallback implements Marker {
	
	final Application application;
	
	ApplicationCallback(Application application) {
		this.application = application;
	}

}
