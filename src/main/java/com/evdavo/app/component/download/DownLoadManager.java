/*
 * Wraps the FileDownloader library in a lazily created singleton. getInstance sets the library up
 * with the app context before the first instance exists. start queues one download per call, and
 * pauseAll pauses whatever the library is running.
 */
package com.evdavo.app.component.download;

import android.text.TextUtils;

import com.android.ext.app.utils.ContextUtils;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownLoadManager {

    private static DownLoadManager sDownloadManager;

    public static DownLoadManager getInstance() {
        if (sDownloadManager == null) {
            synchronized (DownLoadManager.class) {
                if (sDownloadManager == null) {
                    // Setup runs only on the first creation, inside the lock, so the library is
                    // ready before any caller can reach start.
                    FileDownloader.setup(ContextUtils.getContext());
                    sDownloadManager = new DownLoadManager();
                }
            }
        }
        return sDownloadManager;
    }


    public void start(String url, String path, FileDownloadListener downloadListener) {
        // A null or empty url or path returns at once: nothing is queued and the listener is never
        // called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return;
        }
        FileDownloader.getImpl()
                .create(url)
                .setCallbackProgressTimes(300)
                .setListener(downloadListener)
                .setPath(path)
                .asInQueueTask()
                .enqueue();
        // The queued task does not run until the queue for this listener is started; true asks the
        // library to run those tasks one after another.
        FileDownloader.getImpl().start(downloadListener, true);
    }

    /**
     * 暂停下载
     */
    public void pauseAll() {
        // A failure while pausing is printed rather than thrown to the caller.
        try {
            FileDownloader.getImpl().pauseAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
