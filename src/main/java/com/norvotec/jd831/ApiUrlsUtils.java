/*
 * Holds the app's table of server endpoints as String constants, plus two host strings and two
 * port numbers. Most entries are API_VERSION joined to a literal path, so changing that one prefix
 * moves every prefixed path at once. A handful of entries are bare literals or absolute URLs and
 * ignore the prefix. The interface has no methods, and nothing here enforces which host goes with
 * which port or path. Each value is a constant expression, so Java copies it into every class that
 * reads it, and those classes must be recompiled after a change.
 */
package com.norvotec.jd831;

/**
 * Interface fields are implicitly public, static and final, so the modifiers repeated below change
 * nothing. A class that implements this interface sees every name unqualified. A field of the same
 * name declared in that class hides the one inherited from here.
 */
public interface ApiUrlsUtils {

    /**接口版本号*/
    public static final String API_VERSION = "";
    /**
     * Ends in .do, like several later paths, while most others have no extension. The string is
     * matched against the server route as written, so keep the suffix when copying this pattern.
     */
    public static final String FEED_BACK = API_VERSION+"/app/appUploadOpinion.do";                   // 意见反馈
    public static final String APP_UPDATE_VERSION = API_VERSION+"/certificat/app/function/getAppBb";  // 版本更新检查

    /**
     * Paired with WORK_INDEX_MENU_NEW, which is the same path with V2 appended. Both stay defined,
     * so callers choose the server version by choosing the constant.
     */
    public static final String WORK_INDEX_MENU = API_VERSION+"/certificat/app/function/getMyFunction";                // 获取首页工作菜单。
    public static final String WORK_INDEX_MENU_NEW = API_VERSION+"/certificat/app/function/getMyFunctionV2";           // 获取首页工作菜单。

    // 注册
    public static final String RANDOM_PASSWORD = API_VERSION + "/certificat/user/rc";  //随机登录密码
    /**
     * Shares the /certificat root with the registration, login and password paths around it. The
     * send-code paths sit under /msg instead.
     */
    public static final String TIME_SYNC = API_VERSION+"/certificat/sjjz";            //时间校准
    /**
     * Registration, login and forgot-password codes each use their own /msg path
     * (sendRegisterCode, sendLoginCode, sendForgetCode). Swapping one constant for another sends
     * the request to a different server action.
     */
    public static final String SEND_REG_MSG = API_VERSION + "/msg/sendRegisterCode";  //发送注册验证码
    public static final String REGISTER_USER = API_VERSION + "/certificat/user/save"; //提交注册信息
    // 登录
    public static final String LOGIN_URL = API_VERSION+"/certificat/login";            // 登录接口
    public static final String SEND_LOGIN_MSG = API_VERSION + "/msg/sendLoginCode";    // 发送登录验证码
    public static final String LOGIN_MSG = API_VERSION + "/certificat/msgLogin";       // 短信验证码登录
    /**
     * Sits in the login block but points into the /propaganda service. Its name follows the path's
     * last segment, getXzqhdmByJwd, not a login step.
     */
    public static final String GET_XZQHDM_BY_JWD = API_VERSION+"/propaganda/app/xcx/bannr/getXzqhdmByJwd";
    public static final String CHANGE_PASS_WORD = API_VERSION + "/certificat/changePasswordApp";
    /**
     * Mixed-case name among upper-case neighbours. Callers refer to it by this exact spelling, so
     * a rename has to reach every use.
     */
    public static final String Verify_Code = API_VERSION + "/certificat/changePassword/verifyCode";  //验证码的验证接口
    public static final String LOGIN_KEY_URL = API_VERSION + "/certificat/getLoginKey";
    public static final String LOGIN_OUT = API_VERSION+"/certificat/loginout";
    /**
     * Unlike its login-block neighbours, this path lives under /precursor rather than /certificat.
     */
    public static final String CHECK_IMG = API_VERSION + "/precursor/zj/sb";  //安检点账号在注册时，告知用户照片需要核验

    // 忘记密码
    public static final String SEND_FIND_MSG = API_VERSION + "/msg/sendForgetCode";  //发送找回密码验证码
    public static final String RESET_PASSWORD = API_VERSION + "/certificat/resetPwd"; //提交找回密码信息

    // 工作台
    public static final String GPT = "https://gpt.app.example/stream/data";
    public static final String TASK_PUSH_MSG_LIST = API_VERSION+"/personinfo/app/smartHelper/sysNotice";
    public static final String TASK_PUSH_DEC = API_VERSION+"/personinfo/app/smartHelper/getTodoNotice";
    /**
     * Under /certificat/app/function, the same parent as the menu and version-check paths, not
     * under the /personinfo parent of the two notice paths above.
     */
    public static final String TASK_WD_TAG_NUM = API_VERSION+"/certificat/app/function/rwzxSl";
    public static final String XJHD_TASK_ME = API_VERSION+"/propaganda/app/rwgl/wdRwThirty";
    /**
     * Differs from XJHD_TASK_XQ_LIST only in the last segment: wdXqRwThirty here, wdXqRwLb there.
     * XJHD_TASK_ME uses the same Thirty ending under the same /propaganda/app/rwgl parent.
     */
    public static final String XJHD_TASK_XQ = API_VERSION+"/propaganda/app/rwgl/wdXqRwThirty";

    // 首页
    public static final String TASK_CEN_NUM = API_VERSION+"/rule/app/rwzq/findTotalNum";// 任务中心数量统计
    /**
     * This count comes from the /work/processInstance service, which also serves the approval
     * paths below. The other task-centre counts come from /rule/app/rwzq.
     */
    public static final String TASK_CEN_SP_NUM = API_VERSION+"/work/processInstance/count"; // 任务中心 - 审批数量统计
    public static final String TASK_CEN_DATA_NEW = API_VERSION+"/rule/app/rwzq/findUndealByAreaAndLx";// 任务中心 -按行政区划和任务类型获取未处理任务数量
    /**
     * Differs from TASK_CEN_LIST only in the last segment: findRwList here, findList there. Both
     * sit under /rule/app/rwzq.
     */
    public static final String TASK_CEN_LIST_FROM_QY = API_VERSION+"/rule/app/rwzq/findRwList";// 各区域的任务中心
    public static final String TASK_CEN_LIST = API_VERSION+"/rule/app/rwzq/findList";          // 任务中心列表信息(地图上点击列表)
    /**
     * The two sign-in cycle paths live under /rule/app/rwzq, while listing, saving and detail for
     * sign-in live under /sign/app/qd.
     */
    public static final String SIGN_ZHOU_QI = API_VERSION+"/rule/app/rwzq/getQdRwzqInNow";    // 获取当前签到周期
    public static final String SIGN_NEXT_ZHOU_QI = API_VERSION+"/rule/app/rwzq/getNextQdzq";  // 获取下一个签到周期
    public static final String SIGN_LIST = API_VERSION + "/sign/app/qd/list";                 // 签到列表数量信息统计
    public static final String SIGN_ADD = API_VERSION + "/sign/app/qd/saveQd";               // 提交签到信息
    public static final String SIGN_INFO = API_VERSION + "/sign/app/qd/qdDetail";            // 签到详情接口
    /**
     * Urine-check paths share /check/app/jc, except the cycle lookups of other modules, which each
     * sit in their own service.
     */
    public static final String URINE_JIANCHE_TYPE = API_VERSION + "/check/app/jc/getCheckWayByLx";  // 获取检测方式
    public static final String URINE_ZHOU_QI = API_VERSION + "/check/app/jc/getCycle";        // 获取尿检周期
    public static final String URINE_SAVE = API_VERSION + "/check/app/jc/save";               // 提交尿检信息
    public static final String URINE_UPDATE = API_VERSION + "/check/app/jc/updateByBh";       // 修改尿检信息
    /**
     * Ends with a slash, unlike the save, update and page paths beside it. Anything appended by
     * plain concatenation lands as the next path segment with no separator added. Appending to a
     * path without the slash would merge the text into the last segment.
     */
    public static final String URINE_INFO = API_VERSION + "/check/app/jc/getByBh/";           // 尿检详细信息接口
    public static final String URINE_LIST = API_VERSION + "/check/app/jc/page";              // 尿检列表接口
    /**
     * Reads from /organize/mbgl, while the four template-task paths after it use
     * /organize/app/mbwcrw.
     */
    public static final String TASK_MBRW_CITY = API_VERSION+"/organize/mbgl/findMbrwByArea"; // 我的首页-模板任务弹窗
    public static final String MBRW_LIST = API_VERSION+"/organize/app/mbwcrw/listMbrw";       // 模板充足率列表
    public static final String MBRW_INFO = API_VERSION+"/organize/app/mbwcrw/getRwxq";        // 模板完成任务详情
    public static final String MBRW_WCRW = API_VERSION+"/organize/app/mbwcrw/wcrw";           // 完成模板任务
    public static final String MBRW_ZF = API_VERSION+"/organize/app/mbwcrw/zfrw";             // 忽略模板任务
    public static final String TASK_RYXX_LIST = API_VERSION+"/personinfo/dbd/xq/tj";          // 待办模板列表信息
    public static final String TASK_RYBD_LIST = API_VERSION+"/personinfo/dbd/list";           // 待办列表
    /**
     * Another path ending in Thirty, like XJHD_TASK_ME. The detail and submit paths for the same
     * task type drop that ending.
     */
    public static final String TASK_PAGA_LIST = API_VERSION+"/care/app/pagaTj/listXtblRwThirty"; //获取系统研判任务列表
    public static final String TASK_PAGA_INFO = API_VERSION+"/care/app/pagaTj/getXtzbXq";    // 获取系统研判任务详情
    public static final String TASK_PAGA_SUBMIT = API_VERSION+"/care/app/pagaTj/clXtbl";     // 提交系统研判任务
    /**
     * The four list paths here, the count in TASK_CEN_SP_NUM and the actions under the approval
     * heading all share /work/processInstance.
     */
    public static final String TASK_SP_IS_PASS = API_VERSION+"/work/processInstance/getMyTask";    // 获取待审批的列表信息
    public static final String TASK_SP_LISHI = API_VERSION+"/work/processInstance/myHistoryTask";  // 获取我的审批的列表信息
    public static final String TASK_SP_ING = API_VERSION+"/work/processInstance/getStartByMe";  // 获取我发起的列表信息
    public static final String TASK_SP_HISTORY = API_VERSION+"/work/processInstance/spHistory";  // 获取审批历史记录
    /**
     * App-side path under /personinfo/app/csmd. CSMD_GET_BASE reaches the same module through
     * /personinfo/web/csmd.
     */
    public static final String TASK_CSXJ_INFO = API_VERSION+"/personinfo/app/csmd/csmdInfo";  // 获取登录时，及待办中心内接收到的采样巡检任务
    public static final String TASK_CSXJ_FIN_INFO = API_VERSION+"/personinfo/app/csmd/csmdRwWc";  // 采样巡检任务详情，且不存任务完成基本信息接口使用
    /**
     * Under /rule/app/rwzq, alongside the task-centre paths, and not under /personinfo/dbd, where
     * the other to-do lists sit.
     */
    public static final String TASK_DBD_CQWBD_INFO = API_VERSION+"/rule/app/rwzq/dbdXq";
    /**
     * Finishing uses /propaganda/app/rwzx, while listing and detail for the same tasks use
     * /propaganda/app/rwgl.
     */
    public static final String XJHD_TASK_FINISH = API_VERSION+"/propaganda/app/rwzx/finishRw";  //完成巡查核定任务

