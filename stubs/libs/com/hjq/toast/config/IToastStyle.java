package com.hjq.toast.config;

import android.view.View;

/**
 * Stand-in for Toaster's IToastStyle (the library is not served): the app names this type only
 * (unnamed/ToastStyleDefaults), so it declares no members.
 */
public interface IToastStyle<V extends View> {
}
