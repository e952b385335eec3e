package com.tencent.ysdk.module.bugly;

/** Stand-in for YSDK's crash-report listener; the stand-in reports nothing to it. */
public interface BuglyListener {
}