    // 审批
    public static final String TASK_SP_NO_PASS = API_VERSION+"/work/processInstance/rejected";// 审批不通过
    public static final String TASK_SP_PROGRESS = API_VERSION+"/work/processInstance/getProcessProgress";// 流程走动图
    public static final String TASK_SP_FINISH = API_VERSION+"/work/processInstance/completeTask";// 完成待处理事项
    public static final String TASK_NEVE_GIVE_UP = API_VERSION+"/work/processInstance/processInstanceVariable";//流程审批抛弃规则引擎的数据
    /**
     * Ends in the same ryhcRw.do as HE_CHA_TASK_SURE, but this one goes through /personinfo/web
     * and that one through /personinfo/app. They are separate strings, so editing one leaves the
     * other as it was.
     */
    public static final String TASK_RYHC_FIN_TASK = API_VERSION+"/personinfo/web/hcqq/ryhcRw.do";  // 完成人员核查任务


    /**********************************************************************/
    public static final String IM = "203.0.113.10";
    /**
     * Same shape as IM: a host string only. Whichever port goes with it is chosen by the code that
     * reads both.
     */
    public static final String IM1 = "192.168.1.128";
    /**
     * Plain int, within the 0 to 65535 range of TCP and UDP ports. Kept as a number so no parsing
     * is needed before opening a socket.
     */
    public static final int IM_PORT = 30456;
    /**
     * Second port value. Its pairing with IM or IM1 is not encoded anywhere in this interface.
     */
    public static final int IM_PORT1 = 23456;

    // 戒毒康复
    public static final String KF_MSG_LIST = API_VERSION + "/chat/app/wisdomChat/recentContacts";
    /**
     * The segment listHostory must match the server route character for character. CHAT_HISTORY
     * uses the same spelling under /chat/app instead of /chat/app/wisdomChat.
     */
    public static final String KF_MSG_LSJL = API_VERSION + "/chat/app/wisdomChat/listHostory";
    /**
     * Mixed-case name. The path ends in sendMsg, like CHAT_SEND, but under the wisdomChat parent.
     */
    public static final String KF_sendMsg = API_VERSION + "/chat/app/wisdomChat/sendMsg";
    /**
     * A bare literal without API_VERSION, so it stays as written when the prefix changes.
     * KH_LV_JD_SXHB_LIST, the JDXU_ paths, UPDATE_SFDJ, APP_SHZX and the two AI_ paths behave the
     * same way.
     */
    public static final String KF_RY_LSJL = "/certificat/app/user/getYyry";
    /**
     * Web-side path to the csmd module. The app-side task paths use /personinfo/app/csmd.
     */
    public static final String CSMD_GET_BASE = API_VERSION + "/personinfo/web/csmd/getBase";  // 采样巡检基本信息接口
    /**
     * The three drill-down paths share /personinfo/xdry/kh and differ only in their last segment.
     */
    public static final String KH_APP_LV_LIST = API_VERSION+"/personinfo/xdry/kh/listAppRateDown";               // 考核率下钻列表
    public static final String KH_APP_LV_XZQH_LIST = API_VERSION+"/personinfo/xdry/kh/getAppRateDown";           // 考核率下钻行政区划列表
    public static final String KH_APP_LV_INFO_LIST = API_VERSION+"/personinfo/xdry/kh/listAppRateDownDetails";   // 考核详情列表

    /**
     *-------------------模块-------------------
     */
    // 督察督办
    public static final String XJHD_TASK_XQ_LIST = API_VERSION+"/propaganda/app/rwgl/wdXqRwLb";                  // 获取督察督办列表信息

    // 防疫点标登记
    public static final String FYJL_GR_XQ = API_VERSION+"/personinfo/web/ywwczl/fyjl/grXq/page";
    public static final String FYJL_GR_LIST = API_VERSION+"/personinfo/web/ywwczl/fyjl/fyjl/page";   // 分页查询个人防疫记录列表
    public static final String FYJL_BS_ADD = API_VERSION+"/personinfo/web/ywwczl/fyjl/bs";            //防疫打标页面新增保存
    /**
     * Extends FYJL_BS_ADD's path with /list. FYJL_RK_LIST and FYJL_RK_KC extend FYJL_RK the same
     * way, so the save path and its list path differ only by that last segment.
     */
    public static final String FYJL_BS_LIST = API_VERSION+"/personinfo/web/ywwczl/fyjl/bs/list";      // 防疫打标列表接口
    public static final String FYJL_JY = API_VERSION+"/personinfo/web/ywwczl/fyjl/jy";                //防疫打标页面接种疫苗
    public static final String FYJL_RK = API_VERSION+"/personinfo/web/ywwczl/fyjl/rk";                //防疫入库
    public static final String FYJL_RK_LIST = API_VERSION+"/personinfo/web/ywwczl/fyjl/rk/list";     // 防疫入库列表
    public static final String FYJL_RK_KC = API_VERSION+"/personinfo/web/ywwczl/fyjl/rk/kc";         // 单位库存接口
    // 突出事件管理
    public static final String BENCH_TSTG_WPCRS = API_VERSION+"/personinfo/web/benchRyxx/wpcrs";     // 未排除录入数据
    /**
     * The four bench paths share /personinfo/web/benchRyxx and differ only in their last segment.
     */
    public static final String BENCH_TSTG_LIST = API_VERSION+"/personinfo/web/benchRyxx/tstgList";    // 战时突发管控列表
    public static final String BENCH_TSTG_FKDZS = API_VERSION+"/personinfo/web/benchRyxx/tstgfkdzs"; // 战时突发管控列表中访客对象数量统计
    public static final String BENCH_UPDATE_FKXX = API_VERSION+"/personinfo/web/benchRyxx/updateFkxx";  // 编辑访客对象基本信息

    // 发现
    public static final String XCNR_CLASS = API_VERSION+"/propaganda/web/xcnr/fllb";      // 宣传内容 - 内容分类

    // 通知公告
    public static final String BATCH_READ = API_VERSION+"/personinfo/web/xxzx/batchRead";          // 批量设置已读接口
    /**
     * -------------------个人中心-------------------
     */
    // 事件管理
    public static final String ADD_AY = API_VERSION+"/personinfo/app/wffz/add";

    // 戒毒
    // 假期申请
    public static final String LEAVE_SAVE = API_VERSION+"/leave/app/qj/save";                // 假期申请信息录入接口
    public static final String LEAVE_UPDATE = API_VERSION+"/leave/app/qj/updateByBh";        // 修改假期申请信息接口
    /**
     * This and the next two paths end with a slash, so text appended by concatenation becomes the
     * next segment. The three differ only in the lookup key named in the last segment: Bh, ZqBh or
     * XjBh.
     */
    public static final String LEAVE_INFO = API_VERSION+"/leave/app/qj/getByBh/";            // 假期申请信息接口
    public static final String LEAVE_XIAO_INFO = API_VERSION+"/leave/app/qj/getByZqBh/";     // 销假假期申请信息接口
    public static final String LEAVE_XJBH_XIAO_INFO = API_VERSION+"/leave/app/qj/getByXjBh/";// 销假假期申请编号信息接口
    /**
     * The cancel-leave action ends in annualLeave, not a name built from its constant. Look it up
     * by constant, not by guessing the segment.
     */
    public static final String LEAVE_XIAO = API_VERSION+"/leave/app/qj/annualLeave";         // 假期销假接口
    public static final String LEAVE_LIST = API_VERSION+"/leave/app/qj/page";                // 请假列表
    // 委托监督
    public static final String KH_LV_JD_SXHB_LIST = "/rule/app/kh/jdsxList";                  // 戒毒 - 监督送学回报列表
    public static final String KH_LV_JD_XJ_LIST = "/rule/app/kh/jdxjList";                      // 戒毒 - 监督谈话列表
    // 谈话回访
    public static final String TALK_UPDATE = API_VERSION+"/talk/app/th/updateByBh";        // 修改谈话信息
    public static final String TALK_SAVE = API_VERSION+"/talk/app/th/save";               // 谈话回访信息录入
    public static final String TALK_ZHOU_QI = API_VERSION+"/talk/app/th/getCycle";        // 谈话回访获取周期
    /**
     * Ends with a slash, so text appended by concatenation becomes the next segment. TALK_UPDATE,
     * TALK_SAVE and TALK_LIST end without one.
     */
    public static final String TALK_INFO = API_VERSION+"/talk/app/th/getByBh/";           // 谈话回访详情
    public static final String TALK_LIST = API_VERSION+"/talk/app/th/page";                // 谈话记录列表
    // 家访记录
    public static final String HOME_VISIT_INFO = API_VERSION+"/homevisiting/app/jf/getByBh/";           // 家访记录详细信息接口
    public static final String HOME_VISIT_SAVE = API_VERSION+"/homevisiting/app/jf/save";                // 家访记录创建接口
    public static final String HOME_VISIT_UPDATE = API_VERSION+"/homevisiting/app/jf/updateByBh";        // 修改家访记录接口
    public static final String HOME_VISIT_ZQ = API_VERSION+"/homevisiting/app/jf/getCycle";              // 获取家访周期接口
    public static final String HOME_VISIT_LIST = API_VERSION+"/homevisiting/app/jf/page";                // 家访记录列表接口
    // 走访教育
    public static final String ZOU_VISIT_INFO = API_VERSION+"/homevisiting/app/zfjy/getByBh/";          // 走访记录详细信息接口
    public static final String ZOU_VISIT_SAVE = API_VERSION+"/homevisiting/app/zfjy/save";               // 走访记录创建接口
    public static final String ZOU_VISIT_UPDATE = API_VERSION+"/homevisiting/app/zfjy/updateByBh";       // 修改走访记录接口
    public static final String ZOU_VISIT_LIST = API_VERSION+"/homevisiting/app/zfjy/page";               // 走访列表接口
    // 司法鉴定评估
    public static final String PG_RATE = API_VERSION+"/personinfo/xsy/shmxdry/gk/pglb";                  // 实务管控情况，获取司法鉴定评估交互率
    // 尿检
    public static final String JC_RATE = API_VERSION+"/personinfo/web/ryjc/list";                        // 人员尿检登记列表
    public static final String HC_RATE = API_VERSION+"/personinfo/web/ryhc/list";                        // 人员核查列表
    public static final String XXWZ_RATE = API_VERSION+"/personinfo/xsy/gk/xxwzlb";                      // 吸毒人员信息维护责任
    public static final String JZSQBLLB_RATE = API_VERSION+"/care/xsy/gk/jzsqbllb";                     // 吸毒人员戒毒责任
    // 闭环管控
    public static final String ADD_OR_UPD_RYHSXX = API_VERSION+"/personinfo/app/ryhs/addOrUpdRyhsxx";
    public static final String RYXXHS_DETAIL = API_VERSION+"/personinfo/app/ryhs/ryxxhsXq";
    public static final String RYHS_ZB = API_VERSION+"/personinfo/app/ryhs/ryhszb";
    public static final String DRUG_TYPE_LIST = API_VERSION+"/personinfo/app/ryhs/zdlydp";
    // 记分
    public static final String MDJF_LIST = API_VERSION+"/personinfo/web/mdjf/list";
    public static final String MDJF_DEL = API_VERSION+"/personinfo/web/mdjf/del";
    public static final String MDJF_INFO = API_VERSION+"/personinfo/web/mdjf/mdjfxq";
    public static final String MDJF_SAVE = API_VERSION+"/personinfo/web/mdjf/addMdjf";
    public static final String MDJF_TYPE_LIST = API_VERSION+"/personinfo/web/mdjf/jflxList";
    /**
     * Named as the update action, but the last segment is jxtj, not update. MDJF_SAVE ends in
     * addMdjf.
     */
    public static final String MDJF_UPDATE = API_VERSION+"/personinfo/web/mdjf/jxtj";

