/*
 * Runs a chat screen where typed or event-posted questions go to a streaming HTTP endpoint, and
 * where the user can later be switched to messaging a person returned by a server lookup. All
 * messages live in listAll, which GptMsgListAdapter shows; each path appends or replaces entries,
 * notifies the adapter and scrolls to the end. A question goes from onClick or onEvent to
 * saveAICode, which records the user's text, then to sendGPtContent, which echoes it, then to
 * sendAIContent, whose callback rewrites one entry chunk by chunk and saves the final answer. The
 * fields tag, pos and startTwo allow one question in flight at a time, and the bt_cxdh button
 * resets them together with the receiver fields. The dhBh field, which saveAICode and
 * getKeFuPerson send, stays null until the getTalkBh request in getData returns status 0.
 */
package com.norvotec.jd831.ui.works.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.GptMsgListAdapter;
import com.norvotec.jd831.bean.GptMegEntity;
import com.norvotec.jd831.bean.KFryEntity;
import com.norvotec.jd831.databinding.ActivityGptChatBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 智能助手首页
 */
public class GptChatActivity extends XBaseChatActivity<ActivityGptChatBinding> implements View.OnClickListener {
    /**
     * Built over listAll in initView. Most changes to listAll in this class are followed by
     * notifyDataSetChanged on this adapter.
     */
    GptMsgListAdapter mAdapter;
    /**
     * Display order is list order. While an answer streams, its entry sits at index pos and is
     * overwritten in place on each chunk.
     */
    List<GptMegEntity> listAll = new ArrayList<>();
    /**
     * dhBh comes from getData and is sent by saveAICode and getKeFuPerson. keyWords is set only by
     * onEvent and is passed with the input text to StrUtils.getDev. action starts as "0", becomes
     * "8" once getKeFuPerson succeeds, and goes back to "0" on bt_cxdh; sendWorkContent sends it
     * as both contentType and action.
     */
    private String dhBh, keyWords, action = "0";
    /**
     * Describe the other party. User messages name these fields as receiver, and streamed answers
     * name them as sender. getKeFuPerson overwrites them with the returned person and an empty
     * image, and bt_cxdh restores "-2", the R.string.lggpt name and aiReceiverTx.
     */
    String receiverId = "-2", receiverXm,
            receiverTx = "https://cdn.example/drugControl/drug_control/1698222146823.png";
    /**
     * Holds the starting image so bt_cxdh can restore receiverTx after getKeFuPerson has set it to
     * "".
     */
    private final String aiReceiverTx = receiverTx;
    /**
     * jsonArrayLS is the "history" array from the last finished answer and is sent back as
     * "history" in the next request; when it is null an empty array is sent, and bt_cxdh sets it
     * to null. jsonArrayFj keeps the last non-empty fj_title_links, which saveAICode(true, …)
     * sends.
     */
    JSONArray jsonArrayLS, jsonArrayFj;
    /**
     * Rebuilt from a finished answer's wd_id array only when that array is non-empty, and sent by
     * saveAICode as zlkBhList.
     */
    List<String> listAiBhAll;
    /*******************************AI对话专用***************************/
    private boolean isAIZhuanKeFf = false, isZJksZong = true, isDiBu = false;
    /**
     * pos is the index of the answer being streamed and tag is 1 while it streams; both are -1
     * otherwise. The first chunk sets both, and a chunk with finished true, or bt_cxdh, sets them
     * back.
     */
    int pos = -1, tag = -1;
    private int quXianTag = -1, retYyCode = -1;
    /**
     * 1 from a send until its answer starts streaming or the call ends, 0 otherwise.
     */
    int startTwo = 0;

    private boolean isYyOPen = true;

    /**
     * Routes the five buttons to onClick. The layout-change listener scrolls to the last item on
     * every relayout that changes the list's bounds, so the newest message stays visible.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        binding.base.btRight.setOnClickListener(this);
        binding.btLxkf.setOnClickListener(this);
        binding.btCxdh.setOnClickListener(this);
        binding.btSend.setOnClickListener(this);
        binding.ivYuyin.setOnClickListener(this);
        binding.mRecycle.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mAdapter != null) {
                binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Sets up the title's right button, a vertical list over listAll and a welcome entry addressed
     * from the current receiver fields. It then registers for EventBus so that onEvent receives
     * GptMegEntity posts.
     */
    @Override
    public void initView() {
        receiverXm = getString(R.string.lggpt);
        binding.base.ivRight.setImageResource(R.mipmap.ic_ziliaoku);
        binding.base.tvRight.setText(getString(R.string.ziliaoku));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setAutoMeasureEnabled(true);
        binding.mRecycle.setLayoutManager(linearlayoutmanager);
        mAdapter = new GptMsgListAdapter(this, listAll);
        binding.mRecycle.setAdapter(mAdapter);
        GptMegEntity entity = new GptMegEntity();
        entity.setContent(getString(R.string.welcom_gpt));
        entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        entity.setReceiver(receiverId);
        entity.setReceiverName(receiverXm);
        entity.setReceiveImg(receiverTx);
        // Added without a notify call; the adapter was given listAll on the line above.
        listAll.add(entity);
        // Paired with the unregister in onDestroy; until then EventBus holds a reference to this
        // activity.
        EventBus.getDefault().register(this);
    }

