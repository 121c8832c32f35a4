/*
 * Downloads a list of URLs into basePath on a pool of three worker threads and reports the outcome
 * once through DownloadCallback. run fills the shared DownloadBatch: failed starts as a copy of
 * every URL. Each UrlDownloadTask removes its URL from failed and adds the local file path to
 * succeeded, so anything not finished in time stays in failed. Entries that do not start with
 * "http" pass through as already local.
 */
package com.ixneren.common.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class UrlBatchDownloadThread extends Thread {
   final String basePath;
   final int concurrency = 3;
   final DownloadCallback callback;
   final DownloadBatch result;
   final long timeoutMillis = 30000L;
   final List urls;

   public UrlBatchDownloadThread(DownloadBatch result, List urls, String basePath, DownloadCallback callback)
   {
      super();
      this.result = result;
      this.urls = urls;
      this.basePath = basePath;
      this.callback = callback;
   }

   @Override
   public final void run()
   {
      // Synchronized lists, because the pool threads add to and remove from them at the same time.
      this.result.succeeded = Collections.synchronizedList(new ArrayList(this.urls.size()));
      this.result.failed = Collections.synchronizedList(new ArrayList(this.urls));
      ExecutorService executor = Executors.newFixedThreadPool(this.concurrency);
      Iterator iterator = this.urls.iterator();

      while (iterator.hasNext()) {
         String url = (String)iterator.next();
         if(url.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            executor.execute(new UrlDownloadTask(this, url));
         } else {
            // not remote, nothing to download
            this.result.succeeded.add(url);
            this.result.failed.remove(url);
         }
      }

      // shutdown lets queued tasks finish. After 30 s, shutdownNow interrupts the pool, and
      // whatever has not completed counts as failed.
      executor.shutdown();

      try {
         if (!executor.awaitTermination(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
            String msg = new StringBuilder().append("Failed to download all URLs in: ").append(this.timeoutMillis).append("ms, shutting down.").toString();
            Logger.error(DownloadBatch.TAG, msg);
            executor.shutdownNow();
         }
      } catch (InterruptedException ex) {
         Logger.error(DownloadBatch.TAG, "interrupted: ", ex);
      }

      // Compares counts, so 5 URLs with 4 saved gives false. The callback runs on this thread and
      // is reached even after an interrupt.
      boolean allSuccessful = this.result.succeeded.size() == this.urls.size();
      this.callback.onDownloadComplete(allSuccessful, this.result.succeeded, this.result.failed);
   }
}