    /**
     * -------------------通知公告-------------------
     */
    public static final String TZWJ_TC = API_VERSION + "/personinfo/web/xxzx/syList";    // 通知文件头条消息

    /**
     * The read-record and like actions both use /propaganda/web/xcnr and differ in the segments
     * cy/save and dz/save.
     */
    public static final String XJ_YD_SAVE = API_VERSION + "/propaganda/web/xcnr/cy/save";         // 记录材料阅读情况
    public static final String XJ_DZ = API_VERSION + "/propaganda/web/xcnr/dz/save";              // 议案建议点赞接口

    public static final String CARE_INDEX_NUM = API_VERSION+"/care/app/pagaTj/findTjrs";     //首页数量统计接口
    public static final String CARE_TUI_LIST = API_VERSION+"/care/app/pagaTj/listAppPagaTj"; //获取通知、建议列表 和异常告知、建议列表
    public static final String CARE_TUI_INFO = API_VERSION+"/care/app/pagaTj/getPagaXq";     //获取详情
    /**
     * Has no trailing comment, unlike its three neighbours. It still shares their /care/app/pagaTj
     * parent.
     */
    public static final String CARE_TUI_NO_CARE_SAVE = API_VERSION+"/care/app/pagaTj/saveWfga";

    public static final String XGHD_HDLB = API_VERSION+"/propaganda/app/xjhd/hdlb";           //修改行动核定状态，列表
    public static final String XJHD_ADD = API_VERSION+"/propaganda/app/xjhd/save";            //提交核定

    /**
     * A token endpoint on the app's own server, built from API_VERSION. The cloud service it names
     * is not called directly here.
     */
    public static final String ALY_YY_TOKEN = API_VERSION+"/personinfo/app/aliyun/sr/getToken"; //阿里云-语音识别码
    public static final String FACE_SB = API_VERSION+"/personinfo/app/ywwczl/fyjl/rlsb";         // 人脸识别
    /**
     * The newer face path goes through /personinfo/web, while FACE_SB above goes through
     * /personinfo/app. Both keep the same fyjl parent.
     */
    public static final String FACE_SB_NEW = API_VERSION+"/personinfo/web/ywwczl/fyjl/rlsbNew";         // 人脸识别 新
    /**
     * An absolute URL to an outside host, so API_VERSION and any app server base must not be
     * prepended to it.
     */
    public static final String FACE_SB_ALY = "https://zfa.market.alicloudapi.com/efficient/idfaceIdentity";//阿里云人脸识别

    public static final String XCL_LIST = API_VERSION+"/propaganda/app/xcl/page";           // 宣传材料 - 列表接口
    public static final String XCL_INFO = API_VERSION+"/propaganda/app/xcl/getByBh";        // 宣传材料 - 详情接口
    public static final String XCL_BC_GX = API_VERSION+"/propaganda/app/xcl/saveOrUpdate";  // 宣传材料 - 修改保存

    public static final String YWWCZLRY = API_VERSION+"/personinfo/jbxx/ywwczlry";          // 是否有五务 and 吸毒人员

    /**
     * Start playback on the /precursor/sxt parent. YZD_JK_VIDEO_TZBF, further down, is the stop
     * path on the same parent.
     */
    public static final String WAREHOUSE_VIDEO = API_VERSION+"/precursor/sxt/startBf";

    public static final String XYS_LIST = API_VERSION+"/personinfo/app/xys/page";         // 线上巡查
    public static final String XYS_INFO = API_VERSION+"/personinfo/app/xys/getByBh";      // 线上巡查详情
    /**
     * The saveOrUpdate ending means one path serves both insert and update. XCL_BC_GX uses the
     * same ending.
     */
    public static final String XYS_ADD = API_VERSION+"/personinfo/app/xys/saveOrUpdate";  // 线上巡查提交

    public static final String KH_LV_JDSXHB_XL_DATA = API_VERSION+"/rule/app/kh/jdsxhbxq";        // 戒毒送学回报数据
    /**
     * Detail and submit for this report use /personinfo/app/jdhb, while the statistics path above
     * uses /rule/app/kh.
     */
    public static final String KH_LV_JDSXHB_INFO = API_VERSION+"/personinfo/app/jdhb/get";        // 戒毒送学回报详情
    public static final String KH_LV_JDSXHB_ADD = API_VERSION+"/personinfo/app/jdhb/save";        // 戒毒送学回报提交

    public static final String KH_LV_JDXJ_RATE = API_VERSION+"/rule/app/kh/jdxjxq";            // 戒毒谈话（监督谈话）统计
    public static final String KH_LV_JDXJ_INFO = API_VERSION+"/personinfo/app/jdxj/get";        // 戒毒谈话（监督谈话）详情
    public static final String KH_LV_JDXJ_ADD = API_VERSION+"/personinfo/app/jdxj/save";        // 戒毒谈话（监督谈话）提交
    // 获取周期信息
    public static final String PING_YEAR_ZHOU_QI = API_VERSION+"/rule/cycle/listCycles";

    /**
     * No API_VERSION prefix, and ends in .do, like JDXU_HOME_VIDEO_LIST. The three JDXU_ paths
     * after it also lack the prefix but have no extension.
     */
    public static final String JDXU_HOME_LIST = "/wsdatas/app/article/articleListApp.do";                       // 首页模块 微商城展示列表接口
    public static final String JDXU_HOME_VIDEO_LIST = "/wsdatas/app/article/wxDyListApp.do";                    // 首页模块 微商城展示视频接口
    public static final String JDXU_HOME_NR_LIST = "/propaganda/app/xcnr/page";
    public static final String JDXU_HOME_NR_INFO = "/propaganda/app/xcnr/getByBh";
    public static final String JDXU_CY = "/propaganda/app/rwzx/cyInfo";                                         // 戒毒小助手 - 参阅
    public static final String WEI_FAN_XIE_YI_SAVE = API_VERSION+"/violation/app/wfxy/saveWfxy";  // 违反协议新增
    public static final String WEI_FAN_XIE_YI_INFO = API_VERSION+"/violation/app/wfxy/getWfxyDetail"; // 违反协议详情
    public static final String WEI_FAN_XIE_YI_LIST = API_VERSION+"/violation/app/wfxy/listWfxys";  // 违反协议列表 -- 在谈列表
    public static final String WEI_FAN_XIE_YI_CHE_XIAO = API_VERSION+"/violation/app/wfxy/updateUndo"; // 违反协议在谈撤销
    public static final String WEI_FAN_XIE_YI_UPDATE = API_VERSION+"/violation/app/wfxy/updateWfxy"; // 更新违反协议
    /**
     * Differs from WEI_FAN_YAN_XIE_YI_LIST by a single trailing s: listYzwfxyss here, listYzwfxys
     * there. The two strings are easy to swap by mistake.
     */
    public static final String WEI_FAN_XIE_YI_SHI_SHI_LIST = API_VERSION+"/violation/app/wfxy/listYzwfxyss"; // 终局事实列表
    public static final String WEI_FAN_YAN_XIE_YI_LIST = API_VERSION+"/violation/app/wfxy/listYzwfxys";  // 已处罚列表 -- 处罚列表
    // 首页
    public static final String WORK_USER_LIST = API_VERSION+"/certificat/user/listNoPage";  //列表外勤 根据权限 查询相应数据
    public static final String WORK_USER_LIST_NEM = API_VERSION+"/certificat/user/listNoPageNew";  //列表外勤 根据权限 查询相应数据
    public static final String LIST_USER_BY_DW = API_VERSION+"/certificat/listUserByDw";  //列表外勤 根据权限 查询相应数据
    public static final String DRUG_TXL_LIST = API_VERSION+"/chat/app/contacts/listDrug"; // 通讯录
    // 任务中心
    public static final String GET_GONG_ANJU_NAME = API_VERSION+"/organize/dwxx/getDwxx";  // 获取公安局名称
    public static final String GET_SYS_BH = API_VERSION+"/precursor/app/sys/getSysBh";  // 获取系统编号
    public static final String SAVE_SYS_QY = API_VERSION+"/precursor/app/sys/saveSysQy";  // 新建区域
    public static final String GET_SYS_QY = API_VERSION+"/precursor/app/sys/listSysQy";  // 区域列表
    public static final String UPDATE_SYS_QY = API_VERSION+"/precursor/app/sys/updateSysQy";  // 区域列表 编辑修改
    public static final String SAVE_SYS_RY = API_VERSION+"/precursor/app/sys/saveSysRy";  // 新建区域 -- 人员
    public static final String GET_SYS_RY = API_VERSION+"/precursor/app/sys/listSysRy";  // 区域人员列表
    public static final String GET_SYS_SET_QY = API_VERSION+"/precursor/app/sys/listSysSetQy";  // 设置 - 区域列表
    public static final String UPDATE_SYS_RY = API_VERSION+"/precursor/app/sys/updateSysRy";  // 新建区域 - 人员字段更新
    /**
     * Goes through /precursor/web, while its neighbouring area and person actions go through
     * /precursor/app.
     */
    public static final String DEL_SYS_RY = API_VERSION+"/precursor/web/sys/delSysRy";  // 区域人员列表 - 删除
    public static final String DEL_SYS_QY = API_VERSION+"/precursor/app/sys/delSysQy";  // 设置模块 - 区域删除
    public static final String GET_SYS_YJ = API_VERSION+"/precursor/app/sys/listSysYj";  // 预警信息列表
    public static final String GET_SYS_QYSXT = API_VERSION+"/precursor/app/sys/qySxt";  // 预警 - 查询对应区域摄像头
    /**
     * Shares its trailing comment with GET_SYS_QYSXT, but the paths differ: qy/sxt/lb here, qySxt
     * there.
     */
    public static final String SYS_SXT = API_VERSION+"/precursor/app/sys/qy/sxt/lb";  // 预警 - 查询对应区域摄像头
    public static final String CZ_SYS_YJ = API_VERSION+"/precursor/app/sys/czSysYj";  // 预警 - 处置提交
    /**
     * Shares /dictionary/web/jdzd with ZIDIAN_QUERY_DATA. This one ends in listZdInfoByParams,
     * that one in listZdInfo.
     */
    public static final String GET_SXT_TYPE = API_VERSION+"/dictionary/web/jdzd/listZdInfoByParams";  // 预警 - 提交 - 设备列表
    /**
     * A bare literal without API_VERSION, unlike every other path in this block.
     */
    public static final String UPDATE_SFDJ = "/precursor/app/sys/updateSfdj";  // 设置 - 是否定级
    // 消息
    public static final String CHAT_MSG_LIST = API_VERSION+"/chat/app/recentContacts";  // 消息列表
    public static final String CHAT_WIN_READ_NUM = API_VERSION+"/chat/app/iconUnReadCountForApp";  // 未读消息数量
    public static final String CHAT_HISTORY = API_VERSION+"/chat/app/listHostory";  // 消息详情列表
    /**
     * Marks messages read. CHAT_WIN_READ_NUM only reads the unread count and changes nothing.
     */
    public static final String CHAT_READ_NUM = API_VERSION+"/chat/app/unReadToReadForLookChatRecord";  // 消息列表 -- 标记已读
    public static final String CHAT_SEND = API_VERSION+"/chat/app/sendMsg";  // 消息发送
    // 工作
    public static final String WORK_PEO_INFO_MENU = API_VERSION+"/certificat/app/function/getXdryZyGn";  // 获取小队中人员工作菜单
    /**
     * The only path under /log in this table.
     */
    public static final String WORK_DEVER_INFO_ADD = API_VERSION+"/log/gzry/xzsbxx";  // 新增、修改人员设备信息

