/*
 * Declares an empty final class that has no fields or methods.
 */
package com.ixneren.photopicker.resources;

public final class AttrResources {

}
