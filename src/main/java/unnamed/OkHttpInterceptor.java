/*
 * Provides one OkHttp Interceptor type whose behavior is picked by mode. It forwards the chain and
 * a held Context to a static handler and returns that handler's Response unchanged.
 */
package unnamed;

import android.content.Context;

import com.norvotec.jd831.utils.OkHttpManager;
import com.norvotec.jd831.utils.UnsafeOkHttpClient;

import okhttp3.Interceptor;
import okhttp3.Response;

/** OkHttpManager / UnsafeOkHttpClient 的拦截器合一，mode 决定转发目标 */
public final class OkHttpInterceptor implements Interceptor {
    public final int mode;
    public final Context context;
    public OkHttpInterceptor(Context context, int mode) { this.mode = mode; this.context = context; }
    @Override
    public final Response intercept(Chain chain) {
        // Modes 0 to 2 go to the three OkHttpManager handlers; every other value goes to the
        // UnsafeOkHttpClient handler.
        switch (mode) {
            case 0: return OkHttpManager.interceptWithToken(context, chain);
            case 1: return OkHttpManager.interceptFileUpload(context, chain);
            case 2: return OkHttpManager.interceptWithoutToken(context, chain);
            default: return UnsafeOkHttpClient.interceptRequest(context, chain);
        }
    }
}
