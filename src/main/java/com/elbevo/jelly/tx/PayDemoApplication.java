/*
 * An Application subclass that logs once when the process creates it and otherwise keeps the
 * default behaviour.
 */
package com.elbevo.jelly.tx;

import android.app.Application;
import android.util.Log;

public class PayDemoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("初始化","已经执行");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