    private void initYuYin() {
    }

    /**
     * Starts two requests that don't wait for each other: the getTalkBh call that fills dhBh, and
     * gptAndWorkRecode, which loads earlier messages. Neither one is retried on failure.
     */
    @Override
    public void getData() {
        String url = StringHelper.buildUrl(new StringBuilder(), "/chat/app/mindHelper/getTalkBh");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<String> xResultData = new Gson().fromJson(data, new TypeToken<XResultData<String>>() {
                }.getType());
                // Status 0 is treated as success in every response handler in this class.
                if (xResultData.getStatus() == 0) {
                    dhBh = xResultData.getData();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
        gptAndWorkRecode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_right) {
            XIntentUtil.redirectToNextActivity(this, ZiLiaoKuListActivity.class);
        } else if (v.getId() == R.id.bt_lxkf) {
            // tag == 1 means an answer is still streaming, so a transfer is refused until it
            // finishes.
            if (tag == 1) {
                XToastUtil.showToast(this, "请等待上个问题回答完毕");
                return;
            }
            GptMegEntity entity = new GptMegEntity();
            entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            entity.setContent("正在为您转接，请稍等...");
            entity.setReceiver(receiverId);
            entity.setReceiverName(receiverXm);
            entity.setReceiveImg(receiverTx);
            // When already transferred, only a toast is shown. Otherwise a "transferring" message
            // is echoed, and the lookup is requested only while isZJksZong is still true.
            if (isAIZhuanKeFf) {
                XToastUtil.showToast(this, "已转接客服");
            } else {
                listAll.add(entity);
                mAdapter.notifyDataSetChanged();
                if (listAll.size() > 1) {
                    // Posted 100 ms later rather than run at once, so the scroll happens after the
                    // list has laid out the entry just added.
                    binding.mRecycle.postDelayed(mRunnable, 100);
                }
                if (isZJksZong) {
                    getKeFuPerson();
                } else {
                    XToastUtil.showToast(this, "已转接客服");
                }
            }
        } else if (v.getId() == R.id.bt_cxdh) {
            // Starts over. The list is cut down to one welcome entry, which has a shorter date
            // format and no receiver fields set. Then the flags, receiver fields, action, history
            // and streaming markers all return to their starting values, so the next send goes to
            // the streaming endpoint again. startTwo and dhBh are not changed.
            listAll.clear();
            GptMegEntity entity = new GptMegEntity();
            entity.setContent(getString(R.string.welcom_gpt));
            entity.setDate(XDateUtil.getCurrentDate("MM-dd HH:mm"));
            listAll.add(entity);
            mAdapter.notifyDataSetChanged();
            closeDh((s, s1) -> {
            });
            isAIZhuanKeFf = false;
            isZJksZong = true;
            receiverId = "-2";
            receiverXm = getString(R.string.lggpt);
            receiverTx = aiReceiverTx;
            action = "0";
            jsonArrayLS = null;
            pos = -1;
            tag = -1;
        } else if (v.getId() == R.id.bt_send) {
            // Empty input shows a toast and closes the keyboard; nothing is added or sent.
            if (StringHelper.isEditTextEmpty(binding.etInfo)) {
                XToastUtil.showToast(this, "发送内容不能为空");
                XAppUtil.closeSoftInput(this);
                return;
            }
            // Both calls read etInfo. sendWorkContent clears it only in its later success
            // callback, so saveAICode still sees the typed text.
            if (isAIZhuanKeFf) {
                //转工单保存
                sendWorkContent();
                saveAICode(false, binding.etInfo.getText().toString());
            } else {
                // tag == -1 means no answer is streaming, and startTwo == 0 means no request is
                // waiting for its response. startTwo is set to 1 here and cleared when the
                // answer starts streaming or the call ends.
                if (tag == -1 && startTwo == 0) {
                    // saveAICode must read etInfo before sendGPtContent runs, because
                    // sendAIContent clears the field once the request is queued.
                    startTwo = 1;
                    //GPT保存
                    saveAICode(false, binding.etInfo.getText().toString());
                    //发送
                    sendGPtContent();
                } else {
                    XToastUtil.showToast(this, "请等待上个问题回答完毕");
                }
            }
        }
    }

