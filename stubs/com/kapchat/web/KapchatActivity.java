/*
 * Stand-in for the Kapture CRM chat SDK's web chat screen (see Helper.KapchatHelper). Its page lets
 * the user write messages, which stay on the page; no agent answers, since the chat service can't
 * be reached.
 */
package com.kapchat.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class KapchatActivity extends Activity {

    private static final String PAGE = "<html><body style='font-family:sans-serif'>"
            + "<h3>Chat with support</h3><div id='messages'></div>"
            + "<input id='text' placeholder='Type a message'><button onclick='send()'>Send</button>"
            + "<script>function send(){var t=document.getElementById('text');if(!t.value)return;"
            + "var p=document.createElement('p');p.textContent=t.value;"
            + "document.getElementById('messages').appendChild(p);t.value='';}</script>"
            + "</body></html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        page.getSettings().setJavaScriptEnabled(true);
        page.loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
        setContentView(page);
        setTitle("Chat");
    }
}