    // 地图
    public static final String PLACE_PC_TASK_AREA = API_VERSION+"/sdpc/rwxf/countByXzqh";  // 各场所人员查询信息 - 查询
    /**
     * Shares its trailing comment with PLACE_PC_TASK_AREA, but the endpoints differ: dpccs here,
     * countByXzqh there.
     */
    public static final String PLACE_PC_TASK_LIST = API_VERSION+"/sdpc/rwxf/dpccs";  // 各场所人员查询信息 - 查询
    public static final String PLACE_PC_MIN_JING = API_VERSION+"/certificat/user/hqmj";  // 获取辖区民警
    public static final String PLACE_AREA_LIST = API_VERSION+"/sdpc/sdcs/list";  // 场所列表
    /**
     * Venue types come from /rule/sdpc, while the other place paths use /sdpc directly. The
     * police-officer lookup in PLACE_PC_MIN_JING uses /certificat.
     */
    public static final String PLACE_AREA_TYPE = API_VERSION+"/rule/sdpc/cszq/cxcslx";  // 场所类型获取
    public static final String PLACE_ADD = API_VERSION+"/sdpc/sdcs/xzcs";  // 场所新增
    public static final String PLACE_INFO = API_VERSION+"/sdpc/sdcs/csxq";  // 场所详情
    public static final String PLACE_GL_TASK = API_VERSION+"/sdpc/rwxf/cxdwrw";  // 查询单位任务
    public static final String PLACE_EDIT_USERS = API_VERSION+"/sdpc/sdcs/gxfzr";  // 变更负责人
    public static final String PLACE_PC_CODE_INFO = API_VERSION+"/sdpc/pcjl/cxpcxq";  // 排查详情
    public static final String PLACE_PC_CODE_ADD = API_VERSION+"/sdpc/pcjl/xzpcjl";  // 排查提交
    public static final String PLACE_PC_CODE_LIST = API_VERSION+"/sdpc/pcjl/cxcspcjl";  // 获取数据列表
    public static final String PLACE_PC_XM_LIST = API_VERSION+"/sdpc/pcxm/list";  // 获取排查项目
    /**
     * Under /organize/xzqh, like FROM_CODE_GET_AREA_NAME and ZHAN_CHANGE_AREAID.
     */
    public static final String SURE_PEO_IS_ANBAOQU = API_VERSION+"/organize/xzqh/isParentOrEq";  // 判断是否安保区


    public static final String FACE_REG = API_VERSION+"/face/library/qdzc";     // 图片上传
    /**
     * The HE_CHA_ request paths end in .do, except HE_CHA_TASK_GYQK, which reads from /dictionary.
     * HECHA_ paths further down are a separate module under /homevisiting.
     */
    public static final String HE_CHA_LIST = API_VERSION+"/personinfo/app/hcqq/findHcqqList.do";     // 核查列表
    public static final String HE_CHA_INFO = API_VERSION+"/personinfo/app/hcqq/findHcqqById.do";       // 核查详情
    public static final String HE_CHA_ADD = API_VERSION+"/personinfo/app/hcqq/addHcqq.do";        // 核查请求提交
    public static final String HE_CHA_TASK_SURE = API_VERSION+"/personinfo/app/hcqq/ryhcRw.do";       // 完成核查任务
    public static final String HE_CHA_TASK_GYQK = API_VERSION+"/dictionary/web/jdzd/listGyqk";       // 处罚情况


    public static final String JIDU_LIST = API_VERSION+"/assess/app/drugAssess/listAssesses";
    public static final String JIDU_SAVE = API_VERSION+"/assess/app/drugAssess/saveAssess";
    public static final String JIDU_UPDATE = API_VERSION+"/assess/app/drugAssess/updateAssess";
    public static final String JIDU_INFO = API_VERSION+"/assess/app/drugAssess/getAssesse";
    public static final String JIDU_LOW = API_VERSION+"/assess/app/drugAssess/listLowRiskCheck";
    /**
     * V2 save and update sit beside the unversioned JIDU_SAVE and JIDU_UPDATE. Choosing between
     * them is done only by choosing the constant.
     */
    public static final String JIDU_SAVE_V2 = API_VERSION+"/assess/app/drugAssess/saveAssessV2";
    public static final String JIDU_UPDATE_V2 = API_VERSION+"/assess/app/drugAssess/updateAssessV2";
    /**
     * Lower-case name, unlike its neighbours, on the same /assess/app/drugAssess parent.
     */
    public static final String lastRisk = API_VERSION+"/assess/app/drugAssess/lastRisk";
    /**
     * Under /assess/app/lhpg, like JIDU_FIRST_RISK and JIDU_LHPG further down.
     */
    public static final String PING_GU_FXF = API_VERSION+"/assess/app/lhpg/findZdjs";

    /**
     * A second assessment module under /assess/web/jdPg. It is separate from the
     * /assess/app/drugAssess paths above.
     */
    public static final String JIDU_PINGGU_LIST = API_VERSION+"/assess/web/jdPg/list";
    public static final String JIDU_PINGGU_INFO = API_VERSION+"/assess/web/jdPg/get";
    public static final String JIDU_PINGGU_ADD = API_VERSION+"/assess/web/jdPg/save";
    public static final String JIDU_PINGGU_DEL = API_VERSION+"/assess/web/jdPg/del";
    public static final String JIDU_PINGGU_UPDATE = API_VERSION+"/assess/web/jdPg/update";


    public static final String YEAR_KAO_LIST = API_VERSION+"/yearcheck/app/drugYearCheck/lists";
    public static final String YEAR_KAO_SAVE = API_VERSION + "/yearcheck/app/drugYearCheck/save";
    public static final String YEAR_KAO_UPDATE = API_VERSION + "/yearcheck/app/drugYearCheck/update";
    public static final String YEAR_KAO_INFO = API_VERSION + "/yearcheck/app/drugYearCheck/getYearCheck";

    /**
     * Lower-case name. Its path sits under /propaganda/app/gzhd, which no other entry here uses.
     */
    public static final String gzHdInfo = API_VERSION+"/propaganda/app/gzhd/gzHdSpInfo";

    public static final String ZIDIAN_QUERY_DATA = API_VERSION+"/dictionary/web/jdzd/listZdInfo";

    /**
     * No API_VERSION prefix, like the two AI_ paths after it.
     */
    public static final String APP_SHZX = "/certificat/user/freeze";
    public static final String AI_WELCOME_MESSAGE = "/talk/web/th/ai"; //（AI对话 欢迎语）
    public static final String AI_MESSAGE_NEW = "/talk/web/th/aiTalk"; //（AI对话）

    // 帮扶模板
    public static final String BANGFU_MUBAN_ADD = API_VERSION+"/care/app/yryc/saveMb";
    public static final String BANGFU_MUBAN_DEL = API_VERSION+"/care/app/yryc/delMb";
    public static final String BANGFU_MUBAN_INFO = API_VERSION+"/care/app/yryc/getMb";
    public static final String BANGFU_MUBAN_LIST = API_VERSION+"/care/app/yryc/listMb";

    // 车辆
    public static final String CAR_ADD = API_VERSION+"/personinfo/app/djzl/cl/save";
    public static final String CAR_INFO = API_VERSION+"/personinfo/app/djzl/cl/xq";
    public static final String CAR_INFO_DEL = API_VERSION+"/personinfo/app/djzl/cl/delete";
    public static final String CAR_INFO_JCGX = API_VERSION+"/personinfo/app/djjc/cljcLb";
    public static final String CAR_JSY = API_VERSION+"/personinfo/app/djzl/jsy/page";
    public static final String CAR_JSY_URINE = API_VERSION+"/personinfo/app/djjc/jcxxXz";
    public static final String CAR_JSY_URINE_ADD = API_VERSION+"/personinfo/app/djjc/jcScXyb";
    public static final String CAR_JSY_URINE_INFO = API_VERSION+"/personinfo/app/djjc/kkjcXqXzHx";
    public static final String CAR_JZ_DEAL = API_VERSION+"/rule/app/djrw/dealDjrw";
    public static final String CAR_JZ_INFO = API_VERSION+"/rule/app/djrw/findRwxq";
    public static final String CAR_KKJCGK = API_VERSION+"/personinfo/app/djkk/kkjcQk";
    public static final String CAR_KK_ADD = API_VERSION+"/personinfo/app/djkk/kkxz";
    /**
     * Named as a delete action, but the path ends in kkxg. CAR_KK_ADD ends in kkxz.
     */
    public static final String CAR_KK_DEL = API_VERSION+"/personinfo/app/djkk/kkxg";
    public static final String CAR_KK_LIST = API_VERSION+"/personinfo/app/djkk/kkfyCx";
    /**
     * Mixed-case name. It shares /personinfo/app/djjc with CAR_INFO_JCGX and the CAR_JSY_URINE_
     * paths, not /djkk.
     */
    public static final String CAR_KK_jC_LIST = API_VERSION+"/personinfo/app/djjc/kkjcLb";
    public static final String CAR_LIST = API_VERSION+"/personinfo/app/djzl/cl/page";
    public static final String CAR_UPDATE = API_VERSION+"/personinfo/app/djzl/cl/update";
    public static final String CAR_XZQH_KK = API_VERSION+"/personinfo/app/djkk/kkLbNoPage";
    public static final String CAR_YYGK = API_VERSION+"/personinfo/app/djzl/cl/yyclGk";

    // 音视频通话
    public static final String CHAT_ACCEPT = API_VERSION+"/chat/webrtc/accept";
    public static final String CHAT_ANSWER = API_VERSION+"/chat/webrtc/transmit/answer";
    public static final String CHAT_FJH = API_VERSION+"/chat/webrtc/video";
    public static final String CHAT_GD = API_VERSION+"/chat/webrtc/hangup";
    public static final String CHAT_ICE = API_VERSION+"/chat/webrtc/transmit/ice";
    public static final String CHAT_JJ = API_VERSION+"/chat/webrtc/reject";
    public static final String CHAT_OFFER = API_VERSION+"/chat/webrtc/transmit/offer";
    public static final String CHAT_QX = API_VERSION+"/chat/webrtc/cancel";
    public static final String CHAT_YP_FJH = API_VERSION+"/chat/webrtc/voice";

    public static final String CHXX_LIST = API_VERSION+"/personinfo/app/chcz/list";

    // 仓库容器
    public static final String CKRQ_ADD_OR_UPD = API_VERSION+"/precursor/web/ckrq/addOrUpdRq";
    public static final String CKRQ_CKBC = API_VERSION+"/precursor/web/ckrq/ckbc";
    public static final String CKRQ_FIND_CK = API_VERSION+"/precursor/web/ckrq/findCk";
    public static final String CKRQ_HXP_DW = API_VERSION+"/precursor/web/ckrq/hxpDw";
    public static final String CKRQ_RKBC = API_VERSION+"/precursor/web/ckrq/rkbc";
    public static final String CKRQ_RKHPXX = API_VERSION+"/precursor/web/ckrq/rkhpxx";
    public static final String CKRQ_RQBHSC = API_VERSION+"/precursor/web/ckrq/rqbhsc";
    public static final String CKRQ_RQBS = API_VERSION+"/precursor/web/ckrq/rqbs";
    public static final String CKRQ_RQLB = API_VERSION+"/precursor/web/ckrq/rqlb";
    public static final String CKRQ_RQXXTJ = API_VERSION+"/precursor/web/ckrq/rqxxtj";
    public static final String CKRQ_SYJLCX = API_VERSION+"/precursor/web/ckrq/syjlcx";
    public static final String CKRQ_XZSHJL = API_VERSION+"/precursor/web/ckrq/xzshjl";
    public static final String CKRQ_YSJLCX = API_VERSION+"/precursor/web/ckrq/ysjlcx";
    public static final String CKRQ_YZDHXP_CX = API_VERSION+"/precursor/web/ckrq/yzdhxpCx";

