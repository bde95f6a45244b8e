/*
 * Buffers tracked events in memory, stores them in a local database in batches, and uploads the
 * stored events to serverUrl as gzip+base64 form data, deleting them once the server answers 200.
 * track adds an event and schedules saveData (after 50 ms, or at once on the 10th buffered event)
 * and upLoad (after 10 s) on a main-looper Handler. saveData caps the store at 10000 rows and
 * starts upLoad early once 20 or more rows are stored. upLoad runs one round at a time and sends
 * at most 50 rows per round. It chains further rounds through the continueUpload and
 * needNextUpload flags.
 */
package com.jf.my.utils.bigData

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.evdavo.app.module.bigData.Base64Coder
import com.evdavo.app.module.bigData.BigDataRootBean
import com.evdavo.app.module.bigData.DBManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

class BigDataManager private constructor(private val serverUrl: String) {
    //等待保存的数据
    private val waitSaveDataList = Vector<BigDataRootBean>()
    //准备保存数据,组装到10条再一次性存
    private val waitSaveDataSize = 10
    //多长时间保存一次数据
    private val delaySaveDataTime = 50L

    //数据上传的最大值
    private val uploadMaxSize = 50
    //数据暂存的最大值
    private val maxSaveSize = 10000
    //数据上传的时机,缓存组装多少数据上传一次
    private val delayUploadDataMaxSize = 20
    //数据上传的时机,多少时间上传一次数据
    private val delayUploadDataTime = 10000L
    //handle
    private val handler: Handler by lazy {
        // Runs both runnables on the main thread, which is where upLoad's isUploading and
        // needNextUpload flags are read and written.
        Handler(Looper.getMainLooper())
    }
    //属性保存数据
    private val saveDataRunnable by lazy {
        // This is one Runnable instance for the whole manager, so
        // removeCallbacks(saveDataRunnable) cancels every pending copy posted by track.
        Runnable {
            Log.d("BigData", "BigDataManager saveDataRunnable")
            saveData()
        }
    }
    //属性上传数据
    private val uploadDataRunnable by lazy {
        Runnable {
            Log.d("BigData", "BigDataManager uploadDataRunnable")
            upLoad()
        }
    }
    //okhttp网络请求
    private var okHttpClient: OkHttpClient? =
        OkHttpClient().newBuilder().readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    //是否在上传数据
    private var isUploading = false
    //是否需要上传数据
    private var needNextUpload = false

