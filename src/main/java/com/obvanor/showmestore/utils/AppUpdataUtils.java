/*
 * Checks the server for a newer app release, offers it in a dialog, and downloads the package with
 * OkHttp while showing progress in a notification. The constructor picks a save directory and
 * starts checkUpdata. Its callback fills title, msg, url and state, then hands state to
 * updataListener. showTip reads state to choose an optional or a forced dialog, and the dialog's
 * button calls download. download fetches the package in the background, downFile streams it to
 * disk while updating the shared notification builder, and the result is posted to the UI thread
 * and to downloadListener; both showTip and download depend on the check having finished first.
 */
package com.obvanor.showmestore.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.CheckVersionResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdataUtils {
    /**
     * Notification id shared by the progress and result notifications, so each notify replaces the
     * previous one and cancel removes whichever is showing.
     */
    private static final int DOWN_NOTIFY    =   0x3;
    private String url,title,msg;
    /**
     * -1 means no update, 0 an optional update and 1 a forced update; only checkUpdata's callbacks
     * change it.
     */
    private int state=-1;
    private Activity activity;
    private downloadListener downloadListener;
    private updataListener updataListener;
    private String downloadtitle="下载进度";
    private NotificationManager manager;
    private Notification.Builder downloadBuilder;
    private String path="";
    public AppUpdataUtils(Activity activity, updataListener updataListener) {
        this.title="升级提示";
        this.msg="";
        this.url="";
        this.path="";
        this.activity = activity;
        this.updataListener = updataListener;
        //初始化最后下载路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Uses the external storage root when storage is mounted and falls back to "/sdcard/"
            // otherwise; both end in "/" so that path+name forms a valid path.
            path =  Environment.getExternalStorageDirectory().getPath() + "/";
        } else {
            path = "/sdcard/";
        }
        // The check starts as soon as the object exists, so updataListener can fire at any time
        // after construction; until then getState returns -1 and url is empty.
        checkUpdata();
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    /**
     * 更改默认下载地址
     * @param path
     */
    public void setPath(String path) {
        // Keep a trailing "/": with "/data/x" and name "a.apk" the file is written to
        // /data/x/a.apk through File(path, name), but the listener is given the concatenation
        // "/data/xa.apk".
        this.path = path;
    }

    /**
     * 展示升级对话框
     */
    public void showTip(){
        switch (state){
            case 0://普通更新
                DialogUtils.updataDialog(activity, title, msg, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
                break;
            case 1://强制更新
                DialogUtils.updataDialog(activity, title, msg, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
                break;
        }
    }

    /**开始下载*/
    public void download(){
        // Created before the URL check because downFile and the response callback work on these
        // fields.
        manager = NotificationUtils.getSystemService(activity);
        downloadBuilder =  NotificationUtils.createDownLoadingBuilder(activity,downloadtitle);
        // A URL shorter than five characters, including the empty default before the check
        // returns, counts as no URL: the listener gets failer and no request is made.
        if(url.length()<5){
            if(downloadListener!=null)downloadListener.failer();
            return;
        }
        final Uri uri = Uri.parse(url);
        final String name = uri.getLastPathSegment();//获取截取路径最后./后面的玩意
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)    //设置读取超时时间
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so the toast is posted to the UI
                // thread; downloadListener is not told about this failure.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getInstance(activity).showToast("升级错误");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file=new File(path,name);
                if(file.exists())file.delete();
                MvpLog.e("下载开始: ");
                // && short-circuits, so a non-2xx response writes nothing and b is false.
                final boolean b=response.isSuccessful() && downFile(response,url,path,name);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MvpLog.e("下载结束: "+b);
                        downloadBuilder=  NotificationUtils.createDownLoadBuilder(activity,b);
                        manager.notify(DOWN_NOTIFY,downloadBuilder.build());
                        if(downloadListener!=null){
                            if(b){
                                // On success the result notification is cancelled right after it
                                // is posted, but only when a download listener is set; without one
                                // it stays visible.
                                manager.cancel(DOWN_NOTIFY);
                                downloadListener.success(path+name);
                            }else{
                                downloadListener.failer();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 进行文件下载
     * */
    private boolean downFile(Response response,String url,String path,String name){
        // contentLength is -1 when the server sends no length, which keeps the percentage at 0; a
        // body larger than Integer.MAX_VALUE bytes wraps when cast to int.
        int size=(int)response.body().contentLength();//总大小
        InputStream is = null;
        byte[] buf = new byte[40960];
        FileOutputStream fos = null;
        int jdSize=0;
        try {
            is = response.body().byteStream();
            File file = new File(path, name);
            fos = new FileOutputStream(file);
            int len= 0;
            while ((len = is.read(buf)) != -1) {
                jdSize+=len;
                // Whole percent of bytes read so far, e.g. 500,000 of 2,000,000 gives 25.
                int jd=size>0?(int)(jdSize*1.0/size*100):0;
                downloadBuilder.setContentText("已下载"+jd+"%")
                        .setContentInfo(StringUtils.getSizeStr(jdSize)+"/"+StringUtils.getSizeStr(size))
                        .setProgress(100,jd,false);
                manager.notify(DOWN_NOTIFY,downloadBuilder.build());
                // Receives this chunk's length (up to 40960 bytes) and the total, not the running
                // count, and is called off the UI thread.
                if(downloadListener!=null)downloadListener.download(len,size);
                fos.write(buf, 0, len);
            }
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查是否需要更新
     *
     */
    public void checkUpdata() {
        ShowMiNetManager.versionCheck(null,new ShowMiNetManager.OnLinkListener<CheckVersionResponse>() {
            @Override
            public void onSuccess(CheckVersionResponse response) {
                if(response.getData()!=null){
                    title=response.getData().getRelease()+"升级提示";
                    msg=response.getData().getSummary();
                    url=response.getData().getApk();
                    // Versions are compared as decimal numbers, e.g. release "1.6" against local
                    // "1.52" gives 1.6 > 1.52, so an update is offered.
                    double newVer= Double.parseDouble(response.getData().getRelease());
                    double oldVer=Double.parseDouble(AppInfoUtils.getVersion(activity));
                    downloadtitle="首米网正在更新到"+newVer;
                    // needForce 1 makes the update forced only when the release is also newer; an
                    // equal or older release gives -1 whatever needForce says.
                    if (response.getData().getNeedForce() == 1 && newVer>oldVer) {
                        state = 1;
                    }else if(newVer>oldVer) {
                        state = 0;
                    }else{
                        state = -1;
                    }
                }
                // When data is null the fields keep their earlier values and the previous state is
                // reported again.
                if(updataListener!=null)updataListener.success(state);
            }

            @Override
            public void onError(Throwable tr) {

            }

            @Override
            public void onFail(String msg) {
                // A null msg makes isEmpty throw, and the catch turns that into the default
                // connection-failed message.
                state=-1;
                try {
                    if(!msg.isEmpty()){
                        updataListener.failer(msg);
                    }else{
                        updataListener.failer("服务器连接失败！");
                    }
                } catch (Exception e) {
                    updataListener.failer("服务器连接失败！");
                }
            }
        });
    }

    /**
     * 设置下载回调接口
     */
    public void setDownloadListener(AppUpdataUtils.downloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface updataListener{
        void success(int state);
        void failer(String msg);
    }

    public interface downloadListener{
        void download(int len,int size);
        void success(String path);
        void failer();
    }
}
