/*
 * An empty final class with no members or behaviour.
 */
package com.ixneren.ads.lib;

public final class AdsResources {
}
