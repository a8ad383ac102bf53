/*
 * Installs itself as the process-wide handler for uncaught exceptions and, on a crash, shows a
 * notice, records and reports the failure, then ends the app. init must be called first: it keeps
 * the previous default handler and stores the context later used for package info, the toast and
 * the upload. uncaughtException calls handleException, which starts a CrashToastThread, fills the
 * shared deviceInfo map through collectDeviceInfo, writes a log file through saveCrashLog, and
 * sends the stack trace through logError and onError with a CrashUploadCallback. The process is
 * then killed after a three-second pause.
 */
package com.alnevex.rent.lovecar.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.activity.ActivityStack;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.gcipush.GciPushManager;
import com.alnevex.rent.lovecar.api.AppApi;
import com.alnevex.rent.lovecar.http.model.app.SendAPPExceptionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    Context mContext;
    /**
     * Created eagerly when the class loads, and getInstance hands out this same object.
     */
    private static CrashHandler instance = new CrashHandler();
    /**
     * This is the handler that was installed before init; it receives the exception only when
     * handleException declines it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    // 用来存储设备信息和异常信息
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    //用于格式化日期,作为日志文件名的一部分
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");


    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 这个是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法
     * thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null exception, so the previous handler runs
        // only then; every handled crash, and a null one with no previous handler, goes to the
        // else branch.
        if (!handleException(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause lets the toast thread show its message before the activities are
                // finished and the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e("崩溃性质异常", "error : ", e);
            }
            ActivityStack.getInstance().finishAllExcept(null);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null)
            return false;

        // The toast runs on a separate thread that prepares its own Looper. Device info is
        // collected before the log is saved so that the file includes it.
        new CrashToastThread(this).start();

        // 收集设备参数
        collectDeviceInfo(mContext);

        // 保存异常日志
        saveCrashLog(ex);

        // 并上传到服务器
        logError(ex, "Error");
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            // Version name and code go into deviceInfo under fixed keys, and a missing versionName
            // is stored as the text "null". A NameNotFoundException leaves these keys out.
            PackageManager mPm = ctx.getPackageManager();
            PackageInfo mPi = mPm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (mPi != null) {
                String versionName = mPi.versionName == null ? "null" : mPi.versionName;
                String versionCode = mPi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Every declared field of Build is read reflectively with a null receiver, which works for
        // static fields. Fields whose read or toString throws, such as null values, are skipped,
        // and later calls overwrite the same keys.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                // ignore
            }
        }
    }


    /**
     * 将异常信息发送给服务器
     *
     * @param ex
     * @param extraInfo 额外信息
     */
    private void logError(Throwable ex, String extraInfo) {
        StringBuffer sb = new StringBuffer();
        if (deviceInfo != null) {
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value + "\n");
            }
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // The trace of ex is printed and then the trace of each cause down the chain, all into one
        // string.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        Log.e("上传至服务器的异常信息", result);

        sb.append(result);
        // Only the stack-trace text is passed on for upload.
        onError(result);
    }

    protected void onError(String ex) {
        SendAPPExceptionModel sendAPPExceptionModel=new SendAPPExceptionModel();
        // The report carries the push manager's device id and the app version name; the code,
        // type, app type and source fields are all sent as 0.
        sendAPPExceptionModel.AppId= GciPushManager.getInstance().getDeviceId(mContext);
        sendAPPExceptionModel.ErrorCode=0;
        sendAPPExceptionModel.ErrorType=0;
        sendAPPExceptionModel.AppType=0;
        sendAPPExceptionModel.ExceptionInfo=ex;
        sendAPPExceptionModel.Source=0;
        sendAPPExceptionModel.AppVer= AppUtils.getVersionName(mContext);
        // The callback only logs whether the upload succeeded.
        AppApi.getInstance().httptask("APPException",sendAPPExceptionModel, null, new CrashUploadCallback(this,Object.class),"");
    }

    @SuppressLint("SdCardPath")
    private String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        String fileName = null;

        try {
            // The name joins a second-resolution time with the millisecond count, as
            // crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log, so two crashes in the same second still
            // get different files.
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            fileName = "crash-" + time + "-" + timestamp + ".log";
            // 记录到sd卡上去
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + "/lovecar/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("an error occured while writing file...", e);
            fileName = null;
        }
        return fileName;
    }

}