    public static final String CXJGRY = API_VERSION+"/organize/cxjgry";

    // 采样设备
    public static final String CYSB_DETAIL = API_VERSION+"/sewage/cysb/xq";
    /**
     * The path is /openLogin right after the prefix, with no service segment, unlike its /sewage
     * neighbours.
     */
    public static final String CYSB_DEVICE_LOGIN = API_VERSION+"/openLogin";
    public static final String CYSB_DOOR_GATE = API_VERSION+"/sewage/device/gate";
    public static final String CYSB_GJXX = API_VERSION+"/sewage/cysb/gjxx/cl";
    public static final String CYSB_LIST = API_VERSION+"/sewage/cysb/lb";
    public static final String CYSB_TASK_PLAN = API_VERSION+"/sewage/task/plan";
    public static final String CYSB_VIDEO = API_VERSION+"/sewage/device/getVideoURL";

    /**
     * Deleting the push token and saving it use different last segments under /msg/app/user.
     */
    public static final String DEL_PUSH_TOKEN = API_VERSION+"/msg/app/user/delAndroidTokenByUserIdAndUserType";
    public static final String PUSH_TOKEN = API_VERSION+"/msg/app/user/saveOrUpdateToken";
    public static final String FILE_UPLOAD = API_VERSION+"/certificat/upload";
    public static final String FROM_CODE_GET_AREA_NAME = API_VERSION+"/organize/xzqh/getWholeAreaName";
    /**
     * Uses /rule/web, while FX_DETAIL_INFO uses /personinfo/xdryJbxx and FX_STATUS_END uses
     * /personinfo/app/ryejzt.
     */
    public static final String FX_DELAY = API_VERSION+"/rule/web/rwzq/fxyq";
    public static final String FX_DETAIL_INFO = API_VERSION+"/personinfo/xdryJbxx/fxrwxq";
    /**
     * The same path string as PEOPLE_STATUS_END. The two constants are independent, so changing
     * one does not change the other.
     */
    public static final String FX_STATUS_END = API_VERSION+"/personinfo/app/ryejzt/jszt";
    /**
     * A key-fetch path under /certificat. It takes a request like any other path and holds no key
     * itself.
     */
    public static final String GAODE_KEY = API_VERSION+"/certificat/getApiKey";
    public static final String GET_AY = API_VERSION+"/personinfo/app/wffz/getAy";
    public static final String INFO_AY = API_VERSION+"/personinfo/app/wffz/get";
    public static final String LIST_AY = API_VERSION+"/personinfo/app/wffz/list";
    /**
     * Uses /precursor/web/yzdqy, the same parent as YZDQY_SSXL and several YZD_ paths.
     */
    public static final String GET_QY_LIST = API_VERSION+"/precursor/web/yzdqy/listCkxl";
    public static final String GKZQ_LIST = API_VERSION+"/personinfo/app/xdryJbxx/smgkzq";
    public static final String GK_LIST = API_VERSION+"/personinfo/xsy/shmxdry/gk/wcl";

    // 智能问答
    public static final String GPT_CHAT_LTJL_LIST = API_VERSION+"/chat/app/mindHelper/chatRecords";
    public static final String GPT_CLOSE_DH = API_VERSION+"/chat/app/mindHelper/killTalk";
    public static final String GPT_HHBH = API_VERSION+"/chat/app/mindHelper/getTalkBh";
    public static final String GPT_SAVE_JL = API_VERSION+"/chat/app/mindHelper/saveAIRecord";
    /**
     * Uses /chat/app/wisdomChat, while the other GPT_ paths use /chat/app/mindHelper.
     */
    public static final String GPT_ZLK_INFO = API_VERSION+"/chat/app/wisdomChat/getZlkXq";
    /**
     * Ends in listHotV2. No unversioned listHot constant is defined in this interface.
     */
    public static final String GPT_ZLK_LIST = API_VERSION+"/chat/app/mindHelper/listHotV2";
    public static final String GPT_ZLK_NUM = API_VERSION+"/chat/app/mindHelper/seeAdd";
    /**
     * An absolute URL to an image, not an API path. It must be used as is, without a server base
     * or API_VERSION.
     */
    public static final String GPT_ZS_HEAD_IMG = "https://static.app.example/drugControl/drug_control/1698222146823.png";

    // 工作计划
    public static final String GZJH_DEL = API_VERSION+"/personinfo/web/gzjh/del";
    public static final String GZJH_INFO = API_VERSION+"/personinfo/web/gzjh/get";
    public static final String GZJH_LIST = API_VERSION+"/personinfo/web/gzjh/list";
    public static final String GZJH_SAVE = API_VERSION+"/personinfo/web/gzjh/save";
    public static final String GZJH_UPDATE = API_VERSION+"/personinfo/web/gzjh/update";

    // 毛发检测
    public static final String HAIR_SAMPLE_CHECK_RESULT_DETAIL = API_VERSION+"/check/dy_mfjc/rw/zq/zxrw/jcjg/xq";
    public static final String HAIR_SAMPLE_CHECK_RESULT_UPDATE = API_VERSION+"/check/dy_mfjc/rwzx/jcjg/xg";
    public static final String HAIR_SAMPLE_CHECK_RESULT_UPLOAD = API_VERSION+"/check/dy_mfjc/rwzx/jcjg/sc";
    public static final String HAIR_SAMPLE_LIST = API_VERSION+"/check/dy_mfjc/rwzx/yb/lb";
    /**
     * Ends in sy2, while HAIR_SAMPLE_SEND ends in sy. The detail paths keep the same distinction:
     * sy2/xq and sy/xq.
     */
    public static final String HAIR_SAMPLE_RECEIVE = API_VERSION+"/check/dy_mfjc/rwzx/sy2";
    public static final String HAIR_SAMPLE_RECEIVE_DETAIL = API_VERSION+"/check/dy_mfjc/rw/zq/zxrw/sy2/xq";
    public static final String HAIR_SAMPLE_SEND = API_VERSION+"/check/dy_mfjc/rwzx/sy";
    public static final String HAIR_SAMPLE_SEND_DETAIL = API_VERSION+"/check/dy_mfjc/rw/zq/zxrw/sy/xq";
    public static final String HAIR_TASK_ASSIGN = API_VERSION+"/check/dy_mfjc/rwzx/fp";
    public static final String HAIR_TASK_COLLECT = API_VERSION+"/check/dy_mfjc/rwzx/cy";
    public static final String HAIR_TASK_DETAIL = API_VERSION+"/check/dy_mfjc/rw/xq";
    public static final String HAIR_TASK_LIST = API_VERSION+"/check/dy_mfjc/rwzx/lb";

    // 核查
    public static final String HECHA_INFO = API_VERSION+"/homevisiting/app/hc/getByBh/";
    public static final String HECHA_LIST = API_VERSION+"/homevisiting/app/hc/page";
    public static final String HECHA_SAVE = API_VERSION+"/homevisiting/app/hc/save";
    public static final String HECHA_UPDATE = API_VERSION+"/homevisiting/app/hc/updateByBh";

    // 电子签名
    public static final String HOME_DZQM = API_VERSION+"/homevisiting/app/jf/saveDzqm";
    public static final String HOME_DZQM_TX = API_VERSION+"/homevisiting/app/jf/dzqmTx";
    public static final String TALK_DZQM = API_VERSION+"/talk/app/th/saveDzqm";
    public static final String TALK_DZQM_TX = API_VERSION+"/talk/app/th/dzqmTx";
    public static final String ZF_EDU_DZQM = API_VERSION+"/homevisiting/app/zfjy/saveDzqm";
    public static final String ZF_EDU_DZQM_TX = API_VERSION+"/homevisiting/app/zfjy/dzqmTx";

    public static final String HYBD_UPLOAD = API_VERSION+"/personinfo/web/ywwczl/fyjl/hybd";
    public static final String JIDU_FIRST_RISK = API_VERSION+"/assess/app/lhpg/getFirstRiskInfo";
    public static final String JIDU_LHPG = API_VERSION+"/assess/app/lhpg/getLhpgTm";
    /**
     * Ends in V2 under /personinfo/dashbord, and no unversioned form is defined here.
     */
    public static final String KAO_HE_LV = API_VERSION+"/personinfo/dashbord/lghqkhsjV2";

    // 考核率
    public static final String KH_LV_FXL_TOP = API_VERSION+"/personinfo/xdry/kh/getAppFx";
    public static final String KH_LV_FXL_XL_LIST = API_VERSION+"/personinfo/xdry/kh/listAppFx";
    public static final String KH_LV_FXL_XQ = API_VERSION+"/personinfo/xdry/kh/appFx/xq";
    public static final String KH_LV_JDSXHB_LIST_RY = API_VERSION+"/personinfo/app/jdhb/list";
    public static final String KH_LV_JDSXHB_XL_LIST = API_VERSION+"/rule/app/kh/jdsxhblb";
    public static final String KH_LV_JDXJ_LIST = API_VERSION+"/rule/app/kh/jdxjlb";
    public static final String KH_LV_JDXJ_LIST_RY = API_VERSION+"/personinfo/app/jdxj/list";
    /**
     * The segment jf/xq carries the detail. The constant's name reads INOF, so search for that
     * spelling when looking for callers.
     */
    public static final String KH_LV_JF_INOF_LIST = API_VERSION+"/rule/app/kh/jf/xq";
    public static final String KH_LV_JF_LIST = API_VERSION+"/rule/app/kh/jf";
    public static final String KH_LV_JF_XL_LIST = API_VERSION+"/rule/app/kh/jf/dq";
    /**
     * This path and the next use getKhlByXzqh under /rule/web. KH_MAOJIAN_LV_LIST and
     * KH_URINE_LV_LIST use listKhlByXzqh with the same endings.
     */
    public static final String KH_LV_MJ_XL_LIST = API_VERSION+"/rule/web/rwzq/getKhlByXzqh/mj";
    public static final String KH_LV_NJ_XL_LIST = API_VERSION+"/rule/web/rwzq/getKhlByXzqh/nj";
    /**
     * The four PC paths from here use /sdpc/rwxf. lsrw, zqrw and their One variants split the
     * results by task kind.
     */
    public static final String KH_LV_PCLS_LIST = API_VERSION+"/sdpc/rwxf/getKhlByXzqh/lsrw";
    public static final String KH_LV_PCLS_XL_LIST = API_VERSION+"/sdpc/rwxf/getKhlByXzqh/lsrwOne";
    public static final String KH_LV_PC_INFO_LIST = API_VERSION+"/sdpc/rwxf/wcqkLbApp";
    public static final String KH_LV_PC_LIST = API_VERSION+"/sdpc/rwxf/getKhlByXzqh/zqrw";
    public static final String KH_LV_PC_XL_LIST = API_VERSION+"/sdpc/rwxf/getKhlByXzqh/zqrwOne";
    public static final String KH_LV_PINGGU_LIST = API_VERSION+"/rule/web/rwzq/listKhlByXzqh/pg";
    public static final String KH_LV_PINGGU_XL_LIST = API_VERSION+"/rule/web/rwzq/getKhlByXzqh/pg";
    public static final String KH_LV_SIGN_LIST = API_VERSION+"/rule/web/rwzq/listKhlByXzqh/qd";
    public static final String KH_LV_SIGN_XL_LIST = API_VERSION+"/rule/web/rwzq/getKhlByXzqh/qd";
    public static final String KH_LV_TH_INFO_LIST = API_VERSION+"/rule/app/kh/th/xq";
    public static final String KH_LV_TH_LIST = API_VERSION+"/rule/app/kh/th";
    public static final String KH_LV_TH_XL_LIST = API_VERSION+"/rule/app/kh/th/dq";
    /**
     * The TSL and FXL groups follow the same get, list and xq pattern under /personinfo/xdry/kh.
     */
    public static final String KH_LV_TSL_TOP = API_VERSION+"/personinfo/xdry/kh/getAppTs";
    public static final String KH_LV_TSL_XL_LIST = API_VERSION+"/personinfo/xdry/kh/listAppTs";
    public static final String KH_LV_TSL_XQ = API_VERSION+"/personinfo/xdry/kh/appTs/xq";
    public static final String KH_LV_XXWZD_INFO_LIST = API_VERSION+"/personinfo/app/xxwzd/xxwzdMd";
    public static final String KH_LV_XXWZD_LIST = API_VERSION+"/personinfo/app/xxwzd/xxwzdList";
    public static final String KH_LV_XXWZD_XL_LIST = API_VERSION+"/personinfo/app/xxwzd/dqjXzqh";
    public static final String KH_LV_ZXL_INFO_LIST = API_VERSION+"/personinfo/app/kh/zx/xq";
    public static final String KH_LV_ZXL_LIST = API_VERSION+"/personinfo/app/kh/zx";
    public static final String KH_LV_ZXL_XL_LIST = API_VERSION+"/personinfo/app/kh/zx/dq";
    public static final String KH_MAOJIAN_LV_INFO_LIST = API_VERSION+"/rule/web/rwzq/pageMjRwKhlXq";
    public static final String KH_MAOJIAN_LV_LIST = API_VERSION+"/rule/web/rwzq/listKhlByXzqh/mj";
    public static final String KH_PINGGU_LV_INFO_LIST = API_VERSION+"/rule/web/rwzq/pagePgRwKhlXq";
    public static final String KH_SIGN_LV_INFO_LIST = API_VERSION+"/rule/web/rwzq/pageQdRwKhlXq";
    public static final String KH_URINE_LV_INFO_LIST = API_VERSION+"/rule/web/rwzq/pageNjRwKhlXq";
    public static final String KH_URINE_LV_LIST = API_VERSION+"/rule/web/rwzq/listKhlByXzqh/nj";
    /**
     * The three XJ paths share /propaganda/app/rwzx and differ by Rate, List and RateApp endings.
     */
    public static final String KH_XJ_LIST_DATA = API_VERSION+"/propaganda/app/rwzx/listZqlsXjRwRateApp";
    public static final String KH_XJ_LIST_WCQK = API_VERSION+"/propaganda/app/rwzx/zqlsXjRwListApp";
    public static final String KH_XJ_TOP_DATA = API_VERSION+"/propaganda/app/rwzx/zqlsXjRwRateApp";

