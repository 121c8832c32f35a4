package com.ixneren.common.android;

import android.content.Context;

import com.ixneren.common.FileUtils;
import com.ixneren.common.ProgressCallback;
import com.ixneren.common.Streams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

/**
 * Handles downloading of a (large) file over HTTP.
 * Stores the file in a binary format and accepts an MD5 string for integrity 
 * verification.
 * <p>
 * If the file already exists, the downloader will try to download from the 
 * given offset. If the server does not support download offsets, the full file
 * will be downloaded again. However if the server does support it, the downloaded
 * file must be the same as the expected download.
 * </p>
 * This class reports download progress as well as done events with either
 * success or failure status.
 *
 */
public final class Downloader implements Runnable {

    private long expectedLength;
    private String url;
    private String localPath;
    private String fileName;
    private String md5;
    private DownloadListener<String> listener;

    private DefaultHttpClient client;
    private HttpGet request;
    private boolean retryOnError;

    /**
     * Constructor.
     *
     * @param url    the url to download.
     * @param localPath the local file name (and path) to download to.
     * @param listener the listener to broadcast download events.
     */
    private Downloader(final String url, final String localPath, final DownloadListener<String> listener) {
        this.url = url;
        this.localPath = localPath;
        this.fileName = FileUtils.getFileName(localPath);
        this.md5 = null;
        this.retryOnError = true;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            client = new DefaultHttpClient();

            // Only request the header (for the content length) and then use Range for the actual download.
            final HttpHead head = new HttpHead(url);
            final HttpResponse headResponse = client.execute(head);
            if (headResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new IOException("Unexpected Http status code " +
                        headResponse.getStatusLine().getStatusCode());
            }
            final Header[] headers = headResponse.getHeaders(HTTP.CONTENT_LEN);
            // A missing Content-Length gives -1, meaning unknown. executeGet then skips its length
            // checks.
            expectedLength = headers.length > 0 ? Long.parseLong(headers[0].getValue()) : -1L;

            downloadWithResume();

            if (md5 != null) {
                try {
                    // A mismatching file is deleted so the next attempt starts from zero.
                    if (!FileUtils.verifyMd5(localPath, md5)) {
                        FileUtils.delete(localPath);
                        throw new DownloadException("Possible bad SD-Card. MD5 sum incorrect for file: " + fileName);
                    }
                } catch (final NoSuchAlgorithmException e) {
                    // A missing MD5 algorithm is only logged, and the download still counts as a
                    // success.
                    Logger.error("Downloader", "can't find MD5 algorithm.", e);
                } catch (final IOException e) {
                    throw new DownloadException("Error reading downloaded file: " + fileName);
                }
            }
            if (listener != null) { listener.onSuccess(); }
        } catch (final Throwable throwable) {
            if (listener != null) { listener.onFailure(); }
        }
    }

    private void downloadWithResume() throws IOException, DownloadException {
        while (true) {
            try {
                //Check the file length.
                long startOffset = 0;
                boolean append = false;
                File file = new File(localPath);
                // An existing file is treated as an earlier partial download. Its length becomes
                // the resume offset and counts toward progress.
                if (file.exists() && file.isFile()) {
                    append = true;
                    startOffset = file.length();
                    downloadedBytes += startOffset;
                }
                FileOutputStream outputStream = null;
                try {
                    //Skip the download if the file is already complete.
                    if (expectedLength > startOffset || expectedLength <= 0) {
                        File outputFile = new File(localPath);
                        File parentFile = outputFile.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        // mkdirs can fail silently, so existence is checked again.
                        if (!parentFile.exists()) {
                            throw new DownloadException("Could not create directory " + parentFile.toString());
                        }
                        outputStream = new FileOutputStream(outputFile, append);
                        outputStream = executeGet(outputStream, url, startOffset, expectedLength);
                    }
                } finally {
                    // The file stream is closed whether the GET succeeds or throws.
                    Streams.close(outputStream);
                }
                break;
            } catch (final SocketException e) {
                if (!retryOnError) { throw e; }
            } catch (final SocketTimeoutException e) {
                if (!retryOnError) { throw e; }
            }
            Logger.warn("Downloader", "Network connectivity issue, retrying.");
        }
    }

    private FileOutputStream executeGet(final FileOutputStream outputStream, final String url,
                                       final long startOffset, final long expectedLength)
            throws IOException, DownloadException {

        final boolean hasExpectedLength = (expectedLength >= 0);

        if (startOffset < 0) { throw new IllegalArgumentException("Negative startOffset:" + startOffset); }
        if (hasExpectedLength && (startOffset > expectedLength)) {
            throw new IllegalArgumentException("startOffset > expectedLength" +
                    startOffset + " " + expectedLength);
        }

        request = new HttpGet(url);

        final int SC_OK = HttpStatus.SC_OK;
        final int SC_PARTIAL_CONTENT = HttpStatus.SC_PARTIAL_CONTENT;

        int responseStatus = SC_OK;
        long bytesToSkip = 0L;
        //Skip bytes that have already been downloaded.
        if (startOffset > 0) {
            // The range end is inclusive. Example: offset 400 and length 1000 give
            // "bytes=400-999"; with an unknown length it is "bytes=400-".
            String range = "bytes=" + startOffset + "-";
            if (hasExpectedLength) {
                range += (expectedLength - 1);
            }
            request.addHeader("Range", range);
            // With a Range header only 206 is accepted. A 200 is handled below.
            responseStatus = SC_PARTIAL_CONTENT;
        }

        final HttpResponse response = client.execute(request);

        int status = response.getStatusLine().getStatusCode();
        if (status != responseStatus) {
            if ((status == SC_OK) && (responseStatus == SC_PARTIAL_CONTENT)) {
                // We expected a partial content or range request response. But, we got a normal http response.
                // This is not ok, as we will download duplicate bytes.
                // So, we will skip the correct number of bytes from the normal http response.
                Logger.warn("Downloader", "Byte range request ignored");
                // The server sent the whole body, so the bytes already on disk are skipped before
                // appending.
                bytesToSkip = startOffset;
            } else {
                throw new IOException("Unexpected Http status code " + status + " expected " + responseStatus);
            }
        }

        final HttpEntity httpEntity = response.getEntity();

        final InputStream is = httpEntity.getContent();

        if (bytesToSkip > 0) {
            is.skip(bytesToSkip);
        }

        long length = -1L;
        try {
            length = copyStream(is, outputStream);
            // The received count must equal the remaining bytes. Example: 1000 - 400 = 600.
            if (hasExpectedLength && (length != expectedLength - startOffset)) {
                Logger.error("Downloader", "Bad file transfer from server: " + url +
                        " Expected " + (expectedLength - startOffset) + " Received " + length);
                throw new DownloadException("Incorrect number of bytes received from server");
            }
        } finally {
            is.close();
            // Unset the current request.
            request = null;
        }

        return outputStream;
    }

    /**
     * This accumulates across the resume offset and every GET, and drives the progress percentage.
     */
    private long downloadedBytes;

    private int lastPercentComplete;

    /** reuse this buffer. */
    byte[] buffer = new byte[8192 * 4];

    private long copyStream(final InputStream is, final FileOutputStream outputStream)
            throws IOException, DownloadException {
        long length = 0L;
        int bytesRead;

        // Thread.interrupted clears the flag. It is checked once per chunk, and an interrupt
        // aborts the request and throws.
        while (!Thread.interrupted()) {
            bytesRead = is.read(buffer);
            if (bytesRead < 0) { return length; }
            length += bytesRead;
            outputStream.write(buffer, 0, bytesRead);

            downloadedBytes += bytesRead;
            // Example: 250 bytes of 1000 gives 25.
            int percentComplete = (int) Math.min(100, (100L * downloadedBytes) / Math.max(10, expectedLength));
            // Listeners are notified only when the whole-number percentage changes.
            if (percentComplete != lastPercentComplete) {
                lastPercentComplete = percentComplete;
                if (listener != null) { listener.onProgress(percentComplete); }
            }

        }
        Logger.warn("Downloader", "downloader thread interrupted.");
        request.abort();
        throw new DownloadException("Thread interrupted");
    }

    /**
     * Download a file from URL and extract zip.
     * Note: extracts into destination.
     * Blocks until download completion.
     *
     * @param context Android context.
     * @param downloadUrl the url to download.
     * @param destination the destination (folder) to extract zip file to.
     * @param progressListener the progress listener, can be null.
     * @return true on success.
     */
    public static boolean download(final Context context, final String downloadUrl, final String destination,
                                   final ProgressCallback<Integer> progressListener) {
        // The zip is stored in the external cache under the last part of the URL.
        final String fileName = FileUtils.getFileName(downloadUrl);

        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            return false;
        }

        final String file = FileUtils.joinPath(externalCacheDir.getAbsolutePath(), fileName);

        final AtomicBoolean success = new AtomicBoolean(false);

        Downloader downloader = new Downloader(downloadUrl, file, new DownloadListenerAdapter(success, progressListener));

        // run() executes on the calling thread, which is why this method blocks.
        downloader.run();
        if (success.get()) {
            try {
                File destinationFile = new File(file);
                if (!destinationFile.exists()) {
                    destinationFile.mkdir();
                }
                FileUtils.unzip(file, destination);
                // The zip is removed only after a successful extraction.
                new File(file).delete();
            } catch (IOException e) {
                // An extraction failure makes the whole call return false.
                success.set(false);
            }
        }

        return success.get();
    }
}
