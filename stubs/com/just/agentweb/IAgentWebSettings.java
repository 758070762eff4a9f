// Stand-in for AgentWeb (com.just.agentweb, not served): the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
