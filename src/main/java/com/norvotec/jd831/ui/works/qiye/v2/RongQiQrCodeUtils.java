package com.norvotec.jd831.ui.works.qiye.v2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The container QR code. It carries the container number rqbh, or the record number bh when the
 * container has no number yet; RongQiScanUtils matches a scan against the same text.
 */
public class RongQiQrCodeUtils {

    /**
     * The text a container's QR code holds, or "" for a container with neither number.
     */
    public static String getQrContent(RongQiAdapter.RongQiItem item) {
        if (item == null) {
            return "";
        }
        if (!TextUtils.isEmpty(item.rqbh)) {
            return item.rqbh.trim();
        }
        return item.bh > 0 ? String.valueOf(item.bh) : "";
    }

    /**
     * A square black-on-white code of sizePx pixels, or null when there is nothing to encode or
     * encoding fails.
     */
    public static Bitmap createQrBitmap(RongQiAdapter.RongQiItem item, int sizePx) {
        String content = getQrContent(item);
        if (TextUtils.isEmpty(content) || sizePx <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
            int[] pixels = new int[sizePx * sizePx];
            for (int y = 0; y < sizePx; y++) {
                for (int x = 0; x < sizePx; x++) {
                    pixels[y * sizePx + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
