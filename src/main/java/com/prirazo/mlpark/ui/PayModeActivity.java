/*
 * Lets the user pay for one of several parking orders by WeChat or Alipay, then moves on to the
 * next screen. onCreate reads the order kind from the "type" extra, plus the extras that kind
 * needs, and copies some of them into the shared UserInfo object. Each payment view's click sets
 * PayType and calls the request method chosen by type. Each request posts a JSON body to its own
 * endpoint. On success it either hands the WeChat fields to sendWeChatReq or runs the Alipay order
 * string through PayTask on a worker thread, whose result comes back through handler on the main
 * thread.
 */
package com.prirazo.mlpark.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.prirazo.mlpark.R;
import com.prirazo.mlpark.bean.PayResult;
import com.prirazo.mlpark.bean.ResRecharge;
import com.prirazo.mlpark.bean.UserInfo;
import com.prirazo.mlpark.global.BaseActivity;
import com.prirazo.mlpark.global.BotongparkApplacation;
import com.prirazo.mlpark.global.Constants;
import com.prirazo.mlpark.http.OkHttpClient;
import com.prirazo.mlpark.ui.monthcard.monthcard.MonthCardManagerActivity;
import com.prirazo.mlpark.ui.monthcard.monthcard.bean.GetMonthCardPolicyBean;
import com.prirazo.mlpark.ui.monthcard.monthcard.bean.GetUserMonthCardBean;
import com.prirazo.mlpark.ui.widget.ProRemindDialog;
import com.prirazo.mlpark.util.CommonUtility;
import com.prirazo.mlpark.util.ImageUtility;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;

/**
 * Holds one pending payment. onCreate fills its fields once, and the request method picked by type
 * reads them each time a payment view is tapped.
 */
