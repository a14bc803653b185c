/*
 * Downloads a campaign resource for one CampaignDownloadTask, either straight into a file or, when
 * the task is in state 6, through a VideoCache that supplies a substitute url. run reads and
 * writes the task's state, file size, progress and downloader through CampaignDownloadTask's
 * static accessors, so the task object is the state shared between this runnable and whatever
 * observes it. It issues an HTTP GET, checks the response code and free space, picks a final or
 * ".dltmp" target file, then streams the body in 4 KB chunks. The loop ends at end of stream with
 * complete or an MD5 failure, when a required percent is reached, or when the state turns 2 or 4
 * mid-download. A finally block turns state 1 into 2 and releases the connection and streams.
 */
package app.download.campaign;

import android.os.Message;
import android.text.TextUtils;

import c.l.a.d.b.StreamFactory;
import lib.ads.sdk.base.data.ActivityHolder;
import app.sdk.controller.AdManager;
import app.sdk.controller.SDKController;
import lib.ads.sdk.base.utils.DebugFlags;
import c.l.a.d.f.FileHasher;
import c.l.a.d.f.ReportHelper;
import c.l.a.i.VideoCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class CampaignDownloadRunnable implements Runnable {
    /**
     * Task whose state, size, progress and callbacks this runnable drives; every step of run reads
     * or updates it.
     */
    public final CampaignDownloadTask task;
    /**
     * Source url as given; kept unchanged so it can be compared with the possibly substituted
     * urlStr to tell a direct download from a cached one.
     */
    public final String url;

    public CampaignDownloadRunnable(CampaignDownloadTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public final void run() {
        // Local copy that the video cache branch may replace, while this.url keeps the original.
        String urlStr = this.url;
        DebugFlags.d("CampaignDownLoadTask", "=======开始下载-->" + CampaignDownloadTask.getState(this.task));
        CampaignDownloadTask.reset(this.task);
        DebugFlags.d("CampaignDownLoadTask", "=======开始下载2222-->" + CampaignDownloadTask.getState(this.task));
        // After reset, a task in state 1 or 5 is left alone, so a second runnable for the same
        // task does nothing.
        if (CampaignDownloadTask.getState(this.task) == 1 || CampaignDownloadTask.getState(this.task) == 5) {
            DebugFlags.d("CampaignDownLoadTask", "=======正在下载中或下载完成");
            return;
        }
        FileOutputStream outPutStream = null;
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            // Old resources are removed unless the state is 0, 5 or 6; state 6 keeps them because
            // the video cache path reuses them.
            if (CampaignDownloadTask.getState(this.task) != 0 && CampaignDownloadTask.getState(this.task) != 5
                    && CampaignDownloadTask.getState(this.task) != 6) {
                this.task.deleteResource();
                DebugFlags.d("CampaignDownLoadTask", "=======删除资源");
            }
            // An empty url ends the run here, but the finally block still runs and turns state 1
            // into 2.
            if (TextUtils.isEmpty(urlStr)) {
                return;
            }
            // State 6 routes the download through the video cache for the task's app id.
            if (CampaignDownloadTask.getState(this.task) == 6) {
                DebugFlags.i("CampaignDownLoadTask", "VideoCacheDowning0" + urlStr);
                // When the checker reports ready for the task's percent, nothing more is fetched.
                if (CacheStateChecker.isReady(this.task, CampaignDownloadTask.getPercent(this.task))) {
                    DebugFlags.i("CampaignDownLoadTask", "VideoCacheDowning1" + urlStr);
                    return;
                }
                // Download through the video cache, which hands back its own url for the source
                VideoCache videoCache = SDKController.getInstance().getVideoCacheForId(
                        CampaignDownloadTask.getContext(this.task), CampaignDownloadTask.getAppId(this.task));
                DebugFlags.i("CampaignDownLoadTask", "VideoCacheDowning55555" + CampaignDownloadTask.getAppId(this.task));
                // The task is bound before the url is swapped, and the ready callback is looked up
                // under the original this.url, not the substituted one.
                videoCache.bind(this.task, urlStr);
                urlStr = videoCache.getCachedUrl(urlStr);
                if (videoCache.getEntry(this.url) != null && videoCache.getEntry(this.url).getCallback() != null) {
                    videoCache.getEntry(this.url).getCallback().onReady();
                }
                DebugFlags.i("CampaignDownLoadTask", "VideoCacheDowning2" + urlStr);
            }
            URL mUrl = new URL(urlStr);
            conn = (HttpURLConnection) mUrl.openConnection();
            // Connects within 15 seconds; reads may wait up to 10 minutes between data.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(600000);
            conn.setRequestMethod("GET");
            conn.setInstanceFollowRedirects(true);
            DebugFlags.i("CampaignDownLoadTask", "=========CampaignDownLoadTask,run url:" + mUrl);
            // Free space is sampled before the response arrives; a value of 0 disables the space
            // check further down.
            long freeSpace = ReportHelper.getFreeSpace();
            int code = conn.getResponseCode();
            // 206 is accepted alongside 200, so a partial-content reply is streamed the same way
            // as a full one.
            if (code != 200 && code != 206) {
                CampaignDownloadTask.reportFailure(this.task, "http response failed");
                return;
            }
            inputStream = conn.getInputStream();
            // getContentLength returns -1 when the length is unknown, so the space check below
            // cannot fail and the ratio check works on -1.
            CampaignDownloadTask.setFileSize(this.task, conn.getContentLength());
            DebugFlags.i("CampaignDownLoadTask", "=========正在下载中,空间:" + freeSpace + ",contentLength:"
                    + CampaignDownloadTask.getFileSize(this.task));
            // For example 500 bytes free against a size of 800 reports "not enough space"; equal
            // values fail too.
            if (freeSpace != 0L && freeSpace <= CampaignDownloadTask.getFileSize(this.task)) {
                CampaignDownloadTask.reportFailure(this.task, "not enough space");
                return;
            }
            CampaignDownloadTask.prepareFile(this.task);
            File saveFile;
            // A percent other than 0 or 100 means only part of the file is needed, so it goes to a
            // ".dltmp" file; a cached url also uses ".dltmp", and only a full direct download
            // writes the final name.
            if (CampaignDownloadTask.getPercent(this.task) != 100 && CampaignDownloadTask.getPercent(this.task) != 0) {
                if (CacheStateChecker.isReady(this.task, CampaignDownloadTask.getPercent(this.task))) {
                    DebugFlags.i("CampaignDownLoadTask", "VideoCacheDowning6666" + urlStr);
                    return;
                }
                DebugFlags.d("CampaignDownLoadTask", "=======开始下载---------111111111-->" + CampaignDownloadTask.getState(this.task));
                saveFile = new File(CampaignDownloadTask.getSaveDir(this.task), CampaignDownloadTask.getFileName(this.task) + ".dltmp");
            } else if (!urlStr.equals(this.url)) {
                DebugFlags.d("CampaignDownLoadTask", "=======开始下载---------22222222-->" + CampaignDownloadTask.getState(this.task));
                saveFile = new File(CampaignDownloadTask.getSaveDir(this.task), CampaignDownloadTask.getFileName(this.task) + ".dltmp");
            } else {
                DebugFlags.d("CampaignDownLoadTask", "=======开始下载---------333333-->" + CampaignDownloadTask.getState(this.task));
                saveFile = new File(CampaignDownloadTask.getSaveDir(this.task), CampaignDownloadTask.getFileName(this.task));
            }
            // State 1 is set just before writing starts; the finally block relies on it to move to
            // 2 when the run stops early.
            CampaignDownloadTask.setState(this.task, 1);
            // Only a direct download opens an output stream; with a cached url the bytes are not
            // written here.
            if (urlStr.equals(this.url)) {
                DebugFlags.d("CampaignDownLoadTask", "=======开始下载---------4444444-->" + CampaignDownloadTask.getState(this.task));
                outPutStream = new FileOutputStream(saveFile);
            } else {
                DebugFlags.d("CampaignDownLoadTask", "=======开始下载---------5555555-->" + CampaignDownloadTask.getState(this.task));
            }
            // The downloader is created once per task and reused, but init is called on every run
            // with the current file size.
            if (CampaignDownloadTask.getDownloader(this.task) == null) {
                CampaignDownloadTask.setDownloader(this.task,
                        StreamFactory.create(ActivityHolder.getInstance(AdManager.getInstance().getContext())));
            }
            CampaignDownloadTask.getDownloader(this.task).init(CampaignDownloadTask.getInfo(this.task),
                    CampaignDownloadTask.getFileSize(this.task));
            byte[] buffer = new byte[4096];
            DebugFlags.i("CampaignDownLoadTask", "=========开始下载，while循环读流");
            // For a direct download the FileOutputStream has just created the file; with a cached
            // url, the run stops if the file is not there.
            if (!saveFile.exists()) {
                return;
            }
            // Counts only bytes read in this run, starting from zero, and is the value passed to
            // updateProgress.
            int totalRead = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    // End of stream: a direct full download is MD5-checked, a direct partial one
                    // completes with totalRead, and a cached one completes flagged by whether an
                    // MD5 is present.
                    if (urlStr.equals(this.url)) {
                        if (CampaignDownloadTask.getPercent(this.task) == 100 || CampaignDownloadTask.getPercent(this.task) == 0) {
                            String checkMD5 = CampaignDownloadTask.getInfo(this.task).getMd5();
                            // No expected MD5 means completion without verification, passing
                            // false.
                            if (TextUtils.isEmpty(checkMD5)) {
                                this.task.complete(CampaignDownloadTask.getProgress(this.task), false);
                                return;
                            }
                            // A hashing error is logged and falls through to the same "MD5 check
                            // failed" result as a mismatch.
                            try {
                                if (checkMD5.equals(FileHasher.hash(saveFile))) {
                                    this.task.complete(CampaignDownloadTask.getProgress(this.task), true);
                                    return;
                                }
                            } catch (Throwable e) {
                                DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                            }
                            this.task.fail("MD5 check failed");
                            return;
                        }
                        this.task.complete(totalRead, false);
                    } else {
                        this.task.complete(CampaignDownloadTask.getProgress(this.task),
                                !TextUtils.isEmpty(CampaignDownloadTask.getInfo(this.task).getMd5()));
                    }
                    return;
                }
                if (urlStr.equals(this.url)) {
                    outPutStream.write(buffer, 0, read);
                    totalRead += read;
                    // A failing progress update is logged and the download keeps going.
                    try {
                        CampaignDownloadTask.updateProgress(this.task, totalRead, CampaignDownloadTask.getState(this.task));
                    } catch (Throwable e) {
                        DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                    }
                    // Stop once the required share of the video has been downloaded
                    if (CampaignDownloadTask.getPercent(this.task) != 100 && CampaignDownloadTask.getPercent(this.task) != 0
                            && CampaignDownloadTask.getRatio(totalRead, CampaignDownloadTask.getFileSize(this.task)) * 100.0
                            >= CampaignDownloadTask.getPercent(this.task)) {
                        DebugFlags.i("VideoCache阶段了", "readyreate下载结束 mFilesize-->"
                                + CampaignDownloadTask.getFileSize(this.task) + " mPorgresSize-->" + totalRead);
                        // State 6 is set before returning, so the finally block leaves it
                        // untouched and a later run takes the video cache branch.
                        CampaignDownloadTask.setState(this.task, 6);
                        CampaignDownloadTask.resetProgress(this.task);
                        CampaignDownloadTask.updateProgress(this.task, CampaignDownloadTask.getProgress(this.task),
                                CampaignDownloadTask.getState(this.task));
                        return;
                    }
                    // Another party can change the state while reading; state 4 is posted as
                    // message 3 and state 2 as message 2, and the read stops.
                    if (CampaignDownloadTask.getState(this.task) == 2 || CampaignDownloadTask.getState(this.task) == 4) {
                        int state = CampaignDownloadTask.getState(this.task) == 4 ? 3 : 2;
                        Message message = Message.obtain();
                        message.what = state;
                        CampaignDownloadTask.getHandler(this.task).sendMessage(message);
                        return;
                    }
                } else {
                    // The video cache writes the data itself; only notify its callback
                    try {
                        // In the cached branch each chunk read fires the entry's onReady callback
                        // again, and any error is only printed.
                        VideoCache videoCache = SDKController.getInstance().getVideoCacheForId(
                                CampaignDownloadTask.getContext(this.task), CampaignDownloadTask.getAppId(this.task));
                        if (videoCache.getEntry(this.url) != null && videoCache.getEntry(this.url).getCallback() != null) {
                            videoCache.getEntry(this.url).getCallback().onReady();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Both catch blocks report the failure with the exception message; the Throwable
            // branch also prints the stack trace.
            CampaignDownloadTask.reportFailure(this.task, e.getMessage());
        } catch (Throwable e) {
            CampaignDownloadTask.reportFailure(this.task, e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs after every return and exception, so a run that stopped while still in state 1
            // is never left there.
            if (CampaignDownloadTask.getState(this.task) == 1) {
                CampaignDownloadTask.setState(this.task, 2);
            }
            // Each resource is released in its own try so that one failing close does not skip the
            // others.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable e) {
                    DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                }
            }
            if (outPutStream != null) {
                try {
                    // The output stream is flushed before closing so buffered bytes reach the file
                    // even after an early stop.
                    outPutStream.flush();
                } catch (Throwable e) {
                    DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                }
                try {
                    outPutStream.close();
                } catch (Throwable e) {
                    DebugFlags.e("CampaignDownLoadTask", e.getMessage(), e);
                }
            }
        }
    }
}
