// Stand-in for the Facebook SDK 3.x com.facebook.model.GraphObject: a JSON object of the Graph API.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
    Object getProperty(String propertyName);

    final class Factory {
        /**
         * Always a GraphUser; the SDK's create(json) gives a plain GraphObject.
         */
        public static GraphUser create(final JSONObject json) {
            return new GraphUser() {
                public Object getProperty(String propertyName) {
                    return json.opt(propertyName);
                }

                public String getId() {
                    return json.optString("id");
                }

                public String getName() {
                    return json.optString("name");
                }
            };
        }
    }
}
