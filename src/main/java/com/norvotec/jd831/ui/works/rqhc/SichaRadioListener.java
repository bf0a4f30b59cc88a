/*
 * Listens to the radio group of one question. It keeps the activity, both radio buttons, the
 * question, the extra layout, the remark field and the hint view given when it was built. On each
 * change it forwards all of them, with the group and checked id, to
 * RqHcSichaActivity.onQuestionAnswerChecked.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class SichaRadioListener implements RadioGroup.OnCheckedChangeListener
{
    public final RqHcSichaActivity activity;
    public final RadioButton radioYes;
    /**
     * Both booleans are fixed when the listener is built, so they reflect the state at that
     * moment, not what the radios show at a later change.
     */
    public final boolean yesSelected;
    public final RadioButton radioNo;
    public final RqHcSichaActivity.SichaQuestion question;
    public final boolean noSelected;
    public final LinearLayout extraLayout;
    public final EditText remarkInput;
    public final TextView hintView;

    public SichaRadioListener(RqHcSichaActivity activity, RadioButton radioYes,
                               boolean yesSelected, RadioButton radioNo,
                               RqHcSichaActivity.SichaQuestion question,
                               boolean noSelected, LinearLayout extraLayout, EditText remarkInput,
                               TextView hintView)
    {
        this.activity = activity;
        this.radioYes = radioYes;
        this.yesSelected = yesSelected;
        this.radioNo = radioNo;
        this.question = question;
        this.noSelected = noSelected;
        this.extraLayout = extraLayout;
        this.remarkInput = remarkInput;
        this.hintView = hintView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The handler is static, so every view and value it needs for this question is passed in
        // on each call.
        RqHcSichaActivity.onQuestionAnswerChecked(activity, radioYes, yesSelected, radioNo,
                                                  question, noSelected, extraLayout, remarkInput,
                                                  hintView, group, checkedId);
    }
}
