// Replacement for AgentWeb (not served): the chrome client that the app extends.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
