/*
 * Supplies the app id and permissions used to open a read session.
 */
package com.ixneren.facebook;

public interface FacebookLoginConfig {
	public String getAppId();
	
	public String[] getPermissions();
}