    public static final String LEAVE_SURE_DONG_XIANG = API_VERSION+"/leave/app/qj/dxqr/save";
    /**
     * An absolute base address with no path after the host. Any path appended to it by
     * concatenation must start with its own slash.
     */
    public static final String NOTICE_XJ_BASE = "https://notices.app.example";

    // 一人一策
    public static final String ONE_PEO_CE_ADD = API_VERSION+"/care/app/yryc/saveYryc";
    public static final String ONE_PEO_CE_CARE_TYPE = API_VERSION+"/care/app/yryc/getBfcx";
    public static final String ONE_PEO_CE_ERROR_MSG = API_VERSION+"/care/app/yryc/saveXxyw";
    public static final String ONE_PEO_CE_INFO = API_VERSION+"/care/app/yryc/getYrycXq";
    public static final String ONE_PEO_CE_LIST = API_VERSION+"/care/app/yryc/listYrycJl";
    public static final String ONE_PEO_CE_ZHI_XIAO = API_VERSION+"/care/app/yryc/saveYzx";

    public static final String ORGANIZE_JGXQ = API_VERSION+"/organize/jgxq";
    public static final String PC_ZZ_INFO = API_VERSION+"/sdpc/sdcs/zzspxq";
    /**
     * Submitting reuses /sdpc/sdcs, the parent of the place paths, and ends in djcs.
     */
    public static final String PC_ZZ_SUBMIT = API_VERSION+"/sdpc/sdcs/djcs";

    // 人员
    public static final String PEOPLE_ADD_ALL_TYPE = API_VERSION+"/personinfo/xdryJbxx/findAllType";
    public static final String PEOPLE_INFO = API_VERSION+"/personinfo/app/xdryJbxx/querySimple";
    public static final String PEOPLE_INFO_TOTAL_NUM = API_VERSION+"/personinfo/app/xdryJbxx/totalPersonNum";
    public static final String PEOPLE_QUERY_LIST = API_VERSION+"/personinfo/app/xdryJbxx/queryJbxx";
    public static final String PEOPLE_STATUS_ADD = API_VERSION+"/personinfo/app/ryejzt/ryztxz";
    /**
     * The same path string as FX_STATUS_END. Editing one constant leaves the other unchanged.
     */
    public static final String PEOPLE_STATUS_END = API_VERSION+"/personinfo/app/ryejzt/jszt";
    /**
     * Reaches lsztxq through /personinfo/app. RESIDENCE_CHANGE_DETAIL reaches the same segment
     * through /personinfo/web.
     */
    public static final String PEOPLE_STATUS_INFO = API_VERSION+"/personinfo/app/ryejzt/lsztxq";
    public static final String PEOPLE_STATUS_LIST = API_VERSION+"/personinfo/app/ryejzt/dqztlb";
    public static final String PEOPLE_TYPE_INFO = API_VERSION+"/personinfo/app/xdryJbxx/dqlx";
    public static final String PEOPLE_TYPE_LIST = API_VERSION+"/personinfo/app/xdryJbxx/lxzh";
    public static final String PEOPLE_TYPE_UPDATE = API_VERSION+"/personinfo/app/xdryJbxx/rylxzh";
    public static final String PEOPLE_YUJING_RESULT = API_VERSION+"/personinfo/app/lxzhyq/findDelayCycle";
    public static final String PEOPLE_YUJING_SAVE = API_VERSION+"/personinfo/app/lxzhyq/addDelayTask";
    /**
     * Updating goes through /rule/app/rwzq, unlike the other PEOPLE_YUJING_ paths under
     * /personinfo/app/lxzhyq.
     */
    public static final String PEOPLE_YUJING_UPDATE = API_VERSION+"/rule/app/rwzq/dealTask";
    public static final String PEOPLE_ZHUAN_YUJING = API_VERSION+"/personinfo/app/lxzhyq/warningItem";
    public static final String PEO_REN_LING = API_VERSION+"/personinfo/app/xdryJbxx/listNoXzApp";
    public static final String PEO_REN_LING_SAVE = API_VERSION+"/personinfo/app/xdryJbxx/updateXzApp";
    public static final String PEO_TYPE_SH = API_VERSION+"/personinfo/app/ryejzt/getByBh";
    /**
     * The four control-measure paths end in .do, unlike most /personinfo/app entries.
     */
    public static final String PEO_WGCS_ADD = API_VERSION+"/personinfo/app/xdryGkcs/addControlMeasure.do";
    public static final String PEO_WGCS_DEL = API_VERSION+"/personinfo/app/xdryGkcs/delControlMeasure.do";
    public static final String PEO_WGCS_INFO = API_VERSION+"/personinfo/app/xdryGkcs/getControlMeasure.do";
    public static final String PEO_WGCS_LIST = API_VERSION+"/personinfo/app/xdryGkcs/findControlMeasure.do";
    public static final String PERSON_INFO_ADD = API_VERSION+"/personinfo/app/xdryJbxx/saveJbxx";
    public static final String PERSON_INFO_TYPE = API_VERSION+"/personinfo/app/xdryJbxx/queryRylx";
    public static final String PERSON_INFO_UPDATE = API_VERSION+"/personinfo/app/xdryJbxx/updateJbxx";
    public static final String PER_DONG_XIANG_SURE = API_VERSION+"/personinfo/app/dtqr/sureTrendNew";

    public static final String PROPAGANDA_RWZX_YD = API_VERSION+"/propaganda/web/rwzx/yd";

    // 处罚
    public static final String PUNISH_EDIT = API_VERSION+"/punish/app/punish/update";
    public static final String PUNISH_INFO = API_VERSION+"/punish/app/punish/getOne";
    public static final String PUNISH_LIST = API_VERSION+"/punish/app/punish/list";
    public static final String PUNISH_SAVE = API_VERSION+"/punish/app/punish/save";
    public static final String PUNISH_TASK_INFO = API_VERSION+"/punish/app/punish/listByZqBh";
    /**
     * Editing a punishment task goes through /personinfo/app/xdryJbxx, not /punish like the rest
     * of this block.
     */
    public static final String PUNISH_TASK_INFO_EDIT = API_VERSION+"/personinfo/app/xdryJbxx/updateFxgk";

    // 企业员工
    public static final String QYYG_ADD_OR_UPD = API_VERSION+"/precursor/web/sfxx/addOrUpdYg";
    public static final String QYYG_DEL = API_VERSION+"/precursor/web/sfxx/delYgxx";
    public static final String QYYG_LIST = API_VERSION+"/precursor/web/sfxx/qyygList";
    public static final String QYYG_SUPERIOR_LIST = API_VERSION+"/precursor/web/sfxx/sjldxx";

    // 违规报告
    public static final String REPORT_DEL = API_VERSION+"/violationreport/app/wgbg/reportDel.do";
    public static final String REPORT_INFO = API_VERSION+"/violationreport/app/wgbg/reportGet.do";
    public static final String REPORT_LIST = API_VERSION+"/violationreport/app/wgbg/appPageList.do";
    public static final String REPORT_SAVE = API_VERSION+"/violationreport/app/wgbg/reportAdd.do";

    public static final String RESIDENCE_CHANGE_DETAIL = API_VERSION+"/personinfo/web/ryejzt/lsztxq";
    public static final String RISK_LVL_EDIT = API_VERSION+"/personinfo/app/fxdj/xg/save";
    public static final String RISK_LVL_EDIT_SPZ = API_VERSION+"/personinfo/app/fxdj/xg/wsp";
    public static final String RYRL_FZR_LIST = API_VERSION+"/certificat/user/listForPage";
    public static final String SAVE_LXR = API_VERSION+"/organize/saveLxr";
    /**
     * Saving transport uses /precursor/ysgl/bc, and the permit version adds a baxx segment before
     * bc.
     */
    public static final String SAVE_TRANSPORT = API_VERSION+"/precursor/ysgl/bc";
    public static final String SAVE_TRANSPORT_PERMIT = API_VERSION+"/precursor/ysgl/baxx/bc";