public class PayModeActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate so the anonymous handler, listeners, dialog and request
     * callbacks have a Context to pass around.
     */
    private Context context;
    /**
     * Bound by ButterKnife.bind in onCreate; these views are null before that call, so initViews
     * has to run after it.
     */
    @BindView(R.id.paymode_balance)
    TextView balance;
    @BindView(R.id.paymode_balance_pay)
    View balance_pay;
    @BindView(R.id.paymode_weixin_pay)
    View weixin_pay;
    @BindView(R.id.paymode_ali_pay)
    View ali_pay;

    //type 1:补欠费 3:停车申请 4:续租申请
    private int type;
    /**
     * Order codes and park time are read in onCreate only for the types that carry them, and stay
     * null otherwise; org.json drops a key whose value is null rather than sending it.
     */
    private String BargainOrderCode;
    private String ArrearsOrderCode;
    private String str_parktimelong;
    /**
     * Both read from extras and default to 0.0. Requests send them as strings, and the success
     * screen's amount is derived from the pair.
     */
    private double PayPrice;
    private double FreePrice;
    /**
     * Read from extras and default to 0. Every order request sends them except
     * requestNoApplyArrearsPayMany and the two month-card requests.
     */
    private int VoucherID;
    private int VPNMId;
    /**
     * Read from the "time" extra for types 2 to 6 only. requestPark and requestRenew send it, and
     * the success screen receives it as "timelong" for those types.
     */
    private int timeNum;
    /**
     * Start as empty strings; onCreate overwrites them only for the types that carry a berth or
     * plate.
     */
    private String berthcode = "";
    private String carno = "";

    /**
     * Created and registered in onCreate; the WeChat payment request itself is sent through
     * MainnewActivity.api in sendWeChatReq.
     */
    private IWXAPI api;
    /**
     * Set to 2 by the WeChat view and 3 by the Alipay view before any request is made. The success
     * callbacks read this same field to decide how to start the payment.
     */
    private int PayType;

    @BindView(R.id.ic_common_back)
    ImageView back;
    @BindView(R.id.common_backview)
    View backview;
    @BindView(R.id.common_tiltle)
    TextView title;

    /**
     * Built on demand by showremindDialog and set back to null whenever the dialog is dismissed,
     * so a later call can build a fresh one.
     */
    private ProRemindDialog proRemindDialog = null;

    /**
     * Signed Alipay order string from the latest successful response; the worker thread reads it
     * when it calls payV2.
     */
    private String orderInfo = "";
    /**
     * The only message code posted to handler; it carries the Map returned by PayTask.payV2.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Filled from the "ordercode" extra for types 4, 5, 6 and 7; empty for every other type.
     */
    private String ordercode= "";
    //MonthCard
    private int MCchoicePositon;
    /**
     * Parsed with fastjson from the "data" extra: the first field for type 15, MC_RENEW_Data for
     * type 16. MCchoicePositon indexes their Items list and defaults to -1 when its extra is
     * absent.
     */
    private GetMonthCardPolicyBean.DataBean MCData;//月卡新购的Data
    private GetUserMonthCardBean.DataBean MC_RENEW_Data; //月卡 续费的Data
    /**
     * Plate details and month count, filled only for types 15 and 16 and sent only by the
     * month-card requests.
     */
    private String plateNumber;
    private String plateNumberType;
    private int monthNum;//月卡购买时长--月

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread. It is therefore tied to the main looper, so handleMessage may touch views and start
     * activities.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Receives the result map posted by a worker thread after PayTask.payV2 returns.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only a status of 9000 is treated as paid. For 6001 the user sees a cancel
                    // toast, for any other code a failure toast, and in both of these cases the
                    // activity stays open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        setFinishStyle(FinishStyle.FINISH_NONE);
                        // Built for every type. It carries the type and an amount computed by
                        // CommonUtility.sub from PayPrice and FreePrice. The "timelong" extra
                        // added below is a String for type 1 and an int for the other types, so
                        // the receiver must read it according to type.
                        Intent i = new Intent(context, PaySuccessActivity.class);
                        i.putExtra("type", type);
                        i.putExtra("money", CommonUtility.sub(PayPrice, FreePrice));

                        // Type 1 passes the park time string. Types 3 and 4 also close the berth
                        // screen first. Type 7 passes no time at all, and types 15 and 16 skip the
                        // success screen entirely.
                        if (type == 1) {
                            i.putExtra("timelong", str_parktimelong);
                            pushActivity(i);
                        } else if (type == 3 || type == 4) {
                            // Finishes the activity held in the static BerthPayActivity.instance
                            // before the success screen is pushed.
                            BerthPayActivity.instance.finish();
                            i.putExtra("timelong", timeNum);
                            pushActivity(i);
                        } else if (type == 5) {
                            i.putExtra("timelong", timeNum);
                            pushActivity(i);
                        } else if (type == 6) {
                            i.putExtra("timelong", timeNum);
                            pushActivity(i);
                        } else if (type == 2) {
                            i.putExtra("timelong", timeNum);
                            pushActivity(i);
                        } else if (type == 7) {
                            pushActivity(i);
                        } else if (type == 15 || type == 16) {
                            // Month-card payments show a toast and go back to the card manager
                            // through popToActivity. The return skips the finish() below, so
                            // popToActivity alone handles leaving this screen.
                            Intent intent = new Intent(context, MonthCardManagerActivity.class);
                            Toast.makeText(context, "支付成功", Toast.LENGTH_LONG).show();
                            popToActivity(intent);
                            return;
                        }
                        // Reached by every other paid case, including a type outside the listed
                        // ones, which finishes without opening any screen.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {

                            toast("取消支付");
                        } else {

                            toast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymode);
        context = this;
        // FINISH_POP is the starting style; the Alipay success path switches it to FINISH_NONE
        // just before navigating.
        setFinishStyle(FinishStyle.FINISH_POP);
        // Must come before initViews, which sets text and listeners on the bound views.
        ButterKnife.bind(this);
        // A missing extra gives 0. That matches none of the branches below or in the click
        // listeners, so tapping a payment view then does nothing.
        type = getIntent().getIntExtra("type", 0);
        // Each value read for the current payment is also written into the shared UserInfo object,
        // where code outside this activity can read it.
        UserInfo.sharedUserInfo().paytype = getIntent().getIntExtra("type", 0);
        PayPrice = getIntent().getDoubleExtra("PayPrice", 0.0);
        UserInfo.sharedUserInfo().PayPrice = getIntent().getDoubleExtra(
                "PayPrice", 0.00);
        FreePrice = getIntent().getDoubleExtra("FreePrice", 0.0);
        UserInfo.sharedUserInfo().FreePrice = getIntent().getDoubleExtra(
                "FreePrice", 0.00);
        VoucherID = getIntent().getIntExtra("VoucherID", 0);
        VPNMId = getIntent().getIntExtra("VPNMId", 0);
        // Each type reads only its own extras; the fields a type skips keep their defaults, such
        // as null codes, 0 time and empty berth or plate.
        if (type == 3) {
            berthcode = getIntent().getStringExtra("berthcode");
            carno = getIntent().getStringExtra("PlateNumber");
            timeNum = getIntent().getIntExtra("time", 0);
            UserInfo.sharedUserInfo().timeNum = getIntent().getIntExtra("time",
                    0);
        } else if (type == 1) {
            BargainOrderCode = getIntent().getStringExtra("BargainOrderCode");
            ArrearsOrderCode = getIntent().getStringExtra("ArrearsOrderCode");
            str_parktimelong = getIntent().getStringExtra("parktimelong");
            UserInfo.sharedUserInfo().str_parktimelong = getIntent()
                    .getStringExtra("parktimelong");
        } else if (type == 4) {
            berthcode = getIntent().getStringExtra("berthcode");
            timeNum = getIntent().getIntExtra("time", 0);
            UserInfo.sharedUserInfo().timeNum = getIntent().getIntExtra("time",
                    0);
            ordercode = getIntent().getStringExtra("ordercode");
        } else if (type == 5) {
            ordercode = getIntent().getStringExtra("ordercode");
            BargainOrderCode = getIntent().getStringExtra("BargainOrderCode");
            timeNum = getIntent().getIntExtra("time", 0);
            UserInfo.sharedUserInfo().timeNum = getIntent().getIntExtra("time",
                    0);
        } else if (type == 6) {
            ordercode = getIntent().getStringExtra("ordercode");
            timeNum = getIntent().getIntExtra("time", 0);
            UserInfo.sharedUserInfo().timeNum = getIntent().getIntExtra("time",
                    0);
        } else if (type == 2) {
            BargainOrderCode = getIntent().getStringExtra("BargainOrderCode");
            timeNum = getIntent().getIntExtra("time", 0);
            carno = getIntent().getStringExtra("carno");
            UserInfo.sharedUserInfo().timeNum = getIntent().getIntExtra("time",
                    0);
        } else if (type == 7) {
            ordercode = getIntent().getStringExtra("ordercode");
        } else if (type == 15) {
            // Type 15 parses the "data" JSON into a policy bean and keeps its Data. Type 16 below
            // does the same with the user card bean. The index and month count come from separate
            // extras.
            Intent intent = getIntent();
            MCchoicePositon = intent.getIntExtra("choicePositonMC", -1);
            String data = intent.getStringExtra("data");
            GetMonthCardPolicyBean policyBean = JSONObject.parseObject(data, GetMonthCardPolicyBean.class);
            MCData = policyBean.Data;
            plateNumber = intent.getStringExtra("PlateNumber");
            plateNumberType = intent.getStringExtra("PlateNumberType");
            monthNum = intent.getIntExtra("monthNum", 0);
        } else if (type == 16) {
            Intent intent = getIntent();
            MCchoicePositon = intent.getIntExtra("choicePositonMC", -1);
            String data = intent.getStringExtra("data");
            GetUserMonthCardBean userCardBean = JSONObject.parseObject(data, GetUserMonthCardBean.class);
            MC_RENEW_Data = userCardBean.Data;
            plateNumber = intent.getStringExtra("PlateNumber");
            plateNumberType = intent.getStringExtra("PlateNumberType");
            monthNum = intent.getIntExtra("monthNum", 0);
        }

        // A "paystate" extra of "fail" or "success" opens the remind dialog with the matching
        // message; any other string shows nothing.
        if (getIntent().hasExtra("paystate")) {
            paystate = getIntent().getStringExtra("paystate");
            if (paystate.equals("fail")) {
                showremindDialog("支付失败！", false);
            } else if (paystate.equals("success")) {
                showremindDialog("支付成功！", true);
            }
        }
        // Creates a WeChat API instance for this context and registers it under the given app id
        // string.
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WECHAT_APP_ID");

        // Runs last, once the views are bound and type and the order fields are known.
        initViews();

    }

    /**
     * Both payment views dispatch on type to the same nine request methods. They differ only in
     * the PayType they set, and in the WeChat view also writing 2 to UserInfo's paystate.
     */
    private void initViews() {
        title.setText("支付方式");
        weixin_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request is sent, because the success callback reads this field
                // later to choose the WeChat branch.
                PayType = 2;
                UserInfo.sharedUserInfo().paystate = 2;
                if (type == 3) {
                    requestPark();
                } else if (type == 1) {
                    requestPay();
                } else if (type == 4) {
                    requestRenew();
                } else if (type == 5) {
                    requestArrearsPay();
                } else if (type == 6) {
                    requestNoApplyArrearspay();
                } else if (type == 2) {
                    requestOrder();
                } else if (type == 7) {
                    requestNoApplyArrearsPayMany();
                } else if (type == 15) {
                    mcRequestPay();
                } else if (type == 16) {
                    mcReNewRequestPay();
                }
            }
        });
        ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay click leaves UserInfo's paystate unchanged; its result comes back
                // through handler.
                PayType = 3;
                if (type == 3) {
                    requestPark();
                } else if (type == 1) {
                    requestPay();
                } else if (type == 4) {
                    requestRenew();
                } else if (type == 5) {
                    requestArrearsPay();
                } else if (type == 6) {
                    requestNoApplyArrearspay();
                } else if (type == 2) {
                    requestOrder();
                } else if (type == 7) {
                    requestNoApplyArrearsPayMany();
                } else if (type == 15) {
                    mcRequestPay();
                } else if (type == 16) {
                    mcReNewRequestPay();
                }
            }
        });
        // These touch listeners only adjust alpha through ImageUtility for press feedback.
        // Returning false leaves the event to the view, so click listeners on the same view still
        // fire.
        balance_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ImageUtility.setViewAlpha(balance_pay, event.getAction());
                return false;
            }
        });
        weixin_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ImageUtility.setViewAlpha(weixin_pay, event.getAction());
                return false;
            }
        });
        ali_pay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ImageUtility.setViewAlpha(ali_pay, event.getAction());
                return false;
            }
        });
        // The back area finishes the activity directly; its touch listener below dims the back
        // icon while pressed.
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageUtility.setImageAlpha(back, event.getAction());
                return false;
            }
        });

    }


    /**
     * 停车缴费
     **/
    private void requestOrder() {
        // Type 2 parking payment. Besides the shared price, voucher and discount fields, it sends
        // the phone number, plate and BillDetailsType 4, and uses the capitalised "PayType" key.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("MobilePhone", UserInfo.sharedUserInfo().mobilenumber);

            // Prices go out as strings built by concatenation, so 8.5 is sent as "8.5" and 10 as
            // "10.0"; FreeTime is always 0.
            params.put("PayPrice", PayPrice + "");
            params.put("PlateNumber", carno);
            params.put("BillDetailsType", 4);
            params.put("BargainOrderCode", BargainOrderCode);
            params.put("PayType", PayType);
            params.put("trade_type", "1");
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is parsed into a new ResRecharge. Success branches on PayType, and failure
        // toasts the server's text.
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                // WeChat: the prepay fields in Data.result.WxResponse are forwarded as a PayReq,
                // and nothing from that payment is posted to this activity's handler.
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    // Alipay: the signed order string is taken from
                    // Data.result.AliResponse.Content and stored in orderInfo for the worker
                    // thread to read.
                    orderInfo = res.Data.result.AliResponse.Content;
                    Log.i("TAG", orderInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());
                            Log.i("info", orderInfo);
                            // Posts the result map back to the main thread, where handler turns it
                            // into navigation or a toast.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            // Only shows the message and changes no state, so tapping a payment view again resends
            // the same request.
            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/UserParkingPay/ParkingPayNotice", new ResRecharge(), params, context);
    }

    /**
     * 补欠费 type=1
     * 必要 ordercode、bargainordercode
     */

    private void requestPay() {
        // Type 1 back payment. ArrearsOrderCode goes out as "ordercode" and BargainOrderCode as
        // "bargainordercode", under a lower-case "paytype" key, unlike requestOrder's "PayType".
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("PayPrice", PayPrice + "");
            params.put("paytype", PayType);
            params.put("ordercode", ArrearsOrderCode);
            params.put("bargainordercode", BargainOrderCode);
            params.put("trade_type", "1");
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success and failure handling matches requestOrder; only the endpoint and the body
        // differ.
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/ArrearsLastPay", new ResRecharge(), params, context);
    }

    /**
     * 欠费-补欠费 type=5
     * 必要 bargainordercode
     */

    private void requestArrearsPay() {
        // Type 5 arrears payment. The debt is named by BargainOrderCode alone, alongside the
        // shared price, voucher and discount fields.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("bargainordercode", BargainOrderCode);

            params.put("PayPrice", PayPrice + "");
            params.put("trade_type", "1");
            params.put("paytype", PayType);
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Response handling matches requestOrder: WeChat through sendWeChatReq, Alipay through a
        // worker thread and handler.
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/ArrearsPay", new ResRecharge(), params, context);
    }

    /**
     * 停车申请
     */

    private void requestPark() {

        // Type 3 berth application. It sends berthcode, plate, timeNum and ApplyMethod "1" with
        // the shared price fields, and passes null as the last argument of post where most
        // requests pass context.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("berthcode", berthcode);
            params.put("ApplyMethod", "1");
            params.put("PlateNumber", carno);
            params.put("time", timeNum);
            params.put("PayPrice", PayPrice + "");
            params.put("trade_type", "1");
            params.put("paytype", PayType);
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On Alipay success, handler finishes BerthPayActivity.instance for this type before it
        // shows the success screen.
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/ParkApply", new ResRecharge(), params, null);
    }

    /**
     * 续租
     */

    private void requestRenew() {

        // Type 4 renewal. It sends the order's ordercode with berthcode and timeNum, the same
        // ApplyMethod "1" as requestPark, and null as post's last argument.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("berthcode", berthcode);
            params.put("time", timeNum);
            params.put("ApplyMethod", "1");
            params.put("ordercode", ordercode);
            params.put("citycode", Constants.citycode);
            params.put("PayPrice", PayPrice + "");
            params.put("trade_type", "1");
            params.put("paytype", PayType);
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same branching on PayType as the other requests; on Alipay success the success screen
        // receives timeNum as "timelong".
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/RenewApply", new ResRecharge(), params, null);
    }

    /**
     * 不申请补欠费
     */

    private void requestNoApplyArrearspay() {
        // Type 6 payment. It names the order by ordercode and carries the shared price, voucher
        // and discount fields.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("ordercode", ordercode);
            params.put("PayPrice", PayPrice + "");
            params.put("trade_type", "1");
            params.put("paytype", PayType);
            params.put("VoucherID", VoucherID);
            params.put("VPNMId", VPNMId);
            params.put("FreePrice", FreePrice + "");
            params.put("FreeTime", 0);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/NoApplyArrearspay", new ResRecharge(), params, context);
    }


    /**
     * 不申请任意支付补欠费
     */

    private void requestNoApplyArrearsPayMany() {
        // Type 7 payment. It sends only the token, ordercode, PayPrice, trade type, paytype and
        // city code. The success screen's amount is still computed from the FreePrice read in
        // onCreate.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("ordercode", ordercode);
            params.put("PayPrice", PayPrice + "");
            params.put("trade_type", "1");
            params.put("paytype", PayType);
            params.put("citycode", Constants.citycode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Transaction/NoApplyArrearsPayMany", new ResRecharge(), params, context);
    }

    /*
   *调起微信支付
   */

    private void sendWeChatReq(ResRecharge res) {
        // Copies the seven WxResponse fields one to one into a PayReq, with Package mapping to
        // packageValue. The request is sent through the static api held by MainnewActivity.
        PayReq request = new PayReq();
        request.appId = res.Data.result.WxResponse.appid;
        request.partnerId = res.Data.result.WxResponse.partnerid;
        request.prepayId = res.Data.result.WxResponse.prepayid;
        request.packageValue = res.Data.result.WxResponse.Package;
        request.nonceStr = res.Data.result.WxResponse.noncestr;
        request.timeStamp = res.Data.result.WxResponse.timestamp;
        request.sign = res.Data.result.WxResponse.sign;
        MainnewActivity.api.sendReq(request);
    }


    private void mcRequestPay() {
        // Type 15 new month card. It uses the "CityCode" and "PayType" key spellings and
        // BuyingChannel "2", and describes the card by the policy item the user chose.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("CityCode", Constants.citycode);

            // The item at MCchoicePositon supplies the CommunityID, the MCId and the monthly price
            // used for the total below.
            GetMonthCardPolicyBean.DataBean.ItemsBean itemsBean = MCData.Items.get(MCchoicePositon);
            params.put("CommunityID", itemsBean.CommunityID);
            params.put("BuyingChannel", "2");//购买渠道（2:APP)
            params.put("PlateNumber", plateNumber);
            params.put("PlateNumberType", plateNumberType);
            params.put("MCId", itemsBean.MCId);
            params.put("MonthNum", monthNum);
            // The total is the item's monthly price converted by Double.valueOf, times monthNum; a
            // price of 150 for 3 months sends 450.0.
            params.put("CardPrice", Double.valueOf(itemsBean.MCardPrice) * monthNum);
            params.put("PayType", PayType);
            params.put("trade_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Handling matches the other requests; on Alipay success, handler toasts and returns to
        // MonthCardManagerActivity for this type.
        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                toast(responseString);
            }
        }, "http://203.0.113.10:5001/api/Coupon/UserBuyMonthCard", new ResRecharge(), params, context);
    }

    private void mcReNewRequestPay() {
        // Type 16 card renewal. It sends the chosen card's MCCode where mcRequestPay sends
        // CommunityID, and the rest of the body has the same shape.
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("AccessToken", UserInfo.sharedUserInfo().AccessToken);
            params.put("CityCode", Constants.citycode);
            GetUserMonthCardBean.DataBean.ItemsBean itemsBean = MC_RENEW_Data.Items.get(MCchoicePositon);
            params.put("MCCode", itemsBean.MCCode);
            params.put("BuyingChannel", "2");//购买渠道（2:APP)
            params.put("PlateNumber", plateNumber);
            params.put("PlateNumberType", plateNumberType);
            params.put("MCId", itemsBean.MCId);
            params.put("MonthNum", monthNum);
            // Computed the same way as for a new card: monthly price times monthNum, so 200 for 2
            // months sends 400.0.
            params.put("CardPrice", Double.valueOf(itemsBean.MCardPrice) * monthNum);
            params.put("PayType", PayType);
            params.put("trade_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient.post(new OkHttpClient.OnApiResponse() {
            public void onSuccess(Object response) {
                ResRecharge res = (ResRecharge) response;
                if (PayType == 2) {
                    sendWeChatReq(res);
                } else if (PayType == 3) {
                    orderInfo = res.Data.result.AliResponse.Content;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PayModeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            public void onFailure(String responseString) {
                // Shows the server's text as a long toast directly, rather than through the
                // toast() helper the other requests use.
                Toast.makeText(context, responseString, Toast.LENGTH_LONG).show();

            }
        }, "http://203.0.113.10:5001/api/Coupon/UserRenewMonthCard", new ResRecharge(), params, context);
    }

    /**
     * Set from the "paystate" extra in onCreate; it stays empty when that extra is absent.
     */
    private String paystate = "";

    /**
     * Builds and shows the dialog only when none exists. While one is open, later calls do
     * nothing, so the message shown stays that of the first call.
     */
    private void showremindDialog(String msg, final Boolean issuccess) {
        if (proRemindDialog == null) {
            proRemindDialog = new ProRemindDialog(context);
            // Any key event, Back included, dismisses the dialog and clears the field. Returning
            // false still lets the dialog handle the key itself.
            proRemindDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    proRemindDialog.dismiss();
                    proRemindDialog = null;
                    return false;
                }
            });

            // Touches outside don't close the dialog, so it ends only through a key event or the
            // sure button.
            proRemindDialog.setCanceledOnTouchOutside(false);
            Window window = proRemindDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Anchored at the top and pushed down by a quarter of
            // BotongparkApplacation.getHEIGHT(); a height of 1920 gives lp.y = 480.
            lp.y = BotongparkApplacation.getHEIGHT() / 4;
            window.setAttributes(lp);
            proRemindDialog.show();
            // Both views are looked up by id on the dialog rather than the activity, since they
            // belong to the dialog's own layout.
            TextView content = proRemindDialog.findViewById(R.id.dialog_remind_content);
            TextView sure = proRemindDialog.findViewById(R.id.dialog_remind_sure);
            content.setText(msg);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field lets a later showremindDialog call build a new dialog.
                    if (proRemindDialog != null) {
                        proRemindDialog.dismiss();
                        proRemindDialog = null;
                    }
                    // On success, goes to MainnewActivity with "isorder" set to true through
                    // dismissToActivity; on failure, just closes this screen.
                    if (issuccess) {
                        Intent i = new Intent(context, MainnewActivity.class);
                        i.putExtra("isorder", issuccess);
                        dismissToActivity(i);
                    } else {
                        finish();
                    }
                }
            });

        }
    }

}