    private fun saveData() {
        // The whole buffer is saved now, so any delayed save still queued is dropped.
        handler.removeCallbacks(saveDataRunnable)
        if (waitSaveDataList.size > 0) {
            // The buffer is copied and then cleared, so events tracked from now on go into the
            // next batch.
            val saveList = ArrayList(waitSaveDataList)
            waitSaveDataList.clear()
            // The insert and count run on the calling thread; observeOn moves only the onNext
            // delivery to the main thread, where upLoad's flags are kept.
            Observable.just(saveList).map {
                DBManager.getInstance().insertBigData(it)
                DBManager.getInstance().getBigDataCacheCount()
            }.map {
                // For example, a count of 10015 deletes 15 rows and passes on 10000.
                if (it > maxSaveSize) {
                    //数据库内最多暂存10000条数据
                    deleteOldCacheData((it - maxSaveSize).toInt())
                    maxSaveSize.toLong()
                } else {
                    it
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Any) {
                    val cacheCount = (t as Number).toLong()
                    // For example, 25 stored rows start an upload now instead of waiting for the
                    // 10 s runnable.
                    if (cacheCount >= delayUploadDataMaxSize) {
                        upLoad()
                    }
                }

                // Errors from the insert or count are ignored, and the copied batch is not put
                // back into the buffer.
                override fun onError(e: Throwable) {
                }
            })
        }
    }

    /**
     * Collects the track ids of whatever rows getBigDataList(count) returns and deletes them. If
     * it returns nothing, nothing is deleted.
     */
    private fun deleteOldCacheData(count: Int) {
        val dataList = DBManager.getInstance().getBigDataList(count)
        val ids = ArrayList<Long>()
        val size = dataList.size
        if (size > 0) {
            for (i in 0 until size) {
                ids.add(dataList[i].get_track_id())
            }
        }
        if (ids.size > 0) {
            //删除，上传失败的数据超过暂存数据量最大值之后满足规则删除的旧数据
            DBManager.getInstance().deleteBigData(ids)
        }
    }

    /**
     * Every call posts uploadDataRunnable again without replacing earlier posts. The first one to
     * fire removes the rest, so uploads come about 10 s after the earliest pending track, not the
     * latest.
     */
    fun track(eventName: String, properties: JSONObject) {
        val dataBean = CommonPropertyManager.getInstance().createBigDataRootBean(eventName, properties)
        waitSaveDataList.add(dataBean)
        if (waitSaveDataList.size >= waitSaveDataSize) {
            //满足组装数据条件,直接存
            saveData()
        } else {
            //不满足组装数据条件,放入延时消息队列
            handler.postDelayed(saveDataRunnable, delaySaveDataTime)
        }
        //放入延时上传消息
        handler.postDelayed(uploadDataRunnable, delayUploadDataTime)
    }

    private fun upLoad() {
        // Cancels the queued timed uploads, since a round is starting or has been requested.
        handler.removeCallbacks(uploadDataRunnable)
        //正在上传数据
        if (isUploading) {
            //标记置为true
            needNextUpload = true
            return
        }
        //标记置为false
        needNextUpload = false
        isUploading = true
        // Nothing is emitted when the table is empty. The chain then only completes, onNext is
        // skipped and doFinally clears isUploading.
        Observable.create<UploadInfo> {
            val dataList = DBManager.getInstance().getBigDataList(uploadMaxSize)
            if (dataList != null && !dataList.isEmpty()) {
                val restCount = DBManager.getInstance().getBigDataCacheCount()
                // For example, reading 50 rows when 120 are stored sets continueUpload, so another
                // round follows.
                val continueUpload = restCount > dataList.size
                it.onNext(UploadInfo(dataList, continueUpload))
            }
            it.onComplete()
        }.map {
            val data = it.list
            val ids = getIds(data)
            //整体上传时间
            var time = System.currentTimeMillis()
            for (bean in data) {
                bean.set_flush_time(time)
            }
            val queryData: String = try {
                createQueryData(data)
            } catch (e: Exception) {
                //发生异常，说明数据是存在问题直接删除
                DBManager.getInstance().deleteBigData(ids)
                return@map it
            }
            val response = upLoad(queryData)
            // Only the code and message are read, so the response is closed at once.
            response?.close()
            if (response != null && response.code() == 200) {
                DBManager.getInstance().deleteBigData(ids)
            } else {
                // A null response or a non-200 code ends in onError, and the rows stay stored for
                // a later round. onError does not look at needNextUpload.
                throw Exception("网络异常error code:" + response?.code() + ", message:" + response?.message())
            }
            it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally {
            //最终关闭正在上传数据标志
            isUploading = false
        }.subscribe(object : Observer<UploadInfo> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: UploadInfo) {
                //从数据库取出来的数据为空或不够一次上传的，可能在上传过程中插入进去的数据，通过needNextUpload判断还需要接着上传
                isUploading = false
                if (t.continueUpload || needNextUpload) {
                    upLoad()
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

    private fun upLoad(queryData: String): Response? {
        val request = Request.Builder().url(serverUrl).post(
            RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded"), queryData
            )
        ).addHeader("Accept-Encoding", "gzip").build()
        // execute() blocks the calling thread, which here is the IO scheduler thread.
        return okHttpClient!!.newCall(request).execute()
    }

    /**
     * 创建上传的字符串数据构建
     */
    private fun createQueryData(list: List<BigDataRootBean>): String {
        // 将原message使用gzip压缩，压缩结果用base64后转成字符串
        // 将base64后的字符串作为最终上传的data_list
        val jsonStr = JSON.toJSONString(list)
        val encodeMessage = encodeData(jsonStr)
        val queryBuilder = Uri.Builder()
        // The crc is String.hashCode of the base64 text and is sent only when that text is
        // non-empty.
        if (!TextUtils.isEmpty(encodeMessage)) {
            // crc是编码后消息的HashCode
            queryBuilder.appendQueryParameter(
                "crc",
                encodeMessage.hashCode().toString()
            )
        }
        // 只传压缩并base64后的data_list数据，每一个json含义还是原来的里面
        queryBuilder.appendQueryParameter(
            "gzip",
            "1"
        )
        queryBuilder.appendQueryParameter(
            "data_list",
            encodeMessage
        )
        // The result has the form crc=..&gzip=1&data_list=.., with characters such as '+', '/' and
        // '=' percent-encoded by Uri.Builder. This matches the form-urlencoded body.
        return queryBuilder.build().encodedQuery
    }

    /**
     * 对数据进行gzip压缩后，再base64编码
     * @param rawMessage
     */
    private fun encodeData(rawMessage: String): String {
        // The raw byte length is only the starting capacity, and the stream grows if needed.
        val arrayOutputStream = ByteArrayOutputStream(rawMessage.toByteArray(charset("UTF-8")).size)
        val gzipOutputStream = GZIPOutputStream(arrayOutputStream)
        gzipOutputStream.write(rawMessage.toByteArray(charset("UTF-8")))
        // Closing the gzip stream writes the gzip trailer, so it has to happen before toByteArray.
        gzipOutputStream.close()
        val data = arrayOutputStream.toByteArray()
        arrayOutputStream.close()
        return String(Base64Coder.encode(data))
    }

    /**
     * Pairs one batch read from the database with whether more rows were stored than that batch
     * held.
     */
    data class UploadInfo(val list: List<BigDataRootBean>, val continueUpload: Boolean)

    private fun getIds(data: List<BigDataRootBean>): List<Long> {
        val ids = ArrayList<Long>()
        for (bean in data) {
            ids.add(bean.get_track_id())
        }
        return ids
    }

    companion object {
        private const val TAG = "BigDataManager"

        @Volatile
        private var instance: BigDataManager? = null

        fun getInstance(serverUrl: String): BigDataManager {
            // Double-checked locking on a volatile field creates one instance. serverUrl is used
            // only on the first call, and later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: BigDataManager(serverUrl).also { instance = it }
            }
        }
    }
}