    // 污水
    public static final String SEWAGE_WS_DW_ADD = API_VERSION+"/sewage/cyd/xz";
    public static final String SEWAGE_WS_DW_BH = API_VERSION+"/sewage/cyd/xz/bh";
    public static final String SEWAGE_WS_DW_DETAIL = API_VERSION+"/sewage/cyd/xq";
    public static final String SEWAGE_WS_DW_EDIT = API_VERSION+"/sewage/cyd/xg";
    public static final String SEWAGE_WS_DW_LIST = API_VERSION+"/sewage/cyd/lb";
    public static final String SEWAGE_WS_FP_WORKER = API_VERSION+"/sewage/rwxf/wsrwFp";
    public static final String SEWAGE_WS_GLDW_LIST = API_VERSION+"/sewage/cyd/gldw";
    public static final String SEWAGE_WS_GR_TASK_INFO = API_VERSION+"/sewage/rwxf/getRwxq";
    public static final String SEWAGE_WS_GR_TASK_LIST = API_VERSION+"/sewage/rwxf/listGrRw";
    public static final String SEWAGE_WS_JG_INDEX = API_VERSION+"/sewage/rwz/bg/jg/tj";
    /**
     * The same path string as SEWAGE_WS_TASK_JG_NUM. Both constants exist, and each must be edited
     * on its own.
     */
    public static final String SEWAGE_WS_JG_INDEX_NUM = API_VERSION+"/sewage/rwxf/getJgRwsl";
    public static final String SEWAGE_WS_MBW_LIST = API_VERSION+"/sewage/mbw/lb/xl";
    public static final String SEWAGE_WS_TASK_BGRW = API_VERSION+"/sewage/rwxf/listJgRwz";
    public static final String SEWAGE_WS_TASK_BGSC = API_VERSION+"/sewage/rwz/bg/sc";
    public static final String SEWAGE_WS_TASK_JC_SAVE = API_VERSION+"/sewage/app/yb/save";
    public static final String SEWAGE_WS_TASK_JC_YBBH = API_VERSION+"/sewage/app/yb/getNumberCode";
    public static final String SEWAGE_WS_TASK_JG_LIST = API_VERSION+"/sewage/rwxf/listJgRw";
    public static final String SEWAGE_WS_TASK_JG_NUM = API_VERSION+"/sewage/rwxf/getJgRwsl";
    public static final String SEWAGE_WS_TASK_LIST = API_VERSION+"/sewage/rwxf/listXqRw";
    public static final String SEWAGE_WS_TASK_NUM_LIST = API_VERSION+"/sewage/rwxf/getDqsl";
    public static final String SEWAGE_WS_TASK_RJ_SAVE = API_VERSION+"/sewage/app/yb/rejectUpdate";
    public static final String SEWAGE_WS_TASK_SL_LIST = API_VERSION+"/sewage/rwxf/getXqRwsl";
    /**
     * Lives under /certificat, not /sewage, although it belongs to the sewage block.
     */
    public static final String SEWAGE_WS_WORKER_LIST = API_VERSION+"/certificat/listWsSg";
    public static final String SEWAGE_WS_YB_CONFIRM = API_VERSION+"/sewage/app/yb/confirm";
    public static final String SEWAGE_WS_YB_CONFIRM_PL = API_VERSION+"/sewage/app/yb/confirmPl";
    public static final String SEWAGE_WS_YB_INFO = API_VERSION+"/sewage/app/yb/getYb";
    public static final String SEWAGE_WS_YB_JCW_SAVE = API_VERSION+"/sewage/app/yb/saveOrUpdateJc";
    public static final String SEWAGE_WS_YB_JCW_SJPD = API_VERSION+"/sewage/app/yb/canBatch";
    public static final String SEWAGE_WS_YB_LIST = API_VERSION+"/sewage/app/yb/listYb";
    public static final String SEWAGE_WS_YB_LIST2 = API_VERSION+"/sewage/app/yb/listYb2";
    public static final String SEWAGE_WS_YB_REJECT = API_VERSION+"/sewage/app/yb/reject";
    public static final String SEWAGE_WS_YB_SEND = API_VERSION+"/sewage/app/yb/saveOrUpdateJy";
    public static final String SEWAGE_ZSGS_JS = API_VERSION+"/sewage/zsgs/js";
    public static final String SEWAGE_ZSGS_SFPZ = API_VERSION+"/sewage/zsgs/sfpz";
    /**
     * The next five names are lower-case, unlike the rest of the block. They share the sewage
     * parents all the same.
     */
    public static final String jg_wsyb_bh = API_VERSION+"/sewage/rwz/bg/jg/ybbh";
    public static final String mustMbw = API_VERSION+"/sewage/app/yb/mustMbw";
    public static final String syInfo = API_VERSION+"/sewage/app/yb/syInfo";
    public static final String syJy_bh = API_VERSION+"/sewage/app/yb/syJy";
    public static final String sy_bh = API_VERSION+"/sewage/app/yb/sy";
    public static final String updateYbTS = API_VERSION+"/sewage/app/yb/updateYbTS";

    // 易制毒
    public static final String SF_BQ_LB = API_VERSION+"/precursor/sf/bq/lb";
    public static final String SF_HCDW_XL = API_VERSION+"/precursor/web/sfxx/qyxx/xl";
    public static final String SF_HCX_TJCX = API_VERSION+"/precursor/sf/hcx/tjcx";
    public static final String SF_MGWZGG_LIST = API_VERSION+"/precursor/web/sfxx/mgwzggList";
    public static final String SF_QYLB_LIST = API_VERSION+"/precursor/web/sfxx/qylbList";
    public static final String SF_QYRLTP = API_VERSION+"/precursor/web/sfxx/qyrltp";
    public static final String SF_QYXX_XQ = API_VERSION+"/precursor/web/sfxx/qyxqxx";
    public static final String SF_RQHC_LB = API_VERSION+"/precursor/sf/rqhc/lb";
    public static final String SF_RQHC_TJ = API_VERSION+"/precursor/sf/rqhc/tj";
    public static final String SF_RQHC_XQ = API_VERSION+"/precursor/sf/rqhc/xq";
    public static final String SF_SJCX = API_VERSION+"/precursor/web/sfxx/sjcx";
    public static final String SF_XJ_DETAIL = API_VERSION+"/precursor/sf/xj/detail";
    public static final String SF_XJ_PAGE = API_VERSION+"/precursor/sf/xj/page";
    public static final String SF_YJRW_LB = API_VERSION+"/precursor/sf/yjrw/lb";
    public static final String SF_YJRW_QS = API_VERSION+"/precursor/sf/yjrw/qs";
    /**
     * Named XF, but the path ends in yjrw/xz.
     */
    public static final String SF_YJRW_XF = API_VERSION+"/precursor/sf/yjrw/xz";
    public static final String SF_YJRW_XQ = API_VERSION+"/precursor/sf/yjrw/xq";
    public static final String SF_YJRW_ZF = API_VERSION+"/precursor/sf/yjrw/zf";

    public static final String SJSKGKL_RATE = API_VERSION+"/personinfo/xsy/sjsk/sjskGkl/page";
    public static final String SJSKJCL_RATE = API_VERSION+"/personinfo/xsy/sjsk/sjskJcl/page";

    // 谈话模板
    public static final String TALK_MUBAN_ADD = API_VERSION+"/talk/app/th/mb/save";
    public static final String TALK_MUBAN_DEL = API_VERSION+"/talk/app/th/mb/deleteByMbBh";
    /**
     * Ends with a slash, so appended text becomes the next segment. TALK_MUBAN_DEL ends in
     * deleteByMbBh without one.
     */
    public static final String TALK_MUBAN_INFO = API_VERSION+"/talk/app/th/mb/listByMbBh/";
    public static final String TALK_MUBAN_LIST = API_VERSION+"/talk/app/th/mb/list";

    public static final String TASK_XTRW_LX = API_VERSION+"/propaganda/app/rwgl/rwzxLxLb";
    public static final String TYSHDM_CQY = API_VERSION+"/precursor/app/yzdqy/qyxx/tyshxydm";
    public static final String UNIT_TXL_LIST = API_VERSION+"/organize/dwxx/listByXzqh2";
    public static final String USER_xgFmqk = API_VERSION+"/personinfo/web/fmqk/xgFmqk";

    // 问卷
    public static final String WEN_JUAN_INFO = API_VERSION+"/personinfo/web/xxzx/wjdcInfo";
    public static final String WEN_JUAN_LIST = API_VERSION+"/personinfo/web/xxzx/syListPage";
    /**
     * Submitting a questionnaire uses wj/wc under the same /personinfo/web/xxzx parent as its list
     * and info paths.
     */
    public static final String WEN_JUAN_SAVE = API_VERSION+"/personinfo/web/xxzx/wj/wc";
    public static final String WEN_SHU_LIST = API_VERSION+"/personinfo/dbdxdryws";

    public static final String WORK_TXL_LIST = API_VERSION+"/chat/app/contacts/listWork";
    public static final String WSXX = API_VERSION+"/organize/dwxx/wsxx";

    // 宣教活动
    public static final String XJHD_CG_UPLOAD = API_VERSION+"/propaganda/app/xjhd/cgcg/sc/save";
    public static final String XJHD_INFO = API_VERSION+"/propaganda/app/xjhd/getByBh";
    public static final String XJHD_LIST = API_VERSION+"/propaganda/app/xjhd/page";
    /**
     * Ends in list, while XJHD_LIST ends in page. Both sit under /propaganda/app/xjhd.
     */
    public static final String XJHD_LIST_NO = API_VERSION+"/propaganda/app/xjhd/list";
    public static final String XJHD_UNSELECTED_UPLOAD = API_VERSION+"/propaganda/app/xjhd/xsxc/saveKbxx";
    public static final String XJHD_UPLOAD = API_VERSION+"/propaganda/app/xjhd/xchd/save";
    public static final String XJHD_UPLOAD_INFO = API_VERSION+"/propaganda/app/xjhd/xchd/getScXq";
    public static final String XJHD_XSXC_UPLOAD = API_VERSION+"/propaganda/app/xjhd/xsxc/save";

    public static final String XQFZRS_LIST = API_VERSION+"/certificat/xqfzrs";
    public static final String XZJL_CS_DELAY = API_VERSION+"/personinfo/web/ryejzt/ejztDelay";
    public static final String XZJL_CS_INFO_BY_LX = API_VERSION+"/personinfo/web/ryejzt/ejztInfoByLx";

    // 异地服务
    public static final String YI_DI_SER_INFO = API_VERSION+"/personinfo/app/ryejzt/getYdfwDetail";
    public static final String YI_DI_SER_MD = API_VERSION+"/personinfo/app/ryejzt/listYdfwRy";
    public static final String YI_DI_SER_SURE = API_VERSION+"/personinfo/app/ryejzt/ackYdfw";
    public static final String YI_DI_SER_SURE_LIST = API_VERSION+"/personinfo/app/ryejzt/listYdfw";

    // 运输管理
    public static final String YSGL_GJ = API_VERSION+"/precursor/ysgl/gj";
    public static final String YSGL_LB = API_VERSION+"/precursor/ysgl/lb";
    public static final String YSGL_SHXX_TJ = API_VERSION+"/precursor/ysgl/shxx/tj";
    public static final String YSGL_SJ_LB = API_VERSION+"/precursor/ysgl/sj/lb";
    public static final String YSGL_TBXX = API_VERSION+"/precursor/ysgl/tbxx";
    /**
     * The name has a YSG_ prefix, not YSGL_, yet it shares /precursor/ysgl with the rest of the
     * block.
     */
    public static final String YSG_YSSY = API_VERSION+"/precursor/ysgl/fj/lb";

