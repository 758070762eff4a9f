// Stand-in for AgentWeb (com.just.agentweb, not served): the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings step of an AgentWeb: toSetting gives the WebView its usual settings. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // This stub sets only JavaScript and DOM storage, fewer than the library's default
        // settings.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
