/*
 * Lazily created singleton that caches the current User in memory and persists it under the
 * "USER_INFO" key through SerializableStorage. On first access after a restart it reads the user
 * back from storage. The token and id getters go through getUser, so they work as long as a user
 * was saved. It also lazily builds and owns a shared image loader and a default avatar bitmap;
 * release frees both, and the next getter call rebuilds them.
 */
package com.custom.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.custom.cbean.User;
import com.custom.lib.R;
import com.custom.utils.AsyncImageLoader;
import com.custom.utils.BitmapLoader;
import com.custom.utils.SerializableStorage;

public class UserManager {
   
	private static UserManager instance = null;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }
    
    private AsyncImageLoader imageProcessor;
    
    private Bitmap defaultAvatar;
	
    private User user = null;

	/**
	 * Creates the loader on the first call with this context and fixed 225 and 300 arguments;
	 * later calls return the same loader and ignore the context.
	 */
	public AsyncImageLoader getImageProcessor(Context context) {
		if(imageProcessor == null)
			imageProcessor = new AsyncImageLoader(context, 225, 300);
		return imageProcessor;
	}

	public void saveUser(Context context, User user) {
    	this.user = user;
        SerializableStorage.writeSerializable(context, "USER_INFO", user);
    }
	
	/**
	 * Does nothing if no user is stored or the user has no token; otherwise it changes the token
	 * in place and saves the whole user again.
	 */
	public void updateAccessToken(Context context, String access_token) {
    	User user = getUser(context);
    	if(user != null && user.token != null) {
    		user.token.access_token = access_token;
    		saveUser(context, user);
    	}
    }
    
    /**
     * The avatar is recycled here, so a caller still holding the bitmap from getDefaultAvatar must
     * not draw it after release.
     */
    public void release() {
    	if(imageProcessor != null) {
    		imageProcessor.clearCache();
    		imageProcessor = null;
    	}
    	if(defaultAvatar != null) {
    		defaultAvatar.recycle();
    		defaultAvatar = null;
    	}
    }
    
    public void initImageProcessor(Context context) {
    	getImageProcessor(context);
    }
    
    public Bitmap getDefaultAvatar(Context context) {
    	if(defaultAvatar == null)
    		defaultAvatar = BitmapLoader.loadBitmapFromResource(context, R.drawable.avatar_def);
    	return defaultAvatar;
    }
    
    public User getUser(Context context){
    	// Storage is read only while nothing is cached: the first read is the null check and the
    	// second loads the value.
    	if(user == null && SerializableStorage.readSerializable(context, "USER_INFO") != null)
    		user = (User)SerializableStorage.readSerializable(context, "USER_INFO");
    	return user;
    }
    
    public String getUserId(Context context) {
    	if(user == null) {
    		user = getUser(context);
    	}
    	// Returns an empty string, not null, when there is no user or no profile.
    	return user != null && user.profile != null ? user.profile.userId : "";
    }
    
    public String getAccessToken(Context context) {
    	User user = getUser(context);
        // Returns null for a missing user, a missing token or an empty access token, so callers
        // need only one null check.
        return user != null && user.token != null && !TextUtils.isEmpty(user.token.access_token) ? user.token.access_token : null;
    }
}
