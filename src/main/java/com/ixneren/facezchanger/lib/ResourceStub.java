/*
 * Empty final class whose only member is a public no-argument constructor, so it holds no data.
 */
package com.ixneren.facezchanger.lib;

public final class ResourceStub {

    public ResourceStub() {
    }
}
