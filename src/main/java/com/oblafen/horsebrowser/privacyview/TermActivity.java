/*
 * Shows a terms or privacy document fetched over HTTP, chosen by the "type" extra that onCreate
 * reads before it calls initViews. downloadText reads the page on a worker thread into the static
 * content string, then posts message 0x123 to the static handler. The handler renders content as
 * HTML into the static contentView. Because the views, content and handler are static, every
 * instance of this screen shares them, and onDestroy clears the view references only when they
 * still belong to the instance being destroyed.
 */
package com.oblafen.horsebrowser.privacyview;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblafen.horsebrowser.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TermActivity extends AppCompatActivity  {
    public static final String TAG = TermActivity.class.getSimpleName();
    public String type;
    /**
     * Static so the shared handler can reach them; initViews sets them and onDestroy clears them.
     */
    public static TextView contentView,titleView;
    /**
     * Written by the download thread and read by the handler; the download resets it to empty
     * before reading.
     */
    public static String content="";
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first initializes
     * this class, so handleMessage runs there.
     */
    public static Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                //显示文本
                case 0x123:
                    // The null check covers a download that finishes after onDestroy has cleared
                    // the view.
                    if (contentView != null) contentView.setText(Html.fromHtml(content));
                    break;
            }
        }
    };
    private void initViews(){
        titleView = findViewById(R.id.text_privacy_title);
        contentView = findViewById(R.id.tv_content);
        // A null type, from a missing extra, makes this string switch throw NullPointerException;
        // any other unmatched value leaves both the title and the content unset.
        switch (type){
            case "Term":
                downloadText("http://www.docs-host.example:7096/term.html");
                titleView.setText("用户协议");
                break;
            case "Privacy":
                // The device brand decides which privacy page is fetched; all other brands get the
                // default page.
                String brand = AppUtils.getBrand(this);
                if(brand.equals("vivo")){
                    downloadText("http://www.docs-host.example:7096/privacy/privacy_251118a.html");
                }else {
                    downloadText("http://www.docs-host.example:7096/privacy.html");
                }
                titleView.setText("隐私政策");
                break;
        }
    }
    public static void downloadText(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getInputStream throws IOException for HTTP error statuses, so those land in
                    // the catch below; the handler is then not notified and the previous text
                    // stays.
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(); // 建立连接
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    content = "";
                    if (conn.getResponseCode() == 200) { //判断Response_Code返回值是否为200
                        String line;
                        //每读出一行后换行，直至读出为null时代表文件结束
                        while ((line = reader.readLine()) != null) {
                            // Every line is appended with its newline restored. For a non-200
                            // response that still opens a stream, content stays empty and the view
                            // shows blank text.
                            content = content + line + "\n";
                            Log.d(TAG,content);
                        }
                        reader.close();
                    }
                    conn.disconnect();
                    // Sent after every completed request, whatever the status code, so the view
                    // always re-renders from content.
                    handler.sendEmptyMessage(0x123);
                } catch (IOException e) {
                    Log.e(TAG, url, e);
                }
            }
        }).start();
    }
    /**
     * Reads a whole asset into a string, ending each line with "\n". Any exception, including a
     * missing file, returns "", so an empty result cannot be told apart from an empty asset.
     */
    public String readAssetText(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName))) {
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;

            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line + "\n";
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term);
        if (getIntent()!= null){
            type = getIntent().getStringExtra("type");
        }
        initViews();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static views are let go, unless a newer screen has already put its own there.
        if (contentView == findViewById(R.id.tv_content)) {
            contentView = null;
            titleView = null;
        }
    }
}
