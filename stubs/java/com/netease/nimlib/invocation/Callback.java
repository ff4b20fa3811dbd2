// Stand-in for the IM SDK's marker of a service result that completes later.
package com.netease.nimlib.invocation;

interface Callback {
}
