/*
 * Asks for fine and coarse location as soon as it opens. Once both are granted, it starts
 * LocationService with the extras it was launched with and closes. A denial either asks again or,
 * if the denial is permanent, sends the user to the permission settings page.
 */
package com.norvotec.jd831.ui.permission;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvotec.jd831.service.LocationService;

import java.util.List;

public class LocationPermissionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant (all is false) does not start the service, but the activity
                // still finishes below.
                if (all) {
                    startLocationService();
                }
                finish();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    // never is true for a permanent denial, when the dialog can no longer be
                    // shown, so the app's permission settings screen opens instead and this
                    // activity stays open.
                    XXPermissions.startPermissionActivity(LocationPermissionActivity.this, permissions);
                } else {
                    requestLocationPermission();
                }
            }
        });
    }

    private void startLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        // The launching intent's extras are copied across so LocationService gets the same bundle
        // the caller passed here.
        intent.putExtras(getIntent().getExtras());
        startService(intent);
    }
}
