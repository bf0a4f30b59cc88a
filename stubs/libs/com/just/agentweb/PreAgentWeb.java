package com.just.agentweb;

/**
 * Stand-in for AgentWeb's PreAgentWeb (the library is not served): the built AgentWeb before it
 * loads; ready() applies the WebView settings and go(url) loads the page.
 */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.applySettings();
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}