    // 预警
    public static final String YUJING_INDEX_NUM = API_VERSION+"/personinfo/app/yj/yjNum";
    public static final String YU_JING_CZ = API_VERSION+"/personinfo/app/yj/dealFxczxx";
    /**
     * Uses /personinfo/web and the segment updatateFxczxx, which must match the server route as
     * written. The other YU_JING_ paths use /personinfo/app/yj.
     */
    public static final String YU_JING_CZ_EDIT = API_VERSION+"/personinfo/web/yj/updatateFxczxx";
    public static final String YU_JING_CZ_INFO = API_VERSION+"/personinfo/app/yj/ywcrwxq";
    public static final String YU_JING_FXBG_INFO = API_VERSION+"/personinfo/app/yj/fxdjxgXx";
    public static final String YU_JING_INFO = API_VERSION+"/personinfo/app/yj/yjxqnew";
    public static final String YU_JING_LEAVE_CODE = API_VERSION+"/personinfo/app/yj/wjwcxx";
    public static final String YU_JING_LIST = API_VERSION+"/personinfo/app/yj/yjList";
    public static final String YU_JING_LOGIN_CODE = API_VERSION+"/personinfo/app/yj/appLsdl";
    public static final String YU_JING_TASK_FIN = API_VERSION+"/personinfo/app/yj/wcrw";
    public static final String YU_JING_UNIT = API_VERSION+"/personinfo/app/yj/sjdw";
    public static final String YU_JING_WD_LIST = API_VERSION+"/personinfo/app/yj/mytask";
    public static final String YU_JING_WORK_LIST = API_VERSION+"/personinfo/app/yj/zrrxx";
    /**
     * Sits beside YU_JING_WORK_LIST as a separate path with a New suffix. The caller picks one by
     * choosing the constant.
     */
    public static final String YU_JING_WORK_LIST_NEW = API_VERSION+"/personinfo/app/yj/zrrxxNew";
    public static final String YU_JING_XQ_AREA_DATA = API_VERSION+"/personinfo/app/yj/xqtask";
    public static final String YU_JING_XQ_LIST = API_VERSION+"/personinfo/app/yj/xqtaskList";

    // 易制毒企业
    public static final String YZDQY_CANG_CSH_CK_ADD = API_VERSION+"/precursor/app/yzdqy/saveCshCkHxp";
    public static final String YZDQY_CANG_CSH_CK_LIST = API_VERSION+"/precursor/app/yzdqy/getCkHxpXx";
    public static final String YZDQY_CANG_KU_INFO = API_VERSION+"/precursor/app/yzdqy/listCkKcXx";
    public static final String YZDQY_CANG_KU_LIST = API_VERSION+"/precursor/app/yzdqy/listYzdCkXx";
    public static final String YZDQY_CANG_KU_ONTHER_LIST = API_VERSION+"/precursor/app/yzdqy/listCkxx";
    public static final String YZDQY_CANG_KU_USER_REG = API_VERSION+"/precursor/app/yzdqy/saveYzdCkZc";
    public static final String YZDQY_CGY_CKKXP_MSG = API_VERSION+"/precursor/app/yzd/getKcGgInfo";
    public static final String YZDQY_CGY_CK_LIST = API_VERSION+"/precursor/app/yzd/listCk";
    public static final String YZDQY_CGY_CRBDJ = API_VERSION+"/precursor/app/yzd/save";
    public static final String YZDQY_CGY_HXP_LIST = API_VERSION+"/precursor/app/yzd/listHxp";
    public static final String YZDQY_CGY_KCJY_SS = API_VERSION+"/precursor/app/yzd/getKcInfo";
    public static final String YZDQY_CG_MSG = API_VERSION+"/precursor/app/yzdqy/getSfZcCk";
    public static final String YZDQY_CRK_SURE = API_VERSION+"/precursor/app/yzd/ack";
    public static final String YZDQY_INDEX = API_VERSION+"/precursor/app/pdzx/findQysy";
    public static final String YZDQY_INDEX_NUM = API_VERSION+"/precursor/app/index/noAckCount";
    public static final String YZDQY_LS_LIST = API_VERSION+"/precursor/app/yzd/history/list";
    public static final String YZDQY_LS_LIST_INFO = API_VERSION+"/precursor/app/yzd/history/getOne";
    public static final String YZDQY_MSG_IS_QY = API_VERSION+"/precursor/app/yzdqy/getSfZcCsh";
    public static final String YZDQY_MSG_USER_REG = API_VERSION+"/precursor/app/yzdqy/saveYzdQy";
    public static final String YZDQY_QIYE_ZHU_XIAO = API_VERSION+"/precursor/app/yzdqy/yzdQyZx";
    public static final String YZDQY_SSXL = API_VERSION+"/precursor/web/yzdqy/ssxl";
    public static final String YZD_ADD_BB = API_VERSION+"/precursor/crkbb/xz";
    public static final String YZD_BB_BH = API_VERSION+"/precursor/crkbb/bh";
    public static final String YZD_BB_CX = API_VERSION+"/precursor/crkbb/cx";
    public static final String YZD_BB_INFO = API_VERSION+"/precursor/crkbb/xq";
    public static final String YZD_BB_LIST = API_VERSION+"/precursor/crkbb/lb";
    public static final String YZD_BB_QR = API_VERSION+"/precursor/crkbb/qr";
    public static final String YZD_BB_SDSB = API_VERSION+"/precursor/crkbb/sczp";
    public static final String YZD_BB_SURE_LIST = API_VERSION+"/precursor/crkbb/qrlb";
    public static final String YZD_BB_SXT = API_VERSION+"/precursor/crkbb/bb/sxt/lb";
    public static final String YZD_BB_ZP_LIST = API_VERSION+"/precursor/crkbb/zp";
    public static final String YZD_CK_KC_BS = API_VERSION+"/precursor/yzd/ck/kc/bs";
    /**
     * The same path string as YZD_CK_KC_LIST_NEW on the next line. The two are separate constants,
     * so changing one leaves the other pointing at the old route.
     */
    public static final String YZD_CK_KC_LIST = API_VERSION+"/precursor/yzd/ck/kc/lb";
    public static final String YZD_CK_KC_LIST_NEW = API_VERSION+"/precursor/yzd/ck/kc/lb";
    public static final String YZD_CK_KC_SAVE = API_VERSION+"/precursor/web/yzdqy/saveCk";
    public static final String YZD_CK_KC_XQ = API_VERSION+"/precursor/web/yzdqy/getCkglXq";
    public static final String YZD_CK_LIST = API_VERSION+"/precursor/crkbb/qy/ck";
    public static final String YZD_CK_NEW_LIST = API_VERSION+"/precursor/web/yzdqy/listCkgl";
    /**
     * Area deletion ends in sc under /precursor/yzd/ck. YZD_UPDATE_AREA_STATUS changes status
     * through /precursor/web/yzdqy instead.
     */
    public static final String YZD_DELETE_AREA = API_VERSION+"/precursor/yzd/ck/sc";
    public static final String YZD_FACE_CHECK = API_VERSION+"/precursor/app/yzdqy/faceCheck";
    public static final String YZD_FACE_SAVE = API_VERSION+"/precursor/app/yzdqy/saveTp";
    public static final String YZD_INDEX_BB = API_VERSION+"/precursor/crkbb/qy/zxbb";
    public static final String YZD_INDEX_BB_TS = API_VERSION+"/precursor/crkbb/dqsjbb";
    public static final String YZD_JK_INFO = API_VERSION+"/precursor/sxt/lxxx";
    public static final String YZD_JK_SK_VIDEO = API_VERSION+"/precursor/sxt/hqLxbfdz";
    public static final String YZD_JK_VIDEO_TZBF = API_VERSION+"/precursor/sxt/tzbf";
    public static final String YZD_PJ_DF_DJ = API_VERSION+"/precursor/app/pdzx/findDjpf";
    public static final String YZD_PJ_INDEX = API_VERSION+"/precursor/app/pdzx/findLastPdxx";
    /**
     * The same path string as YZD_PJ_SP_INFO. Both resolve to pdxq under /precursor/app/pdzx.
     */
    public static final String YZD_PJ_INFO = API_VERSION+"/precursor/app/pdzx/pdxq";
    public static final String YZD_PJ_LIST = API_VERSION+"/precursor/app/pdzx/pdzxlb";
    public static final String YZD_PJ_SP_INFO = API_VERSION+"/precursor/app/pdzx/pdxq";
    public static final String YZD_PJ_ZQ = API_VERSION+"/precursor/app/pdzx/zqsj";
    public static final String YZD_QY_INFO = API_VERSION+"/precursor/yzd/ck/xq";
    public static final String YZD_QY_LB = API_VERSION+"/precursor/web/yzdqy/listYzdQyLb";
    public static final String YZD_QY_XBBCK = API_VERSION+"/precursor/yzd/ck/xbbck";
    public static final String YZD_QY_XX = API_VERSION+"/precursor/web/yzdqy/getQyxx";
    public static final String YZD_SXT_LIST = API_VERSION+"/precursor/crkbb/qy/ck/sxt/lb";
    public static final String YZD_UPDATE_AREA_STATUS = API_VERSION+"/precursor/web/yzdqy/updateSfty";
    public static final String YZD_XC_LIST = API_VERSION+"/precursor/yzd/xc/lb";
    public static final String YZD_XC_XQ = API_VERSION+"/precursor/yzd/xc/xq";
    public static final String YZD_XC_XZ = API_VERSION+"/precursor/yzd/xc/xz";

    public static final String ZHAN_CHANGE = API_VERSION+"/certificat/getAddr";
    /**
     * Looks up a region code by name under /organize/xzqh. ZHAN_CHANGE above reads from
     * /certificat/getAddr.
     */
    public static final String ZHAN_CHANGE_AREAID = API_VERSION+"/organize/xzqh/getXzqhdmByName";

    // 人员二级状态
    public static final String findAllEjzt = API_VERSION+"/personinfo/app/ryejzt/findAllEjzt";
    public static final String findEjzt = API_VERSION+"/personinfo/app/ryejzt/ryejzt";
    public static final String findFycs = API_VERSION+"/personinfo/app/ywwczl/fyjl/findFycs";

    // 单位与行政区划
    public static final String getDwByxzqh = API_VERSION+"/organize/dwxx/getDwByxzqh";
    public static final String getDwByxzqh_Xj = API_VERSION+"/organize/dwxx/getDwByxzqhBj";
    /**
     * The unversioned name points at tree/v3, while getDwxxV2 points at tree/v2. The name suffix
     * does not match the path version.
     */
    public static final String getDwxx = API_VERSION+"/organize/dwxx/tree/v3";
    public static final String getDwxxV2 = API_VERSION+"/organize/dwxx/tree/v2";
    public static final String getXzqhTree = API_VERSION+"/organize/xzqh/getXzqhTree";
    /**
     * Here the name matches the path: getXzqhTreeV2 ends in getXzqhTreeV2, unlike the getDwxx pair
     * above.
     */
    public static final String getXzqhTreeV2 = API_VERSION+"/organize/xzqh/getXzqhTreeV2";

    // 考核
    public static final String getGaXtRate = API_VERSION+"/care/kh/app/getGaXtRate";
    public static final String getMbRwRate = API_VERSION+"/organize/mb/kh/app/getMbRwRate";
    public static final String listGaXtForApp = API_VERSION+"/care/kh/app/listGaXtForApp";
    public static final String listGaXtRw = API_VERSION+"/care/kh/app/listGaXtRw";
    public static final String listMbRw = API_VERSION+"/organize/mb/kh/app/listMbRw";
    public static final String listMbRwForApp = API_VERSION+"/organize/mb/kh/app/listMbRwForApp";
    public static final String listYhByDwdm = API_VERSION+"/organize/mb/kh/app/listYhByDwdm";

    public static final String rwZfQd = API_VERSION+"/propaganda/web/rwzx/rwZfQd";
    /**
     * Adds Pl to rwZfQd's last segment. Both use /propaganda/web/rwzx, while the next two xjkh
     * paths use /propaganda/app.
     */
    public static final String rwZfQd2 = API_VERSION+"/propaganda/web/rwzx/rwZfQdPl";
    public static final String rwwclApp = API_VERSION+"/propaganda/app/xjkh/rwwclApp";
    public static final String xjGzry = API_VERSION+"/certificat/user/list/gzry";
    public static final String xjrwqkApp = API_VERSION+"/propaganda/app/xjkh/xjrwqkApp";
}
