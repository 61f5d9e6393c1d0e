package com.galsavia.IronFBBid.Krypter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galsavia.IronFBBid.IronFBBid;

/**
 * Base of the plug-in: keeps the host activity that the engine hands in and writes the plug-in's
 * debug log.
 */
public class galsaviaKrypt {
	protected final galsaviaKrypt mInstance;
	private final Context mContext;
	private final boolean isDebug;

	public galsaviaKrypt(Object hostObject, Context context, boolean isDebug) {
		mContext = context;
		this.isDebug = isDebug;
		mInstance = this;
	}

	public Activity getMyActivity() {
		// The Context handed to the constructor must be an Activity; any other Context makes this
		// cast throw ClassCastException.
		return (Activity) mContext;
	}

	public void createLog(String message) {
		if (isDebug) {
			Log.d(IronFBBid.TAG, message);
		}
	}
}
