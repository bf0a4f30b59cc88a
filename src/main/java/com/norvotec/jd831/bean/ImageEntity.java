/*
 * Carries one image's full path, thumbnail path and original width and height between Android
 * components through a Parcel, and CREATOR lets receivers such as getParcelableArrayListExtra
 * rebuild each instance.
 */
package com.norvotec.jd831.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 传递图片路径和大小的类
 */

public class ImageEntity implements Parcelable {

    public String image;//图片
    public String thumbnail;//缩略图
    public int width;//原图宽
    public int height;//原图高

    public ImageEntity() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (two strings, then two ints), so
     * any new field must be added to both methods at the same position.
     */
    protected ImageEntity(Parcel in) {
        image = in.readString();
        thumbnail = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(thumbnail);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
