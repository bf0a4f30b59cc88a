package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap 3D map's AMap (com.amap.api:3dmap), the map of a MapView, with no renderer: it keeps the
 * camera, the markers, the polylines and the my-location layer. The layer takes its fixes from the app's
 * LocationSource (activated once my-location is on and a source is set). Camera moves, by code or by a drag on
 * the view, reach the camera listener on the main thread after the move; a touch reaches the touch listener,
 * and a tap on a marker the marker listener. Screen points are Web Mercator, 256 px tiles, the camera at the
 * view's centre.
 */
public class AMap {
    static final float MIN_ZOOM = 3F;
    static final float MAX_ZOOM = 20F;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10F, 0F, 0F);
    private LocationSource locationSource;
    private LocationSource.OnLocationChangedListener locationListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private OnCameraChangeListener cameraListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerListener;
    private OnInfoWindowClickListener infoWindowListener;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, view.getWidth(), view.getHeight());
        CameraPosition moved = camera;
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(moved);
                cameraListener.onCameraChangeFinish(moved);
            }
        });
    }

    /** Nothing is drawn, so the animation ends where it starts: as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map (all of them, as none is ever off the drawn area here). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes the markers and lines; the my-location layer stays. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void clear(boolean keepMyLocation) {
        clear();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationListener != null) {
            locationSource.deactivate();
            locationListener = null;
        }
        locationSource = source;
        activateLater();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLater();
        } else if (locationSource != null && locationListener != null) {
            locationListener = null;
            locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** The last fix that the location source handed to the layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    /** As the map does once it is ready: my-location on and a source set activate the source. */
    private void activateLater() {
        main.post(() -> {
            if (myLocationEnabled && locationSource != null && locationListener == null) {
                LocationSource source = locationSource;
                locationListener = location -> {
                    if (source != locationSource || location == null) {
                        return;
                    }
                    boolean first = myLocation == null;
                    myLocation = location;
                    int type = myLocationStyle.getMyLocationType();
                    if (type == MyLocationStyle.LOCATION_TYPE_LOCATE && first || type >= MyLocationStyle.LOCATION_TYPE_FOLLOW
                            && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
                        moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                };
                source.activate(locationListener);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowListener = listener;
    }

    public Projection getProjection() {
        return new Projection();
    }

    /** Screen points of the map view and points on the map. */
    public final class Projection {
        public Point toScreenLocation(LatLng point) {
            return new Point((int) Math.round(view.getWidth() / 2.0 + worldX(point.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom)),
                    (int) Math.round(view.getHeight() / 2.0 + worldY(point.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom)));
        }

        public LatLng fromScreenLocation(Point point) {
            double x = worldX(camera.target.longitude, camera.zoom) + point.x - view.getWidth() / 2.0;
            double y = worldY(camera.target.latitude, camera.zoom) + point.y - view.getHeight() / 2.0;
            double size = 256 * Math.pow(2, camera.zoom);
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
            return new LatLng(lat, x / size * 360 - 180);
        }
    }

    /** A touch of the view: the app's touch listener hears it; a drag pans the camera, a tap clicks the marker under it. */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.hypot(event.getX() - downX, event.getY() - downY) > 10;
                if (dragged && uiSettings.scrollGestures) {
                    camera = new CameraPosition(getProjection().fromScreenLocation(new Point(
                            Math.round(view.getWidth() / 2F - (event.getX() - lastX)), Math.round(view.getHeight() / 2F - (event.getY() - lastY)))),
                            camera.zoom, camera.tilt, camera.bearing);
                    if (cameraListener != null) {
                        cameraListener.onCameraChange(camera);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged && uiSettings.scrollGestures) {
                    moveCamera(CameraUpdateFactory.newCameraPosition(camera));
                } else if (!dragged) {
                    tap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Marker hit = null;
        double best = 48;
        for (Marker marker : markers) {
            Point p = getProjection().toScreenLocation(marker.getPosition());
            double d = Math.hypot(p.x - x, p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit == null) {
            return;
        }
        if (hit.isInfoWindowShown() && infoWindowListener != null) {
            infoWindowListener.onInfoWindowClick(hit);
        } else if (markerListener == null || !markerListener.onMarkerClick(hit)) {
            hit.showInfoWindow();
        }
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }
}
