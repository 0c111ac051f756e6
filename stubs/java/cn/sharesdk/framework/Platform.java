package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform: one sharing platform with its local account store.
 * An account counts as valid once a user was fetched; fetching a user succeeds only for a
 * platform that a test signed in through {@link ShareSDK#accounts}, else it reports an error.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final Context context;
    private final int id;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context, int id, String name) {
        this.context = context;
        this.id = id;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.get("nickname") != null;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        String nickname = ShareSDK.accounts.get(name);
        if (nickname == null) {
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR, new Throwable(name + ": not signed in"));
            }
            return;
        }
        db.put("nickname", nickname);
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<String, Object>();
            res.put("nickname", nickname);
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
