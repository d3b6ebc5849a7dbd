/*
 * Uploads images to Alibaba Cloud OSS using short-lived STS credentials taken from a
 * FileTokenResponse. init must run first: it builds the shared OSS client and stores the
 * credential data in static fields that upload reads. Until then upload only logs and returns
 * null. upload samples and compresses the file, names it under a month-stamped folder and sends it
 * asynchronously, relaying progress, success and failure to an OnUploadListener on the main
 * thread.
 */
package com.obvanor.showmestore.aliyun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.obvanor.showmestore.net.response.FileTokenResponse;
import com.obvanor.showmestore.utils.BitmapUtils;
import com.obvanor.showmestore.utils.DeviceUtils;
import com.obvanor.showmestore.utils.Md5Utils;
import com.obvanor.showmestore.utils.StringUtils;

import java.io.File;

public class AliyunManager {

    /**
     * Main-thread handler through which upload posts every listener call: onLoading, onSuccess and
     * onFial.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OSS oss;
    private static Context ctx;
    private static FileTokenResponse.DataBean data;
    /**
     * Created eagerly, so getInstance returns an object even before init; that object simply has
     * no client or credentials yet.
     */
    private static AliyunManager aliyunManager = new AliyunManager();

    private AliyunManager() {

    }

    /**
     * Each call replaces the client and the credential data, so calling it again with a fresh
     * token re-arms uploads. Only the application context is kept in the static fields, not the
     * context passed in.
     */
    public static AliyunManager init(Context context, FileTokenResponse.DataBean data) {
        if (aliyunManager == null) {
            aliyunManager = new AliyunManager();
        }
        //STS凭证
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        //创建连接属性
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        //设置oss
        oss = new OSSClient(context.getApplicationContext(), data.getEndpoint(), credentialProvider, conf);
        // data is stored after the client is built; upload treats a non-null data as the sign that
        // oss is ready.
        AliyunManager.data = data;
        AliyunManager.ctx = context.getApplicationContext();
        return aliyunManager;
    }

    public static AliyunManager getInstance() {
        return aliyunManager;
    }

    public OSSAsyncTask upload(String fileStr, final OnUploadListener listener) {
        return upload(new File(fileStr), listener);
    }

    public OSSAsyncTask upload(final File file, final OnUploadListener listener) {
        OSSAsyncTask<PutObjectResult> task = null;
        if (data == null) {
            MvpLog.e("没有数据，无法执行");
        } else {
            //采样并压缩图片
            byte[] image = BitmapUtils.compressToByte(BitmapUtils.sample(file, 1080), 30);
            final String name = getImageName();
            final String path = getImagePath(data.getDir());//路径
            // The object key is path plus name, e.g. dir "img" gives "img/<yyyyMM>/<md5>.jpg". The
            // body is the sampled and compressed bytes from above, not the original file.
            PutObjectRequest put = new PutObjectRequest(data.getBucket(), path + name, image);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Percentage as a double, e.g. 512 of 2048 bytes gives 25.0, formatted by
                    // StringUtils before it reaches onLoading.
                    double jd = 100.0 * currentSize / totalSize;
                    MAIN.post(() -> listener.onLoading(StringUtils.DoubleFormat(jd)));
                }
            });
            task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Path and name are passed back so the caller can rebuild the stored object
                    // key. OSS answers on its own thread; the listener works on the screen, so it
                    // hears on the main thread.
                    MAIN.post(() -> listener.onSuccess(request, result, path, name));
                }

                // Both exception kinds are handed unchanged to onFial.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    MAIN.post(() -> listener.onFial(request, clientException, serviceException));
                }
            });
        }
        // Null when init has not supplied data; otherwise the caller can use the returned task to
        // cancel or wait on the upload.
        return task;

    }

    private String getImagePath(String dir) {
        // Month stamp in yyyyMM form, so uploads made in the same month share one folder under
        // dir.
        String time = StringUtils.DateFormat(System.currentTimeMillis(), "yyyyMM");
        String path = dir + "/" + time + "/";
        return path;
    }

    private String getImageName() {
        // The name is the MD5 of DeviceUtils.getUUID() plus ".jpg"; whether two uploads get
        // distinct keys depends on what that call returns.
        String name = Md5Utils.toMD5(DeviceUtils.getUUID());
        name += ".jpg";
        return name;
    }

    /**
     * Receives upload events, all on the main thread; onSuccess also gets the path and name that
     * made up the object key.
     */
    public interface OnUploadListener {
        void onLoading(String progress);

        void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String name);

        void onFial(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

    }

}
