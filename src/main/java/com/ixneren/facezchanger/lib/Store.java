/*
 * Names two app stores, GOOGLE and AMAZON.
 */
package com.ixneren.facezchanger.lib;

public enum Store {
	GOOGLE,
	AMAZON;
}
