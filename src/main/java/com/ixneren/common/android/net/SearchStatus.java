/*
 * Four search outcome codes: success and three kinds of failure.
 */
package com.ixneren.common.android.net;

public enum SearchStatus {
  SUCCESS,
  NETWORK_ERROR,
  REQUEST_FAILED,
  REQUEST_INTERRUPTED
}
