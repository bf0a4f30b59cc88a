/*
 * The constructor picks the clear icon and hides it. The focus listener and the text watcher then
 * show or hide it through setClearIconVisible, and onTouchEvent empties the field when a tap ends
 * on the icon. Whether the icon shows is held only by whether the right compound drawable is set.
 */
package com.lannelix.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lannelix.base.R;

/**
 * An input with a clear button at its end: the button shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class XClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public XClearEditText(Context context) {
        this(context, null);
    }

    public XClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right drawable, so an icon set in the layout is
        // used in place of the default one.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.clearfill);
        }
        // setCompoundDrawables draws a drawable at its bounds, so without this the icon would have
        // no size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call replaces this listener, and the icon would then
        // stop following focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's strip lies between width - totalPaddingRight and width - paddingRight. For
        // example, with width 300, paddingRight 10 and a 24 px icon, it clears for x between 266
        // and 290. The null check limits this to while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // The text watcher then sees length 0 and hides the icon.
            setText("");
        }
        // The event still goes to the editor, so cursor and focus handling run as usual.
        return super.onTouchEvent(event);
    }
}
