package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.Serializable;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Serializable second;
    public final Object third;

    /**
     * For kinds 0 and 1, first and second are Strings and third is the callback. Otherwise they
     * are the service, a boolean[] and a LocationCallback. Wrong types throw ClassCastException
     * only in run().
     */
    public DispatchRunnable(Object first, Serializable second,Object third,
                             int kind) {
        this.kind=kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> GetNoDialogDelivery.deliverResponse((String) first,(String) second,(XHttpResponseCallBack) third);
            case 1 -> PostJsonNDelivery.deliverResponse((String) first,(String) second,(XHttpResponseCallBack) third);
            // Any kind other than 0 or 1 starts the location request.
            default ->
                    GpsLocationService.requestNativeLocation(
                            (GpsLocationService) first,
                            (boolean[]) second,
                            (GpsLocationService.LocationCallback) third);
        }
    }
}
