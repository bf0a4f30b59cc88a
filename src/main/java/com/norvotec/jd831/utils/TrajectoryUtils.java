/*
 * Draws a recorded track on an AMap map as a thick geodesic polyline, plus white chevron markers
 * spaced along it that point in the direction of travel. addDirectionArrows gets each arrow's
 * heading from computeBearing by looking a few points ahead, and leaves out arrows where the
 * heading swings sharply from the previous one.
 */
package com.norvotec.jd831.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * 轨迹绘制工具
 */
public class TrajectoryUtils {
    /**
     * 绘制轨迹路径
     * @param amap 地图
     * @param points 轨迹点列表
     */
    public static void drawPolyline(AMap amap, List<LatLng> points) {
        // The line is 32 pixels wide and drawn geodesic, so long segments follow the great-circle
        // path between points.
        amap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(32)
                .color(Color.parseColor("#FF3B7FFF"))
                .geodesic(true));
    }

    /**
     * 添加方向箭头（跳过转向过大的点）
     *
     * @param amap   地图
     * @param points 轨迹点列表
     */
    public static void addDirectionArrows(AMap amap, List<LatLng> points) {
        // A chevron pointing up is drawn in a 40-pixel square, from (10,25) up to (20,15) and down
        // to (30,25). An unrotated arrow therefore points north.
        int size = 40;
        Bitmap arrowBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(arrowBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        Path arrowPath = new Path();
        arrowPath.moveTo(size * 0.25f, size * 0.625f);
        arrowPath.lineTo(size * 0.5f, size * 0.375f);
        arrowPath.lineTo(size * 0.75f, size * 0.625f);
        canvas.drawPath(arrowPath, paint);

        // One descriptor is built once and shared by every marker on the track.
        BitmapDescriptor arrowDescriptor = BitmapDescriptorFactory.fromBitmap(arrowBitmap);

        // The spacing aims at about eight arrows but is never less than five points: 100 points
        // gives 12, and 30 points gives 5. A track shorter than interval + 2 points gets no
        // arrows.
        int interval = Math.max(points.size() / 8, 5);
        double lastBearing = -1;

        for (int i = interval; i < points.size() - 1; i += interval) {
            LatLng currentPoint = points.get(i);

            // The heading looks ahead half the interval plus one point, clipped at the last point.
            // With 100 points and interval 12, i = 12 looks at point 19, while i = 96 looks at
            // point 99.
            int angleInterval = Math.min(interval / 2 + 1, points.size() - 1 - i);
            if (angleInterval < 1) {
                angleInterval = 1;
            }
            LatLng nextPoint = points.get(i + angleInterval);

            double rawBearing = computeBearing(currentPoint, nextPoint);
            float bearing = (float) rawBearing;

            // -1 marks "no previous arrow", so the first candidate is always drawn.
            if (lastBearing >= 0) {
                double bearingChange = Math.abs(bearing - lastBearing);
                // The difference wraps around north: headings of 350 and 10 differ by 340, which
                // folds to 20.
                if (bearingChange > 180) {
                    bearingChange = 360 - bearingChange;
                }
                // A turn of more than 50 degrees skips this arrow, but its heading is still
                // recorded, so the next candidate is compared against the skipped direction.
                if (bearingChange > 50) {
                    lastBearing = bearing;
                    continue;
                }
            }

            lastBearing = bearing;

            // The clockwise bearing is converted by 360 - bearing (east, 90, becomes 270), and the
            // icon is centred on the point.
            amap.addMarker(new MarkerOptions()
                    .position(currentPoint)
                    .icon(arrowDescriptor)
                    .anchor(0.5f, 0.5f)
                    .rotateAngle(360f - bearing)
                    .setFlat(false)
                    .infoWindowEnable(false));
        }
    }

    /**
     * 计算方向角度
     *
     * @param from 起点
     * @param to   终点
     * @return 角度
     */
    public static double computeBearing(LatLng from, LatLng to) {
        // Computes the initial great-circle bearing, measured clockwise from north. atan2 returns
        // values from -180 to 180, which the last line shifts into 0 to 360, so due west (-90)
        // becomes 270.
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double bearing = Math.toDegrees(Math.atan2(y, x));
        return (bearing + 360) % 360;
    }
}
