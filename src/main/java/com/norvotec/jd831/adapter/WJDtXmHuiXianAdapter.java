/*
 * Shows the answer options of one questionnaire question as a read-only list and marks the options
 * that a saved answer picked. The option list, the answer type and the selected-answer string are
 * passed in once at construction and are used unchanged for every row. onCreateViewHolder inflates
 * a row and Holder looks up its views. onBindViewHolder then fills in the option label, picks the
 * check icon for the answer type, and shows the extra text of a picked fill-in option.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XzsBean;

import java.util.List;

/**
 *  问卷详情-题目详情
 */

public class WJDtXmHuiXianAdapter extends RecyclerView.Adapter<WJDtXmHuiXianAdapter.Holder>{
    private List<XzsBean> list;
    private String answerType,selectedAnswers;
    private Context context;
    /**
     * Index 0 is empty so that option number 1 maps to "A", 2 to "B", and so on up to 26 for "Z";
     * an option number outside 0..26 makes the lookup on the bind line throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] ZiMuArr = {"","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    public WJDtXmHuiXianAdapter(List<XzsBean> list,String answerType,String selectedAnswers) {
        this.list = list;
        this.answerType = answerType;
        this.selectedAnswers = selectedAnswers;
    }


    @Override
    public int getItemCount() {
        return list==null? 0 :list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {

        XzsBean xzsBean = list.get(position);
        if (xzsBean != null && !TextUtils.isEmpty(xzsBean.getNr())) {
            // For example, getXh() of 3 with content "Red" shows "C. Red".
            holder.mText.setText(ZiMuArr[xzsBean.getXh()]+". "+xzsBean.getNr());
            holder.linText.setVisibility(View.VISIBLE);
        }else {
            holder.linText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(answerType)){
           // In single choice an option counts as picked only when its number, as a string, equals
           // the whole selectedAnswers value; "2" matches option 2 but "2,3" matches none.
           if (answerType.equals("1")){//单选
               holder.mEdit.setVisibility(View.GONE);
               // 判断当前选项序号是否被选中 (这里必须将 int 转为 String 才能比较)
               if (TextUtils.equals(xzsBean.getXh()+"", selectedAnswers)) {
                   holder.mImgCheck.setImageResource(R.mipmap.ic_hc_yuan_t);
                   // 补充文字 (如果是填空选项，把填写的文字显示出来)
                   if (TextUtils.equals("1",xzsBean.getLx())){
                       holder.mEdit.setVisibility(View.VISIBLE);
                       holder.mEdit.setText(xzsBean.getQthd());
                   }else {
                       holder.mEdit.setVisibility(View.GONE);
                   }
               }else {
                   holder.mImgCheck.setImageResource(R.mipmap.ic_hc_yuan);
               }
           }else if (answerType.equals("2")){//多选

               holder.mEdit.setVisibility(View.GONE);
               holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
               // 判断当前选项序号是否包含在选中的字符串中
               // 还要加一个 !TextUtils.isEmpty 防止空指针
               if (!TextUtils.isEmpty(selectedAnswers) && selectedAnswers.contains(xzsBean.getXh()+"")) {
                   holder.mImgCheck.setImageResource(R.mipmap.ic_hc_gou_t);
                   // 补充文字
                   if (TextUtils.equals("1",xzsBean.getLx())){
                       holder.mEdit.setVisibility(View.VISIBLE);
                       holder.mEdit.setText(xzsBean.getQthd());
                   }else {
                       holder.mEdit.setVisibility(View.GONE);
                   }
               }else {
                   holder.mImgCheck.setImageResource(R.mipmap.ic_hc_gou);
                   holder.mEdit.setVisibility(View.GONE);
               }
           }else { //文本或数字
               holder.mEdit.setVisibility(View.GONE);
           }
        }else {
            holder.mEdit.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent on every create and is only used here to inflate
        // the row.
        context =parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_wjdt_xm_huixian_list,parent,false);
        return new Holder(view);
    }


    public class Holder extends RecyclerView.ViewHolder {
        protected TextView mEdit,mText;
        protected ImageView mImgCheck;
        protected TextView tv_title;
        private LinearLayout linText;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mImgCheck = itemView.findViewById(R.id.mCheck);
            mText = itemView.findViewById(R.id.mText);
            mEdit =itemView.findViewById(R.id.mEdit);
            tv_title=itemView.findViewById(R.id.tv_title);
            linText=itemView.findViewById(R.id.lin_text);
        }
    }
}
