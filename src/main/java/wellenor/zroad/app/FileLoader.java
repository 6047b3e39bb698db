/*
 * Downloads a URL to a local file on a new background thread and reports "OK" or "FAIL" on the
 * main thread of the given context. The constructor starts the thread at once. The result is
 * posted through a Handler on the main looper, so a listener set by setOnFileLoaderResultListener
 * on the main thread right after the constructor is in time: the posted callback can't run until
 * that thread returns to its looper. If no listener is set, the result is dropped.
 */
package wellenor.zroad.app;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * url의 파일을 filePath에 백그라운드로 다운로드하고, 결과("OK" 또는 "FAIL")를 메인 스레드에서 리스너에 알린다.
 * 생성과 동시에 다운로드를 시작한다.
 */
public class FileLoader {
    private OnFileLoaderResultListener onFileLoaderResultListener;

    public interface OnFileLoaderResultListener {
        void fileLoaderResultListener(String result);
    }

    public FileLoader(Context context, final String url, final String filePath, String fileName, String fileFlag, boolean isOverwrite) {
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = download(url, new File(filePath));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(onFileLoaderResultListener != null) {
                            onFileLoaderResultListener.fileLoaderResultListener(result);
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnFileLoaderResultListener(OnFileLoaderResultListener listener) {
        onFileLoaderResultListener = listener;
    }

    private static String download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status but 200, such as 404, fails before the file is opened, so a file
                // already at that path is left as it was.
                if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "FAIL";
                }
                file.getParentFile().mkdirs();
                // FileOutputStream truncates an existing file, so an older, longer file is fully
                // replaced by the downloaded bytes. Both streams are closed before "OK" is
                // returned.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
                return "OK";
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Every IOException ends here, including a failed connect or status read, so a file
            // already at that path is deleted even when nothing was downloaded.
            file.delete(); // 끊긴 다운로드의 일부만 쓰인 파일은 남기지 않는다.
            return "FAIL";
        }
    }
}
