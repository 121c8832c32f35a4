/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixneren.facebook;

public final class EmptyFacebookHolder {
}
