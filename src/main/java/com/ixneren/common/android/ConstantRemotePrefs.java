/*
 * RemotePrefsBase returning a fixed name, which RemotePrefsRefreshThread opens as the URL to
 * download.
 */
package com.ixneren.common.android;

public final class ConstantRemotePrefs extends RemotePrefsBase {

	final String name;

	public ConstantRemotePrefs(String name) {
		super();
		this.name = name;
	}

	@Override
	public final String getName() {
		return name;
	}
}
