// Stand-in for the IM SDK's UI-side agent that owns the LocalAgentHandler.
package com.netease.nimlib.agent;

final class LocalAgent {
}
