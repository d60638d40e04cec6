/*
 * Stores the privacy-agreement flag in a private preferences file named protocal, through a lazily
 * created process-wide singleton. Each getInstance call replaces the held context, and both
 * accessors read preferences through it, so getInstance must run before either accessor is used.
 */
package gamelib.protocal;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedInfoService {
    private static final String KEY_AGREE = "is_agree_protocol";
    private static SharedInfoService instance;
    private Context context;

    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService();
        }
        // The application context is kept rather than the caller's, so the singleton never holds
        // an activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("protocal", Context.MODE_PRIVATE);
    }

    public boolean getIsAgreeProtocol() {
        // Defaults to false, so a fresh install counts as not yet agreed.
        return prefs().getBoolean(KEY_AGREE, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a read
        // straight after this sees the new value.
        prefs().edit().putBoolean(KEY_AGREE, agree).apply();
    }
}
