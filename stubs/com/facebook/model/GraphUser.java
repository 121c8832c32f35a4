package com.facebook.model;

/** Stand-in for the Facebook SDK 3.x com.facebook.model.GraphUser. */
public interface GraphUser extends GraphObject {
    String getId();

    String getName();
}
