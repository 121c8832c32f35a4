/*
 * An empty interface that declares no members, so implementing it adds no behaviour.
 */
package com.ixneren.common.android;

public interface Marker {
}