    /**
     * Fetches the first page of earlier messages, up to 200 rows. The query string is encrypted
     * through CommonHelper.encryptCachedString with the cached "params_token". Records are
     * appended after whatever listAll already holds.
     */
    private void gptAndWorkRecode() {
        // Gives "page=1&rows=200" before encryption.
        String content = "page=" + 1 + "&rows=" + 200;
        content = CommonHelper.encryptCachedString("params_token", content);
        String url = StringHelper.buildUrlWithQuery(new StringBuilder(), "/chat/app/mindHelper/chatRecords?query=", content);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<GptMegEntity>> xResultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<GptMegEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {
                            // The records are added after the existing entries, such as the
                            // welcome message from initView, in the order the server returns them.
                            listAll.addAll(xResultData.getData().getRecords());
                            mAdapter.notifyDataSetChanged();
                            if (listAll.size() > 1) {
                                binding.mRecycle.postDelayed(mRunnable, 100);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // Scrolls the list to the last message
    private Runnable mRunnable = () -> {
        // Guards the empty list, for which getItemCount() - 1 would be -1.
        if (listAll.size() > 0) {
            if (binding.mRecycle != null) {
                binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };

    /**
     * Closes the keyboard, calls closeDh with a no-op result and unregisters from EventBus, so
     * posted events stop reaching this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        XAppUtil.hideKeyboard(this);
        closeDh((s, s1) -> {
        });
        EventBus.getDefault().unregister(this);
    }

    // The closeDh results of onClick (new conversation) and onDestroy need no handling; CallbackRouter
    // forwards them here.
    public static void onClickHook(String s, String s1) {
    }

    public static void onDestroyHook(String s, String s1) {
    }

    private void closeDh(DialogUtils.OnResult result) {
    }

    /**
     * POSTs an SM2-encrypted request for page 1 with rows 0, using the cached "params_token". A
     * non-empty result is appended to listAll. If no transfer has happened yet, getKeFuPerson is
     * also started.
     */
    private void workerLookMsgRecode() {
        String url = StringHelper.buildUrl(new StringBuilder(), "/chat/app/wisdomChat/listHostory");
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("page", 1);
            jsonObject.put("rows", 0);
        } catch (JSONException e) {
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        XHttpUtils.postJson(
                this,
                params,
                SM2Utils.encrypt(token, jsonObject.toString()),
                null,
                false,
                true,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String resultData) {
                        XResultData<XResultPageData<GptMegEntity>> stResultData = new Gson().fromJson(resultData, new TypeToken<XResultData<XResultPageData<GptMegEntity>>>() {
                        }.getType());
                        if (stResultData.getStatus() == 0) {
                            if (stResultData.getData() != null && stResultData.getData().getRecords() != null && stResultData.getData().getRecords().size() > 0) {
                                // getKeFuPerson is asynchronous, so the "联系客服" message its success
                                // sends lands after the records appended just below.
                                if (!isAIZhuanKeFf) {
                                    getKeFuPerson();
                                }
                                listAll.addAll(stResultData.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                                if (listAll.size() > 1) {
                                    binding.mRecycle.postDelayed(mRunnable, 100);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    /**
     * Sends the question to the streaming endpoint with OkHttp and a new client that has
     * 600-second timeouts. It shows a loading dialog that can't be cancelled until the response
     * begins or the call fails. The response body is read line by line on OkHttp's thread, and
     * each parsed chunk is applied to listAll on the UI thread. The input is cleared as soon as
     * the call is queued.
     */
    private void sendAIContent() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .callTimeout(600, TimeUnit.SECONDS)
                .build();
        JSONObject object = new JSONObject();
        try {
            object.put("query", StrUtils.getDev(binding.etInfo.getText().toString(), keyWords));
            object.put("xzqh", "999999");
            // The history returned by the previous finished answer goes back to the server, so
            // follow-up questions carry the earlier exchange.
            object.put("history", jsonArrayLS == null ? new JSONArray() : jsonArrayLS);
        } catch (JSONException e) {
        }
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.loading));
        // Shown only when a dialog was returned and isn't already showing; both callbacks dismiss
        // it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString()
        );
        Request request = new Request.Builder()
                .url("https://gpt2.example/stream/data")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No message is added on failure, and tag and pos were never set. Only startTwo is
                // reset, and that happens on the UI thread, where onClick and onEvent read it.
                if (dialog != null) {
                    dialog.dismiss();
                }
                runOnUiThread(() -> startTwo = 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Kept at 1 until the first chunk's UI block sets tag, or until the body ends. From
                // the first chunk on, tag == 1 is what blocks another send until the answer
                // finishes.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A non-2xx response also takes this branch: its body is read the same way, and
                // only lines starting with "{" are used.
                if (response != null) {
                    List<GptMegEntity> msgs = new ArrayList<>();
                    // This one entity is reused for every chunk. The reader thread changes its
                    // content while the posted UI blocks read it, so a block may show text set by
                    // a later chunk.
                    GptMegEntity entity = new GptMegEntity();
                    entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    entity.setSender(receiverId);
                    entity.setSenderName(receiverXm);
                    entity.setSendImg(receiverTx);
                    entity.setReceiver(UserInfoUtils.getUserInfo().getUserId());
                    // try-with-resources closes the reader, and with it the body stream, when
                    // reading ends or fails.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(response
                            .body().byteStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Example: "data: {\"response\":\"Hi\",\"finished\":false}" becomes
                            // {"response":"Hi","finished":false} and is parsed, while a bare
                            // "event:delta" line becomes "" and is skipped. replace removes these
                            // markers anywhere in the line, including inside the JSON text.
                            line = line.replace("event:delta", "").trim();
                            line = line.replace("data:", "").trim();
                            try {
                                if (line.startsWith("{")) {
                                    JSONObject object = new JSONObject(line);
                                    // Each chunk's "response" replaces the entity's content rather
                                    // than being added to it. A chunk without "response" or
                                    // "finished" throws and is skipped by the catch below.
                                    entity.setContent(object.getString("response"));
                                    boolean flag = object.getBoolean("finished");
                                    runOnUiThread(() -> {
                                        // Runs only for the first chunk. The entity is appended,
                                        // and its index is remembered; for example, with 3 entries
                                        // already in the list, pos becomes 3. tag is then set to 1
                                        // and startTwo to 0.
                                        if (tag == -1) {
                                            msgs.add(entity);
                                            listAll.addAll(msgs);
                                            mAdapter.notifyDataSetChanged();
                                            pos = listAll.size() - 1;
                                            tag = 1;
                                            startTwo = 0;
                                        }
                                        // For the final chunk, getJSONArray throws if history,
                                        // wd_id or fj_title_links is missing. That skips the rest
                                        // of this inner block, including saveAICode, but the
                                        // resets after the catch still run.
                                        if (flag) {
                                            //结束
                                            try {
                                                jsonArrayLS = object.getJSONArray("history");
                                                JSONArray wdIdArray = object.getJSONArray("wd_id");
                                                // An empty wd_id leaves listAiBhAll as it was.
                                                if (wdIdArray != null && wdIdArray.length() > 0) {
                                                    listAiBhAll = new ArrayList<>();
                                                    for (int i = 0; i < wdIdArray.length(); i++) {
                                                        listAiBhAll.add(wdIdArray.get(i).toString());
                                                    }
                                                }
                                                JSONArray jsonArray = object.getJSONArray("fj_title_links");
                                                if (jsonArray != null && jsonArray.length() > 0) {
                                                    jsonArrayFj = jsonArray;
                                                    entity.setFj_title_links(new Gson().fromJson(jsonArray.toString(), new TypeToken<List<List<String>>>() {
                                                    }.getType()));
                                                }
                                                // The entry at pos is set again and redrawn, and
                                                // then the final text is recorded through saveAICode
                                                // as a message sent by receiverId.
                                                listAll.set(pos, entity);
                                                mAdapter.notifyDataSetChanged();
                                                binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
                                                saveAICode(true, entity.getContent());
                                            } catch (JSONException e) {
                                            }
                                            // Clearing these lets the next send pass the checks in
                                            // onClick and onEvent.
                                            tag = -1;
                                            pos = -1;
                                            startTwo = 0;
                                            // The Handler is created on the main thread, because
                                            // this runs inside runOnUiThread. The smooth scroll
                                            // waits 50 ms for the redraw to finish.
                                            new Handler().postDelayed(() -> binding.mRecycle.smoothScrollToPosition(mAdapter.getItemCount() - 1), 50);
                                        } else {
                                            // A chunk that isn't the last one rewrites the entry
                                            // at pos and keeps the view at the end of the list.
                                            listAll.set(pos, entity);
                                            mAdapter.notifyDataSetChanged();
                                            binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                            }
                        }
                    } finally {
                        // Runs when the body ends or reading fails, so a stream with no parsable
                        // chunk still allows another send. tag is not changed here, so it returns
                        // to -1 only after a chunk with finished true or after bt_cxdh.
                        runOnUiThread(() -> startTwo = 0);
                    }
                } else {
                    // Adds a fixed error text, shown as coming from the current receiver and
                    // addressed to the user.
                    GptMegEntity entity = new GptMegEntity();
                    entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    entity.setSender(receiverId);
                    entity.setSenderName(receiverXm);
                    entity.setSendImg(receiverTx);
                    entity.setReceiver(UserInfoUtils.getUserInfo().getUserId());
                    entity.setContent("出错了，请稍后再试...");
                    listAll.add(entity);
                    mAdapter.notifyDataSetChanged();
                    binding.mRecycle.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
        // Runs on the calling thread right after the call is queued, before any response arrives.
        binding.etInfo.setText("");
    }

    /**
     * The echoed entry carries the same StrUtils.getDev(input, keyWords) value that sendAIContent
     * sends as "query".
     */
    private void sendGPtContent() {
        // When ButtonUtils.isFastClick() returns false, the echo and the request are both skipped
        // and startTwo goes back to 0; the soft keyboard is closed either way.
        if (ButtonUtils.isFastClick()) {
            GptMegEntity entity = new GptMegEntity();
            entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            entity.setReceiver(receiverId);
            entity.setReceiverName(receiverXm);
            entity.setReceiveImg(receiverTx);
            entity.setSender(UserInfoUtils.getUserInfo().getUserId());

            entity.setContent(StrUtils.getDev(binding.etInfo.getText().toString(), keyWords));
            listAll.add(entity);
            mAdapter.notifyDataSetChanged();
            if (listAll.size() > 1) {
                binding.mRecycle.postDelayed(mRunnable, 100);
            }
            sendAIContent();
        } else {
            startTwo = 0;
        }
        XAppUtil.closeSoftInput(this);
    }

    /**
     * Echoes the input as a message to receiverId, then POSTs it to /chat/app/sendMsg as a map
     * encrypted by CommonHelper.encryptMapAsJson with the cached "params_token". The echo stays in
     * the list whatever the server answers. The input is cleared only on status 0; other statuses
     * show errorInfo, and a failed request leaves the text in place.
     */
    private void sendWorkContent() {
        GptMegEntity entity = new GptMegEntity();
        // After a transfer, action is "8" for every later message until bt_cxdh resets it.
        entity.setContentType(action);
        entity.setDate(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        entity.setReceiver(receiverId);
        entity.setSender(UserInfoUtils.getUserInfo().getUserId());
        entity.setContent(binding.etInfo.getText().toString());
        listAll.add(entity);
        mAdapter.notifyDataSetChanged();
        if (listAll.size() > 1) {
            binding.mRecycle.postDelayed(mRunnable, 100);
        }

        String url = StringHelper.buildUrl(new StringBuilder(), "/chat/app/sendMsg");
        RequestParams params = new RequestParams(url);
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("action", action);
        map.put("content", binding.etInfo.getText().toString());
        map.put("sender", UserInfoUtils.getUserInfo().getUserId());
        map.put("senderName", UserInfoUtils.getUserInfo().getUserName());
        map.put("senderImg", "");
        map.put("receiver", receiverId);
        map.put("receiverName", receiverXm);
        map.put("receiverImg", StrUtils.getDev(receiverTx, ""));
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptMapAsJson = CommonHelper.encryptMapAsJson(map, token);
        XHttpUtils.postJson(
                this,
                params,
                encryptMapAsJson,
                null,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String resultData) {
                        // Parsed with the raw XResultData type, because only the status and
                        // errorInfo are read.
                        XResultData<GptMegEntity> xResultData = new Gson().fromJson(resultData, new TypeToken<XResultData>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            binding.etInfo.setText("");
                        } else {
                            XToastUtil.showToast(GptChatActivity.this, xResultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Looks up a person for dhBh, which StringHelper.appendEncrypted encrypts after "bh=" using
     * the cached token, with a "联系中..." dialog shown during the request. On status 0 with data, it
     * switches the receiver fields and flags to transferred mode and sends "联系客服" through
     * sendWorkContent. Status 0 with null data changes nothing. A failed request also leaves
     * isZJksZong true, so bt_lxkf can try again.
     */
    private void getKeFuPerson() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String url = StringHelper.buildUrlWithQuery(new StringBuilder(), "/certificat/app/user/getYyry?query=", StringHelper.appendEncrypted(new StringBuilder("bh="), dhBh, token));
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, "联系中...");
        XHttpUtils.get(this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<KFryEntity> data1 = new Gson().fromJson(data, new TypeToken<XResultData<KFryEntity>>() {
                }.getType());
                if (data1.getStatus() == 0) {
                    if (data1.getData() != null) {
                        receiverId = data1.getData().getId();
                        receiverXm = data1.getData().getUsername();
                        receiverTx = "";
                        isAIZhuanKeFf = true;
                        isZJksZong = false;
                        action = "8";
                        // sendWorkContent reads its content from etInfo, so the text is placed
                        // there first.
                        binding.etInfo.setText("联系客服");
                        sendWorkContent();
                    }
                } else {
                    // Only the transfer flag is cleared; isZJksZong stays true, so bt_lxkf can
                    // call getKeFuPerson again.
                    isAIZhuanKeFf = false;
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Runs on the main thread, so it reads and sets tag and startTwo on the same thread as onClick
     * and the stream's UI blocks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GptMegEntity entity) {
        if (entity != null) {
            // Ignored after transfer to an agent, while an answer streams and while a request
            // waits for its answer.
            if (!isAIZhuanKeFf) {
                if (tag == -1 && startTwo == 0) {
                    startTwo = 1;
                    // Stored before sendGPtContent, which passes it with the input text to
                    // StrUtils.getDev. saveAICode records the event's own content, not the input
                    // field.
                    keyWords = entity.getContent();
                    saveAICode(false, entity.getContent());
                    //直接发送
                    sendGPtContent();
                }
            }
        }
    }

    /**
     * POSTs one chat record, SM2-encrypted with the cached "params_token", and ignores the result.
     * When isGptSender is true, the record runs from receiverId to the user and also carries
     * zlkBhList and fj_title_links if they are present. When it is false, the record runs from the
     * user to receiverId. The user id comes from the "USER_ID" cache entry.
     */
    final void saveAICode(boolean isGptSender, String content) {
        String url = StringHelper.buildUrl(new StringBuilder(), "/chat/app/mindHelper/saveAIRecord");
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // org.json's put drops the key for a null value, so the record omits dhBh if getData
            // has not yet filled it.
            jsonObject.put("dhBh", dhBh);
            if (isGptSender) {
                jsonObject.put("receiver", XShareCacheUtils.getInstance().getString("USER_ID"));
                jsonObject.put("receiverXm", UserInfoUtils.getUserInfo().getUserName());
                jsonObject.put("receiverTx", "");
                jsonObject.put("sender", receiverId);
                jsonObject.put("senderXm", receiverXm);
                jsonObject.put("senderTx", receiverTx);
                JSONArray zlkBhList = new JSONArray();
                if (listAiBhAll != null && listAiBhAll.size() > 0) {
                    for (int i = 0; i < listAiBhAll.size(); i++) {
                        zlkBhList.put(listAiBhAll.get(i));
                    }
                    // Added only when listAiBhAll has entries, so an answer with no numbers sends
                    // no zlkBhList key.
                    jsonObject.put("zlkBhList", zlkBhList);
                }
                if (jsonArrayFj != null && jsonArrayFj.length() > 0) {
                    jsonObject.put("fj_title_links", jsonArrayFj);
                }
            } else {
                jsonObject.put("sender", XShareCacheUtils.getInstance().getString("USER_ID"));
                jsonObject.put("senderXm", UserInfoUtils.getUserInfo().getUserName());
                jsonObject.put("senderTx", "");
                jsonObject.put("receiver", receiverId);
                jsonObject.put("receiverXm", receiverXm);
                jsonObject.put("receiverTx", receiverTx);
            }
            // Example: the user typing "hello" gives sender = USER_ID, receiver = receiverId ("-2"
            // before any transfer) and xxNr = "hello".
            jsonObject.put("xxNr", content);
        } catch (JSONException e) {
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(token, jsonObject.toString()), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String resultData) {

            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public ActivityGptChatBinding getViewBinding() {
        return ActivityGptChatBinding.inflate(getLayoutInflater());
    }
}
