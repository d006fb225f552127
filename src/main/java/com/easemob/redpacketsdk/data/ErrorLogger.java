/*
 * Keeps a file-backed queue of request error records and decides when to send them. appendLog
 * serializes each record into log.txt in the app cache directory, while SessionStore keeps the
 * record count and the file's creation time. shouldUpload checks those values against its limits;
 * when one is met, readLogs deserializes the file and uploadLogs converts each record to JSON and
 * passes the list to LogoutPresenter. clearLogs resets both values and deletes the file. init must
 * run once with a Context before getInstance, and SessionStore must also be initialized.
 */
package com.easemob.redpacketsdk.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.ErrorLogBean;
import com.easemob.redpacketsdk.presenter.impl2.LogoutPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorLogger {
    private static volatile ErrorLogger sInstance;
    /**
     * Relative path under the external storage root, joined in getImageDirectory.
     */
    private static final String imageDirPath = "photo"+ File.separator + "images";
    private Context context;
    private ErrorLogger(Context context){
        this.context = context;
    }

    /**
     * Throws instead of creating an instance, because construction needs the Context that only
     * init receives.
     */
    public static synchronized ErrorLogger getInstance(){
        if (sInstance == null){
            throw new RuntimeException("please init first!");
        }
        return sInstance;
    }

    public static synchronized void init(Context context){
        if (sInstance == null){
            sInstance = new ErrorLogger(context);
        }
    }

    /**
     * An empty or null message is replaced with a token-expired text, so every record carries some
     * message.
     */
    public ErrorLogBean createErrorLog(String name, String url,String time,String errorMsg,String requestId){
        ErrorLogBean logBean = new ErrorLogBean();
        logBean.setName(name);
        logBean.setUrl(url);
        logBean.setTimestamp(time);
        if (TextUtils.isEmpty(errorMsg)) {
            logBean.setErrorMsg("token expired or illegal");
        }else {
            logBean.setErrorMsg(errorMsg);
        }
        logBean.setRequestId(requestId);
        return logBean;
    }

    /**
     * Returns null when any put fails; uploadLogs leaves such records out rather than sending
     * partial ones.
     */
    public JSONObject toJsonObject(ErrorLogBean errorLogBean){
        JSONObject logObject = null;
        try {
            logObject = new JSONObject();
            logObject.put("name",errorLogBean.getName());
            logObject.put("url",errorLogBean.getUrl());
            logObject.put("timestamp",errorLogBean.getTimestamp());
            logObject.put("errorMsg",errorLogBean.getErrorMsg());
            logObject.put("request-id",errorLogBean.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
            logObject = null;
        }
        return logObject;
    }

    //判断是否已满足上传日志的条件
    public boolean shouldUpload(long fileTime){
        if (hasLogFile() && (getErrorCount() >= 10 || getMinutesSince(fileTime) >= 30)){
            uploadLogs();
            return true;
        }
        return false;
    }

    //追加日志
    public boolean appendLog(Object data) {
        if(isStorageMounted() && !TextUtils.isEmpty(getCachePath()) && data != null) {
            File file = new File(getCachePath(), "log.txt");
            FileOutputStream fos = null;
            ObjectOutputStream objectOutputStream = null;
            try {
                // Appending to an existing stream. A new ObjectOutputStream writes its 4-byte
                // stream header at the end of the file, and truncating by 4 removes it. The file
                // then stays one continuous stream that readLogs can read with a single
                // ObjectInputStream.
                if (file.exists()) {
                    fos = new FileOutputStream(file, true);
                    objectOutputStream = new ObjectOutputStream(fos);
                    long position = fos.getChannel().position();
                    fos.getChannel().truncate(position - 4L);//将ObjectOutputStream写头信息-4个字节，字节对齐
                } else {
                    // The creation time is recorded only here, and the 30-minute age limit in
                    // shouldUpload is measured from it.
                    file.createNewFile();
                    SessionStore.getInstance().setFileTime(System.currentTimeMillis());
                    fos = new FileOutputStream(file);
                    objectOutputStream = new ObjectOutputStream(fos);
                }

                objectOutputStream.writeObject(data);
                objectOutputStream.flush();
                // The stored count goes up by one for each written record, and getErrorCount
                // reports it for the 10-record limit.
                int fileLength = SessionStore.getInstance().getFileLength();
                SessionStore.getInstance().setFileLength(fileLength + 1);
            } catch (Exception ignored) {
            } finally {
                try {
                    if(fos != null) {
                        fos.close();
                    }

                    if(objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    //获取上一次文件存储的时间和当前时间相差的分钟数
    public long getMinutesSince(long time) {
        long fileTime = SessionStore.getInstance().getFileTime();
        // The argument minus the stored file time, in whole minutes. For example, 1,800,000 ms
        // apart gives 30.
        return (time - fileTime) / (1000 * 60);
    }

    //文件存储系统是否挂载
    public boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //获取文件存储的缓存路径
    public String getCachePath() {
        // Uses the internal cache directory, but only while external storage is mounted. Otherwise
        // the empty path makes appendLog, readLogs and hasLogFile skip the file.
        String path = "";
        if(this.isStorageMounted()) {
            path = this.context.getCacheDir().toString();
        }

        return path;
    }

    //获取日志列表
    public ArrayList<ErrorLogBean> readLogs() {
        ArrayList errorLogList = new ArrayList();
        String cachePath = this.getCachePath();
        if(!TextUtils.isEmpty(cachePath)) {
            File file = new File(cachePath, "log.txt");
            if(file.exists()) {
                FileInputStream fis = null;
                ObjectInputStream ois = null;

                try {
                    fis = new FileInputStream(file);
                    ois = new ObjectInputStream(fis);

                    // Reads objects until the underlying file has no bytes left. Any exception,
                    // such as a class mismatch, ends reading and returns the records read so far.
                    while(fis.available() > 0) {
                        ErrorLogBean info = (ErrorLogBean)ois.readObject();
                        errorLogList.add(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if(ois != null) {
                            ois.close();
                        }

                        if(fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        return errorLogList;
    }

    //清除日志
    public void clearLogs() {
        // Resetting the count and storing time 0 lets the next appendLog start a fresh file and
        // record a new creation time.
        SessionStore.getInstance().setFileLength(0);
        SessionStore.getInstance().setFileTime(0L);
        File file = new File(this.getCachePath(), "log.txt");
        if(file.exists()) {
            file.delete();
        }

    }

    //判断日志文件是否存在
    public boolean hasLogFile() {
        String cachePath = this.getCachePath();
        if(TextUtils.isEmpty(cachePath)) {
            return false;
        } else {
            File file = new File(cachePath, "log.txt");
            return file.exists();
        }
    }

    //上传日志
    public void uploadLogs() {
        ArrayList logList = this.readLogs();
        if(logList.size() != 0) {
            ArrayList jsonArray = new ArrayList();

            for(int paramsString = 0; paramsString < logList.size(); ++paramsString) {
                JSONObject jsonObject = toJsonObject((ErrorLogBean)logList.get(paramsString));
                if(jsonObject != null) {
                    jsonArray.add(jsonObject);
                }
            }

            LogoutPresenter logoutPresenter = new LogoutPresenter();
            // ArrayList.toString prints the JSONObjects as bracketed, comma-separated JSON
            // objects, and that text is what the presenter receives.
            logoutPresenter.onValue(jsonArray.toString());
        }
    }

    //获取错误次数
    public int getErrorCount(){
        return SessionStore.getInstance().getFileLength();
    }

    //创建新的图片路径
    public String newImageFileName() {
        // Names images by the current epoch milliseconds, so 1500 ms gives 1500.png; two calls in
        // the same millisecond yield the same name.
        return String.valueOf((new Date()).getTime()) + ".png";
    }

    //获取红包图片所在路径
    public File getImageDirectory() {
        // Returns null when external storage is not mounted, so callers have to check before using
        // the directory.
        return isStorageMounted() ? new File(Environment.getExternalStorageDirectory().getPath() + File.separator + imageDirPath) : null;
    }
}
