package com.norvotec.jd831.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Signature pad that shows the signer's name as faint guide characters to trace over. The guide
 * is drawn under the strokes only, so getSignBitMap holds the ink alone.
 */
public class SignatureNameView extends SignatureView {

    public SignatureNameView(Context context) {
        super(context);
    }

    public SignatureNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        setShowBackgroundText(!TextUtils.isEmpty(name));
    }
}
