// Replacement for AgentWeb (not served): the page client that the app extends.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
