/*
 * Shows a sample number in a custom-styled dialog and reports the user's choice through a
 * listener. The number is stored at construction and written into the view after onCreate has
 * inflated the layout. setSampleNumber updates the stored value, and it also updates the shown
 * text once the views exist. Each button notifies the listener if one is set and then dismisses
 * the dialog, so the dialog still closes when no listener is attached.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvotec.jd831.R;

/**
 * 样品确认对话框
 */
public class SampleConfirmDialog extends Dialog {
    
    private TextView tvSampleNumber;
    private TextView btnCancel;
    private TextView btnConfirm;
    
    private String sampleNumber;
    /**
     * Optional. It is read only when a button is clicked, so it can be attached at any time before
     * the click.
     */
    private OnSampleConfirmListener listener;
    
    public interface OnSampleConfirmListener {
        void onConfirm(String sampleNumber);
        void onCancel();
    }
    
    public SampleConfirmDialog(@NonNull Context context, String sampleNumber) {
        super(context, R.style.CustomDialog);
        this.sampleNumber = sampleNumber;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_confirm);
        
        initViews();
        setupData();
        setupListeners();
    }
    
    private void initViews() {
        tvSampleNumber = findViewById(R.id.tv_sample_number);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
    }
    
    private void setupData() {
        // A null number leaves the layout's own placeholder text in place.
        if (sampleNumber != null) {
            tvSampleNumber.setText(sampleNumber);
        }
    }
    
    private void setupListeners() {
        // 取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        
        // 确认按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the number held at click time, which reflects any later
                    // setSampleNumber call.
                    listener.onConfirm(sampleNumber);
                }
                dismiss();
            }
        });
    }
    
    /**
     * 设置确认监听器
     */
    public void setOnSampleConfirmListener(OnSampleConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * 设置样品编号
     */
    public void setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
        // Before onCreate the views have not been looked up yet, so only the field is stored here,
        // and setupData shows it later.
        if (tvSampleNumber != null) {
            tvSampleNumber.setText(sampleNumber);
        }
    }
}
