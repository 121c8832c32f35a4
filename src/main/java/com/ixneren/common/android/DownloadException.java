/*
 * Checked exception carrying only a message, for failed downloads.
 */
package com.ixneren.common.android;

final class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
