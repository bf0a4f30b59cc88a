/*
 * Provides a six-box numeric code entry screen and a bottom sheet listing MFA codes that can be
 * copied into the boxes. Each box gets its own MixedCallbackRouter carrying its index. The static
 * onCodeInput moves focus forward after a digit and back when delete is pressed in an empty box.
 * The sheet, its RecyclerView and its MfaCodeAdapter are built on the first showMfaDialog call and
 * reused. Each bound row runs a 60-second CountDownTimer that drains a progress bar and, when it
 * finishes, replaces the row's code with a random six-digit value and starts again; onDestroy
 * cancels the timers and dismisses the sheet.
 */
package com.norvotec.jd831.ui.user;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannelix.base.base.XBase2Activity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityMfaDeviceBinding;
import com.norvotec.jd831.widget.VerificationCodeEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.CommonHelper;
import unnamed.MfaLoginClickListener;
import unnamed.MixedCallbackRouter;
import unnamed.ProviderHelpers;

public class MfaLoginActivity extends XBase2Activity<ActivityMfaDeviceBinding> {


    /**
     * The array length (6) bounds every loop and the focus moves, so indexes run from 0 to 5.
     */
    private VerificationCodeEditText[] editTexts =
            new VerificationCodeEditText[6];
    /**
     * Null until the first showMfaDialog call, then kept for reuse.
     */
    private BottomSheetDialog mfaDialog;
    private RecyclerView recyclerView;
    private MfaCodeAdapter adapter;

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.llMfaHelp.setOnClickListener(new MfaLoginClickListener(this, 1));
    }

    /**
     * Static forwarder that takes the activity as a parameter and opens the sheet.
     */
    public static void showMfaDialogOnClick(MfaLoginActivity that, View view) {
        that.showMfaDialog();
    }

    @Override
    public void initView() {
        // initViews must fill the array before setupVerificationCodeInputs loops over it; in the
        // other order the loop would meet null entries.
        initViews();
        setupVerificationCodeInputs();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter and the dialog exist only if the sheet was opened at least once.
        if (adapter != null) {
            adapter.stopTimer();
        }
        if (mfaDialog != null) {
            mfaDialog.dismiss();
        }
    }

    private void initViews() {
        editTexts[0] = findViewById(R.id.et_code_1);
        editTexts[1] = findViewById(R.id.et_code_2);
        editTexts[2] = findViewById(R.id.et_code_3);
        editTexts[3] = findViewById(R.id.et_code_4);
        editTexts[4] = findViewById(R.id.et_code_5);
        editTexts[5] = findViewById(R.id.et_code_6);
        for (int i = 0, p = editTexts.length; i < p; i++) {
            // setIndex gives each box its position, and TYPE_CLASS_NUMBER limits input to the
            // numeric keyboard.
            editTexts[i].setIndex(i);
            editTexts[i].setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editTexts[0].requestFocus();
    }

    private void setupVerificationCodeInputs() {
        for (int i = 0, p = editTexts.length; i < p; i++) {
            // One listener per box, created with the activity and that box's index i.
            editTexts[i].setOnInputListener(new MixedCallbackRouter(this, i, 3));
        }
    }

    /**
     * Only index and dummy2 are read. INPUT in box 2 moves focus to box 3, and INPUT in box 5
     * leaves it. DELETE_EMPTY in box 3 moves to box 2, and in box 0 focus stays.
     */
    public static void onCodeInput(MfaLoginActivity that, int index,
                                           int dummy0,
                                           String dummy1,
                                           VerificationCodeEditText.InputType dummy2) {
        switch (dummy2) {
            case INPUT:
                if (index < that.editTexts.length - 1) {
                    that.editTexts[index + 1].requestFocus();
                }
                break;
            case DELETE_EMPTY:
                if (index > 0) {
                    that.editTexts[index - 1].requestFocus();
                }
                break;
            default:
                break;
        }
    }

    private void showMfaDialog() {
        // Built once; later calls only restart the timers and show the existing sheet.
        if (mfaDialog == null) {
            mfaDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_mfa_code, null);
            mfaDialog.setContentView(view);
            view.findViewById(R.id.iv_close).setOnClickListener(new MfaLoginClickListener(this, 0));
            recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MfaCodeAdapter(new ListenerForwarder(this));
            recyclerView.setAdapter(adapter);
        }
        // Restarts the timers only for rows already bound, because the map is filled in
        // onBindViewHolder.
        adapter.startTimer();
        mfaDialog.show();
    }

    /**
     * Requires the sheet to have been created by showMfaDialog.
     */
    public static void dismissMfaDialog(MfaLoginActivity that, View v) {
        that.mfaDialog.dismiss();
    }

    /**
     * Copies one character per box up to the shorter of 6 and the code length. "719617" fills
     * every box, while "12" fills boxes 0 and 1 and leaves the others unchanged.
     */
    private void fillVerificationCode(String code) {
        for (int i = 0; i < editTexts.length && i < code.length(); i++) {
            editTexts[i].setText(String.valueOf(code.charAt(i)));
        }
    }

    /**
     * Joins the boxes in order. Empty boxes add nothing, so the result can be shorter than six
     * characters.
     */
    private String getVerificationCode() {
        StringBuilder code = new StringBuilder();
        for (VerificationCodeEditText editText : editTexts) {
            code.append(editText.getText().toString());
        }
        return code.toString();
    }

    @Override
    public ActivityMfaDeviceBinding getViewBinding() {
        return ActivityMfaDeviceBinding.inflate(getLayoutInflater());
    }


    /**
     * Fills the boxes first and then closes the sheet.
     */
    public static void onMfaCodeSelected(MfaLoginActivity that, String code) {
        that.fillVerificationCode(code);
        that.mfaDialog.dismiss();
    }

    public static class MfaCodeAdapter extends RecyclerView.Adapter<MfaCodeAdapter.ViewHolder> {

        /**
         * items is the source list. filteredItems is what the RecyclerView shows and is rebuilt by
         * filter.
         */
        private List<MfaCodeItem> items = new ArrayList<>();
        private List<MfaCodeItem> filteredItems = new ArrayList<>();
        private OnCodeClickListener listener;
        /**
         * Keyed by account, so two items with the same account share one entry and the later timer
         * replaces the earlier one.
         */
        private Map<String, CountDownTimer> timerMap = new HashMap<>();

        public static class MfaCodeItem {
            String account;
            String code;
            String time;

            public MfaCodeItem(String account, String code, String time) {
                this.account = account;
                this.code = code;
                this.time = time;
            }
        }

        public interface OnCodeClickListener {
            void onCodeClick(String code);
        }

        /**
         * Seeds one entry and copies it into the displayed list so the sheet is not empty.
         */
        public MfaCodeAdapter(OnCodeClickListener listener) {
            this.listener = listener;
            // 添加测试数据
            items.add(new MfaCodeItem("测试账号1", "719617", "2024-10-29 10:32:43"));
            // 初始化过滤后的数据
            filteredItems.addAll(items);
        }

        /**
         * Cancels both the timer stored for this account and the holder's previous timer, because
         * a recycled holder may still be running a timer for another item. It then removes that
         * old timer from the map.
         */
        private void startItemTimer(ViewHolder holder, MfaCodeItem item) {
            // 如果该项已经有计时器,先取消它
            if (timerMap.containsKey(item.account)) {
                timerMap.get(item.account).cancel();
            }
            if (holder.timer != null) {
                holder.timer.cancel();
                timerMap.values().remove(holder.timer);
            }

            holder.progressBar.setMax(60);
            holder.progressBar.setProgress(60);

            CountDownTimer timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left: 42500 ms gives progress 42 of the 60 set above.
                    int progress = (int) (millisUntilFinished / 1000);
                    holder.progressBar.setProgress(progress);
                }

                @Override
                public void onFinish() {

                    // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, so 4821
                    // becomes "004821".
                    item.code = String.format("%06d", new Random().nextInt(1000000));
                    // Rebinds the row so tvCode shows the new code before the cycle restarts.
                    notifyItemChanged(holder.getAdapterPosition());

                    startItemTimer(holder, item);
                }
            };

            timerMap.put(item.account, timer);
            holder.timer = timer;
            timer.start();
        }

        public void startTimer() {
            // 为所有项目启动计时器
            for (CountDownTimer timer : timerMap.values()) {
                // CountDownTimer.start begins again from the full 60 seconds.
                timer.start();
            }
        }

        public void stopTimer() {
            // 取消所有计时器
            for (CountDownTimer timer : timerMap.values()) {
                timer.cancel();
            }
            // After clearing, startTimer has nothing to start until rows are bound again.
            timerMap.clear();
        }

        // 添加过滤方法
        public void filter(String query) {
            filteredItems.clear();
            if (TextUtils.isEmpty(query)) {
                filteredItems.addAll(items);
            } else {
                for (MfaCodeItem item : items) {
                    if (item.account.toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflateView(parent, R.layout.item_mfa_code, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MfaCodeItem item = filteredItems.get(position);
            holder.tvAccount.setText(item.account);
            holder.tvCode.setText(item.code);
            // The label is combined with the item's time for tvTime.
            String format = "添加时间: ";
            StringBuilder stringBuilder = new StringBuilder(format);
            CommonHelper.appendToView(stringBuilder, item.time, holder.tvTime);

            // The listener holds the item, so the code passed on is the item's current value when
            // the button is tapped.
            holder.btnFill.setOnClickListener(new TaggedClickListener(0, this, item));

            // Each bind restarts this row's countdown at 60, including when a row scrolls back
            // into view.
            startItemTimer(holder, item);
        }

        /**
         * Forwards the code, which may have been regenerated since the row was first shown, to the
         * activity's listener.
         */
        public static void onFillClick(MfaCodeAdapter that, MfaCodeItem item, View v) {
            that.listener.onCodeClick(item.code);
        }

        @Override
        public int getItemCount() {
            return filteredItems.size(); // 使用过滤后的数据大小
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAccount;
            TextView tvCode;
            TextView tvTime;
            TextView btnFill;
            ProgressBar progressBar;
            /**
             * The timer last started for this holder, used to cancel it when the holder is
             * rebound.
             */
            CountDownTimer timer;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvAccount = itemView.findViewById(R.id.tv_account);
                tvCode = itemView.findViewById(R.id.tv_code);
                tvTime = itemView.findViewById(R.id.tv_time);
                btnFill = itemView.findViewById(R.id.btn_fill);
                progressBar = itemView.findViewById(R.id.progress_bar);
            }
        }
    }

}
